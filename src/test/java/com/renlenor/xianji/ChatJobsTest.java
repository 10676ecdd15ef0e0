/*
 * Drives the app's "more" tab and its customer-service chat under Robolectric. Each test checks
 * what the screens show, which intents were started, the toasts, and what the in-process KFService
 * recorded. The static helpers build the main screen, open the chat once its greeting row has
 * arrived, fetch list rows by scrolling them into view, tap link spans and send text. The tests
 * chain these helpers, so each step reads the state the step before it left. Chat history outlives
 * the activity: reopening the chat after pressing back shows the earlier rows plus a new greeting,
 * so later row counts depend on everything sent before.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.renlenor.xianji.activity.more.AuoutUsActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.zaltetro.lib.ui.activity.KFChatActivity;
import com.zaltetro.lib.ui.activity.KFLeaveMessageActivity;
import com.zaltetro.lib.utils.KFSettingsManager;
import com.zaltetro.service.KFService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The "more" tab, and its online chat: the robot's answers, sending, the long-press menu, clearing, leaving a message. */
public class ChatJobsTest extends JobTest {

    /**
     * Builds and fully sets up a fresh MainActivity, then clicks the third bottom button. Every
     * chat test starts from this.
     */
    static MainActivity moreTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_bottom_three);
        return main;
    }

    /**
     * The greeting arrives asynchronously, so this waits for at least one row. The row indices the
     * tests use afterwards assume row 0 is that greeting.
     */
    static KFChatActivity openChat(MainActivity main) {
        click(main, R.id.rl_lianxiren);
        KFChatActivity chat = follow(KFChatActivity.class);
        waitUntil("greeting", () -> rows(chat) > 0);
        return chat;
    }

    /**
     * Counts adapter items rather than child views, so rows scrolled out of sight are included.
     */
    static int rows(KFChatActivity chat) {
        ListView lv = chat.findViewById(R.id.zaltetro_chat_listview);
        return lv.getAdapter().getCount();
    }

    /** Row i as the list shows it (scrolled to, as a user would). */
    static View rowView(KFChatActivity chat, int i) {
        ListView lv = chat.findViewById(R.id.zaltetro_chat_listview);
        idle();
        // A ListView only has child views for visible positions, so an off-screen index is
        // selected first and the looper is idled so that layout runs.
        if (i < lv.getFirstVisiblePosition() || i > lv.getLastVisiblePosition()) {
            lv.setSelection(i);
            idle();
        }
        // Children are numbered from the first visible position. For example, row 7 with positions
        // 5 to 9 visible is child 2.
        return lv.getChildAt(i - lv.getFirstVisiblePosition());
    }

    static TextView row(KFChatActivity chat, int i) {
        return rowView(chat, i).findViewById(R.id.zaltetro_message_item_content);
    }

    static String last(KFChatActivity chat) {
        return row(chat, rows(chat) - 1).getText().toString();
    }

    /** Taps the link with this label in row i. */
    static void tapLink(KFChatActivity chat, int i, String label) {
        TextView tv = row(chat, i);
        Spanned text = (Spanned) tv.getText();
        // Walks every ClickableSpan in the row and compares the exact text it covers with the
        // label. The first span whose covered text equals the label is clicked.
        for (ClickableSpan s : text.getSpans(0, text.length(), ClickableSpan.class))
            if (text.subSequence(text.getSpanStart(s), text.getSpanEnd(s)).toString().equals(label)) {
                s.onClick(tv);
                idle();
                return;
            }
        // Reached only when no span matched. The full text is included to show what the row held.
        throw new AssertionError("no link " + label + " in " + text);
    }

    static void send(KFChatActivity chat, String message) {
        type(chat, R.id.zaltetro_chat_input, message);
        click(chat, R.id.zaltetro_chat_send_btn);
    }

    static String visitor() {
        // The visitor name under which KFService files this device's messages.
        return KFSettingsManager.getSettingsManager(RuntimeEnvironment.getApplication()).getUsername();
    }

    static boolean served(String content) {
        // Each stored message is a String array whose element 2 is the content. Returns true on
        // the first match and false when the visitor has no messages.
        for (String[] m : KFService.get().messages(visitor())) if (m[2].equals(content)) return true;
        return false;
    }

    @Test
    public void moreTabOpensHelpMailDialAboutAndTheServerAddress() {
        MainActivity main = moreTab();
        click(main, R.id.rl_help);
        MyWebViewActivity help = follow(MyWebViewActivity.class);
        WebView web = help.findViewById(R.id.wv_webView);
        // The help page is loaded through loadDataWithBaseURL, so the test waits until the shadow
        // has recorded such a call before reading its data.
        waitUntil("help page", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("如何借款"));
        assertEquals("帮助中心", text(help, R.id.tv_head_name));

        click(main, R.id.rl_shangwu_qiatan);
        // The mail button starts a chooser, and the real SENDTO intent is unwrapped from its
        // EXTRA_INTENT.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent to = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO + " mailto:bd@company.example", to.getAction() + " " + to.getData());
        click(main, R.id.rl_call);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:000-000-0000", dial.getAction() + " " + dial.getData());
        assertEquals("客服热线：000-000-0000", text(main, R.id.tvPhoneNumber));
        click(main, R.id.rl_about_us);
        assertEquals("借款助手 " + BuildConfig.VERSION_NAME, text(follow(AuoutUsActivity.class), R.id.tv_version));

        // Taps spaced 300 ms apart must not build up a count, and neither must anything carry over
        // the 2 s pauses. The toast stays absent after four more quick taps and appears only on
        // the fifth.
        runFor(2000);
        for (int i = 0; i < 5; i++) {
            click(main, R.id.tv_vision);
            runFor(300);
        }
        runFor(2000);
        for (int i = 0; i < 4; i++) click(main, R.id.tv_vision);
        assertNull(lastToast());
        click(main, R.id.tv_vision);
        assertEquals("当前环境地址:" + ConstantsUrls.SERVER, lastToast());
    }

    @Test
    public void robotAnswersAndTheConversationIsKept() {
        MainActivity main = moreTab();
        KFChatActivity chat = openChat(main);
        // The greeting must contain the link label that tapLink uses next.
        assertTrue(last(chat), last(chat).contains("请问有什么可以帮您") && last(chat).contains("如何还款？"));
        tapLink(chat, 0, "如何还款？");
        // Three rows: the greeting, the tapped question echoed as the user's row 1, and the
        // answer.
        waitUntil("answer", () -> rows(chat) == 3);
        assertEquals("如何还款？", row(chat, 1).getText().toString());
        assertTrue(last(chat).startsWith("在还款页面"));

        send(chat, "逾期了会怎样");
        // The sent text shows as row 3 before the reply arrives, which makes five rows.
        assertEquals("逾期了会怎样", row(chat, 3).getText().toString());
        waitUntil("answer", () -> rows(chat) == 5);
        assertTrue(last(chat).startsWith("逾期会产生逾期费用"));
        // Checks the service side: both the question and the robot's reply are stored under this
        // visitor.
        assertTrue(served("逾期了会怎样") && served(last(chat)));
        // Once the message is delivered, the sent row's progress indicator is hidden.
        assertEquals(View.GONE, rowView(chat, 3).findViewById(R.id.zaltetro_message_item_send_progress).getVisibility());

        click(chat, R.id.zaltetro_titlebar_back_btn);
        assertTrue(chat.isFinishing());
        KFChatActivity again = openChat(main);
        // Six rows: the five kept from before plus a greeting added on reopening.
        waitUntil("kept and greeted", () -> rows(again) == 6);
        assertEquals("逾期了会怎样", row(again, 3).getText().toString());
    }

    static void longPress(KFChatActivity chat, int i) {
        ListView lv = chat.findViewById(R.id.zaltetro_chat_listview);
        // Calls the list's long-click listener directly, with the row view and with both position
        // and id set to i, which opens that row's menu dialog.
        lv.getOnItemLongClickListener().onItemLongClick(lv, rowView(chat, i), i, i);
        idle();
    }

    static void tapInDialog(int id) {
        // Acts on whichever dialog was shown last, so this must directly follow the action that
        // opened the dialog.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void longPressCopiesAndDeletesAndClearingEmptiesTheRecords() {
        MainActivity main = moreTab();
        KFChatActivity chat = openChat(main);
        send(chat, "你好");
        waitUntil("answer", () -> rows(chat) == 3);
        // Row 1 is the user's own message, so the clipboard should hold exactly the text that was
        // sent.
        longPress(chat, 1);
        tapInDialog(R.id.zaltetro_dialog_copy);
        ClipboardManager clip = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", lastToast());
        longPress(chat, 1);
        tapInDialog(R.id.zaltetro_dialog_delete);
        // Deleting the sent message leaves two rows: the greeting and the no-answer reply.
        assertEquals(2, rows(chat));
        assertTrue(last(chat).contains("没有找到相关答案"));

        click(chat, R.id.zaltetro_titlebar_back_btn);
        KFChatActivity again = openChat(main);
        // Three rows on reopening: the two kept rows plus a new greeting.
        waitUntil("greeted", () -> rows(again) == 3);
        assertTrue(row(again, 1).getText().toString().contains("没有找到相关答案"));
        click(again, R.id.zaltetro_chat_clear_btn);
        // Cancelling the clear dialog leaves every row in place.
        tapInDialog(R.id.zaltetro_dialog_cancel);
        assertEquals(3, rows(again));
        click(again, R.id.zaltetro_chat_clear_btn);
        tapInDialog(R.id.zaltetro_dialog_clear_ok);
        // Confirming removes every row, the greeting included, so reopening shows only a single
        // new greeting.
        assertEquals(0, rows(again));
        click(again, R.id.zaltetro_titlebar_back_btn);
        KFChatActivity third = openChat(main);
        assertEquals(1, rows(third));
    }

    @Test
    public void leavingAMessageChecksMobileAndContent() {
        KFChatActivity chat = openChat(moreTab());
        send(chat, "你好");
        waitUntil("answer", () -> rows(chat) == 3);
        // Row 2 is the reply to a question with no answer, and it carries the leave-message link.
        tapLink(chat, 2, "给我们留言");
        KFLeaveMessageActivity form = follow(KFLeaveMessageActivity.class);
        // The count is taken first so the assertions only look at records this test adds, whatever
        // earlier tests left.
        int before = KFService.get().leftMessages().size();
        type(form, R.id.zaltetro_leavemsg_mobile_value, "15412345678");
        type(form, R.id.zaltetro_leavemsg_content_value, "请回电");
        click(form, R.id.zaltetro_leavemsg_submit_btn);
        // First a mobile number the form rejects, then blank content made of spaces. Neither
        // attempt reaches the service, as the unchanged count below shows.
        assertEquals("手机号码格式不正确", lastToast());
        type(form, R.id.zaltetro_leavemsg_mobile_value, "13910160200");
        type(form, R.id.zaltetro_leavemsg_content_value, "  ");
        click(form, R.id.zaltetro_leavemsg_submit_btn);
        assertEquals("留言内容不能为空", lastToast());
        assertEquals(before, KFService.get().leftMessages().size());
        type(form, R.id.zaltetro_leavemsg_content_value, "请回电");
        click(form, R.id.zaltetro_leavemsg_reply_type_telephone);
        click(form, R.id.zaltetro_leavemsg_submit_btn);
        assertTrue(form.isFinishing());
        List<String[]> left = KFService.get().leftMessages();
        assertEquals(before + 1, left.size());
        // Joins fields 1 to 5 of the new record, skipping field 0. They are the app tag, the
        // visitor, the mobile number, the content, and 1 after the telephone reply type was
        // picked.
        assertEquals("xianji|" + visitor() + "|13910160200|请回电|1", String.join("|", Arrays.copyOfRange(left.get(before), 1, 6)));

        // Results are not passed between activities here, so the form's result code and intent are
        // handed back to the chat by hand. The chat then adds the confirmation row.
        IntentForResult request = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(request.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals("留言已提交，我们会尽快与您联系", last(chat));
    }
}
