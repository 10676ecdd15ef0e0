/*
 * Loads a paged user-info list and runs two fraud checks, with all three reporting back to this
 * presenter as one callback. onSuccess handles only UserInfoListBean and shows it only when its
 * numeric code is 200. The fraud checks are answered through onError and told apart by the tags
 * "20" and "21" passed here. Tag "5" ends in onNoUserInfo.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.UserInfoListBean;
import com.renlenor.xianji.mvp.Impl.AntiFraud2Impl;
import com.renlenor.xianji.mvp.Impl.AntiFraudOneImpl;
import com.renlenor.xianji.mvp.Impl.UserInfoListImpl;
import com.renlenor.xianji.mvp.iBiz.IAntiFraud1Biz;
import com.renlenor.xianji.mvp.iBiz.IAntiFraud2Biz;
import com.renlenor.xianji.mvp.iBiz.IUserInfoListBiz;
import com.renlenor.xianji.mvp.view.IUserInfoView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class UserInfoPresenter extends INetWorkCallBack{
  private Context context;
  IUserInfoListBiz iUserInfoListBiz;
  IUserInfoView iUserInfoView;
  IAntiFraud1Biz iAntiFraud1Biz;
  IAntiFraud2Biz iAntiFraud2Biz;
  public UserInfoPresenter(Context context,IUserInfoView iUserInfoView) {
    this.context=context;
    this.iUserInfoListBiz=new UserInfoListImpl();
    this.iUserInfoView=iUserInfoView;
    iAntiFraud1Biz=new AntiFraudOneImpl();
    iAntiFraud2Biz=new AntiFraud2Impl();
  }

  public void postAntiFraudTwo(String name,String certNo){
    iAntiFraud2Biz.postAntFraudOne(context,this,name,certNo,"21");
  }

  public void getUserInfo(OkhttpUtil.GetUrlMode getUrlMode,String pageNum,String pageSize){
    // "5" here is the same string that onError checks for before calling onNoUserInfo.
    iUserInfoListBiz.getUserInfoList(context,getUrlMode,this,"2.0","5",pageNum,pageSize);
  }

  public void postAntiFraudOne(String certNo) {
    iAntiFraud1Biz.postAntFraudOne(context,this,certNo,"20");
  }

  @Override public <T> void onSuccess(T data, Class clazz) {
    if (UserInfoListBean.class==clazz) {
      UserInfoListBean t=(UserInfoListBean) data;
      if (t.getCode()==200) {
        iUserInfoView.getInfo(t);
      }
    }
  }

  /**
   * Loading is hidden for every tag. For "20", 100005 calls onSuccessful and 100006 calls
   * onNoPass. For "21", both 200 and 100006 call onNoPass. Any other code, or an unknown tag,
   * shows the error.
   */
  @Override public void onError(int responseCode, String info, Class clazz, String tag) {
    iUserInfoView.hideLoading();
    if (tag.equals("20")){
      if (responseCode==100005) {
        iUserInfoView.onSuccessful();
      } else if (responseCode==100006) {
        iUserInfoView.onNoPass();
      } else{
        iUserInfoView.showError(responseCode,info);
      }
    }
    else if (tag.equals("21")){
      if (responseCode==200) {
        iUserInfoView.onNoPass();
      } else if (responseCode==100006) {
        iUserInfoView.onNoPass();
      } else{
        iUserInfoView.showError(responseCode,info);
      }
    }
    else if (tag.equals("5")){
      iUserInfoView.showError(responseCode,info);
      iUserInfoView.onNoUserInfo();
    }

    else {
      iUserInfoView.showError(responseCode, info);
    }
  }

  /**
   * Both pull overrides only defer to the base class, so paged results from them are not shown by
   * this presenter.
   */
  @Override public <T> void onPullDownSuccess(T data, Class clazz) {
    super.onPullDownSuccess(data, clazz);
  }

  @Override public <T> void onPullUpSuccess(T data, Class clazz) {
    super.onPullUpSuccess(data, clazz);
  }

  @Override public void noNetWork() {
    iUserInfoView.hideLoading();
  }
}
