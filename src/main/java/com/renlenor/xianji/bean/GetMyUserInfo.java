package com.renlenor.xianji.bean;

// Reply of the my-info call: icon URL and amounts (decimal strings).
public class GetMyUserInfo {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String userIcon;
        private String overdueSum;
        private String currentRepay;

        public String getUserIcon() { return userIcon; }
        public String getOverdueSum() { return overdueSum; }
        public String getCurrentRepay() { return currentRepay; }
    }
}
