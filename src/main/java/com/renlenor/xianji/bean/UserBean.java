/*
 * Holds the token lookup reply with an int code, unlike the string code in TransDetailBean; the
 * body carries every value, ids and loan state included, as strings.
 */
package com.renlenor.xianji.bean;

// Reply of the user lookup by token: ids, loan state (userStat) and times (yyyy-MM-dd HH:mm:ss).
public class UserBean {
    /**
     * An int, so if it is never set it reads as 0 rather than null.
     */
    private int code;
    private BodyBean body;

    public int getCode() { return code; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String userId;
        private String userName;
        private String plainNum;
        private String taskId;
        /**
         * A String that may be null, so compare it with equals on a constant.
         */
        private String userStat;
        private String currentTime;
        private String rejectTime;

        public String getUserId() { return userId; }
        public String getUserName() { return userName; }
        public String getPlainNum() { return plainNum; }
        public String getTaskId() { return taskId; }
        public String getUserStat() { return userStat; }
        public String getCurrentTime() { return currentTime; }
        public String getRejectTime() { return rejectTime; }
    }
}
