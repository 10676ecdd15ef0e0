/*
 * Plain mutable holder with a getter and setter for every field. Nothing here derives pinYinName
 * or ascii from phoneName, so whoever builds the entry must set them.
 */
package com.renlenor.xianji.bean;

// One phone-book entry, read from the device's contacts; checked is the pick in the share list.
public class ContactBean {
    private String phoneName;
    private String phoneUnmber;
    private String pinYinName;
    private int ascii;
    /**
     * Starts false for each new entry; only setChecked changes it.
     */
    private boolean checked;

    public String getPhoneName() { return phoneName; }
    public void setPhoneName(String phoneName) { this.phoneName = phoneName; }
    public String getPhoneUnmber() { return phoneUnmber; }
    public void setPhoneUnmber(String phoneUnmber) { this.phoneUnmber = phoneUnmber; }
    public String getPinYinName() { return pinYinName; }
    public void setPinYinName(String pinYinName) { this.pinYinName = pinYinName; }
    public int getAscii() { return ascii; }
    public void setAscii(int ascii) { this.ascii = ascii; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
}
