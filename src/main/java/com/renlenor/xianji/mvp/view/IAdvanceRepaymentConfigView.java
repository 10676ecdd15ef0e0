/*
 * Callbacks for the advance repayment screen: config and bank card list results, success, failure,
 * and a PaymentActBean for opening a web page.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.PaymentActBean;
import com.renlenor.xianji.bean.RepaymentConfigBean;
import com.renlenor.xianji.bean.RepaymentSuccessfulBean;

public interface IAdvanceRepaymentConfigView extends IParentView {
    void getAdvanceConfig(RepaymentConfigBean bean);
    void getBankInfoList(BankCardInfoListBean bean);
    void posSuccessful(String msg);
    /**
     * Overload of posSuccessful that carries the full RepaymentSuccessfulBean instead of a message
     * string.
     */
    void posSuccessful(RepaymentSuccessfulBean bean);
    void postFail();
    void popuClickEnterWeb(PaymentActBean bean);
}
