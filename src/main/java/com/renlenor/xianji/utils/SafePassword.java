/*
 * Turns a password into an MD5 digest string and masks the middle digits of a phone number that
 * passes the mobile check, returning any other input unchanged.
 */
package com.renlenor.xianji.utils;

public class SafePassword {

    /**
     * 对密码就行加密存储
     *
     * @param password
     * @return
     */
    public static String savePassword(String password) {
        String md5 =
                Md5Utils.getMd5Value(password);
        return md5;
    }


    /**
     * 对手机号进行加密存储
     * @param num
     * @return
     */
    public static String encryptionPhoneNum(String num) {
        String access_token = num;
        //手机号的加密方式—— 前3 后4加* 处理
        if (ValidationUtils.isMobile(num)) {
            // For example, 12345678901 becomes 123****8901. substring(7, 11) needs at least 11
            // characters.
            access_token = access_token.substring(0, 3) + "****" + access_token.substring(7, 11);
        } else {
            access_token = num;
        }
        return access_token;
    }
}
