/*
 * Drives the repayment confirmation screen: it loads repayment details and bank cards, submits a
 * one-click repayment, then looks up a lottery count, and routes every reply to IRepaymentPreView.
 * onSuccess chooses its branch by bean class, and onError chooses its branch by the tag sent with
 * each request. A successful repayment is kept in repaymentSuccessfulBean so that the view
 * receives it once the lottery popup closes or the lottery lookup fails.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.PaymentActBean;
import com.renlenor.xianji.bean.RepaymentPreBean;
import com.renlenor.xianji.bean.RepaymentSuccessfulBean;
import com.renlenor.xianji.mvp.Impl.BankCardInfoImpl;
import com.renlenor.xianji.mvp.Impl.LotteryCountImpl;
import com.renlenor.xianji.mvp.Impl.OneRepayImpl;
import com.renlenor.xianji.mvp.Impl.RepaymentpreImpl;
import com.renlenor.xianji.mvp.iBiz.IBankCardInfoBiz;
import com.renlenor.xianji.mvp.iBiz.ILotteryCountBiz;
import com.renlenor.xianji.mvp.iBiz.IOneRepay;
import com.renlenor.xianji.mvp.iBiz.IRepaymentpreBiz;
import com.renlenor.xianji.mvp.view.IRepaymentPreView;
import com.renlenor.xianji.utils.PopupWindowManager;

import utils.INetWorkCallBack;

public class RepaymentPrePresenter extends INetWorkCallBack{
    Context context;
    IRepaymentpreBiz iRepaymentpreBiz; //确认还款请求数据
    IRepaymentPreView iRepaymentPreView;//确认还款更新UI
    IOneRepay iOneRepayBiz;//一键还款
    IBankCardInfoBiz iBankCardImgBiz;//获取银行卡信息
    ILotteryCountBiz iLotteryCountBiz;//获取次数；
    PopupWindowManager popupWindowManager;
    /**
     * Set only by a repay reply in onSuccess, and read later by the popup's dismiss listener and
     * by the lottery error branch.
     */
    RepaymentSuccessfulBean repaymentSuccessfulBean;
    public RepaymentPrePresenter(Context context, IRepaymentPreView iRepaymentPreView){
        this.context = context;
        this.iRepaymentpreBiz = new RepaymentpreImpl();
        this.iRepaymentPreView = iRepaymentPreView;
        this.iOneRepayBiz = new OneRepayImpl();
        this.iBankCardImgBiz = new BankCardInfoImpl();
        this.iLotteryCountBiz = new LotteryCountImpl();
        this.popupWindowManager = new PopupWindowManager(context);
    }

    /**
     * 还款后进行抽奖
     */
    public void getRepaymentActCounts(){
        // Loading is shown only for the lottery lookup; each callback starts by hiding it.
        iRepaymentPreView.showLoading();
        iLotteryCountBiz.getLotteryCount(context,this,"57");
    }

    /**
     * 查询银行卡
     * @param amount
     */
    public void selectBankCard(String amount){
        iBankCardImgBiz.getBinkInfo(context, this, "2.0",amount,"");
    }

    /**
     * 还款
     * @param applId
     * @param finaRepayDate
     * @param oneRapayAmount
     * @param billId
     * @param dedu
     */
    public void postRepay(String applId,String finaRepayDate,String oneRapayAmount,String billId,String dedu){
        // Tag "43" lets onError recognise replies to this repay request.
        iOneRepayBiz.postOneRepay(context, this, applId, finaRepayDate, oneRapayAmount, billId, dedu,"43");
    }

    /**
     * 请求数据显示UI
     * @param applId
     * @param finaRepayDate
     * @param dedu
     */
    public void getRepaymentInfos(String applId,String finaRepayDate,String dedu){
        iRepaymentpreBiz.toRepaymentpre(context, this, applId, finaRepayDate, dedu,"39");
    }

    @Override
    public <T> void onSuccess(T bean,Class clazz){
        iRepaymentPreView.hideLoading();
        // Each branch casts the bean to the class it tested.
        if(clazz == RepaymentPreBean.class){
            RepaymentPreBean repaymentPreBean = (RepaymentPreBean) bean;
            iRepaymentPreView.setUIData(repaymentPreBean);
        }
        if(clazz == BankCardInfoListBean.class){
            BankCardInfoListBean database = (BankCardInfoListBean) bean;
            iRepaymentPreView.getBankInfoList(database);
        }
        // Rather than reporting success at once, a repay reply is stored, shown as a toast and
        // then chained into the lottery lookup.
        if(clazz == RepaymentSuccessfulBean.class){
            repaymentSuccessfulBean = (RepaymentSuccessfulBean) bean;
            iRepaymentPreView.showToast(repaymentSuccessfulBean.getMsg());
           //判斷是否需要抽奖
            getRepaymentActCounts();
        }
        if(clazz == PaymentActBean.class){
        final  PaymentActBean paymentActBean = (PaymentActBean) bean;
            // Closing the popup reports the stored repay result; tapping it passes the whole
            // lottery bean on so the view can open the activity page.
            popupWindowManager.showActCounts(paymentActBean.getBody().getRollTimes(),paymentActBean.getBody().getActUrl(), new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iRepaymentPreView.repaySuccessful(repaymentSuccessfulBean);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    iRepaymentPreView.onPopuClickEnterWeb(paymentActBean);
                }
            });
        }

    }

    @Override
    public void onError(int code, String msg,Class clazz,String tag) {
        iRepaymentPreView.hideLoading();
        if ("43".equals(tag)){
            iRepaymentPreView.showError(code,msg);
            // Under tag "43" a 200 code also counts as a completed repay and moves on to the
            // lottery lookup; other codes end with postFail.
            if(code == 200){
                getRepaymentActCounts();
            }else{
                iRepaymentPreView.showError(code, msg);
                iRepaymentPreView.postFail();
            }
        }else if("57".equals(tag)) {
            // Under tag "57" a non-200 code reports the stored repay result straight away, since
            // no popup will open to do it; a 200 code does nothing.
            if(code != 200){
                iRepaymentPreView.repaySuccessful(repaymentSuccessfulBean);
            }
        }else{
            // Errors from the detail and bank-card requests are only shown.
            iRepaymentPreView.showError(code, msg);
        }
    }

    @Override
    public void noNetWork(){

    }
}
