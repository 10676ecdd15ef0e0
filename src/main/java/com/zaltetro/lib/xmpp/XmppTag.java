package com.zaltetro.lib.xmpp;

import android.content.Context;

import com.zaltetro.lib.utils.KFSettingsManager;

/**
 * The visitor's tags as the service sees them.
 */
public class XmppTag {

    private final Context context;

    private XmppTag(Context context) {
        this.context = context;
    }

    public static XmppTag getInstance(Context context) {
        return new XmppTag(context);
    }

    /** "访客" and the last four characters of the visitor's login name. */
    public String getNickname() {
        String username = KFSettingsManager.getSettingsManager(context).getUsername();
        return "访客" + (username == null ? "" : username.substring(Math.max(0, username.length() - 4)));
    }
}
