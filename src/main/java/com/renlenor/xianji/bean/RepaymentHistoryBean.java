/*
 * The reply body is the list itself, with no page wrapper. Each entry is one loan's id, state,
 * amount, period count and cash time, all as strings.
 */
package com.renlenor.xianji.bean;

import java.util.List;

// Reply of the repayment history: one item per loan.
public class RepaymentHistoryBean {
    /**
     * Null if the reply has no body.
     */
    private List<BodyBean> body;

    public List<BodyBean> getBody() { return body; }

    public static class BodyBean {
        private String taskId;
        private String taskStat;
        private String sumAmount;
        private String periodNum;
        private String cashTime;

        public String getTaskId() { return taskId; }
        public String getTaskStat() { return taskStat; }
        public String getSumAmount() { return sumAmount; }
        public String getPeriodNum() { return periodNum; }
        public String getCashTime() { return cashTime; }
    }
}
