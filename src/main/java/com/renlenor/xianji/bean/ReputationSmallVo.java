package com.renlenor.xianji.bean;

// Problem report sent as JSON under "data": text, sender, title, problem type and pictures.
public class ReputationSmallVo {
    private String smContent;
    private String smCreateId;
    private String smTitle;
    private String smTroubleType;
    private Base64File[] files;

    public void setSmContent(String smContent) { this.smContent = smContent; }
    public void setSmCreateId(String smCreateId) { this.smCreateId = smCreateId; }
    public void setSmTitle(String smTitle) { this.smTitle = smTitle; }
    public void setSmTroubleType(String smTroubleType) { this.smTroubleType = smTroubleType; }
    public void setFiles(Base64File[] files) { this.files = files; }
}
