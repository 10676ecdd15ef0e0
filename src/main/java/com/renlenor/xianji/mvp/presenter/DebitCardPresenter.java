/*
 * Sends a card request for one user through the debit-amount business object and routes the reply
 * back to the view. It passes itself as the network callback, so every outcome lands in one of its
 * overrides. Success and error both clear the loading indicator first. A result reaches getInfo
 * only when its class is DebitCardBean.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.DebitCardBean;
import com.renlenor.xianji.mvp.Impl.DebitAmountImpl;
import com.renlenor.xianji.mvp.iBiz.IDebitAmountBiz;
import com.renlenor.xianji.mvp.view.IDebitCardView;

import utils.INetWorkCallBack;

/**
 * Loads the user's debit (wage) card: holder, bank and number.
 */
public class DebitCardPresenter extends INetWorkCallBack {
    Context context;
    IDebitCardView iView;
    IDebitAmountBiz iDebitAmountBiz;

    public DebitCardPresenter(Context context, IDebitCardView iView) {
        this.context = context;
        this.iView = iView;
        iDebitAmountBiz = new DebitAmountImpl();
    }

    public void getCard(String userId) {
        iDebitAmountBiz.getDebitCard(context, this, userId);
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        // A result of any other class only hides the loading and leaves the view's card data as it
        // was.
        if (clazz == DebitCardBean.class) {
            iView.getInfo((DebitCardBean) data);
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        iView.showError(code, msg);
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
