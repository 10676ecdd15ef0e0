/*
 * Callback handing a ChooseSelectBean of problem types to the report screen.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.ChooseSelectBean;

public interface ILittleReportView extends IParentView {
    void getProbolmType(ChooseSelectBean bean);
}
