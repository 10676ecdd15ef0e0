/*
 * Phone authentication callbacks: commit success and a result state code.
 */
package com.renlenor.xianji.mvp.view;

public interface IPhoneAuthView extends IParentView {
    void commitOK();
    void getResultState(int code);
}
