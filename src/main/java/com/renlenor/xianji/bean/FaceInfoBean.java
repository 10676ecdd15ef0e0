package com.renlenor.xianji.bean;

// Reply of the living-check state call: 200 and 201 carry an order.
public class FaceInfoBean {
    private int code;
    private BodyBean body;

    public int getCode() { return code; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String orderId;

        public String getOrderId() { return orderId; }
    }
}
