/*
 * Sends the login request with itself as the callback and turns the status reply into either
 * LoginSuccessful or loginError on the view. Every outcome hides the loading first.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.mvp.Impl.LoginImpl;
import com.renlenor.xianji.mvp.iBiz.ILoginBiz;
import com.renlenor.xianji.mvp.view.ILoginView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/**
 * Logs in with phone and hashed password. The reply is a status: 200 carries the token as its
 * message (as GesturesToUnLockActivity reads it), any other code a reason.
 */
public class LoginPresenter extends INetWorkCallBack {
    Context context;
    ILoginView iLoginView;
    ILoginBiz iLoginBiz;

    public LoginPresenter(Context context, ILoginView iLoginView) {
        this.context = context;
        this.iLoginView = iLoginView;
        iLoginBiz = new LoginImpl();
    }

    public void login(String userMob, String userPwd) {
        // Tag 100 is attached, but onError does not check it, so any status reply is read as a
        // login result.
        iLoginBiz.login(context, OkhttpUtil.GetUrlMode.NORMAL, this, userMob, userPwd, "100");
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        // A body-carrying reply only hides the loading; the outcome is decided in onError from the
        // status code.
        iLoginView.hideLoading();
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iLoginView.hideLoading();
        // msg is passed on unchanged in both branches.
        if (code == 200) {
            iLoginView.LoginSuccessful(msg);
        } else {
            iLoginView.loginError(msg);
        }
    }

    @Override
    public void noNetWork() {
        iLoginView.noNetWork();
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iLoginView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
