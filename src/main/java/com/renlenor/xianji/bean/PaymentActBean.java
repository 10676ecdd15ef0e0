package com.renlenor.xianji.bean;

// Reply of the lottery count after a repayment: draws left and the activity page.
public class PaymentActBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private int rollTimes;
        private String actUrl;

        public int getRollTimes() { return rollTimes; }
        public String getActUrl() { return actUrl; }
    }
}
