/*
 * Callback handing SupBankBean, the supported bank data, to its screen.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.SupBankBean;

public interface ISupportBankView extends IParentView {
    void getSupportBankList(SupBankBean body);
}
