/*
 * Holds under body the loan id and periodNum, the card to pay from, accountEnd, and four amounts:
 * periodAmount, periodCaptial, penaltyAmount and lowestRepayment. It has the same fields as
 * RepaymentConfigBean except that it adds periodNum and accountEnd and has no allRepayment.
 */
package com.renlenor.xianji.bean;

// Reply of the instalment repayment setup: card, instalment and amounts (decimal strings).
public class RepaymentPreBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String taskId;
        private String periodNum;
        private String bankCardId;
        private String bankName;
        private String bankLogo;
        private String accountNo;
        private String backgroundColor;
        /**
         * accountEnd and every amount are text that nothing here parses; a field missing from the
         * reply reads null.
         */
        private String accountEnd;
        private String periodAmount;
        private String periodCaptial;
        private String penaltyAmount;
        private String lowestRepayment;

        public String getTaskId() { return taskId; }
        public String getPeriodNum() { return periodNum; }
        public String getBankCardId() { return bankCardId; }
        public String getBankName() { return bankName; }
        public String getBankLogo() { return bankLogo; }
        public String getAccountNo() { return accountNo; }
        public String getBackgroundColor() { return backgroundColor; }
        public String getAccountEnd() { return accountEnd; }
        public String getPeriodAmount() { return periodAmount; }
        public String getPeriodCaptial() { return periodCaptial; }
        public String getPenaltyAmount() { return penaltyAmount; }
        public String getLowestRepayment() { return lowestRepayment; }
    }
}
