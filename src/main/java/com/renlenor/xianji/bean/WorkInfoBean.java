/*
 * Holds the work-info reply: company name, phone and address, department with its id, two address
 * parts, province, city, country, pay day, income and career time, all as strings.
 */
package com.renlenor.xianji.bean;

// Reply of the work-info call.
public class WorkInfoBean {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private String companyName;
        private String companyTel;
        private String companyAddr;
        /**
         * The department's name and its id are stored separately, so changing one does not update
         * the other.
         */
        private String affiDepart;
        private String affiDepartId;
        private String addrUp;
        private String addrDown;
        private String province;
        private String city;
        private String country;
        private String payDay;
        /**
         * Income is a string; parse it before any numeric check.
         */
        private String userIncome;
        private String careerTime;

        public String getCompanyName() { return companyName; }
        public String getCompanyTel() { return companyTel; }
        public String getCompanyAddr() { return companyAddr; }
        public String getAffiDepart() { return affiDepart; }
        public String getAffiDepartId() { return affiDepartId; }
        public String getAddrUp() { return addrUp; }
        public String getAddrDown() { return addrDown; }
        public String getProvince() { return province; }
        public String getCity() { return city; }
        public String getCountry() { return country; }
        public String getPayDay() { return payDay; }
        public String getUserIncome() { return userIncome; }
        public String getCareerTime() { return careerTime; }
    }
}
