package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the message list: one page of messages.
public class MessageListBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<NewMsgBean.BodyBean.DataBean> data;

        public List<NewMsgBean.BodyBean.DataBean> getData() { return data; }
    }
}
