/*
 * Callback handing WalletInfoBean data to the wallet screen.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.WalletInfoBean;

public interface IWalletView extends IParentView {
    void getWalletInfo(WalletInfoBean walletInfoBean);
}
