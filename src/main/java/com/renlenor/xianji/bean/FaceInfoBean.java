package com.renlenor.xianji.bean;

// Reply of the living-check state call: 200 and 201 carry an order.
public class FaceInfoBean {
    private int code;

    public int getCode() { return code; }
}
