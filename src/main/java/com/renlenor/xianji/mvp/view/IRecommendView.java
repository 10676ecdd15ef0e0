/*
 * Recommendation screen callbacks: RecommendBean data in get and add forms, plus an IndexHeadBean
 * header.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.IndexHeadBean;
import com.renlenor.xianji.bean.RecommendBean;

public interface IRecommendView extends IParentView {
    void getDatas(RecommendBean recommendBean);
    void getHeaders(IndexHeadBean indexHeadBean);
    void addDatas(RecommendBean recommendBean);
}
