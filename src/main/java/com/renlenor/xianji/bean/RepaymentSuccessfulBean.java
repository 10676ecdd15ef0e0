package com.renlenor.xianji.bean;

import java.util.List;

// Reply of a repayment: the instalment numbers settled by it.
public class RepaymentSuccessfulBean {
    private String msg;
    private List<String> body;

    public String getMsg() { return msg; }
    public List<String> getBody() { return body; }
}
