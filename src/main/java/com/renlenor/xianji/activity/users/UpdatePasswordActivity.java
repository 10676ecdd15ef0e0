/*
 * Runs the change-password screen. Three password fields feed a watcher that turns the submit
 * button on and off and shows each field's clear and show/hide icons. On submit, commit checks the
 * typed old password against the stored one, checks that the new and confirm entries match and
 * checks the password rule, then hands the transformed values to UpdatePasswordPresenter. The
 * presenter reports back through updateOK, which saves the new password and token and then opens
 * either gesture setup or the next screen.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renlenor.xianji.HApplication;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.mvp.presenter.UpdatePasswordPresenter;
import com.renlenor.xianji.mvp.view.IUptatePasswordView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.SafePassword;
import com.renlenor.xianji.utils.ValidationUtils;

import utils.MySharedData;
import utils.MyUtils;

/**
 * Implements IUptatePasswordView so the presenter created in onCreate can call back into updateOK
 * and updateError.
 */
public class UpdatePasswordActivity extends ParentActivity implements IUptatePasswordView {

  @BindView(R.id.tv_text1) TextView tvText1;
  @BindView(R.id.tv_text2) TextView tvText2;
  @BindView(R.id.tv_back) ImageView tvBack;
  @BindView(R.id.tv_head_name) TextView tvHeadName;
  @BindView(R.id.rl_head) RelativeLayout rlHead;
  @BindView(R.id.tv_head_right) TextView tvHeadRight;
  @BindView(R.id.btn_commint) Button btnCommint;
  @BindView(R.id.iv_password_hide2) ImageView ivPasswordHide2;
  @BindView(R.id.edt_old_pwd) EditText edtOldPwd;
  @BindView(R.id.iv_delete_again) ImageView ivDeleteAgain;
  @BindView(R.id.iv_password_hide) ImageView ivPasswordHide;
  @BindView(R.id.iv_delete_again3) ImageView ivDeleteAgain3;
  @BindView(R.id.iv_password_hide3) ImageView ivPasswordHide3;
  @BindView(R.id.edt_confirm_new_pwd) EditText edtConfirmNewPwd;
  @BindView(R.id.edt_new_pwd) EditText edtNewPwd;
  @BindView(R.id.iv_delete_again2) ImageView ivDeleteAgain2;
  @BindView(R.id.tv_text3) TextView tvText3;
  /**
   * Created in onCreate; the presenter receives this activity twice, once as context and once as
   * view.
   */
  UpdatePasswordPresenter updateInfoPresenter;
  UpdatePasswordActivity mActivity;
  /**
   * Reloaded from MySharedData on every commit, so the starting empty bean only gives getAllDate
   * an object to fill.
   */
  PassWordBean passWordBean = new PassWordBean();
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_update_login_pwd);
    // Binding must follow setContentView so the views exist, and initUI must follow binding
    // because it uses the bound fields.
    ButterKnife.bind(this);
    mActivity = this;
    updateInfoPresenter = new UpdatePasswordPresenter(this, this);
    setHeadName(tvHeadName, getString(R.string.update_pwd));
    initUI();
  }

  void initUI() {
    // Each field gets its own watcher, but every watcher re-checks all three fields, so it makes
    // no difference which field changed.
    edtNewPwd.addTextChangedListener(new MyWatcher());
    edtOldPwd.addTextChangedListener(new MyWatcher());
    edtConfirmNewPwd.addTextChangedListener(new MyWatcher());
  }

  class MyWatcher implements TextWatcher {

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      s.toString();
      // The button is enabled only when all three fields have at least 6 characters; lengths 6, 6
      // and 5 keep it disabled.
      if (edtNewPwd.getText().toString().length() > 5
          && edtOldPwd.getText().toString().length() > 5
          && edtConfirmNewPwd.getText().toString().length() > 5) {
        btnCommint.setEnabled(true);
      } else {
        btnCommint.setEnabled(false);
      }
      // An empty field hides only its clear icon; its show/hide icon keeps whatever visibility it
      // already had.
      if (edtOldPwd.getText().toString().length() > 0) {
        ivPasswordHide.setVisibility(View.VISIBLE);
        ivDeleteAgain.setVisibility(View.VISIBLE);
      } else {
        ivDeleteAgain.setVisibility(View.GONE);
      }
      if (edtNewPwd.getText().toString().length() > 0) {
        ivPasswordHide2.setVisibility(View.VISIBLE);
        ivDeleteAgain2.setVisibility(View.VISIBLE);
      } else {
        ivDeleteAgain2.setVisibility(View.GONE);
      }
      if (edtConfirmNewPwd.getText().toString().length() > 0) {
        ivPasswordHide3.setVisibility(View.VISIBLE);
        ivDeleteAgain3.setVisibility(View.VISIBLE);
      } else {
        ivDeleteAgain3.setVisibility(View.GONE);
      }
    }

    @Override public void afterTextChanged(Editable s) {

    }
  }

  void commit() {
    // The stored bean supplies the saved password and the user id used below.
    passWordBean = MySharedData.getAllDate(this, passWordBean);
    // Both sides go through SafePassword.savePassword before they are compared; the checks run in
    // order (old password, match, rule) and the first failure shows its toast and stops.
    if (SafePassword.savePassword(edtOldPwd.getText().toString())
        .equals(SafePassword.savePassword(passWordBean.getPassword()))) {
      if (edtNewPwd.getText().toString().equals(edtConfirmNewPwd.getText().toString())) {
        // The rule is checked on the confirm field only; this covers the new password because the
        // two were just found equal.
        if (ValidationUtils.isTruePassword(edtConfirmNewPwd.getText().toString())) {
          // The arguments go new password first, then old password, both transformed, then the
          // stored user id.
          updateInfoPresenter.commint(SafePassword.savePassword(edtNewPwd.getText().toString()),
              SafePassword.savePassword(edtOldPwd.getText().toString()), passWordBean.getUserID());
        } else {
          makeToast( getResources().getString(R.string.photo_password_auth));
        }
      } else {
        makeToast(getString(R.string.two_newpwd_length_error));
      }
    } else {
      makeToast(getString(R.string.old_pwd_dismiss));
    }
  }

  @OnClick({
      R.id.tv_back, R.id.btn_commint, R.id.iv_delete_again, R.id.iv_password_hide,
      R.id.iv_delete_again2, R.id.iv_password_hide2, R.id.iv_delete_again3, R.id.iv_password_hide3
  })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_back:
        finish();
        break;
      case R.id.btn_commint:
        commit();
        break;
      case R.id.iv_delete_again:
        edtOldPwd.setText("");
        break;
      case R.id.iv_password_hide:
        // Even counter means show: the first tap (0) reveals the text and sets the show icon, the
        // second tap (1) hides it again, and so on.
        if ((oneTag % 2) == 0) {
          ivPasswordHide.setImageResource(R.drawable.ico_show);
          MyUtils.setPassWordVisible(edtOldPwd, true);
        } else {
          MyUtils.setPassWordVisible(edtOldPwd, false);
          ivPasswordHide.setImageResource(R.drawable.ico_hide);
        }
        oneTag++;

        break;
      case R.id.iv_delete_again2:
        edtNewPwd.setText("");
        break;
      case R.id.iv_password_hide2:
        if ((twoTag % 2) == 0) {
          MyUtils.setPassWordVisible(edtNewPwd, true);
          ivPasswordHide2.setImageResource(R.drawable.ico_show);
        } else {
          MyUtils.setPassWordVisible(edtNewPwd, false);
          ivPasswordHide2.setImageResource(R.drawable.ico_hide);
        }
        twoTag++;

        break;
      case R.id.iv_delete_again3:
        edtConfirmNewPwd.setText("");
        break;
      case R.id.iv_password_hide3:
        if ((threeTag % 2) == 0) {
          MyUtils.setPassWordVisible(edtConfirmNewPwd, true);
          ivPasswordHide3.setImageResource(R.drawable.ico_show);
        } else {
          MyUtils.setPassWordVisible(edtConfirmNewPwd, false);
          ivPasswordHide3.setImageResource(R.drawable.ico_hide);
        }
        threeTag++;

        break;
    }
  }

  /**
   * One tap counter per field, all starting at 0 (text hidden); they are never reset while the
   * activity lives.
   */
  int oneTag = 0,twoTag=0,threeTag=0;

  /**
   * Called by the presenter after a successful update with the new token.
   */
  @Override public void updateOK(String token) {
    makeToast("登录成功");
    PassWordBean bean = new PassWordBean();
    bean = MySharedData.getAllDate(mActivity, bean);
    // The raw confirm text is stored, not the transformed value; commit applies savePassword to
    // the stored value again when comparing.
    bean.setPassword(edtConfirmNewPwd.getText().toString());
    bean.setToken(token);
    MySharedData.putAllDate(mActivity, bean);
    //启动手势密码
    if (!ApplicationStateManager.isFirstOpen(mActivity,
        ApplicationStateManager.FIRST_SET_GUESSPWD)) {
      ApplicationStateManager.setFirstOpenState(mActivity,
          ApplicationStateManager.FIRST_SET_GUESSPWD, true);
      startActivity(new Intent(mActivity, GesturesLockSetActivity.class));
    } else {
      if (ApplicationStateManager.getGuesturesPwd(mActivity).isEmpty()) {
        startActivity(new Intent(mActivity, GesturesLockSetActivity.class));
      } else {
        ApplicationStateManager.STATE_GESTURESS = true;
        startActivity(new Intent(mActivity, HApplication.toIntentClass));
      }
    }
    // Runs after every branch, so going back never returns to this screen.
    finish();
  }

  @Override public void updateError() {

  }
}
