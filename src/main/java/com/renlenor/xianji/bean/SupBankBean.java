/*
 * Holds the supported-bank reply: body is a list of banks, each a name and a logo string.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the supported-bank list.
public class SupBankBean {
    private List<BodyBean> body;

    public List<BodyBean> getBody() { return body; }

    public static class BodyBean {
        private String bankName;
        private String bankLogo;

        public String getBankName() { return bankName; }
        public String getBankLogo() { return bankLogo; }
    }
}
