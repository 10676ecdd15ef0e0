/*
 * Holds the cash-loan offer reply; every figure in body is a string, so sums such as weekly
 * repayment plus fees need parsing first.
 */
package com.renlenor.xianji.bean;

// Reply of the cash-loan offer: amounts, weekly figures, wage card, top-up state (isBh).
public class WithDrawsBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String amount;
        private String transAmount;
        /**
         * The weekly figures are kept apart: repayment, management fee and fee each have their own
         * field, and nothing here combines them.
         */
        private String repayEachWeek;
        private String manageFeeEachWeek;
        private String feeEachWeek;
        private String currentWeeks;
        private String userBankId;
        private String wageCard;
        private String cardBankName;
        /**
         * A string flag, not a boolean, so it is compared by value; bhAmount goes with it.
         */
        private String isBh;
        private String bhAmount;

        public String getAmount() { return amount; }
        public String getTransAmount() { return transAmount; }
        public String getRepayEachWeek() { return repayEachWeek; }
        public String getManageFeeEachWeek() { return manageFeeEachWeek; }
        public String getFeeEachWeek() { return feeEachWeek; }
        public String getCurrentWeeks() { return currentWeeks; }
        public String getUserBankId() { return userBankId; }
        public String getWageCard() { return wageCard; }
        public String getCardBankName() { return cardBankName; }
        public String getIsBh() { return isBh; }
        public String getBhAmount() { return bhAmount; }
    }
}
