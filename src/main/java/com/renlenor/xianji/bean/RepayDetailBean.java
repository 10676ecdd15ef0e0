/*
 * Nests under body one loan's id, state, amounts, period count, cashTime and isCalendar, then a
 * list of ListBean instalments. Each instalment has accountNum, accountEnd, accountAmount, status
 * and calendarContent. All values are strings with getters only, so amounts and codes stay text.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the loan detail: loan figures, state ("7A" settled), calendar flag and its instalments (status "2A" repaid).
public class RepayDetailBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String taskId;
        /**
         * Compare state codes such as "7A", and instalment codes such as "2A", with equals; they
         * are text, not numbers.
         */
        private String taskStat;
        private String sumAmount;
        private String allRepayment;
        private String periodNum;
        private String cashTime;
        private String isCalendar;
        /**
         * Null when absent; otherwise one entry per instalment, in the order the reply gives them.
         */
        private List<ListBean> list;

        public String getTaskId() { return taskId; }
        public String getTaskStat() { return taskStat; }
        public String getSumAmount() { return sumAmount; }
        public String getAllRepayment() { return allRepayment; }
        public String getPeriodNum() { return periodNum; }
        public String getCashTime() { return cashTime; }
        public String getIsCalendar() { return isCalendar; }
        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private String accountNum;
            private String accountEnd;
            private String accountAmount;
            private String status;
            private String calendarContent;

            public String getAccountNum() { return accountNum; }
            public String getAccountEnd() { return accountEnd; }
            public String getAccountAmount() { return accountAmount; }
            public String getStatus() { return status; }
            public String getCalendarContent() { return calendarContent; }
        }
    }
}
