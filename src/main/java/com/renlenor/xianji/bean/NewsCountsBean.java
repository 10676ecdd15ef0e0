package com.renlenor.xianji.bean;

// Reply of the unread-news counts, per type (normal, notice, act).
public class NewsCountsBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private int normal;
        private int notice;
        private int act;

        public int getNormal() { return normal; }
        public int getNotice() { return notice; }
        public int getAct() { return act; }
    }
}
