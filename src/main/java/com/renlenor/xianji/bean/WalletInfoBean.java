/*
 * All four wallet values arrive as strings inside body, so the flag must be compared by its string
 * value and the amounts parsed before use.
 */
package com.renlenor.xianji.bean;

// Reply of the wallet call: balance, withdrawn, can-withdraw flag and hint.
public class WalletInfoBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String balance;
        private String accwd;
        private String canwithdraw;
        private String hintMsg;

        public String getBalance() { return balance; }
        public String getAccwd() { return accwd; }
        public String getCanwithdraw() { return canwithdraw; }
        public String getHintMsg() { return hintMsg; }
    }
}
