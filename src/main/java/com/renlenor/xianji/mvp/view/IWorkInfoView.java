/*
 * Work info screen callbacks; WorkInfoPersenter calls setUI and commitOK, and setWorkSelect
 * supplies a ChooseSelectBean.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.WorkInfoBean;

public interface IWorkInfoView extends IParentView {
    void setUI(WorkInfoBean bean);
    void setWorkSelect(ChooseSelectBean bean);
    void commitOK();
}
