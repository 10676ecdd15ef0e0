/*
 * Bank card list callbacks: card data, pull-refresh completion, and the OkHttp response Headers.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.BankCardInfoListBean;
import okhttp3.Headers;

public interface IMyBankCardListView extends IParentView {
    void getBankInfoList(BankCardInfoListBean bean);
    void pullRefreshComplte();
    void getHeader(Headers headers);
}
