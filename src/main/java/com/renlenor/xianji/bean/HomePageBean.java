/*
 * Nests two lists under body: bannerList, with a picture URL and a link URL per banner, and
 * homepageRollList, with one text line per notice.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the home-page call: banners and the scrolling notices.
public class HomePageBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * Either list stays null if the reply leaves it out, so check before use; an empty list
         * simply yields no banners or no notices.
         */
        private List<BannerListBean> bannerList;
        private List<HomepageRollListBean> homepageRollList;

        public List<BannerListBean> getBannerList() { return bannerList; }
        public List<HomepageRollListBean> getHomepageRollList() { return homepageRollList; }

        public static class BannerListBean {
            private String bannerPicUrl;
            private String bannerLinkUrl;

            public String getBannerPicUrl() { return bannerPicUrl; }
            public String getBannerLinkUrl() { return bannerLinkUrl; }
        }

        public static class HomepageRollListBean {
            private String content;

            public String getContent() { return content; }
        }
    }
}
