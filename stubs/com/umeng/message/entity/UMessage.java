// Stands in for Umeng push's UMessage: a push message as the push service sends it (JSON with a "body").
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app", NOTIFICATION_GO_URL = "go_url",
            NOTIFICATION_GO_ACTIVITY = "go_activity", NOTIFICATION_GO_CUSTOM = "go_custom";
    public String after_open, url, activity, custom;
    public Map<String, String> extra = new HashMap<>();

    public UMessage(JSONObject json) throws JSONException {
        JSONObject body = json.getJSONObject("body");
        after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        url = body.optString("url");
        activity = body.optString("activity");
        custom = body.optString("custom");
        JSONObject ex = json.optJSONObject("extra");
        if (ex != null) for (Iterator<String> k = ex.keys(); k.hasNext(); ) {
            String key = k.next();
            extra.put(key, ex.optString(key));
        }
    }
}
