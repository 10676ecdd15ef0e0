/*
 * Wraps one body holding three state/time pairs, orgStat/orgTime, regStat/regTime and
 * loanStat/loanTime, all strings with getters only.
 */
package com.renlenor.xianji.bean;

// Reply of the audit-state call: state ("1" done, "2" running, "3" waiting) and time of each step.
public class AudiStatBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        /**
         * State codes are text, so compare them with equals against "1", "2" or "3"; a field
         * missing from the reply stays null.
         */
        private String orgStat;
        private String orgTime;
        private String regStat;
        private String regTime;
        private String loanStat;
        private String loanTime;

        public String getOrgStat() { return orgStat; }
        public String getOrgTime() { return orgTime; }
        public String getRegStat() { return regStat; }
        public String getRegTime() { return regTime; }
        public String getLoanStat() { return loanStat; }
        public String getLoanTime() { return loanTime; }
    }
}
