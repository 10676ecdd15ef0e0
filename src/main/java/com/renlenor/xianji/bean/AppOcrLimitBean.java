package com.renlenor.xianji.bean;

// Reply of the OCR-use check: body.ocr "1" lets the recognizer open.
public class AppOcrLimitBean {
    private int code;
    private String msg;
    private BodyBean body;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String ocr;

        public String getOcr() { return ocr; }
    }
}
