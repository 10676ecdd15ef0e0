/*
 * Password reset callbacks: success with or without a token, and failure.
 */
package com.renlenor.xianji.mvp.view;

public interface IResetPasswordView extends IParentView {
    void resetPasswordOK();
    void resetPasswordOK(String token);
    void resetPasswordError();
}
