/*
 * Runs the chat screen for the logged-in visitor. onCreate logs the visitor in, opens the local
 * messages table and loads that visitor's history, then registers for local broadcasts and asks
 * the robot to join. Each shown message lives in both the messages list and the table: add and
 * save write both, and a status change is saved before the adapter refreshes. Broadcasts addressed
 * to this visitor do one of three things: append an agent's message, set a sent message's status
 * by msgid, or restart the countdown for a human agent.
 */
package com.zaltetro.lib.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltetro.lib.interfaces.KFAPIs;
import com.zaltetro.lib.ui.chat.ChatMessageAdapter;
import com.zaltetro.lib.ui.entity.KFChatEntity;
import com.zaltetro.lib.ui.widgets.KFClearMsgDialog;
import com.zaltetro.lib.ui.widgets.KFLongPressMsgDialog;
import com.zaltetro.lib.ui.widgets.KFTimeOutDialog;
import com.zaltetro.lib.utils.KFConstants;
import com.zaltetro.lib.utils.KFExpressionUtil;
import com.zaltetro.lib.utils.KFResUtil;
import com.zaltetro.lib.utils.KFSettingsManager;
import com.zaltetro.lib.utils.KFUtils;
import com.zaltetro.lib.xmpp.XmppTag;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.UUID;

/**
 * The chat screen: the visitor talks with the robot, can ask for a human agent (waiting at most
 * JOIN_CHAT_COUNTDOWN_NUM ticks before the time-out dialog) or leave a message. Messages are kept
 * in the SDK's database (KFConstants.DBNAME) per visitor and shown again on the next visit.
 * Extras: "workgroupname", "title".
 */
public class KFChatActivity extends Activity implements View.OnClickListener {

    /**
     * The two request codes tell onActivityResult which started activity is returning, so each
     * result is handled by its own branch.
     */
    private static final int REQUEST_LEAVE_MESSAGE = 1, REQUEST_PICTURE = 2;

    /** Emoticon grid and the panel of extra actions; the message list hides both on a tap. */
    public View expressionPanel, extraPanel;

    /**
     * Display order matches the adapter positions, which are also the positions that the copy and
     * delete methods take; add, save and the delete methods keep this list in step with the
     * messages table.
     */
    private final ArrayList<KFChatEntity> messages = new ArrayList<>();
    private ChatMessageAdapter adapter;
    private ListView listView;
    private EditText input;
    private TextView titleView;
    /**
     * sessionid starts empty and is replaced only by a non-null session id from a received
     * message, so it can never become null; each message sent afterwards carries it.
     */
    private String title, username, workgroupName, sessionid = "";
    /**
     * The database is open from onCreate until onDestroy closes it.
     */
    private SQLiteDatabase db;
    /**
     * joinTimer is null whenever no countdown runs, so stopJoinTimer can be called at any time.
     */
    private CountDownTimer joinTimer;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts for other login names are dropped. username is set in onCreate before the
            // receiver is registered, so equals is called on a non-null value.
            if (!username.equals(intent.getStringExtra("to"))) {
                return;
            }
            if (KFConstants.ACTION_XMPP_MESSAGE_RECEIVED.equals(action)) {
                String agent = intent.getStringExtra("agentname");
                // Nickname and avatar are stored under the agent's name, so that later
                // getAgentnickname and getAgentavatar lookups find them.
                KFSettingsManager.getSettingsManager(context).setAgentInfo(agent, intent.getStringExtra("nickname"), intent.getStringExtra("avatar"));
                // A broadcast without a session id keeps the current one.
                if (intent.getStringExtra("sessionid") != null) {
                    sessionid = intent.getStringExtra("sessionid");
                }
                // issend 0 marks a received message, and status 2 marks it as settled, because
                // nothing waits for an acknowledgement of it.
                add(new KFChatEntity(0, intent.getStringExtra("content"), intent.getStringExtra("msgid"), sessionid,
                        KFConstants.MSG_TYPE_TXT, intent.getStringExtra("timestamp"), agent, 2, null));
            } else if (KFConstants.ACTION_XMPP_WORKGROUP_MESSAGE_ACK.equals(action)) {
                // An acknowledgement for a msgid that is no longer in the list, for example after
                // a clear, is ignored.
                int i = indexOf(intent.getStringExtra("msgid"));
                if (i >= 0) {
                    // Success gives 2, and anything else, including a missing extra, gives 3
                    // (failed). The status is saved so that it survives the next visit.
                    messages.get(i).setSendstatus(intent.getBooleanExtra("success", false) ? 2 : 3);
                    save(messages.get(i));
                    adapter.notifyDataSetChanged();
                }
            } else if (KFConstants.ACTION_XMPP_WORKGROUP_QUEUESTATUS_RECEIVED.equals(action)) {
                // startJoinTimer first stops any running timer, so every queue status restarts the
                // countdown from full.
                startJoinTimer();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KFResUtil res = KFResUtil.getResofR(this);
        setContentView(res.getLayout("zaltetro_activity_kfchat"));
        workgroupName = getIntent().getStringExtra("workgroupname");
        title = getIntent().getStringExtra("title");
        titleView = (TextView) findViewById(res.getId("zaltetro_chat_title"));
        if (title != null) {
            titleView.setText(title);
        }
        // The title is read back from the view, so the layout's default text serves when no extra
        // was given; the countdown adds its number after this base text.
        title = titleView.getText().toString();
        listView = (ListView) findViewById(res.getId("zaltetro_chat_listview"));
        input = (EditText) findViewById(res.getId("zaltetro_chat_input"));
        expressionPanel = findViewById(res.getId("zaltetro_chat_expression_panel"));
        extraPanel = findViewById(res.getId("zaltetro_chat_extra_panel"));
        for (String id : new String[]{"zaltetro_titlebar_back_btn", "zaltetro_chat_clear_btn", "zaltetro_chat_face_btn",
                "zaltetro_chat_plus_btn", "zaltetro_chat_send_btn", "zaltetro_chat_picture_btn", "zaltetro_chat_leavemsg_btn"}) {
            findViewById(res.getId(id)).setOnClickListener(this);
        }
        // The expression panel's view must be a GridView, or this cast fails.
        GridView faces = (GridView) expressionPanel;
        faces.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, KFExpressionUtil.FACE_NAMES));
        faces.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Inserts the bracketed name form that KFExpressionUtil.CNtoFace maps to a
                // drawable name.
                input.append("[" + KFExpressionUtil.FACE_NAMES[position] + "]");
            }
        });

        // visitorLogin must run before the name is read, because it creates the login name on
        // first use.
        KFAPIs.visitorLogin(this);
        username = KFSettingsManager.getSettingsManager(this).getUsername();
        db = openOrCreateDatabase(KFConstants.DBNAME, MODE_PRIVATE, null);
        // msgid is the primary key, which lets save update an existing row or else insert a new
        // one.
        db.execSQL("CREATE TABLE IF NOT EXISTS messages (msgid TEXT PRIMARY KEY, username TEXT, issend INTEGER, content TEXT,"
                + " sessionid TEXT, type TEXT, timestamp TEXT, agentname TEXT, sendstatus INTEGER, voicelength TEXT)");
        // Ordering by rowid gives insertion order. An update keeps its rowid, so a resent message
        // keeps its place in the history.
        Cursor c = db.rawQuery("SELECT issend, content, msgid, sessionid, type, timestamp, agentname, sendstatus, voicelength"
                + " FROM messages WHERE username = ? ORDER BY rowid", new String[]{username});
        while (c.moveToNext()) {
            // A message still "sending" when the screen was left never got its acknowledgement.
            messages.add(new KFChatEntity(c.getInt(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5), c.getString(6), c.getInt(7) == 1 ? 3 : c.getInt(7), c.getString(8)));
        }
        c.close();
        adapter = new ChatMessageAdapter(this, username, messages, null, null);
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is told whether the message is an image or voice message, so it can
                // offer the matching delete.
                new KFLongPressMsgDialog(KFChatActivity.this, position, isImageOrVoice(messages.get(position))).show();
                return true;
            }
        });

        IntentFilter filter = new IntentFilter(KFConstants.ACTION_XMPP_MESSAGE_RECEIVED);
        filter.addAction(KFConstants.ACTION_XMPP_WORKGROUP_MESSAGE_ACK);
        filter.addAction(KFConstants.ACTION_XMPP_WORKGROUP_QUEUESTATUS_RECEIVED);
        // The receiver is registered after the list and adapter exist, and before the robot is
        // asked to join, so the greeting reply has somewhere to go.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
        KFAPIs.robotJoinChat(username, this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before db.close, so a late broadcast cannot write to a closed
        // database.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        // Cancels any countdown, so its onFinish cannot open the time-out dialog after the screen
        // is gone.
        stopJoinTimer();
        db.close();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        KFResUtil res = KFResUtil.getResofR(this);
        int id = v.getId();
        if (id == res.getId("zaltetro_titlebar_back_btn")) {
            finish();
        } else if (id == res.getId("zaltetro_chat_clear_btn")) {
            new KFClearMsgDialog(this).show();
        } else if (id == res.getId("zaltetro_chat_face_btn")) {
            togglePanel(expressionPanel, extraPanel);
        } else if (id == res.getId("zaltetro_chat_plus_btn")) {
            togglePanel(extraPanel, expressionPanel);
        } else if (id == res.getId("zaltetro_chat_send_btn")) {
            // Input that is blank after trimming sends nothing and stays in the box.
            String content = input.getText().toString().trim();
            if (content.length() > 0) {
                input.setText("");
                // A fresh UUID never matches an existing message, so sendMessage adds a new entry
                // instead of resending.
                sendMessage(content, UUID.randomUUID().toString(), sessionid, KFConstants.MSG_TYPE_TXT);
            }
        } else if (id == res.getId("zaltetro_chat_picture_btn")) {
            extraPanel.setVisibility(View.GONE);
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICTURE);
        } else if (id == res.getId("zaltetro_chat_leavemsg_btn")) {
            extraPanel.setVisibility(View.GONE);
            goLeaveMessage();
        }
    }

    /**
     * The keyboard and the other panel are always hidden, so at most one of the two panels is
     * visible; tapping the same button again closes its panel.
     */
    private void togglePanel(View show, View hide) {
        KFUtils.showSysSoftKeybord(this, false);
        hide.setVisibility(View.GONE);
        show.setVisibility(show.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A submitted message is confirmed by a line shown as the robot's, which is not sent to
        // the server.
        if (requestCode == REQUEST_LEAVE_MESSAGE && data != null && data.getBooleanExtra("ismessageleaved", false)) {
            appendMessage(getString(KFResUtil.getResofR(this).getString("zaltetro_leavemsg_submited")), false);
        } else if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image is copied into app storage under a name based on the current time.
            // The message content is then a local absolute path, which deleteImageAmrMsgRecord can
            // remove later.
            File file = new File(getFilesDir(), "zaltetro_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                // The loop stops when read returns -1 at the end of the stream.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                // If the copy fails, a toast is shown and no message is sent.
                Toast.makeText(this, KFResUtil.getResofR(this).getString("zaltetro_picture_failed"), Toast.LENGTH_SHORT).show();
                return;
            }
            sendMessage(file.getAbsolutePath(), UUID.randomUUID().toString(), sessionid, KFConstants.MSG_TYPE_IMG);
        }
    }

    /** Sends a new message, or sends again the one with this msgid. */
    public void sendMessage(String content, String msgid, String sessionid, String type) {
        // Resending an existing msgid sets its status back to 1 and updates its row, so no
        // duplicate entry appears.
        int i = indexOf(msgid);
        if (i < 0) {
            // New messages start at status 1 (sending) until an acknowledgement broadcast for this
            // msgid sets 2 or 3.
            add(new KFChatEntity(1, content, msgid, sessionid, type, KFUtils.now(), "", 1, null));
        } else {
            messages.get(i).setSendstatus(1);
            save(messages.get(i));
            adapter.notifyDataSetChanged();
        }
        // The same msgid goes to the server, so the acknowledgement broadcast can find this entry
        // through indexOf.
        KFAPIs.sendMessage(username, msgid, sessionid, content, type, this);
    }

    /** Shows a line in the chat without sending it: as the visitor's (isSend) or as the robot's. */
    public void appendMessage(String content, boolean isSend) {
        // Local lines get a fresh msgid and status 2. A robot line is stored with the robot's name
        // as its agent name.
        add(new KFChatEntity(isSend ? 1 : 0, content, UUID.randomUUID().toString(), sessionid, KFConstants.MSG_TYPE_TXT,
                KFUtils.now(), isSend ? "" : KFConstants.ZALTETRO_ROBOT_NAME, 2, null));
    }

    public void goLeaveMessage() {
        // The result comes back under REQUEST_LEAVE_MESSAGE and is handled by its ismessageleaved
        // extra.
        startActivityForResult(new Intent(this, KFLeaveMessageActivity.class).putExtra("workgroupname", workgroupName), REQUEST_LEAVE_MESSAGE);
    }

    public void clearMsgRecords() {
        // Only this visitor's rows are deleted; other login names keep their history.
        db.delete("messages", "username = ?", new String[]{username});
        messages.clear();
        adapter.notifyDataSetChanged();
    }

    public void copyMsgRecord(int position) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", messages.get(position).getContent()));
        Toast.makeText(this, KFResUtil.getResofR(this).getString("zaltetro_copied"), Toast.LENGTH_SHORT).show();
    }

    public void deleleMsgRecord(int position) {
        // remove returns the entity, and its msgid deletes the matching row; position must be a
        // valid list index.
        db.delete("messages", "msgid = ?", new String[]{messages.remove(position).getMsgid()});
        adapter.notifyDataSetChanged();
    }

    /** Deletes an image or voice message, and its file when it is one this device sent. */
    public void deleteImageAmrMsgRecord(int position) {
        KFChatEntity entity = messages.get(position);
        File file = new File(entity.getContent());
        // Only the visitor's own messages whose content names an existing file delete that file;
        // received messages just lose their entry.
        if (entity.getIssend() == 1 && file.isFile()) {
            file.delete();
        }
        deleleMsgRecord(position);
    }

    /** After the time-out: asks for a human agent once more. */
    public void requestAgain() {
        // A new queue status reply reaches the receiver and restarts the countdown.
        KFAPIs.joinChatSession(username, XmppTag.getInstance(this).getNickname(), this);
    }

    /** After the time-out: gives up waiting for a human agent. */
    public void cancelRequest() {
        stopJoinTimer();
        KFAPIs.leaveChatSession(username, this);
    }

    private void startJoinTimer() {
        stopJoinTimer();
        // The countdown runs JOIN_CHAT_COUNTDOWN_NUM ticks, one every JOIN_CHAT_COUNTDOWN_INTERVAL
        // milliseconds.
        joinTimer = new CountDownTimer(KFConstants.JOIN_CHAT_COUNTDOWN_NUM * KFConstants.JOIN_CHAT_COUNTDOWN_INTERVAL,
                KFConstants.JOIN_CHAT_COUNTDOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives the ticks left. For example, 45300 ms left with a 1000 ms
                // interval shows the title followed by (45).
                titleView.setText(title + " (" + (millisUntilFinished / KFConstants.JOIN_CHAT_COUNTDOWN_INTERVAL) + ")");
            }

            @Override
            public void onFinish() {
                titleView.setText(title);
                // The field is cleared before the dialog opens, so a later stopJoinTimer finds no
                // timer to cancel.
                joinTimer = null;
                // No dialog is opened while the activity is finishing.
                if (!isFinishing()) {
                    new KFTimeOutDialog(KFChatActivity.this).show();
                }
            }
        }.start();
    }

    private void stopJoinTimer() {
        if (joinTimer != null) {
            joinTimer.cancel();
            joinTimer = null;
        }
        // The base title is restored even when no timer ran.
        titleView.setText(title);
    }

    private static boolean isImageOrVoice(KFChatEntity e) {
        String c = e.getContent();
        // (?s) lets the dot match newlines, so multi-line content ending in an extension still
        // counts. The match is case-sensitive and anchored at the end: "a.jpg" matches, while
        // "A.JPG" and "a.jpg?x" do not.
        return c.startsWith("<img") || c.matches("(?s).*\\.(jpg|jpeg|png|bmp|gif|amr|wav)$");
    }

    private int indexOf(String msgid) {
        for (int i = 0; i < messages.size(); i++) {
            // A linear scan that returns the first message with this msgid, or -1 when none has
            // it.
            if (messages.get(i).getMsgid().equals(msgid)) {
                return i;
            }
        }
        return -1;
    }

    private void add(KFChatEntity entity) {
        messages.add(entity);
        save(entity);
        adapter.notifyDataSetChanged();
        // Scrolls to the newest message.
        listView.setSelection(messages.size() - 1);
    }

    private void save(KFChatEntity e) {
        ContentValues v = new ContentValues();
        v.put("msgid", e.getMsgid());
        v.put("username", username);
        v.put("issend", e.getIssend());
        v.put("content", e.getContent());
        v.put("sessionid", e.getSessionid());
        v.put("type", e.getType());
        v.put("timestamp", e.getTimestamp());
        v.put("agentname", e.getAgentname());
        v.put("sendstatus", e.getSendstatus());
        v.put("voicelength", e.getVoicelength());
        // No row updated means the msgid is new, so the row is inserted instead.
        if (db.update("messages", v, "msgid = ?", new String[]{e.getMsgid()}) == 0) {
            db.insert("messages", null, v);
        }
    }
}
