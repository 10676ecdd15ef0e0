/*
 * Serves the loan screen as the callback for its own requests, sorting successes by reply class
 * and status-only replies by tag before passing them to ICashLoanslView. Every reply hides loading
 * first; nothing here shows it, so that is left to the caller.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.WithDrawsBean;
import com.renlenor.xianji.mvp.Impl.BankCardInfoImpl;
import com.renlenor.xianji.mvp.Impl.BorrowingImpl;
import com.renlenor.xianji.mvp.Impl.WithDrawsImpl;
import com.renlenor.xianji.mvp.iBiz.IBankCardInfoBiz;
import com.renlenor.xianji.mvp.iBiz.IBorrowingMoneyBiz;
import com.renlenor.xianji.mvp.iBiz.IWithDrawsBiz;
import com.renlenor.xianji.mvp.view.ICashLoanslView;

import utils.INetWorkCallBack;

/**
 * The loan page: "62" loads the order, "59" the user's cards, "64" takes the loan after the fee
 * and "65" pays it out directly. Both loan replies arrive as a status, 200 meaning done.
 */
public class CashLoanslPresenter extends INetWorkCallBack {
    Context context;
    ICashLoanslView iView;
    IWithDrawsBiz iWithDrawsBiz;
    IBankCardInfoBiz iBankCardInfoBiz;
    IBorrowingMoneyBiz iBorrowingMoneyBiz;

    public CashLoanslPresenter(Context context, ICashLoanslView iView) {
        this.context = context;
        this.iView = iView;
        iWithDrawsBiz = new WithDrawsImpl();
        iBankCardInfoBiz = new BankCardInfoImpl();
        iBorrowingMoneyBiz = new BorrowingImpl();
    }

    public void getMoneyInfo(String userId) {
        iWithDrawsBiz.getMoneyInfo(context, this, userId, "62");
    }

    public void getBankInfoList(String userId) {
        // Routes the card list reply to this presenter itself.
        getBankInfoList(userId, this);
    }

    /** The card list for a caller that handles the reply itself. */
    public void getBankInfoList(String userId, INetWorkCallBack callBack) {
        // The tag stays "59" whichever callback is passed, so that callback sees the same tag this
        // presenter checks.
        iBankCardInfoBiz.getBinkInfo(context, callBack, "2.0", userId, "59");
    }

    public void borrowingMoney(String bankCardId, String userId) {
        iBorrowingMoneyBiz.postBorrowing(context, this, bankCardId, userId, "64");
    }

    public void borrowMoneyAlgin(String bankCardId, String userId) {
        iBorrowingMoneyBiz.postBorrowingAgain(context, this, bankCardId, userId, "65");
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        // Any other reply class gets nothing beyond the hidden loading indicator.
        if (clazz == WithDrawsBean.class) {
            iView.setUIData((WithDrawsBean) data);
        } else if (clazz == BankCardInfoListBean.class) {
            BankCardInfoListBean bean = (BankCardInfoListBean) data;
            // A null or empty body is shown as having no cards rather than as an empty list.
            if (bean.getBody() == null || bean.getBody().isEmpty()) {
                iView.noBnakInfoList();
            } else {
                iView.getBankInfoList(bean);
            }
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        // Both conditions must hold: a loan tag with code 200 toasts the message and calls
        // getBorrwingSucceful, while a 200 under another tag is not taken as a loan success.
        if (("64".equals(tag) || "65".equals(tag)) && code == 200) {
            iView.showToast(msg);
            iView.getBorrwingSucceful();
        } else if ("59".equals(tag) && code == 200) {
            // A status-only card list holds no cards.
            iView.noBnakInfoList();
        } else {
            // Every other code or tag, including the order request "62", reaches the view as an
            // error.
            iView.showError(code, msg);
        }
    }

    @Override
    public void noNetWork() {
        // No request state is kept, so the view alone decides what a lost request means.
        iView.noNetWork();
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iView.updateApps(updateVisionBean);
        // The view is told first; the superclass return value is what the caller receives.
        return super.onUpdateApp(updateVisionBean);
    }
}
