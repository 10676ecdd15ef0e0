package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.mvp.Impl.PhoneAuthImpl;
import com.renlenor.xianji.mvp.iBiz.IPhoneAuthBiz;
import com.renlenor.xianji.mvp.view.IPhoneAuthView;

import utils.INetWorkCallBack;

/**
 * Carrier authentication in steps: the service password first, then an SMS code (100000) or a
 * query password (100004, 100001) when the reply asks for one. 200 means authenticated.
 */
public class PhoneAuthenPersenter extends INetWorkCallBack {
    Context context;
    IPhoneAuthView iPhoneAuthView;
    IPhoneAuthBiz iPhoneAuthBiz;

    public PhoneAuthenPersenter(Context context, IPhoneAuthView iPhoneAuthView) {
        this.context = context;
        this.iPhoneAuthView = iPhoneAuthView;
        iPhoneAuthBiz = new PhoneAuthImpl();
    }

    public void postPhone(String servicePwd, String userId) {
        iPhoneAuthBiz.postPhone(context, this, servicePwd, userId, "66");
    }

    public void postYanZheng(String captcha, String userId) {
        iPhoneAuthBiz.postYanZheng(context, this, captcha, userId, "66");
    }

    public void postChaXun(String queryPwd, String userId) {
        iPhoneAuthBiz.postChaXun(context, this, queryPwd, userId, "66");
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iPhoneAuthView.hideLoading();
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iPhoneAuthView.hideLoading();
        if (code == 200) {
            iPhoneAuthView.commitOK();
        } else {
            // The code names the next step; one the view does not know sends the next commit back
            // to the service password.
            iPhoneAuthView.showError(code, msg);
            iPhoneAuthView.getResultState(code);
        }
    }

    @Override
    public void noNetWork() {
        iPhoneAuthView.noNetWork();
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iPhoneAuthView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
