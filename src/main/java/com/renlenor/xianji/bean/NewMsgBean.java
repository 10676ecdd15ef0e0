/*
 * Nests the messages as body.data. Each message has an id, title, content, picture, link, creation
 * time and read state, and MessageListBean reuses the same DataBean type for its list.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the news list of one type: one page; msgStat "0" unread, "1" read, createTime yyyyMMddHHmmss.
public class NewMsgBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String msgId;
            private String msgTitle;
            private String msgContent;
            private String msgPic;
            private String msgLink;
            /**
             * The text is a fixed width of 14 digits, so plain string order matches time order.
             */
            private String createTime;
            private String msgStat;

            public String getMsgId() { return msgId; }
            public String getMsgTitle() { return msgTitle; }
            public String getMsgContent() { return msgContent; }
            public String getMsgPic() { return msgPic; }
            public String getMsgLink() { return msgLink; }
            public String getCreateTime() { return createTime; }
            public String getMsgStat() { return msgStat; }
            /**
             * The only setter in the bean; it lets the read state change on an existing object,
             * for example from "0" to "1".
             */
            public void setMsgStat(String msgStat) { this.msgStat = msgStat; }
        }
    }
}
