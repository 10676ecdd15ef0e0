package com.zaltetro.lib.ui.entity;

/**
 * One chat message. issend is 1 for the visitor's own messages and 0 for received ones;
 * sendstatus is 1 while sending, 2 once the service has it and 3 when sending failed.
 */
public class KFChatEntity {

    private int issend;
    private String content;
    private String msgid;
    private String sessionid;
    private String type;
    private String timestamp;
    private String agentname;
    private int sendstatus;
    private String voicelength;

    public KFChatEntity(int issend, String content, String msgid, String sessionid, String type,
                        String timestamp, String agentname, int sendstatus, String voicelength) {
        this.issend = issend;
        this.content = content;
        this.msgid = msgid;
        this.sessionid = sessionid;
        this.type = type;
        this.timestamp = timestamp;
        this.agentname = agentname;
        this.sendstatus = sendstatus;
        this.voicelength = voicelength;
    }

    public int getIssend() {
        return issend;
    }

    public String getContent() {
        return content;
    }

    public String getMsgid() {
        return msgid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public String getType() {
        return type;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getAgentname() {
        return agentname;
    }

    public int getSendstatus() {
        return sendstatus;
    }

    public void setSendstatus(int sendstatus) {
        this.sendstatus = sendstatus;
    }

    /** Length of a voice message in seconds, as text; null for other messages. */
    public String getVoicelength() {
        return voicelength;
    }
}
