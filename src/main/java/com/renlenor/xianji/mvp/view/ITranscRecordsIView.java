/*
 * Callbacks delivering TransRecodeBean records, in a get form and an add form.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.TransRecodeBean;

public interface ITranscRecordsIView extends IParentView {
    void getLists(TransRecodeBean datas);
    void addLists(TransRecodeBean datas);
}
