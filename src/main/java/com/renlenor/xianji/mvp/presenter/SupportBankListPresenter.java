/*
 * Fetches the list of supported banks and passes the SupBankBean to ISupportBankView. A success
 * hides loading and hands over the bean; a failure only hides loading, so the view receives
 * neither a list nor a message.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.SupBankBean;
import com.renlenor.xianji.mvp.Impl.SupBankListImpl;
import com.renlenor.xianji.mvp.iBiz.SupBankListBiz;
import com.renlenor.xianji.mvp.view.ISupportBankView;

import utils.INetWorkCallBack;

public class SupportBankListPresenter extends INetWorkCallBack{
    Context context;
    SupBankListBiz supBankListBiz;
    ISupportBankView iSupportBankView;

    public SupportBankListPresenter(Context context, ISupportBankView iSupportBankView ){
        this.context = context;
        this.iSupportBankView = iSupportBankView;
        supBankListBiz = new SupBankListImpl();
    }
    /**
     * Takes no parameters; only the context and this presenter, as callback, are passed to the
     * biz.
     */
    public void getBankListSupport(){
        supBankListBiz.getSupportBankList(context,this);
    }
    @Override
    public <T> void onSuccess(T bean,Class clazz){
        iSupportBankView.hideLoading();
        SupBankBean supBankBean = (SupBankBean) bean;
        iSupportBankView.getSupportBankList(supBankBean);
    }

    @Override
    public void onError(int code, String msg,Class clazz,String tag) {
        iSupportBankView.hideLoading();
    }

    @Override
    public void noNetWork(){

    }
}
