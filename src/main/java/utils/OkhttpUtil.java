/*
 * Static helpers run JSON GET and form-POST requests through OkHttp, plus one file upload through
 * HttpURLConnection, and report results to callback objects. Most calls first ask NetworkUtil for
 * connectivity, build a fresh client and request, and execute it synchronously on a TaskExecutor
 * worker. They then run the body through getUpdateVisionStatus and/or getErrorStatus to divert
 * update prompts and server error envelopes, parse the rest with Gson, and pick the pull-down,
 * pull-up or plain success callback by GetUrlMode on the main thread. The static token, location,
 * device, address, version and channel fields are copied into headers when each request is built,
 * so they must be set beforehand. Failures go to exceptionUtil.netWork and, on some paths, to
 * connectionFailed.
 */
package utils;

import Interface.UpLoadFileListener;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import bean.StatusBean;
import bean.UpdateVisionBean;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import git.dzc.okhttputilslib.R;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OkhttpUtil
 * Okhttp请求网络封装
 */
public class OkhttpUtil {
    /**
     * Sent as the accessToken header by postGetClass and both sendMultipart overloads; it stays
     * empty until the app assigns it.
     */
    public static String accessToken = ""; //接口访问令牌
    /**
     * latitude, longtude, drivice and ipConfig are read only by postGetClass, as the lati, long,
     * equipNum and ip headers.
     */
    public static String latitude = "";//当前纬度
    public static String longtude = "";//当前经度
    public static String drivice = "";//手机设备号
    public static String ipConfig = ""; //网络地址
    /**
     * Sent as the jhVer header by postGetClass and both sendMultipart overloads.
     */
    public static String jhVer = "2.0";
    /**
     * Sent as the loginChannel header only by postGetClass.
     */
    public static String loginChannel = "QQ";

    /**
     * Seconds, read each time a client is built, so a change affects only later requests. getDate,
     * getArrayClass, getUrlDate, getJsonString and getHttpsText use it as the connect timeout
     * only, and postGetClass for connect, read and write. post, postGetArrayClass and
     * sendMultipart build a default OkHttpClient and ignore it.
     */
    private static int timeOut = 10; //网络请求超时时间
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    /**
     * Not range-checked. OkHttp rejects a negative timeout with IllegalArgumentException when the
     * next client is built, and treats zero as no timeout.
     */
    public static void setTimeOut(int timeOut) {
        OkhttpUtil.timeOut = timeOut;
    }

    /**
     * Blocks the calling thread in call.execute(), so it must run off the Android main thread.
     * Only a 2xx response reaches callback.onResponse, and callback.onFailure is never called. A
     * non-2xx response produces no callback at all, and an IOException goes to exceptionUtil with
     * a null class.
     */
    public static void getDate(final Context context, String url, Callback callback, final ICallBack back) {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(timeOut, TimeUnit.SECONDS)
                .build();
        LogUtil.fromNetWorkUrl(url, null);
        final Request request = new Request.Builder()
                .get()
                .url(url)
                .build();
        Call call = okHttpClient.newCall(request);
        try {
            Response response = call.execute();
            if (response.isSuccessful()) {
                callback.onResponse(call, response);
            }
        } catch (IOException e) {
            exceptionUtil.netWork(context, null, back, e);
        }
    }

    /**
     * Fetches a JSON array of clas objects. With no connection it may answer from the UtilIOSer
     * cache; otherwise it fetches on a network task and caches what it parsed. The result goes to
     * the success callback chosen by gum.
     */
    public static <T> void getArrayClass(final Context context, final String url, final String appid
            , final Class<T> clas
            , final boolean isCache, final String path, final GetUrlMode gum
            , final ICallBack callBack, final String constantUrl) {
        // NetworkUtil returns -1 for offline and 0, 1 or 2 for connected states. Any other value
        // falls through to default.
        switch (NetworkUtil.isNetworkEnabled(context)) {
            case -1://无网络连接状态
                // Only NORMAL mode falls back to the cache while offline. PULL_DOWN and PULL_UP
                // always get noNetWork.
                if (gum == GetUrlMode.NORMAL) {
                    final ArrayList caCheDdArray = UtilIOSer.getCaCheDdArray(context, url, appid, isCache, path, clas);
                    // A null from the cache means nothing is stored for this url/appid, so the
                    // caller is told there is no network.
                    if (caCheDdArray == null) {
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.noNetWork();
                            }
                        });
                    } else {
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(caCheDdArray, clas);
                            }
                        });
                    }
                } else {
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.noNetWork();
                        }
                    });
                }
                break;
            case 0:
            case 1:
            case 2:
                // The Handler is created on the calling thread but bound to the main looper, so
                // handler.post always delivers results on the UI thread whatever thread called
                // this.
                Handler handler = new Handler(context.getMainLooper());
                TaskExecutor.executeNetTask(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                    .connectTimeout(timeOut, TimeUnit.SECONDS)
                                    .build();
                            Request request = new Request.Builder()
                                    .get()
                                    .url(url)
                                    .build();
                            LogUtil.fromNetWorkUrl(url, context.getClass());
                            Response response = okHttpClient.newCall(request).execute();
                            if (response.isSuccessful()) {
                                // string() reads the whole body into memory and closes it. It can
                                // be called only once per response.
                                String netWorkData = response.body().string();
                                LogUtil.fromNetWorkUrl(netWorkData, context.getClass());
                                // One Gson instance serves both the error-envelope check and the
                                // per-element parse. When getErrorStatus reports an error, the
                                // task returns without any success callback.
                                Gson gson = new Gson();
                                /**网络接口返回错误**/
                                if (getErrorStatus(context, clas, url, callBack, netWorkData, gson, constantUrl))
                                    return;
                                try {
                                    ArrayList<T> array = new ArrayList<T>();
                                    // Each element is turned back into text and parsed on its own
                                    // into clas. For example, a body of two objects yields a
                                    // two-item list. A body that is not an array throws
                                    // JSONException here; the outer Exception handler catches it.
                                    JSONArray jr = new JSONArray(netWorkData);
                                    for (int i = 0; i < jr.length(); i++) {
                                        LogUtil.e(jr.get(i).toString(), clas);
                                        array.add(gson.fromJson(jr.get(i).toString(), clas));
                                    }
                                    // The cache is written on the worker thread before the result
                                    // is posted, with gum passed through, so UtilIOSer can vary
                                    // storage by mode.
                                    UtilIOSer.cacheDate(gum, context, url, appid, isCache, path, array, clas);
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // PULL_DOWN goes to onPullDownSuccess, PULL_UP to
                                            // onPullUpSuccess, and NORMAL or any other value to
                                            // onSuccess.
                                            switch (gum) {
                                                case PULL_DOWN:
                                                    callBack.onPullDownSuccess(array, clas);
                                                    break;
                                                case PULL_UP:
                                                    callBack.onPullUpSuccess(array, clas);
                                                    break;
                                                case NORMAL:
                                                    callBack.onSuccess(array, clas);
                                                    break;
                                                default:
                                                    callBack.onSuccess(array, clas);
                                                    break;
                                            }
                                        }
                                    });
                                } catch (JsonParseException e) {
                                    // Raised when Gson cannot map an element onto clas. No success
                                    // callback follows.
                                    exceptionUtil.netWork(context, clas, callBack, e);
                                }
                            } else {
                                // A non-2xx status is only logged, and no callback reaches the
                                // caller.
                                LogUtil.fromNetWorkUrl(url, context.getClass());
                            }
                        } catch (Exception e) {
                            // Catches transport errors, JSONException from a non-array body and
                            // any runtime exception from parsing or caching.
                            exceptionUtil.netWork(context, clas, callBack, e);
                        }
                    }
                });
                break;
            default:
                // Runs synchronously on the caller's thread, unlike the other branches, which post
                // to the UI thread.
                callBack.noNetWork();
                break;
        }
    }

    /**
     * Uncached GET of one clas object. It hands getUrlDate a null appid, isCache false and a null
     * path on a network task.
     */
    public static void getClass(final Context context, final String url, final Class cla, final GetUrlMode gum
            , final ICallBack callBack, final String constantUrl) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                getUrlDate(context, url, null, cla, false, null, gum, callBack, constantUrl);
            }
        };
        TaskExecutor.executeNetTask(task);
    }

    /**
     * Cached GET of one clas object on a network task. The cache is consulted only when isCache is
     * true and the device is offline.
     */
    public static <T> void getClass(final Context context, final String url, final String appid, final Class<T> cla
            , final boolean isCache, final String path, final GetUrlMode gum, final INetWorkCallBack callBack, final String constantUrl) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // When the cache misses while offline, getUrlDate runs its own connectivity check,
                // sees -1 again and reports noNetWork. A miss therefore ends in noNetWork, not in
                // a request.
                if (isCache && NetworkUtil.isNetworkEnabled(context) == -1) {
                    // Reads with CacheMode.CACHE_DB and passes gum through, so the lookup may
                    // depend on the refresh mode.
                    final Object objCache = UtilIOSer.getCaChe(context, url, appid, isCache, path, cla, UtilIOSer.CacheMode.CACHE_DB, gum);
                    if (objCache == null) {
                        getUrlDate(context, url, appid, cla, isCache, path, gum, callBack, constantUrl);
                    } else {
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(objCache, cla);
                            }
                        });
                    }
                } else {
                    // Online, or caching disabled: always goes to the network through getUrlDate.
                    getUrlDate(context, url, appid, cla, isCache, path, gum, callBack, constantUrl);
                }
            }
        };
        TaskExecutor.executeNetTask(task);
    }


    /**
     * 请求集合 url-param
     */
    public static <T> void postGetArrayClass(final Context context, final String headUrl, final Map<String, Object> params, final Class<T> clas
            , final GetUrlMode mode, final INetWorkCallBack callBack, final String constantUrl) {
        // Form POST whose body must be a JSON array. Each element is parsed into clas and
        // delivered by mode through a main-looper Handler created here on the calling thread.
        final Handler handler = new Handler(context.getMainLooper());
        TaskExecutor.executeNetTask(new Runnable() {
            @Override
            public void run() {
                // The offline check runs on the worker, and noNetWork is called directly from that
                // thread, not posted.
                if (NetworkUtil.isNetworkEnabled(context) == -1) {
                    callBack.noNetWork();
                    return;
                }
                try {
                    // A default client: OkHttp's own timeouts apply and timeOut does not.
                    OkHttpClient okHttpClient = new OkHttpClient();
                    FormBody.Builder requestBuilder = new FormBody.Builder();
                    if (params != null) {
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            System.out.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
                            // Values are added through toString() without extra encoding, and
                            // FormBody does the form encoding. A null value throws
                            // NullPointerException, which the IOException handler below does not
                            // catch.
                            requestBuilder.add(entry.getKey(), entry.getValue().toString());
                        }
                    }
                    LogUtil.i("url--" + headUrl, context.getClass());
                    RequestBody body = requestBuilder.build();
                    // Only loginTerm is sent. None of the static token or location headers are
                    // added on this path.
                    Request request = new Request.Builder().url(headUrl).addHeader("loginTerm", "android").post(body).build();
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String netWorkData = response.body().string();
                        LogUtil.fromNetWorkUrl(netWorkData, context.getClass());
                        Gson gson = new Gson();
                        /**网络接口返回错误**/
                        if (getErrorStatus(context, clas, headUrl, callBack, netWorkData, gson, constantUrl))
                            return;
                        try {
                            ArrayList<T> array = new ArrayList<T>();
                            // Only JSONException is caught here. A JsonParseException from Gson is
                            // a RuntimeException and is not caught in this task.
                            JSONArray jr = new JSONArray(netWorkData);
                            for (int i = 0; i < jr.length(); i++) {
                                LogUtil.e(jr.get(i).toString(), clas);
                                array.add(gson.fromJson(jr.get(i).toString(), clas));
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    switch (mode) {
                                        case PULL_DOWN:
                                            callBack.onPullDownSuccess(array, clas);
                                            break;
                                        case PULL_UP:
                                            callBack.onPullUpSuccess(array, clas);
                                            break;
                                        case NORMAL:
                                            callBack.onSuccess(array, clas);
                                            break;
                                        default:
                                            callBack.onSuccess(array, clas);
                                            break;
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            exceptionUtil.netWork(context, clas, callBack, e);
                        }
                    } else {
                        // A non-2xx status is only logged, and no callback reaches the caller.
                        LogUtil.fromNetWorkUrl(headUrl, context.getClass());
                    }
                } catch (IOException e) {
                    // A transport failure is reported twice: once through exceptionUtil and once
                    // as a 500 error with the message for code 10000 through connectionFailed.
                    exceptionUtil.netWork(context, clas, callBack, e);
                    connectionFailed(context, clas, callBack, constantUrl);
                }
            }
        });
    }


    /** Tells the caller, on the UI thread, that the request did not reach the server. */
    private static void connectionFailed(final Context context, final Class clas, final ICallBack callBack, final String tag) {
        TaskExecutor.runTaskOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The code given to the callback is always 500. The message is looked up for code
                // 10000. The tag lets the caller tell which request failed.
                callBack.onError(500, LogUtil.getErrorString(context, 10000), clas, tag);
            }
        });
    }

    /**
     * post请求返回 Headers 无缓存 一返回值
     **/
    public static <T> void postGetClass(final Context context, final String headUrl, final Map<String, Object> params
            , final Class<T> clas, final GetUrlMode mode, final INetWorkCallBack callBack, final String constantUrl) {
        // Form POST of one clas object, carrying the full header set. Steps: connectivity check,
        // client and form build, execute, pass the response headers to the callback, check for an
        // update prompt, check for an error envelope, then parse and dispatch by mode. Each step
        // can end the request with a callback.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                // Offline is reported on the UI thread and no request is made.
                if (NetworkUtil.isNetworkEnabled(context) == -1) {
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            callBack.noNetWork();
                        }
                    });
                    return;
                }
                try {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .writeTimeout(timeOut, TimeUnit.SECONDS)//设置写的超时时间
                            .readTimeout(timeOut, TimeUnit.SECONDS) //设置读取超时时间
                            .connectTimeout(timeOut, TimeUnit.SECONDS)
                            .build();
                    FormBody.Builder requestBuilder = new FormBody.Builder();
                    if (params != null) {
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            LogUtil.e("Key = " + entry.getKey() + ", Value = " + entry.getValue(), context.getClass());
                            // Values are URL-encoded as UTF-8 here, and FormBody then applies its
                            // own form encoding. After normal form decoding the server still sees
                            // URLEncoder output: the value "a b" arrives as "a+b".
                            requestBuilder.add(entry.getKey(), URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                        }
                    }
                    LogUtil.i("url--" + headUrl, context.getClass());
                    RequestBody body = requestBuilder.build();
                    // The headers come from the static fields as they are at this moment. A field
                    // left empty sends an empty header. A field set to null makes addHeader throw,
                    // and the outer handler reports that as a connection failure.
                    Request request = new Request.Builder().url(headUrl)
                            .addHeader("loginTerm", "android")
                            .addHeader("jhVer", jhVer)
                            .addHeader("accessToken", accessToken)
                            .addHeader("long", longtude)
                            .addHeader("lati", latitude)
                            .addHeader("ip", ipConfig)
                            .addHeader("equipNum", drivice)
                            .addHeader("loginChannel", loginChannel)
                            .post(body).build();
                    Response response = null;
                    try {
                        // Only a SocketTimeoutException is handled here, with message
                        // nw_error_10005 and the three-argument onError (no tag). Other
                        // IOExceptions reach the outer handler.
                        response = okHttpClient.newCall(request).execute();
                    } catch (final SocketTimeoutException e) {
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onError(500, context.getResources().getString(R.string.nw_error_10005), clas);
                            }
                        });
                        return;
                    }
                    // Logging only. It reads the headers back from the built request.
                    LogUtil.d("requestHeader-loginTerm===" + request.header("loginTerm") +
                            "requestHeader-jhVer==" + request.header("jhVer") +
                            "loginChannel=" + request.header("loginChannel") +
                            "ip=" + ipConfig, context.getClass());
                    if (response.isSuccessful()) {
                        // The header hand-off is posted before any success or error callback from
                        // this response. The caller's onHeaders result is fed straight into its
                        // isHeaders.
                        final Headers responseHeaders = response.headers();
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The decoded string is used only for logging. onHeaders
                                    // receives the raw Headers object.
                                    String ss = URLDecoder.decode(responseHeaders.toString(), "UTF-8");
                                    LogUtil.e(headUrl + "  responseHeaders=" + ss, context.getClass());
                                    boolean onHeaders = callBack.onHeaders(responseHeaders, constantUrl);
                                    callBack.isHeaders(onHeaders);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                    // If decoding fails, onHeaders is skipped and the caller is
                                    // told isHeaders(false).
                                    callBack.isHeaders(false);
                                }
                            }
                        });
                        String netWorkData = response.body().string();
                        // Update check first: if the body reads as an update bean with an app URL,
                        // only onUpdateApp fires. After that, a short code/msg envelope ends the
                        // request through getErrorStatus.
                        Gson gson = new Gson();
                        /** 更新版本观察**/
                        if (getUpdateVisionStatus(context, callBack, netWorkData, gson)) return;
                        /**网络接口返回错误**/
                        if (getErrorStatus(context, clas, headUrl, callBack, netWorkData, gson, constantUrl))
                            return;
                        LogUtil.fromNetWorkUrlDate(netWorkData, headUrl);
                        try {

                            // Gson returns null for an empty body. obj.toString() then throws
                            // NullPointerException, which the outer handler reports as a
                            // connection failure.
                            final T obj = gson.fromJson(netWorkData, clas);
                            LogUtil.e(obj.toString(), context.getClass());
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch (mode) {
                                        case PULL_DOWN:
                                            callBack.onPullDownSuccess(obj, clas);
                                            break;
                                        case PULL_UP:
                                            callBack.onPullUpSuccess(obj, clas);
                                            break;
                                        case NORMAL:
                                            callBack.onSuccess(obj, clas);
                                            break;
                                        default:
                                            callBack.onSuccess(obj, clas);
                                            break;
                                    }
                                }
                            });
                        } catch (JsonParseException e) {
                            // On a mapping failure the caller gets both exceptionUtil's report and
                            // an onError with code 500 and a fixed parse-error message.
                            exceptionUtil.netWork(context, clas, callBack, e);
                            LogUtil.fromNetWorkUrl(headUrl, context.getClass());
                            LogUtil.fromNetWorkUrlDate(netWorkData, context.getClass());
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onError(500, "数据解析异常", clas, constantUrl);
                                }
                            });
                        }
                    } else {
                        // The actual HTTP status is not passed on: any non-2xx becomes code 500
                        // with the message for 500.
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onError(500, LogUtil.getErrorString(context, 500), clas, constantUrl);
                            }
                        });
                        LogUtil.e("responce_error" + response, context.getClass());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any other exception, including ones from the header build, body reading or
                    // the checks above, is reported through exceptionUtil and then
                    // connectionFailed.
                    exceptionUtil.netWork(context, clas, callBack, e);
                    connectionFailed(context, clas, callBack, constantUrl);
                }
            }
        };
        TaskExecutor.executeNetTask(task);
    }

    /**
     * 在当前线程中请求
     **/
    private static <T> void getUrlDate(final Context context, final String url, final String appid, final Class<T> clas
            , final boolean isCache, final String path, final GetUrlMode gum, final ICallBack callBack, final String constantUrl) {
        // Blocking GET that runs on the calling thread. Both getClass overloads call it from a
        // network task. It parses one clas object, posts the success callback chosen by gum, and
        // then caches the object.
        switch (NetworkUtil.isNetworkEnabled(context)) {
            // Offline is reported on the UI thread, so callers on worker threads get the callback
            // on the UI thread.
            case -1://无网络连接状态
                TaskExecutor.runTaskOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.noNetWork();
                    }
                });
                break;
            case 0:
            case 1:
            case 2:
                try {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(timeOut, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .get()
                            .url(url)
                            .build();
                    LogUtil.fromNetWorkUrl(url, context.getClass());
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        String netWorkData = response.body().string();
                        LogUtil.fromNetWorkUrlDate(netWorkData, context.getClass());
                        Gson gson = new Gson();
                        /**网络接口返回错误**/
                        if (getErrorStatus(context, clas, url, callBack, netWorkData, gson, constantUrl))
                            return;
                        try {
                            // Parsing happens on the worker. Only dispatch and the callback run on
                            // the UI thread.
                            final T data = gson.fromJson(netWorkData, clas);
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    switch (gum) {
                                        case PULL_DOWN:
                                            callBack.onPullDownSuccess(data, clas);
                                            break;
                                        case PULL_UP:
                                            callBack.onPullUpSuccess(data, clas);
                                            break;
                                        case NORMAL:
                                            callBack.onSuccess(data, clas);
                                            break;
                                        default:
                                            callBack.onSuccess(data, clas);
                                            break;
                                    }
                                }
                            });
                            // Caching runs after the dispatch is posted. UtilIOSer receives
                            // isCache, appid and path and is called even when isCache is false.
                            UtilIOSer.cacheDate(context, url, appid, isCache, path, data);
                        } catch (JsonParseException e) {
                            exceptionUtil.netWork(context, clas, callBack, e);
                            LogUtil.fromNetWorkUrl(url, context.getClass());
                            LogUtil.fromNetWorkUrlDate(netWorkData, context.getClass());
                        }
                    } else {
                        LogUtil.fromNetWorkUrl(url, context.getClass());
                        // Closing the failed response releases its connection. On the success
                        // path, string() has already closed the body.
                        response.close();
                    }
                } catch (Exception e) {
                    // Catches transport errors and any runtime exception from the request, the
                    // error check or caching.
                    exceptionUtil.netWork(context, clas, callBack, e);
                }
                break;
            default:
                // Status values other than -1 to 2 are handled as offline.
                TaskExecutor.runTaskOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.noNetWork();
                    }
                });
                break;
        }
    }


    /**
     * post请求 无缓存
     **/
    public static <T> void post(final Context context, final String url, final Class<T> clas
            , final INetWorkCallBack callBack, final Map<String, Object> params) {
        // Synchronous form POST on the caller's thread. It has no connectivity check, no custom
        // headers, no error-envelope check and no mode dispatch. On a 2xx the parsed object goes
        // to onSuccess on the UI thread.
        try {
            OkHttpClient okHttpClient = new OkHttpClient();
            FormBody.Builder requestBuilder = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    LogUtil.e("Key = " + entry.getKey() + ", Value = " + entry.getValue(), context.getClass());
                    // A null value throws NullPointerException, which escapes to the caller
                    // because only IOException is caught.
                    requestBuilder.add(entry.getKey(), entry.getValue().toString());
                }
            }
            LogUtil.i("url--" + url, context.getClass());
            RequestBody body = requestBuilder.build();
            Request request = new Request.Builder().url(url).post(body).build();
            Response response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                String netWorkData = response.body().string();
                LogUtil.fromNetWorkUrlDate(netWorkData, context.getClass());
                Gson gson = new Gson();
                // A JsonParseException from Gson is not caught here and propagates to the caller.
                final T obj = gson.fromJson(netWorkData, clas);
                TaskExecutor.runTaskOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(obj, clas);
                    }
                });
            } else {
                // A non-2xx status is only logged, and no callback reaches the caller.
                LogUtil.fromNetWorkUrl(url, context.getClass());
            }
        } catch (IOException e) {
            exceptionUtil.netWork(context, clas, callBack, e);
            e.printStackTrace();
        }
    }

    /**------------------------------------util----------------------------------------**/

    /**
     * getUpdateVisionStatus
     * 检测是否版本发生更新
     **/
    public static boolean getUpdateVisionStatus(final Context context, final ICallBack callBack, String netWorkData, Gson gson) {
        // Returns true, and posts onUpdateApp, only when the body parses as UpdateVisionBean with
        // a non-null body whose appUrl is non-null. Malformed JSON gives JsonSyntaxException and
        // false. An empty body makes Gson return null, and the getBody call then throws
        // NullPointerException, which this method does not catch.
        try {
            LogUtil.e("json_url=" + netWorkData, context.getClass());
            final UpdateVisionBean updateVisionBean = gson.fromJson(netWorkData, UpdateVisionBean.class);
            if (updateVisionBean.getBody() != null && updateVisionBean.getBody().getAppUrl() != null) {
                TaskExecutor.runTaskOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onUpdateApp(updateVisionBean);
                    }
                });
                return true;
            } else return false;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 检测是否错误状态
     **/
    public static boolean getErrorStatus(Context context, Class c, String url
            , ICallBack back, String netWorkData, Gson gson, String constantUrl) {
        // Treats the body as a server error envelope only if it is a JSON object with at most
        // three top-level keys and StatusBean reads both code and msg from it. Then LogUtil
        // reports the error to the callback and it returns true. Arrays, empty text or non-JSON
        // throw JSONException and return false, so array responses always pass.
        try {
            JSONObject jr = new JSONObject(netWorkData);
            Iterator<String> it = jr.keys();
            String key = c.getName();
            int i = 0;
            while (it.hasNext()) {
                String keyName = it.next().toString();
                // Example: an object with code, msg and data (three keys) goes on to the
                // StatusBean check. A fourth key returns false here, treating the body as a data
                // payload.
                if (++i > 3) return false;
            }
            StatusBean statusBean = gson.fromJson(netWorkData, StatusBean.class);
            if (statusBean.getCode() != null && statusBean.getMsg() != null) {
                LogUtil.fromNetWorkErrorStatus(context, c, back, statusBean.getCode(), url, netWorkData, constantUrl);
                return true;
            } else return false;
        } catch (JsonSyntaxException e) {
            return false;
        } catch (JSONException e) {
            return false;
        }
    }


    /***通过反射检测 集合类中存在的类
     * 类型的成员
     **/
    public static <T> boolean isClass(T t, Class c) {
        // Looks only at fields declared directly on t's runtime class, not inherited ones. It
        // matches by substring on the generic type text. For example, with c named Bean, a field
        // typed List<StatusBean> matches because "StatusBean" contains "Bean". A null t throws
        // NullPointerException.
        Class clz = t.getClass();
        Class type = t.getClass().getComponentType();
        Field[] fields = t.getClass().getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            String name = field.getGenericType().toString();
            if (name.indexOf(c.getSimpleName()) != -1) return true;
        }
        return false;
    }


    /**
     * 上传文件
     **/
    public static <T> void uploadFile(final Context context, final Class<T> cla, final String uploadUrl
            , final String srcPath, final UpLoadFileListener upLoadFileListener) {
        // The offline error 10004 is delivered synchronously on the caller's thread. Otherwise the
        // upload runs on a network task, and the first line of the response is parsed into cla and
        // passed to upDone on the UI thread.
        if (NetworkUtil.isNetworkEnabled(context) == -1) {
            upLoadFileListener.error(10004, context.getResources().getString(R.string.nw_error_10004));
            return;
        }
        TaskExecutor.executeNetTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // The same boundary must appear in the Content-Type header below and in the
                    // delimiters getString writes.
                    String BOUNDARY = "******";   //定义数据分割线
                    URL url = new URL(uploadUrl);
                    HttpURLConnection httpUrlConnection = (HttpURLConnection) url.openConnection();
                    // Chunked streaming sends the body in 128 KiB chunks instead of buffering the
                    // whole file to learn its length.
                    httpUrlConnection.setChunkedStreamingMode(128 * 1024);// 128K
                    httpUrlConnection.setDoInput(true);
                    httpUrlConnection.setDoOutput(true);
                    httpUrlConnection.setUseCaches(false);
                    httpUrlConnection.setRequestMethod("POST");
                    httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
                    httpUrlConnection.setRequestProperty("Charset", "UTF-8");
                    httpUrlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
                    // CRLF line ends and the "--" delimiter prefix follow the multipart/form-data
                    // format.
                    String newline = "\r\n";
                    String prefix = "--";
                    String resultStr = getString(newline, prefix, BOUNDARY, httpUrlConnection, srcPath, upLoadFileListener);
                    Gson gson = new Gson();
                    // A null first line makes Gson return null, so upDone can receive null.
                    final T obj = gson.fromJson(resultStr, cla);
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            upLoadFileListener.upDone(obj);
                        }
                    });
                } catch (final Exception e) {
                    // Any failure, including an HTTP error status from getInputStream, reaches the
                    // listener as error(-1, message) on the UI thread.
                    e.printStackTrace();
                    TaskExecutor.runTaskOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            upLoadFileListener.error(-1, e.getMessage());
                        }
                    });
                }
            }
        });
    }

    /***
     * util
     **/
    private static String getString(String newline, String prefix, String BOUNDARY, HttpURLConnection httpUrlConnection, String srcPath, final UpLoadFileListener upLoadFileListener) throws IOException {
        // Writes a single part named "file" whose filename is the full srcPath. It streams the
        // file in 8 KiB reads, reporting percent progress after each, writes the closing
        // delimiter, then returns only the first line of the response.
        DataOutputStream request = new DataOutputStream(httpUrlConnection.getOutputStream());
        FileInputStream fileInputStream = null;
        try {
        request.writeBytes(prefix + BOUNDARY + newline);
        request.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + srcPath + "\"" + newline);
        request.writeBytes(newline);

        int total;
        int len;
        int totalSize;
        fileInputStream = new FileInputStream(srcPath);
        total = 0;
        // For a local file, available() gives the remaining byte count, used as the progress
        // denominator. An empty file makes the first read return -1, so the division below never
        // runs.
        totalSize = fileInputStream.available();
        byte[] bytes = new byte[8192];
        while ((len = fileInputStream.read(bytes)) != -1) {
            request.write(bytes, 0, len);
            total += len; //总共读取的字节数
            //这里是回调出去的上传进度
            final int finalProgress = (int) (((float) total / totalSize) * 100);
            TaskExecutor.runTaskOnUiThread(new Runnable() {
                @Override
                public void run() {
                    upLoadFileListener.upProgress(finalProgress);
                }
            });
        }
        try {
            fileInputStream.close();
        } catch (final Exception ex) {
            //这里是关闭文件失败
            Log.e("tag", "error: " + ex.getMessage(), ex);
            // A close failure is only reported to the listener. The upload continues with the
            // closing delimiter.
            TaskExecutor.runTaskOnUiThread(new Runnable() {
                @Override
                public void run() {
                    upLoadFileListener.error(-1, ex.getMessage());
                }
            });
        }
        fileInputStream.close();
        request.writeBytes(newline);
        // The final delimiter is the boundary with "--" on both sides, which ends the multipart
        // body.
        request.writeBytes(prefix + BOUNDARY + prefix + newline);
        request.flush();
        // 获取响应流

        InputStream input = httpUrlConnection.getInputStream();
        InputStreamReader inputStreamReader = new InputStreamReader(input, "utf-8");
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String oneLine = reader.readLine();
        request.close();
        input.close();
        return oneLine;
        } finally {
            // Runs on every path, including exceptions, so the file, the output stream and the
            // connection are released even when the upload fails.
            if (fileInputStream != null) fileInputStream.close();
            request.close();
            httpUrlConnection.disconnect();
        }
    }


    /**
     * Each check delegates to the platform's default X509TrustManager, so chains are validated
     * against the system trust store.
     */
    public static class TrustAllCerts implements javax.net.ssl.X509TrustManager {
        /**
         * Builds a new TrustManagerFactory on every call. Initialising it with a null KeyStore
         * loads the system default CAs. It throws CertificateException if no X509TrustManager is
         * offered.
         */
        private static X509TrustManager platformTrustManager() throws CertificateException {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        return (X509TrustManager) tm;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            throw new CertificateException("No X509TrustManager available");
        }

        /**
         * If the platform manager cannot be obtained, it returns an empty issuer list instead of
         * throwing.
         */
        public X509Certificate[] getAcceptedIssuers() {
            try {
                return platformTrustManager().getAcceptedIssuers();
            } catch (CertificateException e) {
                return new X509Certificate[0];
            }
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkClientTrusted(chain, authType);
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platformTrustManager().checkServerTrusted(chain, authType);
        }

    }

    /**
     * Initialising with null key and trust managers makes the TLS context use the platform
     * defaults. Any exception is swallowed and null is returned.
     */
    private static SSLSocketFactory createSSLSocketFactory() {
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sc.init(null, null, new SecureRandom());
            sSLSocketFactory = sc.getSocketFactory();
        } catch (Exception e) {
        }
        return sSLSocketFactory;
    }

    /**
     * https
     **/
    public static String getHttpsText(Context context, String url) {
        // Blocking GET on the calling thread that uses the default TLS socket factory and the
        // default HttpsURLConnection hostname verifier. It returns the body text, or "" on
        // IOException.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(timeOut, TimeUnit.SECONDS);
        // If createSSLSocketFactory returned null, OkHttp throws here, outside the try block.
        builder.sslSocketFactory(createSSLSocketFactory());
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        try {
            OkHttpClient okHttpClient = builder.build();
            Request request = new Request.Builder().get().url(url).build();
            LogUtil.fromNetWorkUrl(url, context.getClass());
            // The status code is not checked, so an error page's body is returned like any other.
            String netWorkData = okHttpClient.newCall(request).execute().body().string();
            return netWorkData;
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * 多文件表单上传（附带文本字段）
     **/
    public static <T> void sendMultipart(final Class<T> clas, final Context context, final INetWorkCallBack callBack
            , final String reqUrl, final Map<String, String> drr, final List<File> files
            , final String smContent
            , final String smCreateId
            , final String smTitle
            , final String smTroubleType
            , final String constantTag

    ) {
        // Builds a multipart form with four text parts plus one "files" part per file, typed
        // image/png, and enqueues it. The network task ends at once, and the response callbacks
        // run on OkHttp's dispatcher thread.
        TaskExecutor.executeNetTask(new Runnable() {
            @Override
            public void run() {
                MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                // A null text argument throws NullPointerException while the body is built, inside
                // the task. No callback is called.
                RequestBody requestBody1 = RequestBody.create(mediaType, smContent);
                RequestBody requestBody5 = RequestBody.create(mediaType, smCreateId);
                RequestBody requestBody6 = RequestBody.create(mediaType, smTitle);
                RequestBody requestBody7 = RequestBody.create(mediaType, smTroubleType);
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"smContent\""), requestBody1);
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"smTitle\""), requestBody6);
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"smCreateId\""), requestBody5);
                builder.addPart(Headers.of("Content-Disposition", "form-data; name=\"smTroubleType\""), requestBody7);
                // An empty list sends only the four text parts. A null list throws
                // NullPointerException.
                for (File file : files) {
                    LogUtil.e("file_path=" + file.getPath(), getClass());
                    builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
                }
                Request request = new Request.Builder()
                        .url(reqUrl)
                        .addHeader("User-Agent", "android")
                        .header("Content-Type", "text/html; charset=utf-8;")
                        .addHeader("loginTerm", "android")
                        .addHeader("jhVer", jhVer)
                        .addHeader("accessToken", accessToken)
                        .post(builder.build())
                        .build();
                OkHttpClient okHttpClient = new OkHttpClient();
                // enqueue returns immediately. Success, error and failure are all decided in the
                // callbacks below.
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        System.out.println(e.getMessage());
                        e.printStackTrace();
                        // Transport failures are reported through exceptionUtil and then
                        // connectionFailed with constantTag.
                        exceptionUtil.netWork(context, clas, callBack, e);
                        connectionFailed(context, clas, callBack, constantTag);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.e("1、连接的消息" + response.message(), getClass());
                        if (response.isSuccessful()) {
                            final String data = response.body().string();
                            LogUtil.e("2、连接成功获取的内容" + data, getClass());
                            try {
                                LogUtil.fromNetWorkUrlDate(data, context.getClass());
                                final Gson gson = new Gson();
                                // Error envelopes are reported through getErrorStatus. Otherwise
                                // the body is parsed into clas and logged.
                                if (getErrorStatus(context, clas, reqUrl, callBack, data, gson, constantTag))
                                    return;
                                final T obj = gson.fromJson(data, clas);
                                LogUtil.e(obj.toString(), context.getClass());
                                TaskExecutor.runTaskOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            } catch (JsonParseException e) {
                                exceptionUtil.netWork(context, clas, callBack, e);
                            }
                        } else {
                            // Any non-2xx becomes code 500 with the message for 500, and the real
                            // status appears only in the log.
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onError(500, LogUtil.getErrorString(context, 500), clas, constantTag);
                                }
                            });
                            LogUtil.e("responce_error" + response, context.getClass());
                        }
                    }
                });
            }
        });
    }

    /**
     * File-only multipart upload. Each file becomes a "files" part typed from mindiaType. It has
     * no text fields and sends no error callback for transport failures, which are only printed.
     */
    public static <T> void sendMultipart(final Class<T> clas, final Context context, final INetWorkCallBack callBack
            , final String reqUrl, final List<File> files
            , final String constantTag
            , final String mindiaType
    ) {
        TaskExecutor.executeNetTask(new Runnable() {
            @Override
            public void run() {
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                for (File file : files) {
                    LogUtil.e("file_path=" + file.getPath(), getClass());
                    // MediaType.parse returns null for an unparsable string, and the file part is
                    // then sent with no Content-Type of its own.
                    builder.addFormDataPart("files", file.getName(), RequestBody.create(MediaType.parse(mindiaType), file));
                }
                Request request = new Request.Builder()
                        .url(reqUrl)
                        .addHeader("User-Agent", "android")
                        .header("Content-Type", "text/html; charset=utf-8;")
                        .addHeader("loginTerm", "android")
                        .addHeader("jhVer", jhVer)
                        .addHeader("accessToken", accessToken)
                        .post(builder.build())
                        .build();
                OkHttpClient okHttpClient = new OkHttpClient();
                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        System.out.println(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        LogUtil.e("1、连接的消息" + response.message(), getClass());
                        if (response.isSuccessful()) {
                            final String data = response.body().string();
                            LogUtil.e("2、连接成功获取的内容" + data, getClass());
                            try {
                                LogUtil.fromNetWorkUrlDate(data, context.getClass());
                                final Gson gson = new Gson();
                                // Error envelopes are reported through getErrorStatus, and other
                                // bodies are parsed into clas.
                                if (getErrorStatus(context, clas, reqUrl, callBack, data, gson, constantTag))
                                    return;
                                final T obj = gson.fromJson(data, clas);
                                LogUtil.e(obj.toString(), context.getClass());
                                TaskExecutor.runTaskOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                    }
                                });
                            } catch (JsonParseException e) {
                                exceptionUtil.netWork(context, clas, callBack, e);
                            }
                        } else {
                            // Any non-2xx becomes code 500 with the message for 500.
                            TaskExecutor.runTaskOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.onError(500, LogUtil.getErrorString(context, 500), clas, constantTag);
                                }
                            });
                            LogUtil.e("responce_error" + response, context.getClass());
                        }
                    }
                });
            }
        });
    }

    /**
     * GET on a network task that hands the raw body to the caller through onError with code 200, a
     * null class and constantTag. Callers must treat code 200 as success. Non-2xx responses and
     * IOExceptions produce no callback.
     */
    public static void getJsonString(final Context context, final INetWorkCallBack callBack, final String url, final String constantTag) {
        TaskExecutor.executeNetTask(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(timeOut, TimeUnit.SECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .get()
                            .url(url)
                            .build();
                    LogUtil.fromNetWorkUrl(url, context.getClass());
                    Response response = okHttpClient.newCall(request).execute();
                    if (response.isSuccessful()) {
                        final String json_data = response.body().string();
                        LogUtil.e("json_data=" + json_data, context.getClass());
                        TaskExecutor.runTaskOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onError(200, json_data, null, constantTag);
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Selects which success callback a result goes to: PULL_UP goes to onPullUpSuccess, PULL_DOWN
     * to onPullDownSuccess, and NORMAL to onSuccess.
     */
    public enum GetUrlMode {
        PULL_UP(0), //上拉
        PULL_DOWN(1),//下拉
        NORMAL(2);//初始化

        /**
         * Package-private default used when no refresh direction applies.
         */
        static GetUrlMode getDefault() {
            return NORMAL;
        }

        private int mIntValue;

        GetUrlMode(int intValue) {
            mIntValue = intValue;
        }
    }

}
