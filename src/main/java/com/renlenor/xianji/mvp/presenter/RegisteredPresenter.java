/*
 * Runs the registration steps through one business object, all with itself as the callback, and
 * tells their replies apart by tag in onError. Only a 200 on tag 67 or 69 counts as success. Every
 * other reply, including a 200 on the code-sending step 68, hides the loading and is shown as an
 * error.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.mvp.Impl.RegisteredImpl;
import com.renlenor.xianji.mvp.iBiz.IRegistered;
import com.renlenor.xianji.mvp.view.IRegisteredView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/**
 * Registration: "68" sends the SMS code, "67" checks the number is still free (200) and "69"
 * registers; its 200 reply carries the token as its message, as a login's does.
 */
public class RegisteredPresenter extends INetWorkCallBack {
    Context context;
    IRegisteredView iView;
    IRegistered iRegistered;

    public RegisteredPresenter(Context context, IRegisteredView iView) {
        this.context = context;
        this.iView = iView;
        iRegistered = new RegisteredImpl();
    }

    public void senCode(String tempId, String userMob) {
        // tempId and the number are passed through unchanged.
        iRegistered.sendCode(context, OkhttpUtil.GetUrlMode.NORMAL, this, tempId, userMob, "68");
    }

    public void toVerifyPhoneNumber(String userMob) {
        iRegistered.toVerifyPhoneNumber(context, OkhttpUtil.GetUrlMode.NORMAL, this, "2.0", userMob, "67");
    }

    public void registered(String jhVer, String loginTerm, String plainNum, String smsNum, String userMob, String userPwd) {
        // An empty string fills the slot between userPwd and the tag.
        iRegistered.toRegistered(context, OkhttpUtil.GetUrlMode.NORMAL, this, jhVer, loginTerm, plainNum, smsNum, userMob, userPwd, "", "69");
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        // The loading stays up from the number check through the registration.
        if ("67".equals(tag) && code == 200) {
            iView.isEffectivePhoneNumber(true);
        } else if ("69".equals(tag) && code == 200) {
            iView.registSuccessful(msg);
        } else {
            iView.hideLoading();
            iView.showError(code, msg);
            // A failed number check also tells the view the number is not usable, after the error
            // has been shown.
            if ("67".equals(tag)) iView.isEffectivePhoneNumber(false);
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
