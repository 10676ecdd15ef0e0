/*
 * Callbacks for the personal info form: IDCardInfoBean data, two ChooseSelectBean option lists
 * (scroll and marriage), and submit success.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.IDCardInfoBean;

public interface IUpdateView extends IParentView {
    void getIDCardInfo(IDCardInfoBean cardbean);
    void getScrollSelectData(ChooseSelectBean chooseSelectBean);
    void getMarrySelectData(ChooseSelectBean chooseSelectBean);
    void postSubmitOK();
}
