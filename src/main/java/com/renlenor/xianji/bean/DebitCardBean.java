package com.renlenor.xianji.bean;

// Reply of the debit-card query: holder, bank and card number.
public class DebitCardBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String userName;
        private String bankName;
        private String accountNo;

        public String getUserName() { return userName; }
        public String getBankName() { return bankName; }
        public String getAccountNo() { return accountNo; }
    }
}
