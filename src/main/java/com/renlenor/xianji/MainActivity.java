/*
 * Hosts a bottom bar of three tabs over a single container and chooses which fragment fills tab
 * one from the user's loan state. Every tab switch goes through selectTab, which hides the
 * fragment held in shown and shows or adds the target. It commits at once, so isAdded is current
 * for the next call. showOne first makes the chosen page the tab-one fragment, and page reuses any
 * instance the fragment manager already holds. Intents pick a page through handleIntent, both at
 * creation and on re-delivery, and creation also reports device, IP and location through static
 * OkhttpUtil fields.
 */
package com.renlenor.xianji;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.activity.index.ChannelListActivity;
import com.renlenor.xianji.bean.GetMapInfoBean;
import com.renlenor.xianji.bean.NewsCountsBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.fragment.IndexFragment;
import com.renlenor.xianji.fragment.MainOneFragment;
import com.renlenor.xianji.fragment.MainThreeFragment;
import com.renlenor.xianji.fragment.MainTwoFragment;
import com.renlenor.xianji.fragment.index.AuditFailureFragment;
import com.renlenor.xianji.fragment.index.BackMoneyFragment;
import com.renlenor.xianji.fragment.index.CashLoanslFragment;
import com.renlenor.xianji.fragment.index.ReviewStatusFragment;
import com.renlenor.xianji.fragment.index_excessive.EstimateQuotationFragment;
import com.renlenor.xianji.fragment.index_excessive.IntelligentDetectionFragment;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IGetNewMsgListener;
import com.renlenor.xianji.listeners.ILocationResultListener;
import com.renlenor.xianji.listeners.LocationListener;
import com.renlenor.xianji.mvp.Impl.MainImpl;
import com.renlenor.xianji.mvp.Impl.NewsCountImpl;
import com.renlenor.xianji.utils.ActivityManager;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.LocalUtils;

import java.text.SimpleDateFormat;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/**
 * 首页：底部三个标签（借款、我的、更多）。标签一的容器里按用户状态换页（首页、选机型、检测、估价、审核、驳回、提现、还款），
 * 页面之间用 hide/show 切换，被重新显示的页面在 onHiddenChanged 中自行刷新。singleTask：其他页面带参数重新打开它。
 */
public class MainActivity extends ParentFragmentActivity {
    public static final int REQUEST_MSG = 1001;
    /**
     * These are extra keys read by handleIntent, which checks only whether each key is present and
     * never reads its value.
     */
    public static final String REQUEST_GO_ONE = "request_go_one";
    public static final String PROGRESS_APP = "progress_app";
    public static final String EXIT_APP = "exit_app";

    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.tv_my)
    TextView tvMy;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_img_index)
    TextView tvImgIndex;
    @BindView(R.id.tv_img_my)
    TextView tvImgMy;
    @BindView(R.id.tv_img_more)
    TextView tvImgMore;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_bottom_index)
    LinearLayout llBottomIndex;
    @BindView(R.id.ll_bottom_two)
    LinearLayout llBottomTwo;
    @BindView(R.id.ll_bottom_three)
    LinearLayout llBottomThree;
    @BindView(R.id.fm_linearyout)
    FrameLayout fmLinearyout;

    FragmentManager fm;
    /** 0：标签一当前页，1：我的，2：更多 */
    Fragment[] tabs = new Fragment[3];
    /**
     * This is the fragment currently visible in the container, and selectTab is the only place
     * that assigns it.
     */
    Fragment shown;
    /**
     * tab is -1 until the first selectTab call. lastTab is the tab left on the last real switch,
     * and openThreeFragment returns to it.
     */
    int tab = -1, lastTab = 0;

    /** 按 GetUser 的 userStat 选标签一的页面 */
    public ICertificationListener iCertificationListener = new ICertificationListener() {
        @Override
        public void onSuccess(UserBean userBean) {
            toOpenTwoTabFragment(userBean);
        }

        @Override
        public void onError() {
            // A failed check only clears the loading view, and tab one keeps its current page.
            hideLoading();
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        // After a restore the fragment manager already holds the old fragments. Tabs 1 and 2 are
        // picked back up by type and every fragment is hidden, so only what selectTab shows next
        // is visible.
        if (savedInstanceState != null) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fm.getFragments()) {
                if (f instanceof MainTwoFragment) tabs[1] = f;
                else if (f instanceof MainThreeFragment) tabs[2] = f;
                ft.hide(f);
            }
            ft.commitNowAllowingStateLoss();
        }
        // page finds a restored MainOneFragment if there is one, so a restore does not stack a
        // second copy. handleIntent may then replace it.
        showOne(page(MainOneFragment.class));
        handleIntent(getIntent());
        reportEntrance();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // This is captured before handleIntent, so an intent that leaves the same page in place
        // still refreshes that page below. That includes an intent carrying no known extra.
        Fragment before = shown;
        handleIntent(intent);
        // 页面未变（如登录后回到首页）时让当前页按新状态刷新
        if (shown == before && shown.isAdded()) shown.onHiddenChanged(false);
    }

    private void handleIntent(Intent intent) {
        // The checks run in this order, so an intent carrying several keys acts only on the first
        // match. The tab-two UI is reset only when its view exists.
        if (intent.hasExtra(EXIT_APP)) {
            if (tabs[1] != null && tabs[1].getView() != null) ((MainTwoFragment) tabs[1]).resetUI();
            setMainOneFragment();
        } else if (intent.hasExtra(PROGRESS_APP)) {
            showOne(page(ReviewStatusFragment.class));
        } else if (intent.hasExtra(REQUEST_GO_ONE)) {
            setMainOneFragment();
        }
    }

    @OnClick({R.id.ll_bottom_index, R.id.ll_bottom_two, R.id.ll_bottom_three})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bottom_index:
                selectTab(0);
                break;
            case R.id.ll_bottom_two:
                selectTab(1);
                break;
            case R.id.ll_bottom_three:
                selectTab(2);
                break;
        }
    }

    /**
     * Only tabs 1 and 2 are created lazily here. tabs[0] must already be set, which onCreate
     * ensures through showOne.
     */
    void selectTab(int i) {
        // lastTab changes only on a real switch. Repeating the current tab keeps it, and the very
        // first call records 0.
        if (i != tab) lastTab = tab < 0 ? 0 : tab;
        tab = i;
        if (tabs[i] == null) tabs[i] = i == 1 ? new MainTwoFragment() : new MainThreeFragment();
        llBottomIndex.setSelected(i == 0);
        llBottomTwo.setSelected(i == 1);
        llBottomThree.setSelected(i == 2);
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding by shown rather than by tab index also hides a tab-one page that showOne has just
        // replaced.
        if (shown != null && shown != tabs[i]) ft.hide(shown);
        if (tabs[i].isAdded()) ft.show(tabs[i]);
        else ft.add(R.id.fm_linearyout, tabs[i]);
        // Committing now keeps isAdded accurate for the next call and lets shown be updated
        // straight away.
        ft.commitNowAllowingStateLoss();
        shown = tabs[i];
    }

    /** 换标签一的页面并切到标签一；新开带参数的过渡页（检测、估价）时移除此前隐藏着的过渡页 */
    void showOne(Fragment f) {
        FragmentTransaction ft = fm.beginTransaction();
        // The scan runs before selectTab hides the current page. A transitional page being left
        // now therefore stays, and it is removed only when a later call opens another new one.
        if (f.getArguments() != null)
            for (Fragment old : fm.getFragments()) if (old.isHidden() && old.getArguments() != null) ft.remove(old);
        tabs[0] = f;
        selectTab(0);
        // The removals commit after the switch, so the new page is already shown when the older
        // ones go.
        ft.commitNowAllowingStateLoss();
    }

    Fragment page(Class<? extends Fragment> c) {
        // This matches the exact class, so an existing instance and its state are reused.
        for (Fragment f : fm.getFragments()) if (f.getClass() == c) return f;
        try {
            // This needs a public no-argument constructor, and any failure is rethrown unchecked.
            return c.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 状态：0 待提交，8 待提交申请，1/3/5 审核中，2 驳回，6/7 待提现/放款中，4 还款中 */
    public void toOpenTwoTabFragment(UserBean bean) {
        hideLoading();
        Class<? extends Fragment> c;
        // getBody() and its userStat must be non-null, because a switch on a null string throws.
        // Any value not listed, such as 0, falls through to MainOneFragment.
        switch (bean.getBody().getUserStat()) {
            case "1":
            case "3":
            case "5":
                c = ReviewStatusFragment.class;
                break;
            case "2":
                // Rejected users whose waiting period has passed go back to the apply page, and
                // all others see the rejection page.
                c = rejectPassed(bean) ? IndexFragment.class : AuditFailureFragment.class;
                break;
            case "4":
                c = BackMoneyFragment.class;
                break;
            case "6":
            case "7":
                c = CashLoanslFragment.class;
                break;
            case "8":
                c = IndexFragment.class;
                break;
            default:
                c = MainOneFragment.class;
        }
        showOne(page(c));
    }

    /** 与 IndexFragment 相同：当天及以后算已过驳回期，日期解析不了也算已过 */
    static boolean rejectPassed(UserBean bean) {
        // Times are compared at the precision of this pattern. Equal days count as passed because
        // of the >= comparison, and any parse error, including a null time, returns true.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd");
        try {
            return sd.parse(bean.getBody().getCurrentTime()).getTime() >= sd.parse(bean.getBody().getRejectTime()).getTime();
        } catch (Exception e) {
            return true;
        }
    }

    public void setMainOneFragment() {
        showOne(page(MainOneFragment.class));
    }

    public void setMainOneFragment2() {
        showOne(page(IndexFragment.class));
    }

    /**
     * Each call builds a fresh page with arguments, so showOne clears out earlier hidden
     * transitional pages.
     */
    public void goIntelligentDetectionFragment(String phoneName, String phoneType, String phoneId) {
        Bundle b = new Bundle();
        b.putString(IntelligentDetectionFragment.PHONE_NAME, phoneName);
        b.putString(IntelligentDetectionFragment.PHONE_TYPE, phoneType);
        b.putString(IntelligentDetectionFragment.PHONE_ID, phoneId);
        Fragment f = new IntelligentDetectionFragment();
        f.setArguments(b);
        showOne(f);
    }

    public void goEstimateQuotationFragment(String phoneName, String phoneType, String phoneId) {
        Bundle b = new Bundle();
        b.putString(EstimateQuotationFragment.PHONE_NAME, phoneName);
        b.putString(EstimateQuotationFragment.PHONE_TYPE, phoneType);
        b.putString(EstimateQuotationFragment.PHONE_ID, phoneId);
        Fragment f = new EstimateQuotationFragment();
        f.setArguments(b);
        showOne(f);
    }

    public void showMoreFragment() {
        selectTab(2);
    }

    /** “更多”页的返回：回到打开它之前的标签 */
    public void openThreeFragment() {
        // Example: from tab 0 the user opens More, which sets lastTab to 0. This call then selects
        // tab 0, and lastTab becomes 2.
        selectTab(lastTab);
    }

    public static void goChannel(Context context) {
        context.startActivity(new Intent(context, ChannelListActivity.class));
    }

    public void initTongDun() {
        HApplication.app.initTongDun();
    }

    /** 已登录时直接按用户状态打开标签一的页面 */
    public void reFreshMainUI(UserBean userBean) {
        // Without a user the state is fetched first. The result arrives through
        // iCertificationListener, which runs the same selection.
        if (userBean != null) toOpenTwoTabFragment(userBean);
        else ApplicationStateManager.isAuthorized(this, MainActivity.class, iCertificationListener);
    }

    /** 未读消息总数交给标签一当前页的铃铛 */
    public void getNewsMsgs() {
        new NewsCountImpl().getNewsCounts(this, new Silent() {
            @Override
            public <T> void onSuccess(T data, Class clazz) {
                // tabs[0] is read when the reply arrives, so the count goes to whatever page fills
                // tab one at that moment. It is delivered only if that page implements
                // IGetNewMsgListener and still has a view.
                NewsCountsBean.BodyBean b = ((NewsCountsBean) data).getBody();
                if (b != null && tabs[0] instanceof IGetNewMsgListener && tabs[0].getView() != null)
                    ((IGetNewMsgListener) tabs[0]).onNewListener(String.valueOf(b.getNormal() + b.getNotice() + b.getAct()));
            }
        });
    }

    /** 上报入口：设备号、渠道、IP 与定位（定位失败也上报） */
    private void reportEntrance() {
        // Device, IP and coordinates are stored on static OkhttpUtil fields, and entrance reads
        // them from there.
        OkhttpUtil.drivice = device();
        OkhttpUtil.ipConfig = LocalUtils.getIPlocation(this);
        new LocationListener(this, new ILocationResultListener() {
            @Override
            public void onSuccessful(GetMapInfoBean bean) {
                OkhttpUtil.latitude = bean.getLatitude() + "";
                OkhttpUtil.longtude = bean.getLongitude() + "";
                entrance();
            }

            @Override
            public void onError() {
                // On failure the report still goes out, using whatever coordinates the static
                // fields already held.
                entrance();
            }
        });
    }

    private void entrance() {
        new MainImpl().getIndexInfo(this, new Silent(), OkhttpUtil.GetUrlMode.NORMAL, OkhttpUtil.drivice, OkhttpUtil.jhVer,
                OkhttpUtil.loginChannel, OkhttpUtil.ipConfig, OkhttpUtil.latitude, OkhttpUtil.longtude, "android", "");
    }

    private String device() {
        try {
            // getDrivice may throw SecurityException or return null. In either case ANDROID_ID is
            // used, and an empty string if ANDROID_ID is null as well.
            String id = LocalUtils.getDrivice(this);
            if (id != null) return id;
        } catch (SecurityException e) {
            // 无读取手机状态权限（或系统不再提供 IMEI）时用 ANDROID_ID
        }
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : "";
    }

    /** 相机、相册、裁剪（5001-5003）及适配器以本页发起的请求，交给各 Fragment；Fragment 自己发起的已由父类分发 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The support library encodes a fragment's own request index in the upper 16 bits, and
        // super has already routed those codes. Only activity-level codes are broadcast here to
        // every fragment.
        if ((requestCode >> 16) != 0) return;
        for (Fragment f : fm.getFragments()) f.onActivityResult(requestCode, resultCode, data);
    }

    /** PermissionManager 以本页申请权限，结果转给各 Fragment 的 PermissionManager */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This uses the same split as onActivityResult: codes with fragment bits set were already
        // delivered by super.
        if (((requestCode >> 16) & 0xffff) != 0) return;
        for (Fragment f : fm.getFragments()) f.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.finish(this);
    }

    /**
     * This is a no-op callback for requests whose reply is ignored, and getNewsMsgs overrides only
     * its onSuccess.
     */
    static class Silent extends INetWorkCallBack {
        @Override
        public <T> void onSuccess(T data, Class clazz) {
        }

        @Override
        public void noNetWork() {
        }

        @Override
        public void onError(int errorCode, String errorMsg, Class clazz, String apiName) {
        }
    }
}
