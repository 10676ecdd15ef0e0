/*
 * Callbacks for the cash loan screen: WithDrawsBean data, the bank card list or its absence, and
 * borrowing success.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.BankCardInfoListBean;
import com.renlenor.xianji.bean.WithDrawsBean;

public interface ICashLoanslView extends IParentView {
    void setUIData(WithDrawsBean bean);
    void getBankInfoList(BankCardInfoListBean bean);
    void noBnakInfoList();
    void getBorrwingSucceful();
}
