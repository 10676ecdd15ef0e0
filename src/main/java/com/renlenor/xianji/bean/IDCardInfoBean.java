/*
 * Carries the personal-info body: the name and ID number, the card address, both card image
 * fields, rnAuth, education and marriage (each as a text field and an Id field), and the home
 * address both whole and in parts. The outer class and the body are both Serializable, so the
 * whole reply can pass between screens in an Intent.
 */
package com.renlenor.xianji.bean;

import java.io.Serializable;

// Reply of the personal-info call: ID card, real-name flag ("1" done), education, marriage, home address.
public class IDCardInfoBean implements Serializable {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean implements Serializable {
        private String userName;
        private String userCard;
        private String cardAddr;
        private String rnAuth;
        private String idCardFront;
        private String idCardBack;
        private String eduLv;
        /**
         * eduLvId and isMarryId are separate fields from eduLv and isMarry, and nothing here keeps
         * a text and its Id in step.
         */
        private String eduLvId;
        private String isMarry;
        private String isMarryId;
        /**
         * liveAddr, liveAddrUp, liveAddrDown and province/city/country are filled independently;
         * none of them is built from the others here.
         */
        private String liveAddr;
        private String liveAddrUp;
        private String liveAddrDown;
        private String province;
        private String city;
        private String country;

        public String getUserName() { return userName; }
        public String getUserCard() { return userCard; }
        public String getCardAddr() { return cardAddr; }
        public String getRnAuth() { return rnAuth; }
        public String getIdCardFront() { return idCardFront; }
        public String getIdCardBack() { return idCardBack; }
        public String getEduLv() { return eduLv; }
        public String getEduLvId() { return eduLvId; }
        public String getIsMarry() { return isMarry; }
        public String getIsMarryId() { return isMarryId; }
        public String getLiveAddr() { return liveAddr; }
        public String getLiveAddrUp() { return liveAddrUp; }
        public String getLiveAddrDown() { return liveAddrDown; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getCountry() { return country; }
    }
}
