/*
 * Serves two requests, invitations and share platforms, both sent through separate business
 * objects with itself as the callback. Because one onSuccess receives both replies, it tells them
 * apart by result class. Errors from either request take the same showError path, and the tag is
 * not consulted.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.InvitationsBean;
import com.renlenor.xianji.bean.SharePlatformBeans;
import com.renlenor.xianji.mvp.Impl.ISharesListsImpl;
import com.renlenor.xianji.mvp.Impl.InvitationsImpl;
import com.renlenor.xianji.mvp.iBiz.IInvitationsBiz;
import com.renlenor.xianji.mvp.iBiz.ISharesListsBiz;
import com.renlenor.xianji.mvp.view.IShareView;

import utils.INetWorkCallBack;

/**
 * The invitation page: the user's invitation data, and on demand the platforms to share on.
 */
public class InvitationPresenter extends INetWorkCallBack {
    Context context;
    IShareView iShareView;
    IInvitationsBiz iInvitationsBiz;
    ISharesListsBiz iSharesListsBiz;

    public InvitationPresenter(Context context, IShareView iShareView) {
        this.context = context;
        this.iShareView = iShareView;
        iInvitationsBiz = new InvitationsImpl();
        iSharesListsBiz = new ISharesListsImpl();
    }

    public void getInvitions(String userId) {
        // The trailing empty string is passed in the same position by the share-list request
        // below.
        iInvitationsBiz.getInvitations(context, this, userId, "");
    }

    public void getSharesLits(String userId) {
        iSharesListsBiz.getShareLists(context, this, userId, "");
    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iShareView.hideLoading();
        if (clazz == InvitationsBean.class) {
            iShareView.getDatas((InvitationsBean) data);
        } else if (clazz == SharePlatformBeans.class) {
            iShareView.showSharesPlatform((SharePlatformBeans) data);
        }
    }

    @Override
    public void onError(int code, String msg, Class clazz, String tag) {
        iShareView.hideLoading();
        iShareView.showError(code, msg);
    }

    @Override
    public void noNetWork() {
        iShareView.noNetWork();
    }

    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iShareView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
