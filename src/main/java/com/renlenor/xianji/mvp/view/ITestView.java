/*
 * Test screen callbacks: TestBean.ListBean lists in get and add forms, plus a TestB2 bean.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.TestB2;
import com.renlenor.xianji.bean.TestBean;
import java.util.ArrayList;

public interface ITestView extends IParentView {
    void getData(ArrayList<TestBean.ListBean> list);
    void getData2(TestB2 bean);
    void addDatas(ArrayList<TestBean.ListBean> list);
}
