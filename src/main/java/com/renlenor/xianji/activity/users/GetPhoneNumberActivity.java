/*
 * Shows three carrier pages in a pager with a matching row of tabs. Each page offers a dial button
 * and a website link. Tab clicks in onClick and swipes reported to onPageSelected both go through
 * setTextCheckeb, so the tab for the chosen page is the disabled one. getData inflates the pages
 * in the same order as textViews, which lets one index serve both tabs and pages. A shared
 * MyOnClickListener turns taps on a page into dial or browser intents.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.adapter.GetPhonePwdAdapter;

import java.util.ArrayList;

import view.MyViewPager;

public class GetPhoneNumberActivity extends ParentActivity {
    GetPhoneNumberActivity mActivity;
    //标题布局
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    //移动运营商
    @BindView(R.id.tv_yidong)
    TextView tvYidong;
    //联通运营商
    @BindView(R.id.tv_liantong)
    TextView tvLiantong;
    //电信运营商
    @BindView(R.id.tv_dianxin)
    TextView tvDianxin;
    //viewPage
    @BindView(R.id.mv_viewPager)
    MyViewPager mvViewPager;
    /**
     * Tabs in page order: index i here must match page i from getData and the indices passed in
     * onClick.
     */
    TextView textViews[];

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_phonepwd);
        ButterKnife.bind(this);
        mActivity = this;
        // Built after ButterKnife.bind, since before that the three tab fields are still null.
        textViews = new TextView[]{tvYidong, tvLiantong, tvDianxin};
        initUI();
    }

    @OnClick({R.id.tv_back, R.id.tv_yidong, R.id.tv_liantong, R.id.tv_dianxin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_yidong:
                // Each tab case updates the tabs directly and then moves the pager to the same
                // index.
                setTextCheckeb(0);
                mvViewPager.setCurrentItem(0);
                break;
            case R.id.tv_liantong:
                setTextCheckeb(1);
                mvViewPager.setCurrentItem(1);
                break;
            case R.id.tv_dianxin:
                setTextCheckeb(2);
                mvViewPager.setCurrentItem(2);
                break;
        }
    }

    //设置选中的对象
    void setTextCheckeb(int position) {
        // Disables the tab at position and enables the rest; a disabled tab marks the selection
        // and ignores further clicks. For position 1, yidong is enabled, liantong disabled and
        // dianxin enabled. A position outside 0 to 2 enables all three.
        for (int i = 0; i < textViews.length; i++) {
            if (i == position) {
                textViews[i].setEnabled(false);
            } else {
                textViews[i].setEnabled(true);
            }
        }
    }

    void initUI() {
        setHeadName(tvHeadName, getResources().getString(R.string.forget_password));
        GetPhonePwdAdapter getPhonePwdAdapter = new GetPhonePwdAdapter(mActivity, getData());
        mvViewPager.setAdapter(getPhonePwdAdapter);
        // Keeps the tabs in step when the user swipes instead of tapping; only onPageSelected does
        // any work.
        mvViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTextCheckeb(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Inflates the three pages with no parent and gives each page's dial and website views one
     * shared listener. The pages are returned in the order that textViews and the onClick indices
     * assume.
     */
    private ArrayList<View> getData() {
        MyOnClickListener myOnClickListener = new MyOnClickListener();
        ArrayList<View> views = new ArrayList<>();
        View viewYD = LayoutInflater.from(mActivity).inflate(R.layout.viewpager_yidong, null);
        TextView mCall10086 = (TextView) viewYD.findViewById(R.id.call_yidong_phone);
        TextView mToWebsitemdong = (TextView) viewYD.findViewById(R.id.tv_enter_yidong_weisit);
        mCall10086.setOnClickListener(myOnClickListener);
        mToWebsitemdong.setOnClickListener(myOnClickListener);

        View viewYDlt = LayoutInflater.from(mActivity).inflate(R.layout.viewpager_liantong, null);
        TextView mCall10010 = (TextView) viewYDlt.findViewById(R.id.call_liantong_phone);
        TextView mToWebsitelIantong = (TextView) viewYDlt.findViewById(R.id.tv_enter_liantong_weisit);
        mCall10010.setOnClickListener(myOnClickListener);
        mToWebsitelIantong.setOnClickListener(myOnClickListener);

        View viewYDdx = LayoutInflater.from(mActivity).inflate(R.layout.viewpager_dianxin, null);
        TextView mCall10000 = (TextView) viewYDdx.findViewById(R.id.call_dianxin_phone);
        TextView mToWebsitedianxin = (TextView) viewYDdx.findViewById(R.id.tv_enter_dianxin_weisit);
        mCall10000.setOnClickListener(myOnClickListener);
        mToWebsitedianxin.setOnClickListener(myOnClickListener);

        views.add(viewYD);
        views.add(viewYDlt);
        views.add(viewYDdx);
        return views;
    }

    //点击事件监听器
    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // One instance serves all six page views from getData and tells them apart by id; any
            // other id does nothing.
            switch (v.getId()) {
                case R.id.call_yidong_phone:
                    String number1 = "10086";
                    toCallPhone(number1);
                    break;
                case R.id.call_liantong_phone:
                    String number2 = "10010";
                    toCallPhone(number2);
                    break;
                case R.id.call_dianxin_phone:
                    String number3 = "10000";
                    toCallPhone(number3);
                    break;
                case R.id.tv_enter_yidong_weisit:
                    // The website address comes from a string resource and is parsed as a URI
                    // unchanged.
                    String webSit1 = getResources().getString(R.string.yidong_wangzhi);
                    toEnterWebsSit(webSit1);
                    break;
                case R.id.tv_enter_liantong_weisit:
                    String webSit2 = getResources().getString(R.string.liantong_wangzhi);
                    toEnterWebsSit(webSit2);
                    break;
                case R.id.tv_enter_dianxin_weisit:
                    String webSit3 = getResources().getString(R.string.dianxin_wangzhi);
                    toEnterWebsSit(webSit3);
                    break;
            }
        }
    }

    //拨打电话
    void toCallPhone(String number) {
        // ACTION_DIAL only opens the dialer with "tel:" plus the number filled in; the user still
        // has to place the call.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
    }

    /**
     * Opens the address with whichever app handles ACTION_VIEW for that URI.
     */
    void toEnterWebsSit(String webSit) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(webSit));
        startActivity(intent);
    }
}
