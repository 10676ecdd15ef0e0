/*
 * User info callbacks: the UserInfoListBean data, plus success, error, not-passed and no-info
 * signals.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.UserInfoListBean;

public interface IUserInfoView extends IParentView {
    void getInfo(UserInfoListBean info);
    void onSuccessful();
    void onError();
    void onNoPass();
    void onNoUserInfo();
}
