/*
 * Login callbacks: the token on success, or an error message.
 */
package com.renlenor.xianji.mvp.view;

public interface ILoginView extends IParentView {
    void LoginSuccessful(String token);
    void loginError(String msg);
}
