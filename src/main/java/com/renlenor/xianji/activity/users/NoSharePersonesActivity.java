/*
 * Shows an invitation screen that loads the user's invitation data as soon as it opens, and offers
 * share options when the commit button is pressed. Pressing it fetches a list of share platforms
 * and shows them in a popup. Choosing the QR option first asks for storage-write permission, then
 * draws a QR bitmap from the stored invitation with the app icon on top. Choosing contacts opens
 * ShareContactsActivity with the platform's content. Both network calls first reload passWordBean
 * from MySharedData and send its user id. The QR path depends on getQRCode having already
 * succeeded.
 */
package com.renlenor.xianji.activity.users;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.InvitationsBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.SharePlatformBeans;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.mvp.Impl.ISharesListsImpl;
import com.renlenor.xianji.mvp.Impl.InvitationsImpl;
import com.renlenor.xianji.mvp.iBiz.IInvitationsBiz;
import com.renlenor.xianji.mvp.iBiz.ISharesListsBiz;
import com.renlenor.xianji.utils.PopupWindowManager;
import com.renlenor.xianji.utils.QrCodeUtils;
import com.umeng.socialize.UMShareAPI;

import utils.INetWorkCallBack;
import utils.MySharedData;

public class NoSharePersonesActivity extends ParentActivity {


    NoSharePersonesActivity mActivity;
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.btn_now_commit)
    Button btnNowCommit;

    ISharesListsBiz iSharesListsBiz;

    /**
     * Refilled from MySharedData before every request, so a user id saved after this screen opened
     * is still used.
     */
    PassWordBean passWordBean = new PassWordBean();
    /**
     * Two separate managers are kept: windowManager shows the QR image and popupWindowManager
     * shows the platform list, so one popup does not replace the other's state.
     */
    PopupWindowManager windowManager;
    PopupWindowManager popupWindowManager;

    IInvitationsBiz iInvitationsBiz;
    /**
     * Request code passed to startActivityForResult when opening ShareContactsActivity.
     */
    private int REQUEST_SHARE_CONTACTS = 10;
    /**
     * Request code given to permissionManager so the grant callback can be matched to the QR
     * request.
     */
    private int REQUEST_QR_CODE = 110;

    /**
     * Passed as both width and height to generateBitmap, so the QR code is square (250 by 250).
     */
    int QRCODE_LENGTH = 250;
    /**
     * Set only by getQRCode's success callback and stays null until that response arrives.
     */
    InvitationsBean invitionBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_share_persones);
        ButterKnife.bind(this);

        mActivity = this;
        iSharesListsBiz = new ISharesListsImpl();
        setHeadName(tvHeadName, getString(R.string.invitation_list));

        popupWindowManager = new PopupWindowManager(mActivity);

        iInvitationsBiz = new InvitationsImpl();
        windowManager = new PopupWindowManager(mActivity);

        // Fetched up front so the invitation data is usually in place by the time the user picks
        // the QR option.
        getQRCode();

    }

    @OnClick({R.id.tv_back, R.id.btn_now_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_now_commit:

                showSharePlatform();

                break;
        }
    }


    public void showSharePlatform() {

        // The loading indicator is hidden in both onSuccess and onError.
        showLoading();
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        iSharesListsBiz.getShareLists(mActivity, new INetWorkCallBack() {
            @Override
            public <T> void onSuccess(T o, Class dataClass) {
                hideLoading();
                // The cast assumes the share-list call always delivers a SharePlatformBeans; any
                // other type throws ClassCastException here.
                SharePlatformBeans platformBeans = (SharePlatformBeans) o;
                popupWindowManager.showSharePlatform(platformBeans.getBody(), new ShareIndexActivity.OnPlatformClickListener() {
                    @Override
                    public void onPlactformQRCodeClick() {
                        // The QR image is built only from onPermissionSuccessful, so it appears
                        // only once the permission is granted.
                        permissionManager.requestPermission(REQUEST_QR_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionCallBack() {
                            @Override
                            public void onPermissionSuccessful(int requestCode) {
                                showQRCodeImage();
                            }
                        });

                    }

                    @Override
                    public void onPlactformContactsClick(SharePlatformBeans.BodyBean data) {
                        Intent mIntent = new Intent(mActivity, ShareContactsActivity.class);
                        // The chosen platform's content is handed on under
                        // ShareContactsActivity.CONTACT_STR for that screen to use, and its id
                        // under SHARE_ID.
                        mIntent.putExtra(ShareContactsActivity.CONTACT_STR, data.getContent());
                        mIntent.putExtra(ShareContactsActivity.SHARE_ID, data.getId());
                        startActivityForResult(mIntent, REQUEST_SHARE_CONTACTS);
                    }
                });
            }

            @Override
            public void onError(int errNo, String errMsg, Class dataClass, String errData) {
                hideLoading();
                showError(errNo, errMsg);
            }

            @Override
            public void noNetWork() {
                hideLoading();
            }
        }, passWordBean.getUserID(), "");
    }

    /**
     * Loads the invitation data into invitionBean without showing a loading indicator, because the
     * result is only needed later.
     */
    void getQRCode() {
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        iInvitationsBiz.getInvitations(mActivity, new INetWorkCallBack() {
            @Override
            public <T> void onSuccess(T o, Class dataClass) {
                InvitationsBean invitionsBean = (InvitationsBean) o;
                invitionBean = invitionsBean;
            }

            // Errors and a missing network are ignored here, so invitionBean keeps its earlier
            // value (null on first load) and showQRCodeImage then does nothing.
            @Override
            public void onError(int errNo, String errMsg, Class dataClass, String errData) {

            }

            @Override
            public void noNetWork() {

            }
        }, passWordBean.getUserID(), "");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A platform share's result comes back here and goes on to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    void showQRCodeImage() {
        // Shows nothing when the invitation was never loaded or its QR content is null or empty;
        // getBody() itself is not checked for null.
        if (invitionBean != null && invitionBean.getBody().getQrcodeContent() != null && invitionBean.getBody().getQrcodeContent().length() > 0) {

            // The invitation code is added as a query parameter: content "X" with code "Y" gives
            // "X?code=Y".
            String result = invitionBean.getBody().getQrcodeContent() + "?code=" + invitionBean.getBody().getInvitationCode();

            // The plain QR bitmap is made first and the app_icon2 drawable is then laid over it by
            // addLogoQRcode.
            Bitmap qrCode = QrCodeUtils.addLogoQRcode(QrCodeUtils.generateBitmap(result, QRCODE_LENGTH, QRCODE_LENGTH), BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.app_icon2));

            // The invitation code is passed along with the image so the popup can show it as well.
            windowManager.showQrCode(qrCode, invitionBean.getBody().getInvitationCode());
        }

    }

}
