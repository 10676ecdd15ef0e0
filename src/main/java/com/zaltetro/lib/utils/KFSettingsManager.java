package com.zaltetro.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's stored settings: the visitor's login name and what the service told about each
 * agent (nickname, avatar).
 */
public class KFSettingsManager {

    private final SharedPreferences prefs;

    private KFSettingsManager(Context context) {
        prefs = context.getSharedPreferences("zaltetro_settings", Context.MODE_PRIVATE);
    }

    public static KFSettingsManager getSettingsManager(Context context) {
        return new KFSettingsManager(context);
    }

    public String getUsername() {
        return prefs.getString("username", null);
    }

    public void setUsername(String username) {
        prefs.edit().putString("username", username).apply();
    }

    public void setAgentInfo(String agentname, String nickname, String avatar) {
        prefs.edit().putString("nickname_" + agentname, nickname).putString("avatar_" + agentname, avatar).apply();
    }

    /** Avatar URL of the agent, null when the service gave none. */
    public String getAgentavatar(String agentname) {
        return prefs.getString("avatar_" + agentname, null);
    }

    /** Nickname of the agent, or its login name when the service gave none. */
    public CharSequence getAgentnickname(String agentname) {
        return prefs.getString("nickname_" + agentname, agentname);
    }
}
