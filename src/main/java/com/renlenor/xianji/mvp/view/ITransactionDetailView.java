/*
 * Callback handing TransDetailBean details to the transaction detail screen.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.TransDetailBean;

public interface ITransactionDetailView extends IParentView {
    void getDetails(TransDetailBean bean);
}
