/*
 * Submits a password change through ResetPwdImpl for an IUptatePasswordView, passing the tag "23".
 * The reply is handled in the five-argument onError. There, code 200 calls updateOK with the
 * returned data and any other code calls updateError, and both paths hide loading and show the
 * message. onSuccess and the four-argument onError do nothing.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.mvp.Impl.ResetPwdImpl;
import com.renlenor.xianji.mvp.iBiz.IResetPwdBiz;
import com.renlenor.xianji.mvp.view.IUptatePasswordView;

import utils.INetWorkCallBack;

public class UpdatePasswordPresenter extends INetWorkCallBack{
  Context context;
  IResetPwdBiz iResetPwdBiz;
  IUptatePasswordView iUptatePasswordView;
  public UpdatePasswordPresenter(Context context,IUptatePasswordView iUptatePasswordView){
    this.context=context;
    iResetPwdBiz=new ResetPwdImpl();
    this.iUptatePasswordView=iUptatePasswordView;
  }
  /**
   * Loading is shown here and hidden by the five-argument onError or by noNetWork.
   */
  public void commint(String oldPassword,String newPassword,String password){
    iUptatePasswordView.showLoading();
    iResetPwdBiz.resetPwd(context,this,oldPassword,newPassword,password,"23");
  }
  @Override public <T> void onSuccess(T data, Class clazz) {

  }

  @Override public void onError(int responseCode, String data, String info, Class clazz, String tag) {
    iUptatePasswordView.hideLoading();
    if (tag.equals("23")) {
      if (responseCode == 200) {
        iUptatePasswordView.updateOK(data);
        iUptatePasswordView.showError(responseCode, info);
      } else {
        iUptatePasswordView.updateError();
        iUptatePasswordView.showError(responseCode,info);
      }
    }
  }

  @Override public void onError(int responseCode, String info, Class clazz, String tag) {

  }

  @Override public void noNetWork() {
    iUptatePasswordView.hideLoading();
  }
}
