package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.mvp.Impl.BankCardInfoImpl;
import com.renlenor.xianji.mvp.iBiz.IBankCardInfoBiz;
import com.renlenor.xianji.mvp.view.IMyBankCardListView;

import okhttp3.Headers;

import utils.INetWorkCallBack;

/**
 * Lists the user's bank cards. With no card the view moves on to the no-card screen; the
 * response headers go to the view, which reads the card limit from them.
 */
public class MyBankCardPresenter extends INetWorkCallBack {
    Context context;
    IMyBankCardListView iView;
    IBankCardInfoBiz iBankCardInfoBiz;

    public MyBankCardPresenter(Context context, IMyBankCardListView iView) {
        this.context = context;
        this.iView = iView;
        iBankCardInfoBiz = new BankCardInfoImpl();
    }

    public void getBankList(String userId) {
        iBankCardInfoBiz.getBinkInfo(context, this, "2.0", userId, "59");
    }

    @Override
    public <T> boolean onHeaders(Headers headers, String url) {
        iView.getHeader(headers);
        return true;
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        BankCardInfoListBean bean = (BankCardInfoListBean) data;
        if (bean.getBody() == null || bean.getBody().isEmpty()) {
            iView.pullRefreshComplte();
        } else {
            iView.getBankInfoList(bean);
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        // A status-only reply with code 200 is a list without cards.
        if (code == 200) {
            iView.pullRefreshComplte();
        } else {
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
