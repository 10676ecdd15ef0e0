/*
 * Submits a new password for a mobile number together with its verification code and reports the
 * outcome to IResetPasswordView. The request carries tag "3", and its result is read in the
 * five-argument onError, which also receives a data string; onSuccess and the four-argument
 * onError do nothing.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.mvp.Impl.RestPasswordImpl;
import com.renlenor.xianji.mvp.iBiz.IRestPasswordBiz;
import com.renlenor.xianji.mvp.view.IResetPasswordView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ResetPasswordPresenter extends INetWorkCallBack {
    Context context;
    private IRestPasswordBiz iRestPasswordBiz;
    IResetPasswordView iResetPasswordView;

    public ResetPasswordPresenter(Context context, IResetPasswordView iResetPasswordView) {
        this.context = context;
        iRestPasswordBiz = new RestPasswordImpl();
        this.iResetPasswordView = iResetPasswordView;
    }

    public void toResetPassword(String Mobile, String newPassword, String code) {
        iRestPasswordBiz.restPassword(context, OkhttpUtil.GetUrlMode.NORMAL, this, "2.0", Mobile, newPassword, code, "3");
    }

    @Override
   public <T> void onSuccess(T bean, Class clazz) {

   }

    @Override
    public void onError(int code, String data, String msg, Class clazz, String tag) {
        iResetPasswordView.hideLoading();
        if (tag.equals("3")) {
            // Code 200 is the success case: an empty data string calls the no-argument
            // resetPasswordOK, otherwise data is passed on, and the message is shown in both
            // cases.
            if (code == 200) {
                if (data.isEmpty()) {
                    iResetPasswordView.resetPasswordOK();
                } else {
                    iResetPasswordView.resetPasswordOK(data);
                }
                iResetPasswordView.showError(code, msg);
            } else {
                iResetPasswordView.showError(code, msg);
            }
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {

    }

    @Override
    public void noNetWork(){

    }
}
