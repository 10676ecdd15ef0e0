/*
 * Carries a withdrawal reply between Android components by flattening it into a Parcel: the outer
 * bean writes its body as a nested Parcelable, and the body writes its five strings in a fixed
 * order. Reading goes through the two CREATOR objects, which rebuild each object in the same order
 * the values were written.
 */
package com.renlenor.xianji.bean;

import android.os.Parcel;
import android.os.Parcelable;

// Reply of a withdrawal; handed to the detail screen as a Parcelable.
public class WithdrawMoneyBean implements Parcelable {
    private BodyBean body;

    public BodyBean getBody() { return body; }

    /**
     * Returns 0 because neither object holds file descriptors.
     */
    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(body, flags);
    }

    public static final Creator<WithdrawMoneyBean> CREATOR = new Creator<WithdrawMoneyBean>() {
        @Override public WithdrawMoneyBean createFromParcel(Parcel in) {
            WithdrawMoneyBean bean = new WithdrawMoneyBean();
            // Uses BodyBean's class loader so the nested parcelable's class can be found when the
            // parcel is read.
            bean.body = in.readParcelable(BodyBean.class.getClassLoader());
            return bean;
        }
        @Override public WithdrawMoneyBean[] newArray(int size) { return new WithdrawMoneyBean[size]; }
    };

    public static class BodyBean implements Parcelable {
        private String accNo;
        private String bankName;
        private String money;
        private String charge;
        private String expandTime;

        public String getAccNo() { return accNo; }
        public String getBankName() { return bankName; }
        public String getMoney() { return money; }
        public String getCharge() { return charge; }
        public String getExpandTime() { return expandTime; }

        @Override public int describeContents() { return 0; }
        /**
         * This write order must match createFromParcel below exactly; moving or adding a field on
         * only one side shifts every later string.
         */
        @Override public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(accNo);
            dest.writeString(bankName);
            dest.writeString(money);
            dest.writeString(charge);
            dest.writeString(expandTime);
        }

        public static final Creator<BodyBean> CREATOR = new Creator<BodyBean>() {
            @Override public BodyBean createFromParcel(Parcel in) {
                BodyBean b = new BodyBean();
                b.accNo = in.readString();
                b.bankName = in.readString();
                b.money = in.readString();
                b.charge = in.readString();
                b.expandTime = in.readString();
                return b;
            }
            @Override public BodyBean[] newArray(int size) { return new BodyBean[size]; }
        };
    }
}
