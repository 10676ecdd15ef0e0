package com.zaltetro.lib.interfaces;

import android.content.Context;
import android.content.Intent;

import com.zaltetro.lib.ui.activity.KFChatActivity;
import com.zaltetro.lib.utils.KFLog;
import com.zaltetro.lib.utils.KFSettingsManager;
import com.zaltetro.service.KFService;

import java.util.UUID;

/**
 * The SDK's calls. Each goes to the customer-service server (here its stand-in, KFService);
 * the answers come back as local broadcasts with the KFConstants actions, which KFChatActivity
 * receives.
 */
public class KFAPIs {

    /** XMPP port of the service. */
    public static int Port = 5222;
    /** Writes the SDK log (KFLog) when on. */
    public static boolean DEBUG = true;

    /** Whether to reach the service by IP address instead of its domain name. */
    public static void enableIPServerMode(boolean enable, Context context) {
        KFLog.d("server by " + (enable ? "IP" : "domain") + ", port " + Port);
    }

    /** Logs in as an anonymous visitor, under a login name made on first use and kept. */
    public static void visitorLogin(Context context) {
        KFSettingsManager settings = KFSettingsManager.getSettingsManager(context);
        if (settings.getUsername() == null) {
            settings.setUsername("visitor_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12));
        }
        KFService.get().login(settings.getUsername());
    }

    public static void startChat(Context context, String workgroupName, String title) {
        context.startActivity(new Intent(context, KFChatActivity.class)
                .putExtra("workgroupname", workgroupName).putExtra("title", title)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void leaveMessage(Context context, String workgroupName, String mobile, String content, String replyType) {
        KFService.get().leaveMessage(workgroupName, KFSettingsManager.getSettingsManager(context).getUsername(), mobile, content, replyType);
    }

    /** Starts (or restarts) the conversation with the robot, which greets with its question list. */
    public static void robotJoinChat(String user, Context context) {
        KFService.get().robotJoin(context, user);
    }

    /** Asks the robot for the answer to the question with this number. */
    public static void robotQueryAnswer(String user, String action, Context context) {
        KFService.get().robotQuery(context, user, action);
    }

    /** Asks for a human agent: the visitor is queued until one accepts. */
    public static void joinChatSession(String user, String nickname, Context context) {
        KFService.get().joinAgent(context, user, nickname);
    }

    /** Leaves the queue for a human agent. */
    public static void leaveChatSession(String user, Context context) {
        KFService.get().leaveQueue(context, user);
    }

    public static void sendMessage(String user, String msgid, String sessionid, String content, String type, Context context) {
        KFService.get().send(context, user, msgid, sessionid, content, type);
    }
}
