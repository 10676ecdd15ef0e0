/*
 * Withdrawal callbacks: WithdrawpreBean data, a WithdrawMoneyBean on success, or a failure
 * message.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.WithdrawMoneyBean;
import com.renlenor.xianji.bean.WithdrawpreBean;

public interface IWithdrawpreView extends IParentView {
    void getDatas(WithdrawpreBean bean);
    void withMoney(WithdrawMoneyBean bean);
    void withMoneyFailure(String message);
}
