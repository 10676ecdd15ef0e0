/*
 * Runs the login screen: a phone field, a password field and a slide-to-verify control together
 * decide when the login button is enabled, and the credentials are then handed to a
 * LoginPresenter. onCreate binds the views, installs the slide listener, builds the presenter and
 * prefills the fields before it attaches the text watcher, so prefilling never runs the watcher.
 * The slide listener, the text watcher and onClick all change the button's enabled state and the
 * slider's state. LoginSuccessful saves the credentials and token and picks the next screen;
 * loginError makes the slider row visible.
 */
package com.renlenor.xianji.activity.users;

import android.content.Intent;
import android.graphics.Color;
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

import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.MyView.SlideUnlockView;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.mvp.presenter.LoginPresenter;
import com.renlenor.xianji.mvp.view.ILoginView;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.SafePassword;
import com.renlenor.xianji.utils.ValidationUtils;

import utils.MySharedData;
import utils.MyUtils;

public class LoginActivity extends ParentActivity implements ILoginView {


  @BindView(R.id.btn_login)
  Button btnLogin;
  @BindView(R.id.ed_verification_code)
  EditText edVerificationCode;
  @BindView(R.id.et_password)
  EditText etPassword;
  @BindView(R.id.et_tel)
  EditText etTel;
  @BindView(R.id.iv_delete)
  ImageView ivDelete;
  @BindView(R.id.iv_delete_again)
  ImageView ivDeleteAgain;
  @BindView(R.id.iv_log)
  ImageView ivLog;
  @BindView(R.id.iv_password_hide)
  ImageView ivPasswordHide;
  @BindView(R.id.iv_verification_code)
  ImageView ivVerificationCode;
  @BindView(R.id.rl_head)
  RelativeLayout rlHead;
  @BindView(R.id.tv_back)
  ImageView tvBack;
  @BindView(R.id.tv_forget_password)
  TextView tvForgetPassword;
  @BindView(R.id.tv_head_name)
  TextView tvHeadName;
  @BindView(R.id.tv_head_right)
  TextView tvHeadRight;
  @BindView(R.id.tv_password)
  TextView tvPassword;
  @BindView(R.id.tv_verification_code)
  TextView tvVerificationCode;
  @BindView(R.id.rl_slider) RelativeLayout rlSlider;
  @BindView(R.id.tv_slider) TextView tvSlider;
  @BindView(R.id.slideUnlockView) SlideUnlockView slideUnlockView;
  @BindView(R.id.tv_text_tel) TextView tvTextTel;
  /**
   * Holds this activity; it is passed as both arguments of the LoginPresenter constructor.
   */
  LoginActivity mActivity;
  LoginPresenter loginPresenter;
  /**
   * Phone number passed in by the registration screen under RegisteredPhoneActivity.TEL_NO; while
   * it is non-null the phone field stays disabled.
   */
  String telNum;


  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_login);
    ButterKnife.bind(this);
    mActivity = this;

    setHeadName(tvHeadName, getString(R.string.login));
    setOnUnLockListener();
    loginPresenter = new LoginPresenter(mActivity, mActivity);
    initUI();
    initData();
    setEditTextViewListeners(new LockTextChangeListener());
  }

  /**
   * A passed-in phone number takes precedence: with one, the saved name and password are ignored.
   * Without one, login is enabled only when both saved values are non-null.
   */
  void initData() {
    PassWordBean passWordBean = new PassWordBean();
    PassWordBean allDate = MySharedData.getAllDate(mActivity, passWordBean);
    telNum = getIntent().getStringExtra(RegisteredPhoneActivity.TEL_NO);
    if (telNum != null) {
      etTel.setText(telNum);
      etTel.setEnabled(false);
      // The password field is empty at this point, so its clear icon is hidden.
      ivDeleteAgain.setVisibility(View.GONE);
    } else if (allDate.getUserName() != null && allDate.getPassword() != null) {
      etTel.setText(allDate.getUserName());
      etPassword.setText(allDate.getPassword());
      btnLogin.setEnabled(true);
    }
  }


  /**
   * The listener gets true when a slide completes and false otherwise. A completed slide counts
   * only if the phone passes ValidationUtils.isMobile and the password is non-empty; otherwise a
   * toast explains why and the slider is reset. The phone is checked first, so with both invalid
   * only the phone message appears.
   */
  private void setOnUnLockListener() {
    slideUnlockView.setOnUnLockListener(new SlideUnlockView.OnUnLockListener() {
      @Override
      public void setUnLocked(boolean is) {
        if (is) {
          if (ValidationUtils.isMobile(etTel.getText().toString())) {
            if (!etPassword.getText().toString().isEmpty()) {
              setLockTextColor(true);
            } else {
              makeToast(getResources().getString(R.string.password_no_null));
              etTel.setFocusable(true);
              slideUnlockView.reset();
            }
          } else {
            etTel.setFocusable(true);
            makeToast(getResources().getString(R.string.please_input_true_phone_no));
            slideUnlockView.reset();
          }
        } else {
          setLockTextColor(false);
        }
      }
    });
  }

  /**
   * Keeps the button and the slider caption in step: true enables login and shows the validated
   * caption in white; false disables login and restores the prompt in the hint colour.
   */
  private void setLockTextColor(boolean on) {
    if (on) {
      btnLogin.setEnabled(true);
      tvSlider.setText(getString(R.string.validation_ok));
      tvSlider.setTextColor(Color.WHITE);
    } else {
      btnLogin.setEnabled(false);
      tvSlider.setText(getString(R.string.move_right_sliding_validation));
      tvSlider.setTextColor(getResources().getColor(R.color.hint_colr));
    }
  }

  void initUI() {
    tvHeadName.setText(mActivity.getString(R.string.login));
  }

  /**
   * Counts taps on the eye icon; an even count means the password is hidden, so the next tap shows
   * it. Example: the first tap sees 0, shows the text and leaves 1.
   */
  int PSDSHOW = 0;

  @OnClick({
      R.id.tv_back, R.id.iv_password_hide, R.id.iv_verification_code, R.id.btn_login, R.id.tv_forget_password,
      R.id.iv_delete, R.id.iv_delete_again
  })
  public void onClick(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.btn_login:
        // Slider and button are reset before the request, so a retry needs the button enabled
        // again by a new slide or a text edit.
        slideUnlockView.reset();
        setLockTextColor(false);
        showLoading();
        // The password goes through SafePassword.savePassword before it reaches the presenter,
        // while LoginSuccessful stores the field's own text.
        loginPresenter.login(etTel.getText().toString(), SafePassword.savePassword(etPassword.getText().toString()));
        break;
      case R.id.iv_delete:
        etTel.setText("");
        break;
      case R.id.iv_delete_again:
        etPassword.setText("");
        break;
      case R.id.iv_password_hide:
        if (PSDSHOW % 2 == 0) {
          ivPasswordHide.setImageResource(R.drawable.ico_show);
          MyUtils.setPassWordVisible(etPassword, true);
          // Puts the cursor back at the end of the text after the visibility change.
          etPassword.setSelection(etPassword.getText().toString().length());
        } else {
          ivPasswordHide.setImageResource(R.drawable.ico_hide);
          MyUtils.setPassWordVisible(etPassword, false);
          etPassword.setSelection(etPassword.getText().toString().length());
        }
        ++PSDSHOW;
        break;
      case R.id.tv_back:
        finish();
        break;
      case R.id.tv_forget_password:
        intent = new Intent(mActivity, PasswordBackOneNumActivity.class);
        startActivity(intent);
        break;
      default:
        break;
    }
  }

  /**
   * One watcher instance serves both fields, so an edit in either one reruns every check.
   */
  private void setEditTextViewListeners(LockTextChangeListener lockTextChangeListener) {
    etTel.addTextChangedListener(lockTextChangeListener);
    etPassword.addTextChangedListener(lockTextChangeListener);
  }


  class LockTextChangeListener implements TextWatcher {
    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * With the slider row visible, an edit made while slideUnlockView.currentState is 2 undoes the
     * slide and disables login, so the checked values can't change unnoticed. With the row hidden,
     * login is enabled once both fields have text; this branch never disables it.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      if (rlSlider.getVisibility() == View.VISIBLE) {
        if (slideUnlockView.currentState == 2) {
          slideUnlockView.reset();
          setLockTextColor(false);
        }
      } else {
        if (etTel.getText().toString().length() > 0 && etPassword.getText().toString().length() > 0) {
          btnLogin.setEnabled(true);
        }
      }

      // The phone clear icon follows the phone text only when no phone number was passed in; a
      // passed-in number keeps the field disabled.
      if (telNum != null) {
        etTel.setEnabled(false);
      } else {
        if (etTel.getText().toString().length() > 0) {
          ivDelete.setVisibility(View.VISIBLE);
          ivDelete.setEnabled(true);
        } else {
          ivDelete.setVisibility(View.GONE);
          ivDelete.setEnabled(false);
        }
      }

      // The eye icon is shown once the password has text and is not hidden again here.
      if (etPassword.getText().toString().length() > 0) {
        ivDeleteAgain.setVisibility(View.VISIBLE);
        ivDeleteAgain.setEnabled(true);
        ivPasswordHide.setVisibility(View.VISIBLE);
      } else {
        ivDeleteAgain.setEnabled(false);
        ivDeleteAgain.setVisibility(View.GONE);
      }
    }

    @Override public void afterTextChanged(Editable s) {

    }
  }


  /**
   * Reads the stored PassWordBean, sets the phone, password and token on it and writes it back. It
   * then opens gesture setup or MainActivity, and in each case finishes this screen.
   */
  @Override public void LoginSuccessful(String token) {
    hideLoading();
    makeToast("登录成功");
    PassWordBean passWordBean = new PassWordBean();
    PassWordBean allDate = MySharedData.getAllDate(mActivity, passWordBean);
    allDate.setUserName(etTel.getText().toString());
    allDate.setPassword(etPassword.getText().toString());
    allDate.setToken(token);
    MySharedData.putAllDate(mActivity, allDate);
    // The first-login flag is set to true before gesture setup opens.
    if (!ApplicationStateManager.isFirstOpen(mActivity, ApplicationStateManager.FIRST_SET_GUESSPWD)) {//第一次登陆//
      ApplicationStateManager.setFirstOpenState(mActivity, ApplicationStateManager.FIRST_SET_GUESSPWD, true);
      startActivity(new Intent(mActivity, GesturesLockSetActivity.class));
    } else if (ApplicationStateManager.getGuesturesPwd(mActivity).isEmpty()) {
      startActivity(new Intent(mActivity, GesturesLockSetActivity.class));
    } else {
      // Only this path sets ApplicationStateManager.STATE_GESTURESS before opening the main
      // screen.
      ApplicationStateManager.STATE_GESTURESS = true;
      startActivity(new Intent(mActivity, MainActivity.class));
    }
    finish();
  }

  /**
   * Shows the slider row so that the next attempt needs a slide, then shows the presenter's
   * message.
   */
  @Override public void loginError(String msg) {
    hideLoading();
    rlSlider.setVisibility(View.VISIBLE);
    makeToast(msg);
  }


}
