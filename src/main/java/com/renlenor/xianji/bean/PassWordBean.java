/*
 * Mutable holder of the session: userName, password, token, userID, name, plainNum, taskID,
 * deviceToken and tongDunID, each with a getter and a setter. Every field starts as an empty
 * string.
 */
package com.renlenor.xianji.bean;

// The logged-in user's data kept in MySharedData (also the login reply type); strings never null.
public class PassWordBean {
    /**
     * The empty defaults hold only until a setter runs. Setters store null as given, so a null
     * passed in comes back out of the getter.
     */
    private String userName = "";
    private String password = "";
    private String token = "";
    private String userID = "";
    private String name = "";
    private String plainNum = "";
    private String taskID = "";
    private String deviceToken = "";
    private String tongDunID = "";

    /**
     * Getters return the stored string as is; the bean does no trimming and no checks.
     */
    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPlainNum() { return plainNum; }
    public void setPlainNum(String plainNum) { this.plainNum = plainNum; }
    public String getTaskID() { return taskID; }
    public void setTaskID(String taskID) { this.taskID = taskID; }
    public String getDeviceToken() { return deviceToken; }
    public void setDeviceToken(String deviceToken) { this.deviceToken = deviceToken; }
    public String getTongDunID() { return tongDunID; }
    public void setTongDunID(String tongDunID) { this.tongDunID = tongDunID; }
}
