/*
 * Callbacks for the add-bank screen: bank choices, header data, and a message once binding
 * succeeds.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.IndexHeadBean;

public interface IAddBankView extends IParentView {
    void getBankSelect(ChooseSelectBean data);
    void onHeadBean(IndexHeadBean data);
    void bindSucceful(String msg);
}
