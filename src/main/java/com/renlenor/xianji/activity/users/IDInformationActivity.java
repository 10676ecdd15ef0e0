/*
 * Shows a user's ID card details and runs the OCR capture flow for them. When the intent carries
 * an IDCardInfoBean whose real-name flag equals "1", the name, number and address are filled in
 * read-only and the stored front and back images are loaded. Otherwise, tapping the front image
 * asks for storage permissions, checks with the presenter whether OCR is allowed, then launches
 * the AuthBuilder recognizer, whose JSON result is parsed into cardInfo and shown. Save re-checks
 * authorization through ApplicationStateManager and sends cardInfo plus the edited name to the
 * presenter, whose postSuccess callback returns RESULT_OK and closes the screen.
 */
package com.renlenor.xianji.activity.users;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritor.api.AuthBuilder;
import com.lorritor.api.OnResultListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.AppOcrLimitBean;
import com.renlenor.xianji.bean.IDCardInfo;
import com.renlenor.xianji.bean.IDCardInfoBean;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.IPermissionCallBack;
import com.renlenor.xianji.mvp.presenter.IDCardInfoPresenter;
import com.renlenor.xianji.mvp.view.IIDCardView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.LocalUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import utils.INetWorkCallBack;
import utils.LogUtil;
import utils.MySharedData;

/**
 * 身份证信息界面
 */

public class IDInformationActivity extends ParentActivity implements IIDCardView {

    /**
     * Intent extra key under which callers pass the serialized IDCardInfoBean that onCreate reads.
     */
    public static final String CARDINFO = "cardinfo";
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_head_right)
    TextView tvHeadRight;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_font_1)
    TextView tvFont1;
    @BindView(R.id.view_font_ground)
    View viewFontGround;
    @BindView(R.id.iv_caramer_font)
    ImageView ivCaramerFont;
    @BindView(R.id.rl_background_card1)
    RelativeLayout rlBackgroundCard1;
    @BindView(R.id.tv_font_2)
    TextView tvFont2;
    @BindView(R.id.view_font_ground2)
    View viewFontGround2;
    @BindView(R.id.iv_caramer_back)
    ImageView ivCaramerBack;
    @BindView(R.id.rl_background_card2)
    RelativeLayout rlBackgroundCard2;
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.btn_save)
    Button btnSave;

    /**
     * Request code handed to permissionManager when startOcrCamera asks for the storage
     * permissions.
     */
    private int REQUEST_CAMERA = 22;
    /**
     * Holds the last recognizer result parsed in toCamera; Save posts it only when it is non-null.
     */
    IDCardInfo cardInfo;
    IDCardInfoPresenter idCardInfoPresenter;
    IDInformationActivity mActivity;
    IDCardInfoBean idCardInfoBean;
    @BindView(R.id.iv_input)
    ImageView ivInput;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Value of getRnAuth that marks the record as already verified and switches initUI to a
     * read-only display.
     */
    String ALEARLY_OK = "1";
    /**
     * 查询OCR可用性时传入的参数
     */
    private static String WHETHER_TH_AVAILABLE = "0";


    /**
     * 可以使用OCR识别
     */
    private static String THE_AVALABLE = "1";
    /**
     * Counts taps on iv_input: even counts enable name editing and show the keyboard, odd counts
     * disable it and hide the keyboard, e.g. the first tap (0) opens and the second (1) closes.
     */
    int INPUT_TAG = 0;
    private InputMethodManager mInputMethodManager;
    int CLICK_TAG = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idinformation);
        ButterKnife.bind(this);
        mActivity = this;
        setHeadName(tvHeadName, getString(R.string.id_card_info));
        // The activity serves both as the context and as the IIDCardView that later receives
        // postSuccess.
        idCardInfoPresenter = new IDCardInfoPresenter(mActivity, mActivity);
        // May be null when the caller passes no extra; initUI then returns early and leaves the
        // form empty and editable.
        idCardInfoBean = (IDCardInfoBean) getIntent().getSerializableExtra(CARDINFO);
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initUI();
    }

    /**
     * 界面初始化
     */
    void initUI() {
        if (idCardInfoBean == null) {
            return;
        }
        // Only a record with flag "1" is displayed; any other value returns here and leaves the
        // OCR flow available.
        if (!idCardInfoBean.getBody().getRnAuth().equals(ALEARLY_OK)) {
            return;
        }

        tvName.setText(idCardInfoBean.getBody().getUserName());
        tvIdcard.setText(idCardInfoBean.getBody().getUserCard());
        tvAddress.setText(idCardInfoBean.getBody().getCardAddr());
        // Locks the form: the front image no longer starts OCR, name editing and Save are
        // disabled, and the edit toggle, Save button and tips are hidden.
        viewFontGround.setAlpha(0f);
        ivCaramerFont.setEnabled(false);
        tvName.setEnabled(false);
        btnSave.setEnabled(false);
        ivInput.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
        tvTips.setVisibility(View.GONE);


        PassWordBean passWordBean = new PassWordBean();
        passWordBean = MySharedData.getAllDate(mActivity, passWordBean);

        tvFont1.setText(getString(R.string.idcard_font_info));
        tvFont2.setText(getString(R.string.idcard_back_info));
        // An empty URL skips loading, so the view keeps whatever the layout gives it.
        if (idCardInfoBean.getBody().getIdCardFront().length() > 0) {
            loadIntoUseFitWidth(mActivity, idCardInfoBean.getBody().getIdCardFront(), ivCaramerFont);

        }
        if (idCardInfoBean.getBody().getIdCardBack().length() > 0) {
            loadIntoUseFitWidth(mActivity, idCardInfoBean.getBody().getIdCardBack(), ivCaramerBack);
        }
        // Re-evaluates Save on each name edit: enabled only when name, ID number and address are
        // all non-empty. It is registered only after the early returns above.
        tvName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (tvName.getText().toString().length() > 0 && tvIdcard.getText().toString().length() > 0 && tvAddress.getText().toString().length() > 0) {
                    btnSave.setEnabled(true);
                } else {
                    btnSave.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Shows loading, then confirms the user is signed in before sending. On success the user id
     * comes from the returned UserBean and the name from the edit field, so a name the user
     * corrected replaces the OCR name. On error it only hides loading.
     */
    private void post(final IDCardInfo idCardInfo) {
        showLoading();
        ApplicationStateManager.isAuthorized(mActivity, mActivity.getClass(), new ICertificationListener() {
            @Override
            public void onError() {
                hideLoading();
            }

            @Override
            public void onSuccess(UserBean userBean) {
                idCardInfoPresenter.postIDCard(idCardInfo.getUrl_backcard(), idCardInfo.getAddr_card(), idCardInfo.getBranch_issued(), idCardInfo.getStart_card(), idCardInfo.getUrl_frontcard(),
                        "", idCardInfo.getDate_birthday(), idCardInfo.getId_no(), userBean.getBody().getUserId(), tvName.getText().toString(), idCardInfo.getFlag_sex(), idCardInfo.getState_id());
            }
        });

    }

    /**
     * Single handler for every bound click, dispatched by view id; the binding class routes each
     * listed view's click here.
     */
    @OnClick({R.id.iv_caramer_font, R.id.iv_caramer_back, R.id.btn_save, R.id.tv_back, R.id.iv_input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.btn_save:
                // Save needs an OCR result; a record loaded only from the intent never sets
                // cardInfo, so nothing is posted then.
                if (cardInfo != null && tvName.getText().toString().length() > 0) {
                    post(cardInfo);
                }
                break;
            case R.id.iv_caramer_font:
                startOcrCamera();

                break;
            case R.id.iv_caramer_back:

                break;
            case R.id.iv_input:

                // Makes the name field editable, focuses it and forces the soft keyboard open.
                if (INPUT_TAG % 2 == 0) {
                    tvName.setEnabled(true);
                    tvName.setFocusable(true);
                    tvName.setFocusableInTouchMode(true);
                    tvName.requestFocus();
                    tvName.findFocus();
                    mInputMethodManager.showSoftInput(tvName, InputMethodManager.SHOW_FORCED);
                } else {

                    // Turns editing off again and hides the keyboard using the field's window
                    // token.
                    tvName.setEnabled(false);
                    tvName.setFocusable(false);
                    mInputMethodManager.hideSoftInputFromWindow(tvName.getWindowToken(), 0);

                }


                INPUT_TAG++;
                break;
        }
    }

    /**
     * Storage permissions must be granted first. Then appOcrLimit is called with "0" to ask
     * whether OCR may be used: only code 200 with ocr equal to "1" opens the recognizer, and any
     * other answer shows the server's message.
     */
    private void startOcrCamera() {
        String[] per = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        permissionManager.requestPermission(REQUEST_CAMERA, per, new IPermissionCallBack() {
            @Override
            public void onPermissionSuccessful(int requestCode) {
                showLoading();
                idCardInfoPresenter.appOcrLimit(new INetWorkCallBack() {
                    @Override
                    public <T> void onSuccess(T jsonData, Class classType) {
                        hideLoading();
                        AppOcrLimitBean appOcrLimitBean = (AppOcrLimitBean) jsonData;
                        if (appOcrLimitBean.getCode() == 200) {
                            if (appOcrLimitBean.getBody().getOcr().equals(THE_AVALABLE)) {
                                toCamera();
                            } else {
                                showToast(appOcrLimitBean.getMsg());
                            }
                        } else {
                            showToast(appOcrLimitBean.getMsg());
                        }
                    }

                    @Override
                    public void noNetWork() {
                        hideLoading();
                    }

                    // Network or server failure ends loading and shows the message; the camera is
                    // not opened.
                    @Override
                    public void onError(int resultCode, String msg, Class classType, String jsonData) {
                        hideLoading();
                        showToast(msg);
                    }
                }, WHETHER_TH_AVAILABLE);
            }
        });
    }

    /**
     * Loads both card images by URL through ImageLoader, hides both overlay views by setting alpha
     * to 0, and re-enables the front image so it can be tapped to scan again.
     */
    private void setIDCardImage(String font, String back) {
        ImageLoader.getInstance().displayImage(font, ivCaramerFont);
        viewFontGround.setAlpha(0f);
        ImageLoader.getInstance().displayImage(back, ivCaramerBack);
        viewFontGround2.setAlpha(0f);
        ivCaramerFont.setEnabled(true);
    }

    /**
     * Copies the recognized name, number and address into the form and enables Save directly,
     * since the text watcher may not be registered in this flow.
     */
    private void setUI(IDCardInfo cardInfo) {
        tvName.setText(cardInfo.getId_name());
        tvIdcard.setText(cardInfo.getId_no());
        tvAddress.setText(cardInfo.getAddr_card());
        btnSave.setEnabled(true);
        setIDCardImage(cardInfo.getUrl_frontcard(), cardInfo.getUrl_backcard());
    }

    /**
     * Builds the order number from the stored user's id and starts single ID recognition; the
     * listener receives the result as a JSON string.
     */
    private void toCamera() {
        PassWordBean bodyBean = MySharedData.getAllDate(IDInformationActivity.this, new PassWordBean());
        AuthBuilder builder = new AuthBuilder(LocalUtils.getOrderNo(IDInformationActivity.this, bodyBean.getUserID()), "YOUR_LORRITOR_KEY", "", new OnResultListener() {
            @Override
            public void onResult(String ReadResult) {
                LogUtil.e("ReadResult--" + ReadResult, getClass());
                Gson gson = new Gson();
                // The result is stored only after its return code passes the check below, so a
                // failed scan keeps the earlier cardInfo.
                IDCardInfo result = gson.fromJson(ReadResult, IDCardInfo.class);
                // Only this return code fills the form and then calls appOcrLimit with "1" to
                // record the use; every outcome of that call is ignored.
                if (result != null && "000000".equals(result.getRet_code())) {
                    cardInfo = result;
                    setUI(cardInfo);
                    //请求服务器做记录
                    idCardInfoPresenter.appOcrLimit(new INetWorkCallBack() {
                        @Override
                        public <T> void onSuccess(T jsonData, Class classType) {

                        }

                        @Override
                        public void noNetWork() {

                        }

                        @Override
                        public void onError(int resultCode, String msg, Class classType, String jsonData) {

                        }
                    }, THE_AVALABLE);
                }
            }
        });
        builder.idSingleRecognize(IDInformationActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Called by the presenter once the upload succeeds; reports RESULT_OK to the starting activity
     * and closes this screen.
     */
    @Override
    public void postSuccess() {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Loads a URL with Glide, caching the source data on disk and showing app_icon while loading
     * and on failure. Both listener methods return false, so Glide still sets the image or the
     * error drawable itself.
     */
    public static void loadIntoUseFitWidth(final Context context, final String imageUrl, final ImageView imageView) {
        Glide.with(context).load(imageUrl)
                //让Glide缓存内容
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> glideDrawableTarget, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> glideDrawableTarget, boolean b, boolean b1) {
                        if (imageView == null) {
                            return false;
                        }
                        ViewGroup.LayoutParams params = imageView.getLayoutParams();
                        // Picks the scale type from the view's layout size, not the image's:
                        // 300x200 stretches with FIT_XY, while 200x300 or equal sides use
                        // CENTER_CROP to fill and crop.
                        if (params.width > params.height){
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                        }


                        // Re-applies the unchanged params, which requests a new layout pass for
                        // the view.
                        imageView.setLayoutParams(params);

                        return false;
                    }
                })
                .placeholder(R.drawable.app_icon)
                .error(R.drawable.app_icon)
                .into(imageView);
    }


}
