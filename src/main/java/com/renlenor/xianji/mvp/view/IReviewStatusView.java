/*
 * Callback handing the AudiStatBean review status to its screen.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.AudiStatBean;

public interface IReviewStatusView extends IParentView {
    void getStatusBean(AudiStatBean statusBean);
}
