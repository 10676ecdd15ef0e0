// Stands in for the Moxie SDK (account import): checks the request, then reports "importing" and the outcome named by system property "xianji.moxie" (default IMPORT_SUCCESS; IMPORT_FAIL to fail), which Moxie's server also posts to the app server's MoxieNotify first.
package com.moxie.client.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.renlenor.xianji.constants.ConstantsUrls;

import com.moxie.client.model.MxParam;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class MoxieSDK {
    private static final MoxieSDK instance = new MoxieSDK();
    private Application application;

    public static void init(Application application) { instance.application = application; }

    public static MoxieSDK getInstance() { return instance; }

    /**
     * Moxie's SDK shows its own login screens and can import many kinds of account. This stub
     * shows no screen and accepts only an online-bank debit-card import; any other function or
     * item type is reported once as IMPORT_UNSTART, and nothing more follows.
     */
    public void start(Activity activity, MxParam param, final MoxieCallBack callBack) {
        String type = param.getFunction();
        String error = application == null ? "SDK未初始化"
                : empty(param.getApiKey()) ? "apiKey为空"
                : empty(param.getUserId()) ? "userId为空"
                : !MxParam.PARAM_FUNCTION_ONLINEBANK.equals(type) || !MxParam.PARAM_ITEM_TYPE_DEBITCARD.equals(param.getItemType()) ? "不支持的导入类型"
                : null;
        final MoxieContext context = new MoxieContext();
        final Handler main = new Handler(Looper.getMainLooper());
        if (error != null) {
            report(main, context, callBack, new MoxieCallBackData(MxParam.ResultCode.IMPORT_UNSTART, error));
            return;
        }
        final boolean ok = !"IMPORT_FAIL".equals(System.getProperty("xianji.moxie"));
        final String taskId = param.getUserId();
        report(main, context, callBack, new MoxieCallBackData(MxParam.ResultCode.IMPORTING, "导入中"));
        new Thread(new Runnable() {
            @Override
            public void run() {
                notifyServer(taskId, ok ? "IMPORT_SUCCESS" : "IMPORT_FAIL");
                report(main, context, callBack, new MoxieCallBackData(ok ? MxParam.ResultCode.IMPORT_SUCCESS : MxParam.ResultCode.IMPORT_FAIL,
                        ok ? "导入成功" : "导入失败"));
            }
        }).start();
    }

    /** Moxie's server reports the task's outcome to the merchant's notify address; if that fails the app still hears it. */
    private static void notifyServer(String taskId, String status) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(ConstantsUrls.API + "MoxieNotify").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(("taskId=" + URLEncoder.encode(taskId, "UTF-8") + "&status=" + status).getBytes("UTF-8"));
            c.getInputStream().close();
        } catch (IOException e) {
            System.err.println("MoxieNotify: " + e);
        }
    }

    private static void report(Handler main, final MoxieContext context, final MoxieCallBack callBack, final MoxieCallBackData data) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!context.finished) callBack.callback(context, data);
            }
        });
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }
}
