/*
 * Shows a price quote for a chosen phone and lets the user submit an application for it. When the
 * view is created, the fragment reads the phone name, type and id from its arguments, creates its
 * two business objects and requests home info, whose amount is shown in tvMoney. Tapping the
 * commit button first runs an authorization check, and only on success does it load stored user
 * data and submit it. For both requests, a status of 200 that arrives in onError counts as the
 * success path; any other status shows msg as a toast. Every callback branch calls hideLoading to
 * match the earlier showLoading.
 */
package com.renlenor.xianji.fragment.index_excessive;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentFragment;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.users.MyUserInfoActivity;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.Impl.HomeInfoImpl;
import com.renlenor.xianji.mvp.Impl.SubmitappImpl;
import com.renlenor.xianji.mvp.iBiz.IHomeInfoBiz;
import com.renlenor.xianji.mvp.iBiz.ISubmitappBiz;
import com.renlenor.xianji.utils.ApplicationStateManager;

import utils.INetWorkCallBack;
import utils.MySharedData;

public class EstimateQuotationFragment extends ParentFragment {
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Request code for MyUserInfoActivity, which the hosting activity starts in commitApp;
     * onActivityResult here only passes results on to super.
     */
    private static final int REQUEST_GO_BACK_ONE = 88;
    /**
     * Replaced by the stored user data at the start of each commitApp, so its fields are current
     * when getUserID is read for the submit.
     */
    PassWordBean passWordBean = new PassWordBean();
    IHomeInfoBiz iHomeInfoBiz;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the layout root's layout_* attributes are not applied; ButterKnife
        // then fills btnCommit and tvMoney from this view.
        View view = inflater.inflate(R.layout.fragment_estimate_quotation, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Argument keys read in onViewCreated; the caller must put the values under exactly these
     * strings.
     */
    public static String PHONE_NAME = "phone_name";
    public static String PHONE_TYPE = "phone_type";
    public static String PHONE_ID = "phone_id";
    /**
     * These empty defaults are overwritten in onViewCreated, by null if a key is absent from the
     * arguments.
     */
    String phoneName = "";
    String phoneType = "";
    String phoneId = "";

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle b = getArguments();
        phoneName = b.getString(PHONE_NAME);
        phoneType = b.getString(PHONE_TYPE);
        phoneId = b.getString(PHONE_ID);
        // Both business objects must exist before getHomeInfo runs now and before commitApp runs
        // later on a button tap.
        iSubmitappBiz = new SubmitappImpl();
        iHomeInfoBiz = new HomeInfoImpl();
        getHomeInfo();
    }

    private void getHomeInfo() {
        showLoading();
        iHomeInfoBiz.getHomeInfo(getActivity(), new INetWorkCallBack() {
            @Override
            public void noNetWork() {
                hideLoading();
            }

            @Override
            public <T> void onSuccess(T data, Class classBean) {
                hideLoading();
            }

            @Override
            public void onError(int statusCode, String msg, Class classBean, String type) {
                hideLoading();
                // The amount comes back in msg with status 200; for example, a msg of "350" shows
                // as "￥350".
                if (statusCode == 200) {
                    tvMoney.setText("￥" + msg);
                } else {
                    showToast(msg);
                }
            }
        });
    }

    ISubmitappBiz iSubmitappBiz;

    private void commitApp() {
        // The user id for the submit comes from shared data, not from the UserBean passed to the
        // authorization callback.
        passWordBean = MySharedData.getAllDate(getActivity(), passWordBean);
        showLoading();
        iSubmitappBiz.submitApp(getActivity(), new INetWorkCallBack() {
            @Override
            public void noNetWork() {
                hideLoading();
            }

            @Override
            public <T> void onSuccess(T data, Class classBean) {
                hideLoading();
            }

            @Override
            public void onError(int statusCode, String msg, Class classBean, String type) {
                hideLoading();
                // Status 200 opens the user-info screen, marked with source index "1", then
                // switches MainActivity back to its first fragment.
                if (statusCode == 200) {
                    Intent intent = new Intent(getActivity(), MyUserInfoActivity.class);
                    intent.putExtra(MyUserInfoActivity.SOURCE_INDEX, "1");
                    getActivity().startActivityForResult(intent, REQUEST_GO_BACK_ONE);
                    ((MainActivity) getActivity()).setMainOneFragment();
                } else {
                    showToast(msg);
                }
            }
        }, passWordBean.getUserID(), "", phoneId, phoneType);
    }

    /**
     * Loading stays visible during the authorization check; commitApp runs only from its
     * onSuccess, so unauthorized taps never submit.
     */
    @OnClick(R.id.btn_commit)
    public void onClick() {
        showLoading();
        ApplicationStateManager.isAuthorized(getActivity(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                hideLoading();
                commitApp();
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
    }
}
