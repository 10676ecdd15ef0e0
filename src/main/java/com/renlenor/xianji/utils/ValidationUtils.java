/*
 * Three independent static checks: isMobile delegates to another page's rule, the password pattern
 * must match the whole string, and the filter rejects on one forbidden character anywhere.
 */
package com.renlenor.xianji.utils;

import com.zaltetro.lib.ui.activity.KFLeaveMessageActivity;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class ValidationUtils {
    /**
     * 6-16 位，只含字母和数字，且两者都有
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    /**
     * 不允许的特殊字符：部分 ASCII 符号及表情等 BMP 以外的字符
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~@#$%^&*+=|{}\\[\\]<>/\\\\]|[\\x{10000}-\\x{10FFFF}\\uD800-\\uDFFF]");

    /**
     * 手机号：与客服留言页同一规则
     */
    public static boolean isMobile(String mobile) {
        return KFLeaveMessageActivity.isMobileNO(mobile);
    }

    public static boolean isTruePassword(String password) {
        // The lookaheads reject all-digit and all-letter strings, e.g. 123456 and abcdef fail
        // while abc123 passes.
        return PASSWORD.matcher(password).matches();
    }

    /**
     * 去掉首尾空白；含特殊字符时抛出 IllegalArgumentException
     */
    public static String StringFilter(String str) {
        // The check runs on the untrimmed input, so forbidden characters in surrounding whitespace
        // still count.
        if (SPECIAL.matcher(str).find()) throw new IllegalArgumentException("special character");
        return str.trim();
    }
}
