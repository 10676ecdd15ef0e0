package com.renlenor.xianji.mvp.view;

import bean.UpdateVisionBean;

/** What every screen offers its presenter: loading, errors, toasts and the update dialog. */
public interface IParentView {
    void showLoading();
    void showLoading(String msg);
    void hideLoading();
    void noNetWork();
    void showError(int status, String message);
    void showNoNetWorkdate();
    void showToast(String msg);
    void updateApps(UpdateVisionBean updateVisionBean);
}
