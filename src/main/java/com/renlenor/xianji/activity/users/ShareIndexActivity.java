/*
 * Shows the invitation code, invitee count and banner from an InvitationPresenter, and offers ways
 * to share the code. onCreate builds the presenter with this activity as both context and view,
 * and initUI reads passWordBean from MySharedData and requests the invitation data. That data
 * returns through getDatas and is cached in invitionBean. The share button requests share
 * platforms, which return through showSharesPlatform as a popup leading either to
 * ShareContactsActivity or to a QR code. Both QR paths need WRITE_EXTERNAL_STORAGE and invitation
 * data already loaded.
 */
package com.renlenor.xianji.activity.users;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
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
import com.renlenor.xianji.mvp.presenter.InvitationPresenter;
import com.renlenor.xianji.mvp.view.IShareView;
import com.renlenor.xianji.utils.PopupWindowManager;
import com.renlenor.xianji.utils.QrCodeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.UMShareAPI;

import utils.MySharedData;

public class ShareIndexActivity extends ParentActivity implements IShareView {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.tv_invate_code)
    TextView tvInvateCode;
    @BindView(R.id.rl_invate_code)
    RelativeLayout rlInvateCode;
    @BindView(R.id.tv_invate_number)
    TextView tvInvateNumber;
    @BindView(R.id.rl_invate_number)
    RelativeLayout rlInvateNumber;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.wv_webView)
    WebView wvWebView;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    /**
     * Null until getDatas runs; while it is null, the invitee row and showQRCodeImage do nothing.
     */
    InvitationsBean invitionBean;
    PassWordBean passWordBean = new PassWordBean();
    InvitationPresenter presenter;
    private int REQUEST_QR_CODE = 100;
    /**
     * Used as both width and height for QrCodeUtils.generateBitmap, so the code comes out square.
     */
    int QRCODE_LENGTH = 250;
    PopupWindowManager windowManager;
    ShareIndexActivity mActivity;
    /**
     * Request code for the ShareContactsActivity launch from the share popup; its result is only
     * forwarded to UMShareAPI in onActivityResult.
     */
    public int REQUEST_SHARE_CONTACTS = 10;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.share_yaoqing));
        presenter = new InvitationPresenter(mActivity, mActivity);
        windowManager = new PopupWindowManager(mActivity);
        initUI();
    }

    private void initUI() {
        showLoading();
        // The user id from passWordBean keys both presenter requests, this one and the share
        // button's.
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);
        presenter.getInvitions(passWordBean.getUserID());

    }

    @OnClick({R.id.tv_back, R.id.rl_invate_code, R.id.rl_invate_number, R.id.btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_invate_code:
                // Only a success callback is given, so the QR popup appears only once permission
                // is granted.
                permissionManager.requestPermission(REQUEST_QR_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionCallBack() {
                    @Override
                    public void onPermissionSuccessful(int code) {
                        showQRCodeImage();
                    }
                });
                break;
            case R.id.rl_invate_number:
                // Taps are ignored until data arrives. After that, 0 invitees opens
                // NoSharePersonesActivity and any other count opens InvitationListActivity.
                if (invitionBean != null) {
                    if (invitionBean.getBody().getInviteeCount() == 0) {
                        startActivity(new Intent(mActivity, NoSharePersonesActivity.class));
                    } else {
                        startActivity(new Intent(mActivity, InvitationListActivity.class));
                    }
                }
                break;
            case R.id.btn_share:
                showLoading();
                presenter.getSharesLits(passWordBean.getUserID());
                break;
            default:
        }
    }


    @Override
    public void getDatas(InvitationsBean body) {
        // Kept for later clicks. Every line below reads body.getBody(), so it must be non-null.
        this.invitionBean = body;

        tvInvateCode.setText(body.getBody().getInvitationCode());
        // The count is joined to a fixed suffix, so 3 invitees show as 3 followed by that suffix.
        tvInvateNumber.setText(body.getBody().getInviteeCount() + "\u4eba");
        wvWebView.loadUrl(body.getBody().getBannerLinkUrl());
        // The WebView always gets loadUrl, but ivBg is updated only for a non-empty image URL; a
        // null or empty one leaves it unchanged.
        if (body.getBody().getBannerPicUrl() != null && body.getBody().getBannerPicUrl().length() > 0) {
            String imageUrl = body.getBody().getBannerPicUrl();
            ImageLoader.getInstance().displayImage(imageUrl, ivBg);
        }
    }

    @Override
    public void getQrCodeUrl(String qrCodeUrl) {

    }

    @Override
    public void showSharesPlatform(SharePlatformBeans sharePlatformBeans) {
        // A null or empty platform list shows no popup.
        if (sharePlatformBeans.getBody() != null && sharePlatformBeans.getBody().size() > 0) {
            windowManager.showSharePlatform(sharePlatformBeans.getBody(), new OnPlatformClickListener() {
                @Override
                public void onPlactformContactsClick(SharePlatformBeans.BodyBean bean) {
                    Intent intent = new Intent(mActivity, ShareContactsActivity.class);
                    intent.putExtra(ShareContactsActivity.CONTACT_STR, bean.getContent());
                    intent.putExtra(ShareContactsActivity.SHARE_ID, bean.getId());
                    startActivityForResult(intent, REQUEST_SHARE_CONTACTS);
                }

                @Override
                public void onPlactformQRCodeClick() {
                    permissionManager.requestPermission(REQUEST_QR_CODE, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionCallBack() {
                        @Override
                        public void onPermissionSuccessful(int code) {
                            showQRCodeImage();
                        }
                    });
                }
            });
        }
    }

    /**
     * Implemented inline in showSharesPlatform and passed to windowManager.showSharePlatform, with
     * one method per popup choice.
     */
    public interface OnPlatformClickListener {
        void onPlactformContactsClick(SharePlatformBeans.BodyBean bean);

        void onPlactformQRCodeClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, also goes to UMShareAPI after the base class
        // handles it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    void showQRCodeImage() {
        // Returns without a popup if the data is missing or the QR content is empty. Otherwise the
        // invitation code is appended as a query parameter, e.g. content X and code AB12 give
        // X?code=AB12.
        if (invitionBean != null && invitionBean.getBody().getQrcodeContent() != null && invitionBean.getBody().getQrcodeContent().length() > 0) {
            String url = invitionBean.getBody().getQrcodeContent() + "?code=" + invitionBean.getBody().getInvitationCode();
            Bitmap bitmap = QrCodeUtils.generateBitmap(url, QRCODE_LENGTH, QRCODE_LENGTH);
           //添加小头像
            Bitmap smallImage = BitmapFactory.decodeResource(mActivity.getResources(),R.drawable.app_icon2);
            // The decoded icon is laid over the generated code, and the popup shows that image
            // together with the plain invitation code.
            Bitmap bitmapTwo= QrCodeUtils.addLogoQRcode(bitmap,smallImage);
            windowManager.showQrCode(bitmapTwo, invitionBean.getBody().getInvitationCode());
        }
    }
}
