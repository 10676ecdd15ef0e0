/*
 * Presenter that sends test requests through a TestImpl and acts as their network callback,
 * sending each result to an ITestView according to its class. TestBean results arrive as an
 * ArrayList of ListBean. They replace the view's list on a normal load or a pull-down and are
 * appended on a pull-up. TestB2 results go to getData2 on the first two paths only. Errors and a
 * missing network are ignored.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.TestB2;
import com.renlenor.xianji.bean.TestBean;
import com.renlenor.xianji.mvp.Impl.TestImpl;
import com.renlenor.xianji.mvp.iBiz.ITest;
import com.renlenor.xianji.mvp.view.ITestView;

import java.util.ArrayList;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class TestPresenter extends INetWorkCallBack {
  private ITest iTest;
  private Context context;
  private ITestView iTestView;
  public  TestPresenter(Context context,ITestView iTestView) {
    this.context=context;
    this.iTest = new TestImpl();
    this.iTestView=iTestView;
  }

  public void getData(String info, OkhttpUtil.GetUrlMode prepareStatus) {
    iTest.getTest(context, info, this, prepareStatus);
  }

  /**
   * A class can match at most one of the two checks, and any other class is dropped without
   * notice.
   */
  @Override public <T> void onSuccess(T data, Class clazz) {
    if (clazz==TestBean.class) {
    // Only the ArrayList part of this cast is checked at runtime, so a list holding other element
    // types fails later, when the view reads it.
    ArrayList<TestBean.ListBean> list = (ArrayList<TestBean.ListBean>) data;
    iTestView.getData(list);
    }
    if (clazz == TestB2.class) {
      TestB2 t=(TestB2)data;
      iTestView.getData2(t);
    }
  }

  @Override public <T> void onPullDownSuccess(T data, Class clazz) {
    if (clazz==TestBean.class) {
      ArrayList<TestBean.ListBean> list = (ArrayList<TestBean.ListBean>) data;
      iTestView.getData(list);
    }
    if (clazz == TestB2.class) {
      TestB2 t=(TestB2)data;
      iTestView.getData2(t);
    }
  }

  /**
   * Pull-up appends through addDatas, and TestB2 results are ignored on this path.
   */
  @Override public <T> void onPullUpSuccess(T data, Class clazz) {
    if (clazz==TestBean.class) {
      ArrayList<TestBean.ListBean> list = (ArrayList<TestBean.ListBean>) data;
      iTestView.addDatas(list);
    }
  }

  @Override public void onError(int code, String msg, Class clazz, String tag) {

  }

  @Override public void noNetWork() {

  }

  public void getTwoTest(String info) {
    iTest.getTest2(context,info,this);
  }
}
