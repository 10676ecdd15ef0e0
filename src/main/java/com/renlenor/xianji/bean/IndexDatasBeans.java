/*
 * Nests under body the user's phoneImg, phone and memory, then a list of PhonesBean models. Each
 * model has a dictId, a model name, an image URL and the memory sizes offered for it.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the index phone-info call: the user's phone and the phone models to pick from.
public class IndexDatasBeans {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String phoneImg;
        private String phone;
        private String memory;
        private List<PhonesBean> phones;

        public String getPhoneImg() { return phoneImg; }
        public String getPhone() { return phone; }
        public String getMemory() { return memory; }
        public List<PhonesBean> getPhones() { return phones; }

        public static class PhonesBean {
            /**
             * dictId is an int, so a missing value reads as 0; memoryList stays null if the reply
             * leaves it out.
             */
            private int dictId;
            private String phoneModel;
            private String iphoneImg;
            private List<String> memoryList;

            public int getDictId() { return dictId; }
            public String getPhoneModel() { return phoneModel; }
            public String getIphoneImg() { return iphoneImg; }
            public List<String> getMemoryList() { return memoryList; }
        }
    }
}
