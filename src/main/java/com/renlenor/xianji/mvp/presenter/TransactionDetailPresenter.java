/*
 * Loads the detail of one transaction record through TransRecordImpl and shows it in an
 * ITransactionDetailView, acting as the request's own callback. A result whose code is the string
 * "200" is shown. Any other code, and any network error, ends in a toast carrying the message.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.TransDetailBean;
import com.renlenor.xianji.mvp.Impl.TransRecordImpl;
import com.renlenor.xianji.mvp.iBiz.ITransRecordBiz;
import com.renlenor.xianji.mvp.view.ITransactionDetailView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/**
 * 交易记录详情
 */

public class TransactionDetailPresenter extends INetWorkCallBack{

  Context context;
  ITransRecordBiz iTransRecordBiz;
  ITransactionDetailView iTransactionDetailView;
  public TransactionDetailPresenter(Context context,ITransactionDetailView iTransactionDetailView){
    this.context=context;
    this.iTransRecordBiz=new TransRecordImpl();
    this.iTransactionDetailView=iTransactionDetailView;
  }
  public void getDetail(String orderId,String pageNum,String pageSize){
    // The empty string and NORMAL mode are fixed here, so callers choose only the order and the
    // page.
    iTransRecordBiz.getTransDetail(context,this,orderId,pageNum,pageSize,"",OkhttpUtil.GetUrlMode.NORMAL);
  }


  @Override public <T> void onSuccess(T data, Class clazz) {
    // Loading is hidden before the code is checked, so it clears on both the display path and the
    // toast path.
    iTransactionDetailView.hideLoading();
    TransDetailBean t= (TransDetailBean) data;
    if (t.getCode().equals("200")) {
      iTransactionDetailView.getDetails(t);
    } else{
      iTransactionDetailView.showToast(t.getMsg());
    }

  }

  @Override public void onError(int responseCode, String info, Class clazz, String tag) {
    iTransactionDetailView.hideLoading();
    iTransactionDetailView.showToast(info);
  }

  @Override public void noNetWork() {

  }
}
