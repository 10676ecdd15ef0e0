/*
 * Home fragment callbacks: IndexDatasBeans content, an IndexHeadBean header, and a signal that the
 * app submission succeeded.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.IndexDatasBeans;
import com.renlenor.xianji.bean.IndexHeadBean;

public interface IIndexFragmentView extends IParentView {
    void onSubmitAppSuccessful();
    void getIndexDatas(IndexDatasBeans beans);
    void getHeadStr(IndexHeadBean indexHeadBean);
}
