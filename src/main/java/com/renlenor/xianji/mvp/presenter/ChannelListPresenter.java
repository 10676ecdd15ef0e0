/*
 * Loads a paged channel list for IChannelListView. First-page results set the list and pull-up
 * results append to it. Errors and lost network are ignored here, which leaves the loading
 * indicator as it is.
 */
package com.renlenor.xianji.mvp.presenter;

import android.content.Context;

import bean.UpdateVisionBean;

import com.renlenor.xianji.bean.ChannelsBean;
import com.renlenor.xianji.mvp.Impl.ChannelsImpl;
import com.renlenor.xianji.mvp.iBiz.IChannelsBiz;
import com.renlenor.xianji.mvp.view.IChannelListView;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

public class ChannelListPresenter extends INetWorkCallBack {
    Context context;
    IChannelsBiz iChannelsBiz;
    IChannelListView iChannelListView;

    public ChannelListPresenter(Context context, IChannelListView iChannelListView) {
        this.context = context;
        iChannelsBiz = new ChannelsImpl();
        this.iChannelListView = iChannelListView;
    }

    public void getChannelList(String page, String size, OkhttpUtil.GetUrlMode mode) {
        // Requests go out under the tag "-1"; no handler in this class reads the tag.
        iChannelsBiz.getChannels(context, this, page, size, mode, "-1");
    }



    @Override
    public void onError(int status, String msg, Class clazz, String tag) {

    }

    @Override
    public <T> void onSuccess(T data, Class clazz) {
        iChannelListView.hideLoading();
        // Any success is cast to ChannelsBean, the only response this presenter requests.
        ChannelsBean bean = (ChannelsBean) data;
        iChannelListView.setChannelList(bean);
    }

    @Override
    public <T> void onPullUpSuccess(T data, Class clazz) {
        super.onPullUpSuccess(data, clazz);
        iChannelListView.hideLoading();
        ChannelsBean bean = (ChannelsBean) data;
        iChannelListView.addChannelList(bean);
    }

    @Override
    public void noNetWork() {

    }


    @Override
    public boolean onUpdateApp(UpdateVisionBean updateVisionBean) {
        iChannelListView.updateApps(updateVisionBean);
        return super.onUpdateApp(updateVisionBean);
    }
}
