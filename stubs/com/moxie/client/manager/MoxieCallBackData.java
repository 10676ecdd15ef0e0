// Stands in for the Moxie SDK's MoxieCallBackData: the state of one import task.
package com.moxie.client.manager;

public class MoxieCallBackData {
    private final int code;
    private final String message;

    MoxieCallBackData(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
