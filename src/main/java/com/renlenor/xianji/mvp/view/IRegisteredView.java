/*
 * Registration callbacks: RegisteredBean data, whether the phone number is valid, and the token
 * after registering.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.RegisteredBean;

public interface IRegisteredView extends IParentView {
    void getDatas(RegisteredBean bean);
    void isEffectivePhoneNumber(boolean isEffectivePhoneNumber);
    void registSuccessful(String token);
}
