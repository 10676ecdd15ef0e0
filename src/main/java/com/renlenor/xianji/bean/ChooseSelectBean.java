package com.renlenor.xianji.bean;

import java.util.List;

// Reply of a dictionary lookup (education, marriage, job, problem types, banks): key/value items.
public class ChooseSelectBean {
    private List<BodyBean> body;

    public List<BodyBean> getBody() { return body; }

    public static class BodyBean {
        private String key;
        private String value;

        public String getKey() { return key; }
        public void setKey(String key) { this.key = key; }
        public String getValue() { return value; }
        public void setValue(String value) { this.value = value; }
    }
}
