package com.renlenor.xianji.bean;

// Reply of the can-bind-card check: stat "1" allows binding, name is the real name on file.
public class ISBankCardBean {
    private String msg;
    private BodyBean body;

    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String stat;
        private String name;

        public String getStat() { return stat; }
        public String getName() { return name; }
    }
}
