/*
 * Runs a face check in steps. A click on the commit button waits for the authorized user, stores
 * its id, and asks FaceAutPersenter for the state. The presenter answers through getOrderID,
 * noChange or postOK. getOrderID starts the external AuthBuilder flow with the order id, and its
 * JSON result is either sent back to the presenter for upload or shown in the tips text.
 */
package com.renlenor.xianji.activity.users;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorritor.api.AuthBuilder;
import com.lorritor.api.OnResultListener;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.FaceInfoBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.presenter.FaceAutPersenter;
import com.renlenor.xianji.mvp.view.IFaceAutView;
import com.renlenor.xianji.utils.ApplicationStateManager;

import org.json.JSONObject;

/**
 * 人脸识别：先向服务器确认可以做活体（SubmitlivingstatUrl），再由识别 SDK 采集，结果（照片、比对、风险标记）
 * 提交到 PostFaceImgUrl；成功后 RESULT_OK 返回，信用认证页随之刷新。
 */
public class FaceRecognitionActivity extends ParentActivity implements IFaceAutView {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    FaceAutPersenter presenter;
    /**
     * Filled when the user check succeeds and reused in getOrderID's callback, so the upload sends
     * the same id that started the flow.
     */
    String userId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_recognition);
        ButterKnife.bind(this);
        setHeadName(tvHeadName, getString(R.string.renlianshibie));
        presenter = new FaceAutPersenter(this, this);
    }

    @OnClick({R.id.tv_back, R.id.btn_commit})
    public void onClick(View view) {
        // Any id other than the back arrow is the commit button, the only other id bound to this
        // handler.
        if (view.getId() == R.id.tv_back) {
            finish();
            return;
        }
        showLoading();
        ApplicationStateManager.isAuthorized(this, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                userId = userBean.getBody().getUserId();
                presenter.getState(userId);
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }

    @Override
    public void getOrderID(FaceInfoBean bean) {
        // orderNo is final so the SDK callback can use it as the fallback when the result has no
        // no_order field.
        final String orderNo = bean.getBody().getOrderId();
        new AuthBuilder(orderNo, "YOUR_LORRITOR_KEY", "", new OnResultListener() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject r = new JSONObject(result);
                    // Only an exact ret_code match posts the result; any other code shows ret_msg.
                    // optString returns an empty string for missing keys rather than throwing.
                    if ("000000".equals(r.optString("ret_code"))) {
                        // Loading is shown again for the upload step.
                        showLoading();
                        // Arguments go in this order: the be_idcard value, the order number, the
                        // user id, the photo URL, and the risk tag. Missing keys are sent as empty
                        // strings.
                        presenter.postImgData(r.optString("be_idcard"), r.optString("no_order", orderNo), userId,
                                r.optString("url_photoliving"), r.optString("risk_tag"));
                    } else {
                        tvTips.setText(r.optString("ret_msg"));
                    }
                } catch (Exception e) {
                    tvTips.setText(result);
                }
            }
        }).faceAuth(this);
    }

    /**
     * Shows a toast and stays on the screen, so the user can tap commit again.
     */
    @Override
    public void noChange() {
        showToast("暂时无法进行人脸识别，请稍后再试");
    }

    @Override
    public void postOK() {
        setResult(RESULT_OK);
        finish();
    }
}
