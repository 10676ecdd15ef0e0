/*
 * Holds one transaction-detail reply: a top-level code and msg as strings, and a body giving id,
 * type name, amount, status, remark, time, icon, bank, payment name and charge.
 */
package com.renlenor.xianji.bean;

// Reply of a transaction detail.
public class TransDetailBean {
    /**
     * Kept as a String here, unlike the int code in UserBean, so compare it with equals.
     */
    private String code;
    private String msg;
    private BodyBean body;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String transId;
        private String typeName;
        /**
         * Amount and charge are strings, so any sum or comparison needs the caller to parse them
         * first.
         */
        private String amount;
        private String status;
        private String remark;
        private String time;
        private String iconUrl;
        private String bankName;
        private String paymentName;
        private String charge;

        public String getTransId() { return transId; }
        public String getTypeName() { return typeName; }
        public String getAmount() { return amount; }
        public String getStatus() { return status; }
        public String getRemark() { return remark; }
        public String getTime() { return time; }
        public String getIconUrl() { return iconUrl; }
        public String getBankName() { return bankName; }
        public String getPaymentName() { return paymentName; }
        public String getCharge() { return charge; }
    }
}
