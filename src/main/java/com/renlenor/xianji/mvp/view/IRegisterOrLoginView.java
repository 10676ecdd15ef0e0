/*
 * Callbacks that route the user to the login flow or to the register flow.
 */
package com.renlenor.xianji.mvp.view;

public interface IRegisterOrLoginView extends IParentView {
    void toLogin();
    void toRegister();
}
