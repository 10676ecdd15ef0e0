/*
 * Nests the page as body.data, a list of DataBean entries. Each entry has an id, name, logo URL,
 * link URL and description, all read-only strings.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the channel list: one page of channels.
public class ChannelsBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * Stays null when the reply has no data, so callers must check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String channelId;
            private String channelName;
            private String channelLogo;
            private String channelUrl;
            private String channelDesc;

            public String getChannelId() { return channelId; }
            public String getChannelName() { return channelName; }
            public String getChannelLogo() { return channelLogo; }
            public String getChannelUrl() { return channelUrl; }
            public String getChannelDesc() { return channelDesc; }
        }
    }
}
