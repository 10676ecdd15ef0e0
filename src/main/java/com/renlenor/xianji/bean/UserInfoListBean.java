/*
 * Holds the certification-list reply: an int code and a body with one state string per item, from
 * person and work through to card binding and af2.
 */
package com.renlenor.xianji.bean;

// Reply of the certification list: the state of each item.
public class UserInfoListBean {
    private int code;
    private BodyBean body;

    public int getCode() { return code; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * These are raw strings that stay null until filled; UserStateBean uses the first six of
         * these names but starts them at an empty string.
         */
        private String person;
        private String work;
        private String contact;
        private String face;
        private String mobile;
        private String wage;
        private String bindCard;
        private String af2;

        public String getPerson() { return person; }
        public String getWork() { return work; }
        public String getContact() { return contact; }
        public String getFace() { return face; }
        public String getMobile() { return mobile; }
        public String getWage() { return wage; }
        public String getBindCard() { return bindCard; }
        public String getAf2() { return af2; }
    }
}
