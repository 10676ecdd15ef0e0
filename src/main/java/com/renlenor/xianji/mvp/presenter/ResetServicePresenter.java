/*
 * Sends and checks the SMS code for resetting the service password, with both requests answered
 * through onError. getMSNCode uses tag "50" and postResetPwd uses tag "51". onError compares the
 * code with two constants from ResetServicePasswordActivity to decide between showing the code
 * step, reporting the reset as done, or showing the message as a toast.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.activity.users.ResetServicePasswordActivity;
import com.renlenor.xianji.mvp.Impl.ResetServicePasswordImpl;
import com.renlenor.xianji.mvp.iBiz.IResetServicePasswordBiz;
import com.renlenor.xianji.mvp.view.IResetServicePasswordView;

import utils.INetWorkCallBack;

public class ResetServicePresenter extends INetWorkCallBack {
    Context context;
    IResetServicePasswordBiz iResetServicePasswordBiz;
    IResetServicePasswordView iResetServicePasswordView;

    public ResetServicePresenter(Context context, IResetServicePasswordView iResetServicePasswordView) {
        this.context = context;
        this.iResetServicePasswordView = iResetServicePasswordView;
        iResetServicePasswordBiz = new ResetServicePasswordImpl();
    }

    public void getMSNCode() {
        iResetServicePasswordBiz.setAgainSendSms(context, this, "50");
    }

    public void postResetPwd(String code) {
        iResetServicePasswordBiz.servicePasswordSMSAuthentication(context, this, code, "51");
    }

    @Override
    public <T> void onSuccess(T bean, Class clazz) {


    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iResetServicePasswordView.hideLoading();
        // Both tags share one branch, so either request can lead to any of the three outcomes; the
        // code alone decides. Errors under other tags only hide loading.
        if(tag.equals("50")||tag.equals("51")){
            if( code == ResetServicePasswordActivity.VER_CODE_STATE){
                iResetServicePasswordView.getMsnCode();
            }else if(code == ResetServicePasswordActivity.VER_SUCCESSFUL){
               iResetServicePasswordView.resetPwdSuccessful();
            }else{
                iResetServicePasswordView.showToast(msg);
            }
        }
    }

    @Override
    public void noNetWork(){

    }
}
