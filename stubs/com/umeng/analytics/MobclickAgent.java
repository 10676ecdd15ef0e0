// Stands in for Umeng analytics' MobclickAgent: keeps the scenario and debug settings (nothing is reported anywhere).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    public enum EScenarioType { E_UM_NORMAL }

    static EScenarioType scenario = EScenarioType.E_UM_NORMAL;
    static boolean debug;

    public static void setScenarioType(Context context, EScenarioType type) {
        scenario = type;
        if (debug) Log.d("MobclickAgent", "scenario " + type);
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
        Log.d("MobclickAgent", "debug mode " + debugMode + ", scenario " + scenario);
    }
}
