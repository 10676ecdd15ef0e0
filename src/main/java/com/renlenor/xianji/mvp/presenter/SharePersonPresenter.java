/*
 * Loads the list of invited friends page by page and hands each SharePersonsBean to
 * IInvitationListView. A plain load or a pull-down refresh replaces the shown data through
 * setDatas, while a pull-up adds the next page through addDatas; each callback first hides
 * loading.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import com.renlenor.xianji.bean.SharePersonsBean;
import com.renlenor.xianji.mvp.Impl.SharePersonsImpl;
import com.renlenor.xianji.mvp.iBiz.ISharePersonsBiz;
import com.renlenor.xianji.mvp.view.IInvitationListView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class SharePersonPresenter extends INetWorkCallBack {
    Context context;
     ISharePersonsBiz iSharePersonsBiz;// 邀请好友Biz
    IInvitationListView invitationListView;

    public SharePersonPresenter(Context context, IInvitationListView invitationListView){
        this.context = context;
        iSharePersonsBiz = new SharePersonsImpl();
        this.invitationListView = invitationListView;
    }
    public void getSharePersonsLists(String pageNum,String pageSize,String userName, OkhttpUtil.GetUrlMode getUrlMode){
        // Page number, size and user name go through as strings; the last argument is an empty
        // tag.
        iSharePersonsBiz.getSharePersons(context,this,pageNum,pageSize,userName,getUrlMode,"");
    }
    @Override
    public <T> void onSuccess(T bean,Class clazz){
        invitationListView.hideLoading();
        SharePersonsBean sharePersonsBean = (SharePersonsBean)bean;
        invitationListView.setDatas(sharePersonsBean);
    }

    @Override
    public void onError(int code, String msg,Class clazz,String tag) {
        // A failed page load only hides loading and keeps what is already shown.
        invitationListView.hideLoading();

    }
    @Override
    public <T>  void onPullUpSuccess(T bean,Class clazz){
        // The base class handling runs first, then the page is appended.
        super.onPullUpSuccess(bean,clazz);
        invitationListView.hideLoading();
        SharePersonsBean sharePersonsBean = (SharePersonsBean)bean;
        invitationListView.addDatas(sharePersonsBean);

    }
    @Override
    public  <T>  void onPullDownSuccess(T bean,Class clazz){
        super.onPullDownSuccess(bean,clazz);
        invitationListView.hideLoading();
        SharePersonsBean sharePersonsBean = (SharePersonsBean)bean;
        invitationListView.setDatas(sharePersonsBean);
    }

    @Override
    public void noNetWork(){

    }
}
