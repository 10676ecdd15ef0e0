/*
 * Callbacks delivering NewMsgBean message data, in a get form and an add form.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.NewMsgBean;

public interface IGetNewsMsgView extends IParentView {
    void getDatas(NewMsgBean datas);
    void addDatas(NewMsgBean datas);
}
