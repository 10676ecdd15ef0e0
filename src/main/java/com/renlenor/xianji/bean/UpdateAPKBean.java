/*
 * Holds the version-check reply: body gives the latest version name and the download URL for the
 * app package.
 */
package com.renlenor.xianji.bean;

// Reply of the version check.
public class UpdateAPKBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String versionName;
        private String appUrl;

        public String getVersionName() { return versionName; }
        public String getAppUrl() { return appUrl; }
    }
}
