/*
 * Callback handing RepayDetailBean data to the repayment detail screen.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.RepayDetailBean;

public interface IRepaymentDetailView extends IParentView {
    void setUIData(RepayDetailBean repayDetailBean);
}
