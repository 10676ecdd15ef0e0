/*
 * Pages through transaction records via TransRecordImpl for an ITranscRecordsIView, acting as the
 * network callback itself. Each request shows the loading state, and each callback overridden here
 * hides it again. A normal success replaces the list through getLists, and a pull-up success
 * appends through addLists.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.TransRecodeBean;
import com.renlenor.xianji.mvp.Impl.TransRecordImpl;
import com.renlenor.xianji.mvp.iBiz.ITransRecordBiz;
import com.renlenor.xianji.mvp.view.ITranscRecordsIView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class TransactionRecordPresenter extends INetWorkCallBack{
  ITransRecordBiz iTransRecordBiz;
  Context context;
  ITranscRecordsIView iTranscRecordsIView;
  public TransactionRecordPresenter(Context context,ITranscRecordsIView iTranscRecordsIView){
    this.context=context;
    this.iTransRecordBiz=new TransRecordImpl();
    this.iTranscRecordsIView=iTranscRecordsIView;
  }
  public void getTransRecords(String pageNum,String pageSize,OkhttpUtil.GetUrlMode mode,String loarId){
    iTranscRecordsIView.showLoading();
    // The literal "52" is fixed for every call, and loarId is passed through as given.
    iTransRecordBiz.getTransRecord(context,this,pageNum,pageSize,"52",mode,loarId);
  }

  @Override public <T> void onSuccess(T data, Class clazz) {
    iTranscRecordsIView.hideLoading();
    TransRecodeBean t=(TransRecodeBean)data;
    // An exception thrown by the view while filling the list is printed and swallowed. The pull-up
    // path has no such guard.
    try {
      iTranscRecordsIView.getLists(t);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void onError(int responseCode, String info, Class clazz, String tag) {
    iTranscRecordsIView.hideLoading();
  }

  @Override public <T> void onPullUpSuccess(T data, Class clazz) {
    super.onPullUpSuccess(data, clazz);
    iTranscRecordsIView.hideLoading();
    TransRecodeBean t=(TransRecodeBean)data;
    iTranscRecordsIView.addLists(t);
  }

  @Override public void noNetWork() {
    iTranscRecordsIView.hideLoading();
  }
}
