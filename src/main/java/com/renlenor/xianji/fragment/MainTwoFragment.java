/*
 * Shows the signed-in user's account page: avatar, name, two animated amounts (overdue and due),
 * repayment buttons and a menu of screens. A refresh runs onRefresh, then initUI, which checks
 * authorization through ApplicationStateManager. On success it fills the header from the stored
 * PassWordBean and asks TwoFragmentPresenter for user info. The presenter's answer comes back
 * through getMyInfo. Every menu click passes the same authorization check before it starts an
 * activity. For the avatar, a popup offers camera or gallery once permissions are granted. The
 * result reaches the presenter through onActivityResult, and the presenter calls the listener that
 * setImageLogo registered, which shows the picture and uploads it.
 */
package com.renlenor.xianji.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.MyView.TyperText;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.index.AdvanceRepaymentConfigActivity;
import com.renlenor.xianji.activity.index.RepaymentActivity;
import com.renlenor.xianji.activity.index.RepaymentHistoryActivity;
import com.renlenor.xianji.activity.users.LittltReportActivity;
import com.renlenor.xianji.activity.users.MyBankCardActivity;
import com.renlenor.xianji.activity.users.MyTransactionRecordActivity;
import com.renlenor.xianji.activity.users.MyUserInfoActivity;
import com.renlenor.xianji.activity.users.SecuritySettingsActivity;
import com.renlenor.xianji.activity.users.ShareIndexActivity;
import com.renlenor.xianji.activity.users.WalletActivity;
import com.renlenor.xianji.bean.GetMyUserInfo;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.listeners.OnCameraOrPhotoClickListeners;
import com.renlenor.xianji.listeners.PermissionManager;
import com.renlenor.xianji.mvp.presenter.TwoFragmentPresenter;
import com.renlenor.xianji.mvp.view.IFragmentTwoView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.CaptureImageUtil;
import com.renlenor.xianji.utils.PopupWindowManager;
import com.renlenor.xianji.utils.SafePassword;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import utils.LogUtil;
import utils.MySharedData;

import view.CircleImageView;

public class MainTwoFragment extends ParentFragment implements IFragmentTwoView {
    @BindView(R.id.rl_my_bank_card)
    RelativeLayout rlMyBankCard;
    @BindView(R.id.rl_my_info)
    RelativeLayout rlMyInfo;
    @BindView(R.id.rl_baogao)
    RelativeLayout rlBaogao;
    @BindView(R.id.rl_my_my_wallet)
    RelativeLayout rlMyMyWallet;
    @BindView(R.id.my_transaction_record)
    RelativeLayout myTransactionRecord;
    @BindView(R.id.rl_person_settings)
    RelativeLayout rlPersonSettings;
    @BindView(R.id.rl_shared)
    RelativeLayout rlShared;
    @BindView(R.id.rl_more_and_more)
    RelativeLayout rlMoreAndMore;
    @BindView(R.id.rl_borrowing_record)
    RelativeLayout rlBorrowingRecord;
    @BindView(R.id.pullRefresh)
    PullToRefreshScrollView pullRefresh;
    @BindView(R.id.iv_userLogo)
    CircleImageView ivUserLogo;
    @BindView(R.id.tv_login_or_registered)
    TextView tvLoginOrRegistered;
    @BindView(R.id.ll_money_info)
    LinearLayout llMoneyInfo;
    @BindView(R.id.tv_qianqian)
    TyperText tvQianqian;
    @BindView(R.id.tv_yinghuan)
    TyperText tvYinghuan;
    @BindView(R.id.ll_huanqian)
    LinearLayout llHuanqian;
    @BindView(R.id.tv_xianzaihuanqian)
    TextView tvXianzaihuanqian;
    @BindView(R.id.tv_tiqianhuanqian)
    TextView tvTiqianhuanqian;
    /**
     * Stays null until the presenter first calls getMyInfo; the pay-now button does nothing while
     * it is null.
     */
    GetMyUserInfo getMyUserInfo;

    PopupWindowManager popupWindowManager;
    /**
     * Set in onCreate and used inside callbacks to reach the host activity, so those callbacks
     * expect onCreate to have run.
     */
    MainTwoFragment mFragment;
    PermissionManager permissionManager;
    TwoFragmentPresenter presenter;
    /**
     * Reloaded from MySharedData before each use, so it reflects whatever login data was stored
     * most recently.
     */
    PassWordBean passWordBean = new PassWordBean();


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.d("TWO--",getClass());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters that would come from container are not
        // applied to the root.
        View rootView = inflater.inflate(R.layout.fragment_main_two, null);
        ButterKnife.bind(this, rootView);
        // These helpers need the host activity and the bound views, so they are created only after
        // binding.
        permissionManager = new PermissionManager(mFragment.getActivity());
        popupWindowManager = new PopupWindowManager(mFragment.getActivity());
        presenter = new TwoFragmentPresenter(mFragment.getActivity(), this);


        initRefresh();
        // An automatic refresh happens only when a stored token exists; this assumes getToken
        // never returns null, or isEmpty would throw.
        passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);
        if (!passWordBean.getToken().isEmpty()) {
            onRefresh();
        }
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    void initUI() {
        // Both outcomes end the loading state and any pull-to-refresh in progress; only success
        // shows the money panels and requests user info.
        ApplicationStateManager.isAuthorized(mFragment.getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                hideLoading();
                try {
                    passWordBean = MySharedData.getAllDate(mFragment.getActivity(), passWordBean);
                    tvLoginOrRegistered.setText(SafePassword.encryptionPhoneNum(passWordBean.getUserName()));
                    llMoneyInfo.setVisibility(View.VISIBLE);
                    llHuanqian.setVisibility(View.VISIBLE);
                    if (pullRefresh.isRefreshing()) {
                        pullRefresh.onRefreshComplete();
                    }
                    // The answer arrives asynchronously in getMyInfo, which fills the amounts and
                    // avatar.
                    presenter.getMyInfo(userBean.getBody().getUserId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError() {
                hideLoading();
                if (pullRefresh.isRefreshing()) {
                    pullRefresh.onRefreshComplete();
                }
            }
        });
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Rereading shared data each time the fragment is shown again picks up a login or logout
        // made on another screen.
        if (!hidden) {
            passWordBean = MySharedData.getAllDate(mFragment.getActivity(), passWordBean);
            if (!passWordBean.getToken().isEmpty()) {
                onRefresh();
            }
        }


    }


    public boolean isRefreshing() {
        if (pullRefresh.isRefreshing()) {
            return true;
        } else {
            return false;
        }
    }

    void initRefresh() {
        // Only pulling down from the top starts a refresh; the pull-up callback just ends any
        // refresh in case it ever fires.
        pullRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down refresh reruns only the authorization and info request, without the
                // loading indicator or the avatar listener that onRefresh adds.
                initUI();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                if (pullRefresh.isRefreshing()) {
                    pullRefresh.onRefreshComplete();
                }
            }
        });
    }

    @OnClick({R.id.rl_my_bank_card,  R.id.iv_userLogo ,R.id.rl_my_info, R.id.rl_baogao, R.id.rl_my_my_wallet, R.id.my_transaction_record, R.id.rl_person_settings, R.id.rl_shared, R.id.rl_more_and_more, R.id.rl_borrowing_record,R.id.tv_tiqianhuanqian,R.id.tv_xianzaihuanqian})
    public void onClick(final View view) {
        // Loading is shown before the authorization check and hidden in both callbacks.
        showLoading();
        ApplicationStateManager.isAuthorized(mFragment.getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                hideLoading();
                // The check can finish after the fragment has been detached; with no activity,
                // navigation is skipped.
                if (getActivity() == null) return;
                switch (view.getId()) {
                    //我的银行卡
                    case R.id.rl_my_bank_card:
                        startActivity(new Intent(mFragment.getActivity(), MyBankCardActivity.class));
                        break;
                    //提前还款
                    case R.id.tv_tiqianhuanqian:
                        // Advance repayment opens only when the user status string equals "4"; for
                        // any other status the main activity switches back to its first fragment.
                        if(userBean.getBody().getUserStat().equals("4")){
                            Intent intent = new Intent(mFragment.getActivity(),AdvanceRepaymentConfigActivity.class);
                            startActivity(intent);
                        }else {
                            ((MainActivity) mFragment.getActivity()).setMainOneFragment();
                        }
                        break;
                    //马上还款
                    case  R.id.tv_xianzaihuanqian:
                        if(userBean.getBody().getUserStat().equals("4")){
                            // Also requires that user info has loaded; before that the click is
                            // silently ignored.
                            if(getMyUserInfo != null ){
                                Intent intent = new Intent(mFragment.getActivity(), RepaymentActivity.class);
                                startActivity(intent);
                            }
                        }else {
                            ((MainActivity) mFragment.getActivity()).setMainOneFragment();
                        }
                        break;
                    //点击个人信息
                    case R.id.rl_my_info:
                        Intent intent = new Intent(mFragment.getActivity(), MyUserInfoActivity.class);
                        intent.putExtra(MyUserInfoActivity.SOURCE_INDEX, "2");
                        startActivity(intent);
                        break;
                    //小额报告
                    case R.id.rl_baogao:
                        startActivity(new Intent(mFragment.getActivity(), LittltReportActivity.class));
                        break;
                    //我的钱包
                    case R.id.rl_my_my_wallet:
                        startActivity(new Intent(getActivity(), WalletActivity.class));
                        break;
                    //个人设置
                    case R.id.rl_person_settings:
                        startActivity(new Intent(mFragment.getActivity(), SecuritySettingsActivity.class));
                        break;
                    // 分享好友
                    case R.id.rl_shared:
                        startActivity(new Intent(mFragment.getActivity(), ShareIndexActivity.class));
                        break;
                    // 更多功能
                    case R.id.rl_more_and_more:
                        ((MainActivity) getActivity()).showMoreFragment();
                        break;
                    //点击头像
                    case R.id.iv_userLogo:
                        // Camera and gallery request the same four permissions and differ only by
                        // request code, 20 or 22; onRequestPermissionsResult passes the grant back
                        // to permissionManager, which then calls onPermissionSuccessful.
                        final String[] permiss = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                        popupWindowManager.showPohtoSelect(new OnCameraOrPhotoClickListeners() {
                            @Override
                            public void setOnCameraClick() {
                                permissionManager.requestPermission(20, permiss, new IPermissionCallBack() {
                                    @Override
                                    public void onPermissionSuccessful(int requestCode) {
                                        CaptureImageUtil.openCameraImage(mFragment.getActivity());
                                    }
                                });
                            }

                            @Override
                            public void setOnPhotoClick() {
                                permissionManager.requestPermission(22, permiss, new IPermissionCallBack() {
                                    @Override
                                    public void onPermissionSuccessful(int requestCode) {
                                        CaptureImageUtil.openLocalImage(mFragment.getActivity());
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.rl_borrowing_record:
                        startActivity(new Intent(mFragment.getActivity(), RepaymentHistoryActivity.class));
                        break;
                    case R.id.my_transaction_record:
                        startActivity(new Intent(mFragment.getActivity(), MyTransactionRecordActivity.class));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a visible fragment handles results; the share library sees the result first, then
        // the presenter processes any chosen photo, and exceptions from either are printed and
        // swallowed.
        if (mFragment != null && !mFragment.isHidden()) {
            try {
                LogUtil.e("onActivityResult-resultCode" + resultCode, mFragment.getClass());
                UMShareAPI.get(mFragment.getActivity()).onActivityResult(requestCode, resultCode, data);
                //获取照片资源并处理
                presenter.onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results can arrive before onCreateView has created the manager, hence the
        // null check.
        if (permissionManager != null)
            permissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Each call also registers the avatar listener again on the presenter, so the listener is in
     * place before a photo result can arrive.
     */
    public void onRefresh() {
        showLoading();
        initUI();
        setImageLogo();
    }

    /**
     * Returns the page to its signed-out state. The disk cache is cleared and any pending avatar
     * load is cancelled before the placeholder is set, so a late download cannot replace the
     * placeholder.
     */
    public void resetUI() {

        if (pullRefresh != null) {
            pullRefresh.onRefreshComplete();
        }
        tvLoginOrRegistered.setText(getString(R.string.registered_or_login));
        llMoneyInfo.setVisibility(View.GONE);
        llHuanqian.setVisibility(View.GONE);
        ImageLoader.getInstance().clearDiscCache();
        ImageLoader.getInstance().cancelDisplayTask(ivUserLogo);
        ivUserLogo.setImageDrawable(getResources().getDrawable(R.drawable.pic_portrait));
    }

    /**
     * 设置头像照片
     */
    void setImageLogo() {
        presenter.setOnChangeImageUrlPathListener(new TwoFragmentPresenter.OnChangeImageUrlPathListener() {
            @Override
            public void getSelectImageUrl(String imgUrl) {
                // BitmapFactory returns null for a file it cannot decode, which leaves the avatar
                // empty, but the upload below still goes ahead.
                Bitmap bm = BitmapFactory.decodeFile(imgUrl);
                ivUserLogo.setImageBitmap(bm);
                LogUtil.e("setImageLogo=" + imgUrl, getClass());
                PassWordBean passWordBean = new PassWordBean();
                // The upload takes the token and user id from a freshly read PassWordBean, not
                // from the field.
                passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);

                presenter.postImgUrl(new File(imgUrl), ConstantsUrls.UploadImg,
                        passWordBean.getToken(), passWordBean.getUserID());
            }
        });
    }

    @Override
    public void getMyInfo(GetMyUserInfo getMyUserInfo) {
        this.getMyUserInfo = getMyUserInfo;
        GetMyUserInfo.BodyBean body = getMyUserInfo.getBody();
        // The remote icon is loaded only when the URL is non-empty; an empty value keeps the
        // current image.
        if (!body.getUserIcon().isEmpty()) {
            ImageLoader.getInstance().displayImage(body.getUserIcon(), ivUserLogo);
        }
        // The amounts arrive as strings and are parsed here; for example, "1200.50" animates from
        // 0 to 1200.5, while a non-numeric string throws NumberFormatException, which this method
        // does not catch.
        tvQianqian.setFromAndEndNumber(0, Float.parseFloat(body.getOverdueSum()));
        tvQianqian.setDuration(500);
        tvQianqian.start();
        tvYinghuan.setFromAndEndNumber(0, Float.parseFloat(body.getCurrentRepay()));
        tvYinghuan.setDuration(500);
        tvYinghuan.start();
    }
}
