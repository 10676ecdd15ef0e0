package com.renlenor.xianji.constants;

public class ConstantsDatas {
    /** Loan (task) states as the server sends them in taskStat. */
    public static final String TASK_REPAYING = "4A";
    public static final String TASK_OVERDUE = "5A";
    public static final String TASK_SETTLED = "7A";

    /** The text shown for a loan state; an unknown state is shown as sent. */
    public static String getStateStr(String taskStat) {
        if (TASK_REPAYING.equals(taskStat)) return "还款中";
        if (TASK_OVERDUE.equals(taskStat)) return "已逾期";
        if (TASK_SETTLED.equals(taskStat)) return "已结清";
        return taskStat;
    }
}
