/*
 * Repayment screen callbacks: RepaymentPreBean data, the bank card list, success in two forms,
 * failure, and a PaymentActBean for web entry.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.PaymentActBean;
import com.renlenor.xianji.bean.RepaymentPreBean;
import com.renlenor.xianji.bean.RepaymentSuccessfulBean;

public interface IRepaymentPreView extends IParentView {
    void setUIData(RepaymentPreBean response);
    /**
     * Differs from repaySuccessful only in letter case and in carrying no bean, so implementers
     * must provide both.
     */
    void RepaySuccessful();
    void getBankInfoList(BankCardInfoListBean response);
    void repaySuccessful(RepaymentSuccessfulBean bean);
    void postFail();
    void onPopuClickEnterWeb(PaymentActBean bean);
}
