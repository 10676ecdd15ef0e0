/*
 * Holds only the reply code, an int that reads 0 if absent, and the message.
 */
package com.renlenor.xianji.bean;

// Reply of registration.
public class RegisteredBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
