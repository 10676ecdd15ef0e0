package com.renlenor.xianji.bean;

// Reply of the start-up page: seconds to show, image URL and link.
public class StartUpPagerBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String countdown;
        private String url;
        private String herf;

        public String getCountdown() { return countdown; }
        public String getUrl() { return url; }
        public String getHerf() { return herf; }
    }
}
