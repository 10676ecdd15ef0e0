/*
 * Submits a withdrawal: the account number, bank code and amount go to WITHDRAW as strings in
 * NORMAL mode under the caller's tag, with WithdrawMoneyBean as the response type.
 */
package com.renlenor.xianji.mvp.Impl;

import android.content.Context;

import com.renlenor.xianji.bean.WithdrawMoneyBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.iBiz.IWithdrawMoneyBiz;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class WithdrawMoneyImpl implements IWithdrawMoneyBiz {
    @Override
    public void withdrawMoney(Context context, INetWorkCallBack iNetWorkCallBack, String accNo, String bankCode, String money, String tag) {
        Map<String, Object> par = new HashMap<>();
        par.put("accNo", accNo);
        par.put("bankCode", bankCode);
        // money is sent exactly as given; no format or range check happens before posting.
        par.put("money", money);

        OkhttpUtil.postGetClass(context, ConstantsUrls.WITHDRAW, par, WithdrawMoneyBean.class, OkhttpUtil.GetUrlMode.NORMAL, iNetWorkCallBack, tag);
    }
}
