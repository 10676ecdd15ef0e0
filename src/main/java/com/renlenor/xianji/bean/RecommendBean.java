/*
 * Nests under body a notice string, smallHorn, a PagesBean whose data is the product list, and a
 * bannerList. Its DataBean has the same five channel fields as ChannelsBean.DataBean but is a
 * separate type, so the two cannot be swapped.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the recommend page: notice line, banners (isEnable 1 shown) and one page of products.
public class RecommendBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String smallHorn;
        private PagesBean pages;
        /**
         * Either list stays null when absent, and pages itself may be null, so
         * getPages().getData() needs both checks.
         */
        private List<BannerListBean> bannerList;

        public String getSmallHorn() { return smallHorn; }
        public PagesBean getPages() { return pages; }
        public List<BannerListBean> getBannerList() { return bannerList; }

        public static class PagesBean {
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

        public static class BannerListBean {
            /**
             * A primitive int, so a banner without this key reads 0 and does not match the shown
             * value, 1.
             */
            private int isEnable;
            private String bannerPicUrl;
            private String bannerLinkUrl;

            public int getIsEnable() { return isEnable; }
            public String getBannerPicUrl() { return bannerPicUrl; }
            public String getBannerLinkUrl() { return bannerLinkUrl; }
        }
    }
}
