/*
 * Fetches wallet info through WalletInfoImpl and shows it in an IWalletView, acting as its own
 * callback. Loading is hidden on success and on error, and on error the message is shown as a
 * toast. Only a WalletInfoBean result is passed to the view, and noNetWork does nothing.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.WalletInfoBean;
import com.renlenor.xianji.mvp.Impl.WalletInfoImpl;
import com.renlenor.xianji.mvp.iBiz.IWalletInfoBiz;
import com.renlenor.xianji.mvp.view.IWalletView;

import utils.INetWorkCallBack;

/**
 * 查询钱包信息
 */

public class WalletPresenter extends INetWorkCallBack {
  Context context;
  IWalletInfoBiz iWalletInfoBiz;
  IWalletView iWalletView;
  public WalletPresenter(Context context,IWalletView iWalletView){
    this.context=context;
    this.iWalletInfoBiz=new WalletInfoImpl();
    this.iWalletView=iWalletView;
  }
  public void getWalletInfo(){
    iWalletInfoBiz.getWalletInfo(context,this);
  }
  @Override public <T> void onSuccess(T data, Class clazz) {
    iWalletView.hideLoading();
    if (clazz== WalletInfoBean.class) {
      WalletInfoBean t=(WalletInfoBean)data;
      iWalletView.getWalletInfo(t);
    }
  }

  @Override public void onError(int responseCode, String info, Class clazz, String tag) {
    iWalletView.hideLoading();
    iWalletView.showToast(info);
  }

  @Override public void noNetWork() {

  }
}
