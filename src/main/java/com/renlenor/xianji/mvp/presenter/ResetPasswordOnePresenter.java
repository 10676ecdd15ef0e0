/*
 * Checks a verification code for the password-reset flow and tells IMoberVerView whether to go on.
 * toMobberVer sends the url and code through the biz with tag "1" and this presenter as callback.
 * onSuccess does nothing, so the outcome is read in onError: code 500 means continue, and any
 * other code is shown as an error. Replies under other tags only hide loading.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.mvp.Impl.MoberVerImpl;
import com.renlenor.xianji.mvp.iBiz.IMoberVerBiz;
import com.renlenor.xianji.mvp.view.IMoberVerView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ResetPasswordOnePresenter extends INetWorkCallBack{
    private Context context;
    IMoberVerBiz iMoberVerBiz;//校检验证码biz
    IMoberVerView iMoberVerView;
    public ResetPasswordOnePresenter(Context context, IMoberVerView iMoberVerView){
        this.context = context;
        iMoberVerBiz = new MoberVerImpl();
        this.iMoberVerView =iMoberVerView;
    }
    public void toMobberVer(String url,String code){
        iMoberVerBiz.toMoberVer(context,OkhttpUtil.GetUrlMode.NORMAL,this,url,code,"1");
    }

    @Override
    public <T> void onSuccess(T bean,Class clazz){

    }

    @Override
    public void onError(int code, String msg,Class clazz,String tag) {
        iMoberVerView.hideLoading();
        if (tag.equals("1")) {
            if(code == 500){
                iMoberVerView.toConnutue();//通知view 下一步
            }else {
                iMoberVerView.showError(code,msg);
            }
        }
    }

    @Override
    public void noNetWork(){

    }
}
