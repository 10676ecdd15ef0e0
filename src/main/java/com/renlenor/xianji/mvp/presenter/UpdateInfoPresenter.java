/*
 * Backs a profile-editing screen for an IUpdateView, using business objects for option lists, an
 * ID-card lookup and a personal-info submission. The two option-list requests each use their own
 * anonymous callback, so their results never reach this class's onSuccess and onError. Those two
 * methods serve the ID-card lookup and the submission. Each success and error handler hides the
 * loading state first.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.IDCardInfoBean;
import com.renlenor.xianji.mvp.Impl.GetIDCardInfoImpl;
import com.renlenor.xianji.mvp.Impl.ReputationsImpl;
import com.renlenor.xianji.mvp.Impl.SelectInfoImpl;
import com.renlenor.xianji.mvp.Impl.SubbitPersonImpl;
import com.renlenor.xianji.mvp.iBiz.IGetIDCardInfoBiz;
import com.renlenor.xianji.mvp.iBiz.IReputations;
import com.renlenor.xianji.mvp.iBiz.ISelectInfoBiz;
import com.renlenor.xianji.mvp.iBiz.ISubmitPersonBiz;
import com.renlenor.xianji.mvp.view.IUpdateView;

import utils.INetWorkCallBack;

public class UpdateInfoPresenter extends INetWorkCallBack {
  private Context context;
  ISelectInfoBiz iSelectInfoBiz;
  IUpdateView iUpdateView;
  IGetIDCardInfoBiz iGetIDCardInfoBiz;
  ISubmitPersonBiz iSubmitPersonBiz;
  IReputations iReputations;

  public UpdateInfoPresenter(Context context, IUpdateView iUpdateView) {
    this.context = context;
    this.iSelectInfoBiz = new SelectInfoImpl();
    this.iUpdateView = iUpdateView;
    iGetIDCardInfoBiz=new GetIDCardInfoImpl();
    iSubmitPersonBiz=new SubbitPersonImpl();
    iReputations=new ReputationsImpl();
  }

  public void getSelectInfoScroll() {
    // A separate callback keeps this list apart from the marry list. Both arrive as
    // ChooseSelectBean, so their class could not tell them apart.
    iSelectInfoBiz.setInfo(context, new INetWorkCallBack() {
      @Override public <T> void onSuccess(T data, Class clazz) {
        iUpdateView.hideLoading();
        if (clazz == ChooseSelectBean.class) {
          ChooseSelectBean t = (ChooseSelectBean) data;
          iUpdateView.getScrollSelectData(t);
        }
      }

      @Override public void onError(int responseCode, String info, Class clazz, String tag) {
        iUpdateView.hideLoading();
        iUpdateView.showError(responseCode, info);
      }

      @Override public void noNetWork() {

      }
    }, "100000", "6");
  }

  public void getSelectInfoMarry() {
    // Same request as above with its own pair of literal arguments. Its result goes to
    // getMarrySelectData.
    iSelectInfoBiz.setInfo(context, new INetWorkCallBack() {
      @Override public <T> void onSuccess(T data, Class clazz) {
        iUpdateView.hideLoading();
        if (clazz == ChooseSelectBean.class) {
          ChooseSelectBean t = (ChooseSelectBean) data;
          iUpdateView.getMarrySelectData(t);
        }
      }

      @Override public void onError(int responseCode, String info, Class clazz, String tag) {
        iUpdateView.hideLoading();
        iUpdateView.showError(responseCode, info);
      }

      @Override public void noNetWork() {

      }
    }, "100001", "7");
  }

  /**
   * ID-card lookup results are shown here. Any other class only hides the loading state.
   */
  @Override public <T> void onSuccess(T data, Class clazz) {
    iUpdateView.hideLoading();
    if (clazz== IDCardInfoBean.class) {
      IDCardInfoBean t=(IDCardInfoBean) data;
      iUpdateView.getIDCardInfo(t);
    }
  }


  @Override public void onError(int responseCode, String info, Class clazz, String tag) {
    iUpdateView.hideLoading();
    // Only tag "10", the value postIDCard passes, is acted on. Within it, code 200 also calls
    // postSubmitOK, and the message is shown in both cases. Other tags only hide loading.
    if (tag.equals("10")) {
      if (responseCode == 200) {
        iUpdateView.postSubmitOK();
        iUpdateView.showError(responseCode, info);
      } else  {
        iUpdateView.showError(responseCode, info);
      }
    }
  }

  public void getIDCardInfo(String IDCard) {
    iGetIDCardInfoBiz.getIDInfo(context,this,IDCard);
  }

  public void postProblom(String working, String userId, String firstString, String secondString,
      String thirdString) {

  }

  public void postIDCard(String name, String certNo, String cTel, String currAddr, String bankCard,
      String email, String education, String workCity, String job) {
    iSubmitPersonBiz.postUserInfo(context,this,name,certNo,cTel,currAddr,bankCard,email,"10",education,workCity,job);
  }
  @Override public void noNetWork() {

  }

}
