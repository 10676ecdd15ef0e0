/*
 * Face authentication callbacks: a FaceInfoBean result, plus no-change and post-success signals.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.FaceInfoBean;

public interface IFaceAutView extends IParentView {
    void getOrderID(FaceInfoBean bean);
    void noChange();
    void postOK();
}
