/*
 * Standalone callback, outside IParentView, asking a screen to refresh its UI data.
 */
package com.renlenor.xianji.mvp.view;

public interface IParentInformationAuthView {
    void refreshUIDatas();
}
