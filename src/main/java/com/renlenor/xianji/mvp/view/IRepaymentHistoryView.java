/*
 * Repayment history callbacks: the history bean, or a signal that no history exists.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.RepaymentHistoryBean;

public interface IRepaymentHistoryView extends IParentView {
    void setListData(RepaymentHistoryBean repaymentHistoryBean);
    void noHistory();
}
