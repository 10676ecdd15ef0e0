/*
 * Callbacks for resetting the service password: the SMS code step and final success.
 */
package com.renlenor.xianji.mvp.view;

public interface IResetServicePasswordView extends IParentView {
    void getMsnCode();
    void resetPwdSuccessful();
}
