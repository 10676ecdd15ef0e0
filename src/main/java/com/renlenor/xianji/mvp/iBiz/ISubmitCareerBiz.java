/*
 * Declares one post of a user's work details: companyName, companyTel and an address split into
 * province, city and country, plus affiDepart, careerTime, userIncome, payDay, addrUp and
 * addrDown.
 */
package com.renlenor.xianji.mvp.iBiz;

import android.content.Context;
import utils.INetWorkCallBack;

public interface ISubmitCareerBiz {
    void postWorkInfo(Context context, INetWorkCallBack iNetWorkCallBack, String addrDown, String addrUp, String affiDepart, String careerTime, String companyAddress, String companyCity, String companyCountry, String companyName, String companyProvince, String companyTel, String userId, String userIncome, String ars, String payDay);
}
