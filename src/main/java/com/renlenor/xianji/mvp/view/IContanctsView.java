/*
 * Callback handing the list of ContactBean entries to the contacts screen.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.ContactBean;
import java.util.List;

public interface IContanctsView extends IParentView {
    void getContacts(List<ContactBean> contacts);
}
