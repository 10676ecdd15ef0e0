package com.renlenor.xianji.bean;

// One attached picture of a problem report, its bytes Base64-encoded; sent inside ReputationSmallVo.
public class Base64File {
    private String fileName;
    private String base64;

    public Base64File(String fileName, String base64) {
        this.fileName = fileName;
        this.base64 = base64;
    }
}
