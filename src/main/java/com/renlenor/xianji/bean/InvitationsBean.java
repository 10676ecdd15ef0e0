/*
 * Nests five read-only values under body: invitationCode, qrcodeContent, inviteeCount, and a
 * banner's picture URL and link URL.
 */
package com.renlenor.xianji.bean;

// Reply of the invitation call: code, QR content, invitee count and banner.
public class InvitationsBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String invitationCode;
        private String qrcodeContent;
        /**
         * A primitive int, so a reply without it reads as 0 invitees rather than null.
         */
        private int inviteeCount;
        private String bannerPicUrl;
        private String bannerLinkUrl;

        public String getInvitationCode() { return invitationCode; }
        public String getQrcodeContent() { return qrcodeContent; }
        public int getInviteeCount() { return inviteeCount; }
        public String getBannerPicUrl() { return bannerPicUrl; }
        public String getBannerLinkUrl() { return bannerLinkUrl; }
    }
}
