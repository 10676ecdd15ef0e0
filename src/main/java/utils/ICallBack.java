/*
 * Callbacks a network call reports through: an update check, plain, pull-down and pull-up success,
 * no network, two error forms and response headers. LogUtil.fromNetWorkErrorStatus calls both
 * onError forms, short form first, for one status reply.
 */
package utils;

import bean.UpdateVisionBean;

import okhttp3.Headers;

/**
 * What a network call reports back (see OkhttpUtil).
 */
public interface ICallBack {
    boolean onUpdateApp(UpdateVisionBean updateVisionBean);

    <T> void onSuccess(T data, Class clazz);

    void noNetWork();

    void onError(int errorCode, String errorMsg, Class clazz, String apiName);

    void onError(int errorCode, String errorBody, String errorMsg, Class clazz, String apiName);

    <T> void onPullDownSuccess(T data, Class clazz);

    <T> void onPullUpSuccess(T data, Class clazz);

    <T> boolean onHeaders(Headers headers, String url);

    void isHeaders(boolean empty);
}
