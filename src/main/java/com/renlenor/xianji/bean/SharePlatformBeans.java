/*
 * Holds the share-platform reply, whose body is a list rather than one object; each entry carries
 * an id, a title, text, an image URL and a link as strings.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the share-platform list; shareTerminal selects the platform.
public class SharePlatformBeans {
    /**
     * Null until filled, so callers check it before searching the entries by shareTerminal.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() { return body; }

    public static class BodyBean {
        private String id;
        private String shareTerminal;
        private String shreaTitle;
        private String content;
        private String imgUrl;
        private String shareLink;

        public String getId() { return id; }
        public String getShareTerminal() { return shareTerminal; }
        public String getShreaTitle() { return shreaTitle; }
        public String getContent() { return content; }
        public String getImgUrl() { return imgUrl; }
        public String getShareLink() { return shareLink; }
    }
}
