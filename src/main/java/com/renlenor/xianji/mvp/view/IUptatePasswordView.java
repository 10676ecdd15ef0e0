/*
 * Password update callbacks: the new token on success, or failure.
 */
package com.renlenor.xianji.mvp.view;

public interface IUptatePasswordView extends IParentView {
    void updateOK(String token);
    void updateError();
}
