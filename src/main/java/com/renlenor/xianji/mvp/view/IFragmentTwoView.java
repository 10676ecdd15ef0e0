/*
 * Callback handing GetMyUserInfo data to the fragment that implements this view.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.GetMyUserInfo;

public interface IFragmentTwoView extends IParentView {
    void getMyInfo(GetMyUserInfo info);
}
