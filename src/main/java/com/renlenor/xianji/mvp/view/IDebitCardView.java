/*
 * Callback handing DebitCardBean details to the debit card screen.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.DebitCardBean;

public interface IDebitCardView extends IParentView {
    void getInfo(DebitCardBean bean);
}
