/*
 * Holds the reply body directly as a list of cards. Each card carries its id, number, bank name,
 * logo URL and background colour, plus a local checked flag.
 */
package com.renlenor.xianji.bean;

import java.io.Serializable;
import java.util.List;

// Reply of the bound-card list; checked is the local pick in the card lists.
public class BankCardInfoListBean {
    private List<BodyBean> body;

    public List<BodyBean> getBody() { return body; }

    /**
     * Only the card type is Serializable, so single cards, but not the whole reply, can go into an
     * Intent or Bundle.
     */
    public static class BodyBean implements Serializable {
        private String bankcardId;
        private String accountNo;
        private String bankName;
        private String bankLogo;
        private String backgroundColour;
        /**
         * Starts false on each card; setChecked is the only writer here.
         */
        private boolean checked;

        public String getBankcardId() { return bankcardId; }
        public String getAccountNo() { return accountNo; }
        public String getBankName() { return bankName; }
        public String getBankLogo() { return bankLogo; }
        public String getBackgroundColour() { return backgroundColour; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
