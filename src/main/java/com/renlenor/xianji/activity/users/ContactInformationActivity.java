/*
 * Collects two emergency contacts, each made of a relation picked from a popup plus a name and a
 * phone number, and submits them together. Relations are stored by index in the relations array as
 * they are picked; the TextViews only display them. Submission first validates locally, then waits
 * for the authorized user from ApplicationStateManager, then calls InsertContactImpl with that
 * user's id. The outcome arrives through INetWorkCallBack, and saved() picks the next screen
 * depending on whether this one was started for a result.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.listeners.OnPopuWindowDissmissListener;
import com.renlenor.xianji.mvp.Impl.InsertContactImpl;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.PopupWindowManager;
import com.renlenor.xianji.utils.ValidationUtils;

import java.util.ArrayList;
import java.util.List;

import utils.INetWorkCallBack;

/**
 * 联系人信息：两位紧急联系人（关系、姓名、手机号）提交到 InsertUserContactListUrl。
 * 从信用认证页打开时成功后 RESULT_OK 返回，从“保存并继续”打开时成功后回到信用认证页。
 */
public class ContactInformationActivity extends ParentActivity {
    /**
     * Fixed choices for the popup; a fresh list of beans is built from them each time a popup
     * opens.
     */
    private static final String[] RELATIONS = {"父母", "配偶", "子女", "兄弟姐妹", "朋友", "同事"};

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_head_name)
    TextView tvHeadName;
    @BindView(R.id.rl_relation_one)
    RelativeLayout rlRelationOne;
    @BindView(R.id.tv_relation_one)
    TextView tvRelationOne;
    @BindView(R.id.edt_name_one)
    EditText edtNameOne;
    @BindView(R.id.edt_phone_one)
    EditText edtPhoneOne;
    @BindView(R.id.rl_relation_two)
    RelativeLayout rlRelationTwo;
    @BindView(R.id.tv_relation_two)
    TextView tvRelationTwo;
    @BindView(R.id.edt_name_two)
    EditText edtNameTwo;
    @BindView(R.id.edt_phone_two)
    EditText edtPhoneTwo;
    @BindView(R.id.btn_commint)
    Button btnCommint;
    /**
     * Created once in onCreate and reused for both relation popups.
     */
    PopupWindowManager popupWindowManager;
    /** 两位联系人已选的关系，未选为空 */
    String[] relations = {"", ""};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_information);
        ButterKnife.bind(this);
        setHeadName(tvHeadName, getString(R.string.lianxiren_info));
        popupWindowManager = new PopupWindowManager(this);
    }

    @OnClick({R.id.tv_back, R.id.rl_relation_one, R.id.rl_relation_two, R.id.btn_commint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_relation_one:
                chooseRelation(0, tvRelationOne);
                break;
            case R.id.rl_relation_two:
                chooseRelation(1, tvRelationTwo);
                break;
            case R.id.btn_commint:
                commit();
                break;
        }
    }

    /**
     * index selects the slot in relations (0 for the first contact, 1 for the second) and tv is
     * the label that echoes the choice. Only onChooese acts, so cancelling or dismissing keeps the
     * earlier choice.
     */
    void chooseRelation(final int index, final TextView tv) {
        List<ChooseSelectBean.BodyBean> list = new ArrayList<>();
        for (String r : RELATIONS) {
            ChooseSelectBean.BodyBean bean = new ChooseSelectBean.BodyBean();
            bean.setValue(r);
            list.add(bean);
        }
        popupWindowManager.showChooeseList(list, new OnPopuWindowDissmissListener() {
            @Override
            public void onChooese(ChooseSelectBean.BodyBean bean) {
                // Validation reads this array; the label text alone would not count as a choice.
                relations[index] = bean.getValue();
                tv.setText(bean.getValue());
            }

            @Override
            public void onCancal() {
            }

            @Override
            public void onItemSelect(int position, String value) {
            }

            @Override
            public void onDissmiss() {
            }
        });
    }

    void commit() {
        final String name1 = edtNameOne.getText().toString().trim(), name2 = edtNameTwo.getText().toString().trim();
        // Whitespace and hyphens are stripped before validation, so "123-4567 890" becomes
        // "1234567890".
        final String mob1 = edtPhoneOne.getText().toString().replaceAll("[\\s-]", "");
        final String mob2 = edtPhoneTwo.getText().toString().replaceAll("[\\s-]", "");
        // An empty name or a relation that was never picked stops here; the phone format is only
        // checked after this passes.
        if (name1.isEmpty() || name2.isEmpty() || relations[0].isEmpty() || relations[1].isEmpty()) {
            showToast(getString(R.string.text_please_input_contact));
            return;
        }
        // Both numbers must pass ValidationUtils.isMobile; one bad number rejects the whole form.
        if (!ValidationUtils.isMobile(mob1) || !ValidationUtils.isMobile(mob2)) {
            showToast(getString(R.string.please_input_true_phone_no));
            return;
        }
        showLoading();
        ApplicationStateManager.isAuthorized(this, MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                // Arguments go in this order: phones, names, relations, the user id, then an empty
                // last value. The call must keep this order if the form changes.
                new InsertContactImpl().insertContactUser(ContactInformationActivity.this, new INetWorkCallBack() {
                    @Override
                    public <T> void onSuccess(T data, Class clazz) {
                        hideLoading();
                    }

                    @Override
                    public void noNetWork() {
                        ContactInformationActivity.this.noNetWork();
                    }

                    // The message is toasted for every code, and code 200 additionally runs
                    // saved(), the only call to saved() in this class.
                    @Override
                    public void onError(int code, String msg, Class clazz, String tag) {
                        hideLoading();
                        showToast(msg);
                        if (code == 200) saved();
                    }
                }, mob1, mob2, name1, name2, relations[0], relations[1], userBean.getBody().getUserId(), "");
            }

            @Override
            public void onError() {
                hideLoading();
            }
        });
    }

    /**
     * getCallingActivity is non-null only when the screen was started with startActivityForResult,
     * and that caller gets RESULT_OK. Otherwise MyUserInfoActivity is opened before this screen
     * closes.
     */
    void saved() {
        if (getCallingActivity() != null) setResult(RESULT_OK);
        else startActivity(new Intent(this, MyUserInfoActivity.class));
        finish();
    }
}
