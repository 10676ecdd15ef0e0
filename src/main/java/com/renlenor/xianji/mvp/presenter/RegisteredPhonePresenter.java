/*
 * Sends one phone-number check with itself as the callback and decides from the status code which
 * screen the view goes to next.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.mvp.Impl.RegisteredImpl;
import com.renlenor.xianji.mvp.iBiz.IRegistered;
import com.renlenor.xianji.mvp.view.IRegisterOrLoginView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/**
 * Asks whether a phone number is registered: 500 means it is (log in), 200 that it is free
 * (register), as ResetPasswordOnePresenter reads the same call.
 */
public class RegisteredPhonePresenter extends INetWorkCallBack {
    Context context;
    IRegisterOrLoginView iView;
    IRegistered iRegistered;

    public RegisteredPhonePresenter(Context context, IRegisterOrLoginView iView) {
        this.context = context;
        this.iView = iView;
        iRegistered = new RegisteredImpl();
    }

    public void toVerPhone(String userMob) {
        // "2.0" and tag "67" match the number check that RegisteredPresenter sends.
        iRegistered.toVerifyPhoneNumber(context, OkhttpUtil.GetUrlMode.NORMAL, this, "2.0", userMob, "67");
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        // Neither 500 nor 200 hides the loading here; the view keeps it while it moves on to login
        // or registration.
        if (code == 500) {
            iView.toLogin();
        } else if (code == 200) {
            iView.toRegister();
        } else {
            // Any other status code hides the loading and is shown with its message.
            iView.hideLoading();
            iView.showError(code, msg);
        }
    }

    @Override
    public void noNetWork() {
        iView.noNetWork();
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
