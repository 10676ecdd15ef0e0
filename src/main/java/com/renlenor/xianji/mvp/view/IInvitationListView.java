/*
 * Callbacks delivering SharePersonsBean invitation data, in a set form and an add form.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.SharePersonsBean;

public interface IInvitationListView extends IParentView {
    void setDatas(SharePersonsBean bean);
    void addDatas(SharePersonsBean bean);
}
