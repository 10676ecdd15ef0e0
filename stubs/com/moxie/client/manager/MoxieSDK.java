// Stands in for the Moxie SDK (account import): checks the request, then reports "importing" and the outcome named by system property "xianji.moxie" (default IMPORT_SUCCESS; IMPORT_FAIL to fail).
package com.moxie.client.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.moxie.client.model.MxParam;

public class MoxieSDK {
    private static final MoxieSDK instance = new MoxieSDK();
    private Application application;

    public static void init(Application application) { instance.application = application; }

    public static MoxieSDK getInstance() { return instance; }

    public void start(Activity activity, MxParam param, final MoxieCallBack callBack) {
        String type = param.getFunction();
        String error = application == null ? "SDK未初始化"
                : empty(param.getApiKey()) ? "apiKey为空"
                : empty(param.getUserId()) ? "userId为空"
                : !MxParam.PARAM_FUNCTION_ONLINEBANK.equals(type) || !MxParam.PARAM_ITEM_TYPE_DEBITCARD.equals(param.getItemType()) ? "不支持的导入类型"
                : null;
        final MoxieContext context = new MoxieContext();
        Handler main = new Handler(Looper.getMainLooper());
        if (error != null) {
            report(main, context, callBack, new MoxieCallBackData(MxParam.ResultCode.IMPORT_UNSTART, error));
            return;
        }
        boolean ok = !"IMPORT_FAIL".equals(System.getProperty("xianji.moxie"));
        report(main, context, callBack, new MoxieCallBackData(MxParam.ResultCode.IMPORTING, "导入中"));
        report(main, context, callBack, new MoxieCallBackData(ok ? MxParam.ResultCode.IMPORT_SUCCESS : MxParam.ResultCode.IMPORT_FAIL,
                ok ? "导入成功" : "导入失败"));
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
