/*
 * Callback handing StartUpPagerBean start-page data to the splash screen.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.StartUpPagerBean;

public interface ISplashView extends IParentView {
    void startPage(StartUpPagerBean startUpPagerBean);
}
