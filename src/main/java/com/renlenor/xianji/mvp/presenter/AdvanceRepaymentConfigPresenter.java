/*
 * Drives an early repayment screen by acting as the network callback for four requests and passing
 * each reply on to IAdvanceRepaymentConfigView. Successes are sorted by reply class and failures
 * by tag. After a repayment succeeds, with a bean or as a bare 200 status, the lottery count is
 * fetched and a popup shown; whichever way that step ends, finishRepay reports the stored result.
 * The two pending flags let noNetWork tell which of those requests was lost.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.PaymentActBean;
import com.renlenor.xianji.bean.RepaymentConfigBean;
import com.renlenor.xianji.bean.RepaymentSuccessfulBean;
import com.renlenor.xianji.mvp.Impl.AdvanceRepayImpl;
import com.renlenor.xianji.mvp.Impl.BankCardInfoImpl;
import com.renlenor.xianji.mvp.Impl.LotteryCountImpl;
import com.renlenor.xianji.mvp.Impl.PrepaymentConfigurationPageImpl;
import com.renlenor.xianji.mvp.iBiz.IAdvanceRepayBiz;
import com.renlenor.xianji.mvp.iBiz.IBankCardInfoBiz;
import com.renlenor.xianji.mvp.iBiz.ILotteryCountBiz;
import com.renlenor.xianji.mvp.iBiz.IPrepaymentConfigurationPageBiz;
import com.renlenor.xianji.mvp.view.IAdvanceRepaymentConfigView;
import com.renlenor.xianji.utils.PopupWindowManager;

import utils.INetWorkCallBack;

/**
 * Early repayment: "58" loads the configuration, "59" the card list, "60" posts the repayment and
 * "57" then asks for the lottery count, as RepaymentPrePresenter does for one instalment.
 */
public class AdvanceRepaymentConfigPresenter extends INetWorkCallBack {
    Context context;
    IAdvanceRepaymentConfigView iView;
    IPrepaymentConfigurationPageBiz iConfigBiz;
    IBankCardInfoBiz iBankCardInfoBiz;
    IAdvanceRepayBiz iAdvanceRepayBiz;
    ILotteryCountBiz iLotteryCountBiz;
    PopupWindowManager popupWindowManager;
    /** The repayment's result: the bean when the reply carried one, else its message. */
    RepaymentSuccessfulBean successfulBean;
    String successfulMsg;
    /** Whether "60" or "57" is still awaiting its reply. */
    boolean repayPending;
    boolean actCountPending;

    public AdvanceRepaymentConfigPresenter(Context context, IAdvanceRepaymentConfigView iView) {
        this.context = context;
        this.iView = iView;
        iConfigBiz = new PrepaymentConfigurationPageImpl();
        iBankCardInfoBiz = new BankCardInfoImpl();
        iAdvanceRepayBiz = new AdvanceRepayImpl();
        iLotteryCountBiz = new LotteryCountImpl();
        // One popup manager is built with the screen's context and reused for every count popup.
        popupWindowManager = new PopupWindowManager(context);
    }

    public void getConfig(String taskId, String userId) {
        iConfigBiz.prepaymentConfig(context, this, taskId, userId, "58");
    }

    /**
     * Asks for the card list with jhVer "2.0", under the same tag "59" that CashLoanslPresenter
     * uses.
     */
    public void selectBankCard(String userId) {
        iBankCardInfoBiz.getBinkInfo(context, this, "2.0", userId, "59");
    }

    public void postHuanKuan(String bankCardId, String money, String taskId, String userId) {
        // Set before sending so a no-network answer can be matched to this post and reported as a
        // failure.
        repayPending = true;
        iAdvanceRepayBiz.postAdvanceRepay(context, this, bankCardId, money, taskId, userId, "60");
    }

    public void getRepaymentActCounts() {
        // Loading is shown again here because this runs straight after a repayment reply has
        // hidden it.
        iView.showLoading();
        actCountPending = true;
        iLotteryCountBiz.getLotteryCount(context, this, "57");
    }

    private void finishRepay() {
        // A bean stored by onSuccess takes priority over a message stored by the 200 status path.
        if (successfulBean != null) {
            iView.posSuccessful(successfulBean);
        } else {
            iView.posSuccessful(successfulMsg);
        }
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iView.hideLoading();
        // Replies are told apart by their class, so two requests returning the same bean class
        // would land in the same branch.
        if (clazz == RepaymentConfigBean.class) {
            iView.getAdvanceConfig((RepaymentConfigBean) data);
        } else if (clazz == BankCardInfoListBean.class) {
            iView.getBankInfoList((BankCardInfoListBean) data);
        } else if (clazz == RepaymentSuccessfulBean.class) {
            repayPending = false;
            successfulBean = (RepaymentSuccessfulBean) data;
            iView.showToast(successfulBean.getMsg());
            // Chaining here means the view hears of success only once the lottery step ends,
            // through finishRepay.
            getRepaymentActCounts();
        } else if (clazz == PaymentActBean.class) {
            actCountPending = false;
            // Final so the click listener below can still read it when the user taps the popup.
            final PaymentActBean actBean = (PaymentActBean) data;
            // Closing the popup ends the repayment; tapping it opens the activity page.
            popupWindowManager.showActCounts(actBean.getBody().getRollTimes(), actBean.getBody().getActUrl(), new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    finishRepay();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iView.popuClickEnterWeb(actBean);
                }
            });
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iView.hideLoading();
        // Routed by tag, since a status-only reply for the repayment or the count request arrives
        // here rather than in onSuccess.
        if ("60".equals(tag)) {
            repayPending = false;
            // A status-only reply with code 200 is a repayment that succeeded without a body.
            if (code == 200) {
                successfulMsg = msg;
                iView.showToast(msg);
                getRepaymentActCounts();
            } else {
                // Any non-200 code fails the repayment and skips the lottery step.
                iView.showError(code, msg);
                iView.postFail();
            }
        } else if ("57".equals(tag)) {
            // No lottery to show: the repayment ends here.
            actCountPending = false;
            finishRepay();
        } else {
            // Failures of the configuration and card list requests only reach the view as an
            // error.
            iView.showError(code, msg);
        }
    }

    @Override
    public void noNetWork() {
        iView.noNetWork();
        // The repay flag is checked first; a lost configuration or card request leaves the view
        // with just noNetWork.
        if (repayPending) {
            repayPending = false;
            iView.postFail();
        } else if (actCountPending) {
            actCountPending = false;
            finishRepay();
        }
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iView.updateApps(updateVisionBean);
        // The superclass return value is passed back unchanged once the view has been told.
        return super.onUpdateApp(updateVisionBean);
    }
}
