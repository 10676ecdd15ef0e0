/*
 * Groups login and lock state behind static helpers over three stores. The gesture password lives
 * in its own preferences file. The first-open and scoring flags, along with the PassWordBean token
 * and password, go through MySharedData. STATE_GESTURESS exists only in memory for the running
 * process. reset chains exitToken, cleanPassword and resetGuessPwd to clear all login state while
 * leaving the rest of the PassWordBean as read.
 */
package com.renlenor.xianji.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.listeners.ICertificationListener;

import utils.MySharedData;
import utils.OkhttpUtil;

/**
 * 应用状态：登录校验、手势密码、首次打开标记、评分弹窗标记、退出登录
 */
public class ApplicationStateManager {
    /**
     * 首次登录后是否已引导设置手势密码
     */
    public static final String FIRST_SET_GUESSPWD = "first_set_guesspwd";
    /**
     * 同盾设备指纹是否已初始化
     */
    public static final String INITTONDUN = "init_tongdun";
    /**
     * Key for the rating-dialog flag read and written through MySharedData.
     */
    private static final String SHOW_SCORING = "show_scoring";
    /**
     * Name of the private preferences file that holds only the gesture password.
     */
    private static final String PREFS = "application_state";
    private static final String GUESTURES_PWD = "guestures_pwd";
    /**
     * 本次运行中手势密码已验证 / 已设置，首页不再要求手势解锁
     */
    public static boolean STATE_GESTURESS = false;

    /**
     * 用本地 token 向 GetUser 校验登录状态，成功时刷新本地用户信息并回调 onSuccess(UserBean)
     */
    public static void isAuthorized(Context context, Class toClass, ICertificationListener listener) {
        // All work is delegated to JieHuHttpUtils.postUser with the listener.
        JieHuHttpUtils.postUser(context, listener);
    }

    public static String getGuesturesPwd(Context context) {
        // Returns "" both when no gesture password was ever saved and after resetGuessPwd.
        return prefs(context).getString(GUESTURES_PWD, "");
    }

    public static void setGuesturesPwd(Context context, String pwd) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this sees the new value.
        prefs(context).edit().putString(GUESTURES_PWD, pwd).apply();
    }

    public static void resetGuessPwd(Context context) {
        setGuesturesPwd(context, "");
    }

    public static boolean isFirstOpen(Context context, String key) {
        // The key is chosen by the caller, for example FIRST_SET_GUESSPWD or INITTONDUN.
        return MySharedData.sharedata_ReadBoolean(context, key);
    }

    public static void setFirstOpenState(Context context, String key, boolean state) {
        MySharedData.sharedata_WriteBoolean(context, key, state);
    }

    public static boolean isShowScoring(Context context) {
        return MySharedData.sharedata_ReadBoolean(context, SHOW_SCORING);
    }

    public static void setShowScoring(Context context, boolean show) {
        MySharedData.sharedata_WriteBoolean(context, SHOW_SCORING, show);
    }

    /**
     * 退出登录：清除 token
     */
    public static void exitToken(Context context) {
        // Reads the whole stored bean, changes one field and writes it back, so the other fields,
        // such as the phone number, survive.
        PassWordBean bean = MySharedData.getAllDate(context, new PassWordBean());
        bean.setToken("");
        MySharedData.putAllDate(context, bean);
        // Also clears the token copy held in OkhttpUtil.accessToken, so the stored token and the
        // in-memory token agree.
        OkhttpUtil.accessToken = "";
        // After logout the gesture check counts as not yet passed for this run.
        STATE_GESTURESS = false;
    }

    /**
     * 清除本地保存的登录密码（手势登录用）
     */
    public static void cleanPassword(Context context) {
        PassWordBean bean = MySharedData.getAllDate(context, new PassWordBean());
        bean.setPassword("");
        MySharedData.putAllDate(context, bean);
    }

    /**
     * 登录失效：清除 token、登录密码与手势密码，保留手机号
     */
    public static void reset(Context context) {
        // Each step reads and rewrites PassWordBean on its own, so cleanPassword sees the cleared
        // token and neither step undoes the other.
        exitToken(context);
        cleanPassword(context);
        resetGuessPwd(context);
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE keeps this file readable only by this app; it is separate from the storage
        // MySharedData uses.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
