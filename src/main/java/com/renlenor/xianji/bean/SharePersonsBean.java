/*
 * Holds one reply page of invitees: body wraps data, a list of entries that each give a mobile
 * number, a creation time and a status, all kept as strings.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the invitee list: one page of invited users.
public class SharePersonsBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * Null until filled, so callers check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String userMob;
            private String createTime;
            private String userStat;

            public String getUserMob() { return userMob; }
            public String getCreateTime() { return createTime; }
            public String getUserStat() { return userStat; }
        }
    }
}
