/*
 * Serves two requests through two business objects, both using this presenter as the callback.
 * withdrawpre loads the screen data, and withdrawMoney submits an amount to one card. onSuccess
 * picks the view method by result class and onError by tag, so only errors of the withdrawal reach
 * withMoneyFailure.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.WithdrawMoneyBean;
import com.renlenor.xianji.bean.WithdrawpreBean;
import com.renlenor.xianji.mvp.Impl.WithdrawMoneyImpl;
import com.renlenor.xianji.mvp.Impl.WithdrawpreImpl;
import com.renlenor.xianji.mvp.iBiz.IWithdrawMoneyBiz;
import com.renlenor.xianji.mvp.iBiz.IWithdrawpreBiz;
import com.renlenor.xianji.mvp.view.IWithdrawpreView;

import utils.INetWorkCallBack;

/**
 * Wallet withdrawal: loads balance, limits and cards, then withdraws ("72"); a withdrawal that
 * brings no detail back is reported with its message.
 */
public class WithdrawprePresenter extends INetWorkCallBack {
    Context context;
    IWithdrawpreView iView;
    IWithdrawpreBiz iWithdrawpreBiz;
    IWithdrawMoneyBiz iWithdrawMoneyBiz;

    public WithdrawprePresenter(Context context, IWithdrawpreView iView) {
        this.context = context;
        this.iView = iView;
        iWithdrawpreBiz = new WithdrawpreImpl();
        iWithdrawMoneyBiz = new WithdrawMoneyImpl();
    }

    public void withdrawpre() {
        // No tag is passed, so errors of this load fall through to showError.
        iWithdrawpreBiz.withdrawpre(context, this);
    }

    public void withdrawMoney(String accNo, String bankCode, String money) {
        iWithdrawMoneyBiz.withdrawMoney(context, this, accNo, bankCode, money, "72");
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        // A result of any other class only hides the loading.
        if (clazz == WithdrawpreBean.class) {
            iView.getDatas((WithdrawpreBean) data);
        } else if (clazz == WithdrawMoneyBean.class) {
            iView.withMoney((WithdrawMoneyBean) data);
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        // Only the message is passed on for a failed withdrawal; the code is dropped, even when it
        // is 200.
        if ("72".equals(tag)) {
            iView.withMoneyFailure(msg);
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
