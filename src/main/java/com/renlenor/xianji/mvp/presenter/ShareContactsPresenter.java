/*
 * Reads the phone's contacts, sorts them by their ascii value and hands the list to
 * IContanctsView; separately, it posts a name and number to share. Replies to the share request
 * come through onError, where code 200 shows the message and closes the calling Activity, and
 * other codes only hide loading.
 */
package com.renlenor.xianji.mvp.presenter;

import android.app.Activity;
import android.content.Context;

import com.renlenor.xianji.bean.ContactBean;
import com.renlenor.xianji.mvp.Impl.ShareContactsImpl;
import com.renlenor.xianji.mvp.iBiz.IShareContactsBiz;
import com.renlenor.xianji.mvp.view.IContanctsView;
import com.renlenor.xianji.utils.ContactsUtils;

import java.util.List;

import utils.INetWorkCallBack;
import utils.LogUtil;

public class ShareContactsPresenter extends INetWorkCallBack{
    Context context;
    IShareContactsBiz iShareContactsBiz;
    IContanctsView iContanctsView;

    public ShareContactsPresenter(Context context, IContanctsView iContanctsView){
        this.context = context;
        this.iContanctsView = iContanctsView;
        iShareContactsBiz = new ShareContactsImpl();
    }
    public void toShare(String name,String num){
        iShareContactsBiz.postShareContacts(context,this,name,num);
    }

    //按ascii升序显示电话薄
    public void getConstants(){
        List<ContactBean> constactdate = ContactsUtils.getContact(context);
        List<ContactBean> list = descContants(constactdate);
        iContanctsView.getContacts(list);
    }
    /**
     * Bubble sort in ascending ascii order that reorders the given list in place and returns that
     * same list; for ascii values 66, 65, 67, the first pass swaps them to 65, 66, 67. Equal
     * values are never swapped, so their order is kept. It runs n full passes of n-1 comparisons
     * whatever the input.
     */
    public List<ContactBean> descContants(List<ContactBean> constactdate){
        ContactBean constactBean= new ContactBean();
        for(int i=0;i<constactdate.size();i++){
            for(int j=0;j<constactdate.size()-1;j++ ){
                if(constactdate.get(j).getAscii()>constactdate.get(j+1).getAscii()){
                    constactBean =  constactdate.get(j);
                    constactdate.set(j,constactdate.get(j+1));
                    constactdate.set(j+1,constactBean);
                        }

            }
            }
        // Every contact's sort key is written to the error log.
        for(ContactBean contactBean:constactdate){
            LogUtil.e("ascii="+contactBean.getAscii(),getClass());
        }
            return constactdate;
    }

    @Override
    public <T> void onSuccess(T bean,Class clazz){

    }

    @Override
    public void onError(int code, String msg,Class clazz,String tag) {
        iContanctsView.hideLoading();
        if (code == 200){
            iContanctsView.showError(code, msg);
            ((Activity)context).finish();
        }
    }

    @Override
    public void noNetWork(){

    }
}
