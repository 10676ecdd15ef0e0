/*
 * Keeps six certification states with plain getters and setters, so each state can be changed on
 * its own.
 */
package com.renlenor.xianji.bean;

// Certification states kept in MySharedData.
public class UserStateBean {
    /**
     * Starts as an empty string, not null, so each getter returns "" until set; a setter can still
     * store null.
     */
    private String person = "";
    private String work = "";
    private String contact = "";
    private String face = "";
    private String mobile = "";
    private String wage = "";

    public String getPerson() { return person; }
    public void setPerson(String person) { this.person = person; }
    public String getWork() { return work; }
    public void setWork(String work) { this.work = work; }
    public String getContact() { return contact; }
    public void setContact(String contact) { this.contact = contact; }
    public String getFace() { return face; }
    public void setFace(String face) { this.face = face; }
    public String getMobile() { return mobile; }
    public void setMobile(String mobile) { this.mobile = mobile; }
    public String getWage() { return wage; }
    public void setWage(String wage) { this.wage = wage; }
}
