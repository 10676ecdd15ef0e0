/*
 * Callbacks delivering ChannelsBean results to a channel list screen, in a set form and an add
 * form.
 */
package com.renlenor.xianji.mvp.view;

import com.renlenor.xianji.bean.ChannelsBean;

public interface IChannelListView extends IParentView {
    void setChannelList(ChannelsBean channelList);
    void addChannelList(ChannelsBean channelList);
}
