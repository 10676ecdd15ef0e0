/*
 * Holds the withdrawal-setup reply: amounts and flags as strings, plus a list of bank cards to
 * choose from. Each card keeps its reply values behind getters only, and has one field with a
 * setter that the client changes.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the withdrawal setup: usable and lowest amounts, flags, and the cards; checked is the local pick.
public class WithdrawpreBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String useMoney;
        private String lowestWd;
        private String isAuth;
        private String isBindCard;
        /**
         * Null until filled; check it before iterating.
         */
        private List<BankListBean> bankList;

        public String getUseMoney() { return useMoney; }
        /**
         * useMoney and lowestWd are strings; compare an entered amount against them only after
         * parsing.
         */
        public String getLowestWd() { return lowestWd; }
        public String getIsAuth() { return isAuth; }
        public String getIsBindCard() { return isBindCard; }
        public List<BankListBean> getBankList() { return bankList; }

        public static class BankListBean {
            private String bankcardId;
            private String accountNo;
            private String bankCode;
            private String bankName;
            private String bankLogo;
            private String backgroundColour;
            private String payRate;
            /**
             * Starts false, so no card is picked until setChecked is called; nothing here keeps
             * only one card checked at a time.
             */
            private boolean checked;

            public String getBankcardId() { return bankcardId; }
            public String getAccountNo() { return accountNo; }
            public String getBankCode() { return bankCode; }
            public String getBankName() { return bankName; }
            public String getBankLogo() { return bankLogo; }
            public String getBackgroundColour() { return backgroundColour; }
            public String getPayRate() { return payRate; }
            public boolean isChecked() { return checked; }
            public void setChecked(boolean checked) { this.checked = checked; }
        }
    }
}
