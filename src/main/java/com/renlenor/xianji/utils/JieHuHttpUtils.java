/*
 * Checks the stored access token against the user endpoint before other work, in two forms. The
 * generic postUser fetches the user, adds its userId to the caller's params and only then sends
 * the real request through OkhttpUtil. The listener form saves the returned user fields into
 * shared data and reports to an ICertificationListener. With no saved token, neither form makes a
 * network call.
 */
package com.renlenor.xianji.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.renlenor.xianji.GesturesToUnLockActivity;
import com.renlenor.xianji.MainActivity;
import com.renlenor.xianji.ParentActivity;
import com.renlenor.xianji.R;
import com.renlenor.xianji.activity.users.LoginActivity;
import com.renlenor.xianji.activity.users.RegisteredPhoneActivity;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.constants.ListEnum;
import com.renlenor.xianji.listeners.ICertificationListener;

import java.util.HashMap;
import java.util.Map;

import utils.INetWorkCallBack;
import utils.LogUtil;
import utils.MySharedData;
import utils.OkhttpUtil;

/**
 * Description: 自定义请求方法
 */
public class JieHuHttpUtils {
    /**
     * 这个方法用来请求验证用户登陆是否过期
     *
     * @param context
     * @param headUrl
     * @param params
     * @param clas
     * @param mode
     * @param callBack
     * @param constantUrl
     * @param listEnum
     */
    public static <T> void postUser(final Context context, final String headUrl, final Map<String, Object> params,
                                    final Class<T> clas, OkhttpUtil.GetUrlMode mode,
                                    final INetWorkCallBack callBack, final String constantUrl, final ListEnum listEnum) {
        // getAllDate fills the empty bean from shared data. A null token means there is no saved
        // session, so the else branch opens the login screen without any request.
        PassWordBean passWordBean = new PassWordBean();
        passWordBean = MySharedData.getAllDate(context, passWordBean);
        if (passWordBean.getToken() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", passWordBean.getToken());
            // The user lookup runs first, and its callback chains the caller's real request. A
            // non-200 code or a result of another class reaches no method of the caller's
            // callBack.
            OkhttpUtil.postGetClass(context, ConstantsUrls.GetUser, map, UserBean.class, OkhttpUtil.GetUrlMode.NORMAL, new INetWorkCallBack() {
                @Override
                public <T> void onSuccess(T result, Class resultClass) {
                    // The loading indicator is hidden on each outcome for either activity type. A
                    // context that is neither is left alone.
                    if (context instanceof MainActivity)
                        ((MainActivity) context).hideLoading();
                    if (context instanceof ParentActivity)
                        ((ParentActivity) context).hideLoading();
                    if (resultClass == UserBean.class) {
                        UserBean userBean = ((UserBean) result);
                        if (userBean.getCode() == 200) {
                            // params is the caller's own map and is changed in place, so the
                            // userId key stays in it after the call.
                            params.put("userId", userBean.getBody().getUserId());
                            LogUtil.e("getUserSuccess", context.getClass());
                            // ListEnum.ONE parses the response as a single object. Any other value
                            // uses the array variant with the same arguments.
                            if (listEnum == ListEnum.ONE)
                                OkhttpUtil.postGetClass(context, headUrl, params, clas, mode, callBack, constantUrl);
                            else
                                OkhttpUtil.postGetArrayClass(context, headUrl, params, clas, mode, callBack, constantUrl);
                        } else {
                            LogUtil.e("getUserError", context.getClass());
                            Toast.makeText(context, context.getResources().getString(R.string.passord_error), Toast.LENGTH_LONG).show();
                            context.startActivity(new Intent(context, LoginActivity.class));
                            // This path uses ApplicationStateManager.reset, while the status-500
                            // error path below uses cleanPassword instead.
                            ApplicationStateManager.reset(context);
                        }
                    }
                }

                @Override
                public void noNetWork() {
                    if (context instanceof MainActivity)
                        ((MainActivity) context).hideLoading();
                    if (context instanceof ParentActivity)
                        ((ParentActivity) context).hideLoading();
                    callBack.noNetWork();
                }

                @Override
                public void onError(int status, String str, Class clas, String uid) {
                    LogUtil.e("status=" + status + "-----str=" + str, context.getClass());
                    // Status 500 also opens login and clears the stored password. The caller's
                    // onError still runs afterwards for every status, including 500.
                    if (status == 500) {
                        LogUtil.e("getUserError", context.getClass());
                        Toast.makeText(context, context.getResources().getString(R.string.passord_error), Toast.LENGTH_LONG).show();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ApplicationStateManager.cleanPassword(context);

                    }
                    if (context instanceof MainActivity)
                        ((MainActivity) context).hideLoading();
                    if (context instanceof ParentActivity)
                        ((ParentActivity) context).hideLoading();
                    callBack.onError(status, str, clas, uid);
                }
            }, "10001");

        } else {
            Toast.makeText(context, context.getResources().getString(R.string.passord_error), Toast.LENGTH_LONG).show();
            context.startActivity(new Intent(context, LoginActivity.class));
        }


    }

    /**
     * 这个方法用于进入后进行用户名验证
     *
     * @param context
     * @param iCertificationListener
     */
    public static void postUser(final Context context, final ICertificationListener iCertificationListener) {
        PassWordBean passWordBean = new PassWordBean();
        // The token read here is also copied to OkhttpUtil's static accessToken before the lookup,
        // and it stays there even if the lookup fails.
        passWordBean = MySharedData.getAllDate(context, passWordBean);
        if (passWordBean.getToken() != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("accessToken", passWordBean.getToken());
            OkhttpUtil.accessToken = passWordBean.getToken();
            OkhttpUtil.postGetClass(context, ConstantsUrls.GetUser, map, UserBean.class, OkhttpUtil.GetUrlMode.NORMAL, new INetWorkCallBack() {
                @Override
                public <T> void onSuccess(T result, Class clas) {
                    if (clas == UserBean.class) {
                        UserBean userBean = ((UserBean) result);
                        if (userBean.getCode() == 200) {
                            // Shared data is re-read rather than reusing the outer bean. Only the
                            // user id, name, plainNum and taskId are overwritten before the bean
                            // is saved back, and the listener hears success after the save.
                            PassWordBean passWordBean1 = new PassWordBean();
                            passWordBean1 = MySharedData.getAllDate(context, passWordBean1);
                            passWordBean1.setUserID(userBean.getBody().getUserId());
                            passWordBean1.setName(userBean.getBody().getUserName());
                            passWordBean1.setPlainNum(userBean.getBody().getPlainNum());
                            passWordBean1.setTaskID(userBean.getBody().getTaskId());
                            MySharedData.putAllDate(context, passWordBean1);
                            iCertificationListener.onSuccess(userBean);
                            LogUtil.e("getUserSuccess-uid=" + userBean.getBody().getUserId(), context.getClass());
                        } else {
                            iCertificationListener.onError();
                        }
                    }
                }

                @Override
                public void noNetWork() {
                    // With no network the user sees a toast, and the listener is told onError as
                    // well.
                    Toast.makeText(context, context.getResources().getString(R.string.nw_error_10004), Toast.LENGTH_LONG).show();
                    iCertificationListener.onError();
                }

                @Override
                public synchronized void onError(int status, String str, Class clas, String uid) {
                    LogUtil.e("status=" + status + "-----str=" + str, context.getClass());
                    iCertificationListener.onError();
                    if (status == 111) {
                        LogUtil.e("getUserError", context.getClass());
                        Toast.makeText(context, context.getResources().getString(R.string.license_expired), Toast.LENGTH_LONG).show();
                        ActivityManager.finishAllContainMain(false);
                        // The screen shown depends on the stored gesture password. A non-empty one
                        // leads to the unlock screen with no transition animation, and an empty
                        // one leads to phone registration. This branch needs context to be an
                        // Activity for the casts to succeed.
                        if (!ApplicationStateManager.getGuesturesPwd(context).isEmpty()) {
                            ((Activity) context).startActivityForResult(new Intent(context, GesturesToUnLockActivity.class), 212);
                            //屏蔽activity跳转动画
                            ((Activity) context).overridePendingTransition(0, 0);
                        }else {
                            ((Activity) context).startActivityForResult(new Intent(context, RegisteredPhoneActivity.class), 212);
                        }
                    } else {
                        Toast.makeText(context, str, Toast.LENGTH_LONG).show();
                    }
                }
            }, "10001");
        } else {
            // Without a saved token the listener gets onError, and no request or toast happens.
            iCertificationListener.onError();
        }
    }

}
