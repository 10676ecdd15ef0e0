/*
 * Callback telling the ID card screen that its submission succeeded.
 */
package com.renlenor.xianji.mvp.view;

public interface IIDCardView extends IParentView {
    void postSuccess();
}
