// Stands in for the customer-service server behind the zaltetro SDK: keeps each visitor's messages, answers from the robot's question list (kf_robot_faq.txt), queues requests for a human agent (none is on duty here) and stores left messages.
package com.zaltetro.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zaltetro.lib.utils.KFConstants;
import com.zaltetro.lib.utils.KFUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class KFService {
    private static final KFService instance = new KFService();
    private static final String ROBOT_NICKNAME = "智能客服";
    private static final String NOT_FOUND = "robot_message:抱歉，没有找到相关答案。您可以：\n02:转人工客服\n03:给我们留言";
    private final Map<String, List<String[]>> messages = new HashMap<>(); // visitor -> {from, time, content}
    private final Map<String, String> sessions = new HashMap<>();
    private final List<String> queue = new ArrayList<>();
    private final List<String[]> leftMessages = new ArrayList<>();
    private List<String[]> faq;

    public static KFService get() { return instance; }

    public synchronized void login(String user) {
        if (!messages.containsKey(user)) messages.put(user, new ArrayList<String[]>());
    }

    public synchronized void robotJoin(Context c, String user) {
        if (!messages.containsKey(user)) return;
        queue.remove(user);
        sessions.put(user, UUID.randomUUID().toString());
        StringBuilder sb = new StringBuilder("robot_message:您好，我是智能客服，请问有什么可以帮您？");
        for (String[] q : faq()) sb.append('\n').append(q[0]).append(':').append(q[1]);
        robot(c, user, sb.append("\n02:转人工客服").toString());
    }

    public synchronized void robotQuery(Context c, String user, String id) {
        if (!messages.containsKey(user)) return;
        for (String[] q : faq()) if (q[0].equals(id)) {
            log(user, user, q[1]);
            robot(c, user, q[3]);
            return;
        }
        robot(c, user, NOT_FOUND);
    }

    /** Takes a visitor's message (acknowledged, or refused if the visitor never logged in); the robot answers text while no agent is asked for. */
    public synchronized void send(Context c, String user, String msgid, String sessionid, String content, String type) {
        boolean known = messages.containsKey(user);
        broadcast(c, user, new Intent(KFConstants.ACTION_XMPP_WORKGROUP_MESSAGE_ACK).putExtra("msgid", msgid).putExtra("success", known));
        if (!known) return;
        log(user, user, content);
        if (queue.contains(user) || !KFConstants.MSG_TYPE_TXT.equals(type)) return;
        String[] best = null;
        int bestScore = 0;
        for (String[] q : faq()) {
            int score = content.contains(q[1]) ? 100 : 0;
            for (String k : q[2].split(",")) if (!k.isEmpty() && content.contains(k)) score++;
            if (score > bestScore) { best = q; bestScore = score; }
        }
        robot(c, user, best != null ? best[3] : NOT_FOUND);
    }

    /** Queues the visitor for a human agent and tells the place in the queue. */
    public synchronized void joinAgent(Context c, String user, String nickname) {
        if (!messages.containsKey(user)) return;
        if (!queue.contains(user)) queue.add(user);
        int ahead = queue.indexOf(user);
        broadcast(c, user, new Intent(KFConstants.ACTION_XMPP_WORKGROUP_QUEUESTATUS_RECEIVED).putExtra("position", ahead));
        robot(c, user, nickname + "，正在为您转接人工客服，前面还有" + ahead + "位，请稍候。");
    }

    public synchronized void leaveQueue(Context c, String user) {
        if (queue.remove(user)) robot(c, user, "robot_message:已为您取消人工客服排队。您可以：\n03:给我们留言\n01:返回智能客服");
    }

    public synchronized void leaveMessage(String workgroup, String user, String mobile, String content, String replyType) {
        leftMessages.add(new String[]{KFUtils.now(), workgroup, user, mobile, content, replyType});
    }

    /** Left messages: {time, workgroup, visitor, mobile, content, reply type}. */
    public synchronized List<String[]> leftMessages() { return new ArrayList<>(leftMessages); }

    /** A visitor's conversation as the service keeps it: {from, time, content}. */
    public synchronized List<String[]> messages(String user) {
        List<String[]> list = messages.get(user);
        return list == null ? new ArrayList<String[]>() : new ArrayList<>(list);
    }

    private void robot(Context c, String user, String content) {
        log(user, KFConstants.ZALTETRO_ROBOT_NAME, content);
        broadcast(c, user, new Intent(KFConstants.ACTION_XMPP_MESSAGE_RECEIVED).putExtra("msgid", UUID.randomUUID().toString())
                .putExtra("sessionid", sessions.get(user)).putExtra("content", content)
                .putExtra("agentname", KFConstants.ZALTETRO_ROBOT_NAME).putExtra("nickname", ROBOT_NICKNAME));
    }

    private void log(String user, String from, String content) {
        messages.get(user).add(new String[]{from, KFUtils.now(), content});
    }

    /** Delivers to the SDK in this app, addressed to the visitor ("to"). */
    private static void broadcast(Context c, String user, Intent intent) {
        LocalBroadcastManager.getInstance(c).sendBroadcast(intent.putExtra("to", user).putExtra("timestamp", KFUtils.now()));
    }

    private List<String[]> faq() {
        if (faq != null) return faq;
        faq = new ArrayList<>();
        String path = System.getProperty("xianji.kf.faq");
        try (InputStream in = path != null ? new FileInputStream(path) : KFService.class.getResourceAsStream("/kf_robot_faq.txt")) {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line; (line = r.readLine()) != null; ) {
                String[] f = line.split("\\|");
                if (f.length == 4 && !line.startsWith("#")) faq.add(f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return faq;
    }
}
