/*
 * A callback that delivers the one bank-card body the user picked.
 */
package com.renlenor.xianji.listeners;

import com.renlenor.xianji.bean.BankCardInfoListBean;

/**
 * 银行卡列表弹窗选中回调
 */
public interface ISelectBankListener {
    void selectBank(BankCardInfoListBean.BodyBean bodyBean);
}
