/*
 * Shows a settings-style page: it inflates its layout, binds views through ButterKnife, fills in
 * the version and hotline text, and arms a hidden five-tap gesture on the version label. Taps on
 * the bound rows go through onClick, which opens an H5 chat, an email chooser, a help web page,
 * the dialer or the about page, or asks the hosting MainActivity to switch fragments.
 * TimeSwitchChat separately shows or hides the contact row by comparing the current date with the
 * app's version code. The view fields are usable only after onCreateView has run the binding.
 */
package com.renlenor.xianji.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.more.AuoutUsActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.utils.ChatUtils;
import com.renlenor.xianji.utils.UpdateUtils;

import utils.LogUtil;
import utils.MyUtils;

public class MainThreeFragment extends ParentFragment {

    @BindView(R.id.iv_userLogo)
    ImageView ivUserLogo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_index_head)
    RelativeLayout rlIndexHead;
    @BindView(R.id.tv_index_head)
    TextView tvIndexHead;
    @BindView(R.id.rl_lianxiren)
    RelativeLayout rlLianxiren;
    @BindView(R.id.rl_shangwu_qiatan)
    RelativeLayout rlShangwuQiatan;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.tv_vision)
    TextView tvVision;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.rl_call)
    RelativeLayout rlCall;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Logs the concrete class when the fragment attaches, for tracing.
        LogUtil.d("THREE--",this.getClass());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout params declared on the layout root are not resolved against
        // the container, and the view is not attached here.
        View view = inflater.inflate(R.layout.fragment_main_three, null);
        // Binding must run before initUI and intoDevelope, because both of them use tvVision.
        ButterKnife.bind(this, view);
        initUI();
        intoDevelope();
        return view;
    }

    private void initUI() {
        String version = UpdateUtils.getVersionName(getActivity());
        // The version name is appended straight after the label string, with no separator added
        // here.
        tvVision.setText(getString(R.string.app_use_name) + version);
        String phoneNumber = "000-000-0000";
        // The hotline resource is a format pattern, and the number fills its placeholder.
        tvPhoneNumber.setText(String.format(getString(R.string.customer_service_hotline), phoneNumber));
    }

    @OnClick({R.id.iv_back, R.id.rl_lianxiren, R.id.rl_shangwu_qiatan, R.id.rl_help, R.id.rl_call, R.id.rl_about_us})
    public void onClick(View view) {
        // Only ids listed in the @OnClick annotation reach this switch, and each of them has one
        // case.
        switch (view.getId()) {

            case R.id.iv_back:
                // The cast assumes the fragment is hosted by MainActivity; any other host would
                // throw ClassCastException here.
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.openThreeFragment();
                break;

            case R.id.rl_lianxiren:
                ChatUtils.getInstance(getActivity()).startH5Chat();
                break;
            case R.id.rl_shangwu_qiatan:
                Uri uri2 = Uri.parse("mailto:bd@company.example");
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
                startActivity(Intent.createChooser(new Intent(Intent.ACTION_SENDTO, uri2), "请选择邮件类应用"));
                break;
            case R.id.rl_help:
                Intent intent = new Intent(getActivity(), MyWebViewActivity.class);
                intent.putExtra(MyWebViewActivity.WEB_TITLE, getString(R.string.help_center));
                // The title and the URL travel as extras, which MyWebViewActivity reads using the
                // same keys.
                intent.putExtra(MyWebViewActivity.WEB_URL, ConstantsUrls.HelpCenterUrl);
                startActivity(intent);
                break;
            case R.id.rl_call:
                Intent callIntent = new Intent();
                //指定intent的action -- 拨打电话
                callIntent.setAction(callIntent.ACTION_DIAL);
                Uri data  = Uri.parse("tel:000-000-0000");
                callIntent.setData(data);
                startActivity(callIntent);
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(getActivity(), AuoutUsActivity.class));
                break;
        }
    }

    //当前日期减去版本号大于0 就显示 rlLianxiren
    void TimeSwitchChat() {
        // If the package lookup throws, versionCode stays 0, which makes the comparison below
        // positive for any date.
        int versionCode = 0;
        try {
            versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (Exception e) {
        }
        String c = MyUtils.getCurrentTime("yyyyMMdd");
        // The date is parsed as a yyyyMMdd integer. If the version code holds a value in that same
        // form, the row stays hidden through that day and appears once a later date gives a
        // positive difference.
        if (Integer.parseInt(c) - versionCode > 0) {
            rlLianxiren.setVisibility(View.VISIBLE);
        } else {
            rlLianxiren.setVisibility(View.GONE);
        }
    }

    void intoDevelope() {
        tvVision.setOnClickListener(new View.OnClickListener() {
            // Holds the times of the last five taps, oldest at index 0; zero entries mean fewer
            // than five taps so far.
            long[] mHints = new long[5];//初始全部为0

            @Override
            public void onClick(View v) {
                // Shifting every entry left by one drops the oldest time and frees the last slot
                // for the current tap.
                System.arraycopy(mHints, 1, mHints, 0, mHints.length - 1);//自我复制，把从第2个数开始的4个数，复制到0-3
                mHints[mHints.length - 1] = SystemClock.uptimeMillis();
                // True when the fifth-most-recent tap falls within 1000 ms of now, meaning five
                // taps inside one second. While an entry is still 0, this would need device uptime
                // itself to be under a second.
                if (SystemClock.uptimeMillis() - mHints[0] <= 1000) {

                    // Every further quick tap inside the window shows the toast with the app's
                    // base URL again.
                    Toast.makeText(getActivity(), "当前环境地址:" + ConstantsUrls.appUrl, Toast.LENGTH_LONG).show();
                }

            }
        });

    }

}
