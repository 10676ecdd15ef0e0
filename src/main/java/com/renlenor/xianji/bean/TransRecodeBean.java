/*
 * Holds one page of transaction records: body wraps data, a list of rows that each give id, type,
 * type name, amount, status, time and icon URL as strings.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the transaction records: one page.
public class TransRecodeBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * Null until filled; check it before iterating the rows.
         */
        private List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            private String transId;
            private String type;
            private String typeName;
            /**
             * The amount is a string; parse it before any arithmetic.
             */
            private String amount;
            private String status;
            private String time;
            private String iconUrl;

            public String getTransId() { return transId; }
            public String getType() { return type; }
            public String getTypeName() { return typeName; }
            public String getAmount() { return amount; }
            public String getStatus() { return status; }
            public String getTime() { return time; }
            public String getIconUrl() { return iconUrl; }
        }
    }
}
