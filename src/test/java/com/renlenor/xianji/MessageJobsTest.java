/*
 * Covers the message screens against the in-process server with real taps and drags. The first
 * test walks the three tabs: each open() taps a row, follows the web-page screen the app starts
 * and waits until its content is loaded, while tips() joins the three unread badges so that each
 * read shows as one count going down. Other tests start the message list the way a
 * push-notification click does, page the assistant tab with drags, and build screens that the app
 * never starts directly. Users come from signIn or from register, which uses an invitation code
 * and so adds a message for the inviter.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.activity.index.BorrowingMoneyActivity;
import com.renlenor.xianji.activity.index.CollectInformationActivity;
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.activity.index.ShowPdfActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.activity.users.NoTransactionRecordActivity;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.fragment.index.ReviewErrowActivity;
import com.renlenor.xianji.mvp.Impl.RegisteredImpl;
import com.renlenor.xianji.utils.RsaUtils;
import com.renlenor.xianji.utils.SafePassword;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.zaltetro.lib.ui.activity.KFCenterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowEnvironment;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/**
 * Messages: the bell, the three tabs with their unread counts, reading in the web-page screen, paging, the empty state;
 * then the PDF screen and the screens that nothing in the app starts.
 */
public class MessageJobsTest extends JobTest {

    /** The view of the tab that is showing. */
    static View tab(MessageListActivity a) {
        // getFragments() also lists the hidden tabs; the first fragment that is not hidden is the
        // tab in view.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (!f.isHidden()) return f.getView();
        throw new AssertionError("no tab shown");
    }

    static ListView list(MessageListActivity a) {
        return tab(a).findViewById(R.id.lv_list);
    }

    static String tip(MessageListActivity a, int id) {
        TextView t = a.findViewById(id);
        // A hidden badge reads as empty, so a tab with nothing unread drops out of tips().
        return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "";
    }

    static String tips(MessageListActivity a) {
        // The three badges are joined with slashes, e.g. "1/2/2" before any read and "//" once
        // everything is read.
        return tip(a, R.id.tv_small_tips) + "/" + tip(a, R.id.tv_report_tips) + "/" + tip(a, R.id.tv_activity_tips);
    }

    /** Taps row i of the shown tab and returns the page it opens, once loaded. */
    static MyWebViewActivity open(MessageListActivity a, int i) {
        // i counts the rows laid out in the list view.
        list(a).getChildAt(i).performClick();
        MyWebViewActivity web = follow(MyWebViewActivity.class);
        // The screen loads the page as data with a base URL, so the wait is on that call; page()
        // then reads that data.
        waitUntil("page", () -> shadowOf((WebView) web.findViewById(R.id.wv_webView)).getLastLoadDataWithBaseURL() != null);
        return web;
    }

    static String page(MyWebViewActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.wv_webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void readingMessagesLowersTheCountsAndClearsTheBell() {
        String phone = "13910160001";
        signIn(phone, "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil("bell", () -> main.findViewById(R.id.tv_sms_tips).getVisibility() == View.VISIBLE);
        click(main, R.id.tv_index_right);
        MessageListActivity msgs = follow(MessageListActivity.class);
        // The list was started for a result; the request is kept so that, once the list finishes,
        // its result can be handed back to main to make it check the bell again.
        IntentForResult bell = shadowOf(main).peekNextStartedActivityForResult();
        waitUntil("counts", () -> tips(msgs).equals("1/2/2"));
        waitUntil("assistant", () -> list(msgs).getChildCount() == 1);

        MyWebViewActivity web = open(msgs, 0);
        assertEquals("注册成功", text(web, R.id.tv_head_name));
        assertTrue(page(web).contains("欢迎注册"));
        // Reading the one assistant message clears its badge, and the server records the message
        // id as read.
        assertEquals("/2/2", tips(msgs));
        String id = server.user(phone).getAsJsonArray("msgs").get(0).getAsJsonObject().get("id").getAsString();
        assertTrue(server.user(phone).get("read").toString().contains(id));

        click(msgs, R.id.ll_report_all);
        waitUntil("notices", () -> list(msgs).getChildCount() == 2);
        assertEquals("还款渠道更新", text(open(msgs, 0), R.id.tv_head_name));
        assertEquals("/1/2", tips(msgs));
        // Reading a notice a second time leaves the count as it is; only the second notice, still
        // unread, lowers it.
        open(msgs, 0);
        assertEquals("/1/2", tips(msgs));
        open(msgs, 1);
        assertEquals("//2", tips(msgs));

        click(msgs, R.id.ll_activity_activity);
        waitUntil("activities", () -> list(msgs).getChildCount() == 2);
        assertEquals("按时还款抽大奖", text(open(msgs, 0), R.id.tv_head_name));
        assertEquals("//1", tips(msgs));
        open(msgs, 0);
        assertEquals("//1", tips(msgs));
        open(msgs, 1);
        assertEquals("//", tips(msgs));
        // Five reads in all: one assistant message, two notices and two activities; the rereads
        // are not counted twice.
        assertEquals(5, server.user(phone).getAsJsonArray("read").size());

        msgs.finish();
        // Result code 0 is RESULT_CANCELED; the refreshed counts then turn the bell off.
        shadowOf(main).receiveResult(bell.intent, 0, null);
        waitUntil("bell off", () -> main.findViewById(R.id.tv_sms_tips).getVisibility() == View.GONE);
    }

    /** What a tap on a push notification that opens the app's own page does (HApplication's click handler). */
    static MessageListActivity pushClick() throws Exception {
        // The message body asks for go_custom with the text to show; the click handler shows that
        // text as a toast and opens the message list.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).onNotificationClicked(
                new UMessage(new JSONObject("{\"body\":{\"after_open\":\"go_custom\",\"custom\":\"您有新消息\"}}")));
        return follow(MessageListActivity.class);
    }

    /** A user drags the list up at its bottom (more) or down at its top (reload). */
    static void pull(MessageListActivity a, boolean up) {
        PullToRefreshScrollView p = tab(a).findViewById(R.id.pullRefresh);
        // 1 << 20 (1048576 px) scrolls past any content to the bottom; 0 is the top.
        p.getRefreshableView().scrollTo(0, up ? 1 << 20 : 0);
        long t = SystemClock.uptimeMillis();
        // Offsets in px from the edge for DOWN, three MOVEs and UP; on a view of height h a pull
        // up runs y through h-5, h-25, h-65, h-305 and h-305, a 300 px drag away from the bottom
        // edge.
        int[] drag = {0, 20, 60, 300, 300};
        for (int i = 0; i < 5; i++)
            p.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : i == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    10, up ? p.getHeight() - 5 - drag[i] : 5 + drag[i], 0));
        // isRefreshing stays true until the reply has been shown, so this waits for the next page
        // or the reload.
        waitUntil("loaded", () -> !p.isRefreshing());
    }

    @Test
    public void assistantTabPagesTenAtATime() throws Exception {
        String phone = "13910160100";
        signIn(phone, "abc12345");
        String code = server.user(phone).get("inviteCode").getAsString();
        // Ten invitees, 13910160110 to 13910160119, each give the inviter one assistant message;
        // with the first message that makes 11, one more than a page.
        for (int i = 0; i < 10; i++) register("139101601" + (10 + i), code);
        MessageListActivity msgs = pushClick();
        waitUntil("first page", () -> list(msgs).getChildCount() == 10);
        assertEquals("11", tip(msgs, R.id.tv_small_tips));
        pull(msgs, true);
        waitUntil("second page", () -> list(msgs).getChildCount() == 11);
        pull(msgs, true);
        // With all 11 shown, a third pull adds nothing.
        assertEquals(11, list(msgs).getChildCount());
        pull(msgs, false);
        waitUntil("reload", () -> list(msgs).getChildCount() == 10);
    }

    @Test
    public void signedOutPushClickShowsNoAssistantMessages() throws Exception {
        OkhttpUtil.accessToken = ""; // as at the app's start; the field outlives a test
        MessageListActivity msgs = pushClick();
        // The toast shows the custom text of the push message.
        assertEquals("您有新消息", lastToast());
        // With no token, only notices and activities have counts, and the assistant tab shows its
        // empty state instead of the list.
        waitUntil("counts", () -> tips(msgs).equals("/2/2"));
        waitUntil("empty", () -> msgs.findViewById(R.id.ll_no_message_tips).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(msgs).getVisibility());
    }

    @Test
    public void pageThatCannotLoadIsHidden() {
        // Nothing answers on port 1 of localhost, so the load fails and the screen hides its web
        // view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebViewActivity.class).putExtra(MyWebViewActivity.WEB_URL, "http://localhost:1/page/msg");
        MyWebViewActivity web = Robolectric.buildActivity(MyWebViewActivity.class, intent).setup().get();
        waitUntil("error", () -> web.findViewById(R.id.wv_webView).getVisibility() == View.GONE);
    }

    /** Nothing in the app opens ShowPdfActivity; started as its extras say, it downloads the file and shows it. */
    @Test
    public void pdfScreenDownloadsAndShowsTheFile() {
        Context app = RuntimeEnvironment.getApplication();
        // Mounted storage and both storage permissions let the screen write the download before
        // showing it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((android.app.Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(app, ShowPdfActivity.class).putExtra(ShowPdfActivity.PDF_URL, ConstantsUrls.SERVER + "/file/xieyi.pdf")
                .putExtra(ShowPdfActivity.TITLE_NAME, "借款协议");
        ShowPdfActivity pdf = Robolectric.buildActivity(ShowPdfActivity.class, intent).setup().get();
        assertEquals("借款协议", text(pdf, R.id.tv_head_name));
        PDFView view = pdf.findViewById(R.id.pdfView);
        // The served file has a single page.
        waitUntil("pdf", () -> view.getPageCount() == 1);
        assertEquals(1, view.getCurrentPage());
    }

    /** Registered screens that nothing in the app starts (see the README): each still opens and closes. */
    @Test
    public void screensNothingReachesOpen() {
        // Each screen is built directly and closed the way its layout allows: the back button,
        // onBackPressed where the back button is hidden, or the title bar's back button.
        CollectInformationActivity collect = Robolectric.buildActivity(CollectInformationActivity.class).setup().get();
        assertEquals("数据采集", text(collect, R.id.tv_head_name));
        click(collect, R.id.tv_back);
        assertTrue(collect.isFinishing());
        ReviewErrowActivity review = Robolectric.buildActivity(ReviewErrowActivity.class).setup().get();
        assertEquals(View.GONE, review.findViewById(R.id.tv_back).getVisibility());
        review.onBackPressed();
        assertTrue(review.isFinishing());
        KFCenterActivity center = Robolectric.buildActivity(KFCenterActivity.class).setup().get();
        click(center, R.id.zaltetro_titlebar_back_btn);
        assertTrue(center.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.my_transaction_record),
                text(Robolectric.buildActivity(NoTransactionRecordActivity.class).setup().get(), R.id.tv_head_name));
        // BorrowingMoneyActivity only has to stay open after setup.
        assertFalse(Robolectric.buildActivity(BorrowingMoneyActivity.class).setup().get().isFinishing());
    }

    /** A user registered with an invitation code, through the app's own Impl (the inviter then gets a message). */
    static void register(String phone, String code) {
        Context context = RuntimeEnvironment.getApplication();
        RegisteredImpl impl = new RegisteredImpl();
        // Status replies, 200 included, come through onError with their code; success and
        // no-network are ignored, so either would end in the 15 s timeout.
        int[] reply = {0};
        INetWorkCallBack back = new INetWorkCallBack() {
            @Override
            public <T> void onSuccess(T data, Class clazz) {
            }

            @Override
            public void noNetWork() {
            }

            @Override
            public void onError(int c, String msg, Class clazz, String tag) {
                reply[0] = c;
            }
        };
        impl.sendCode(context, OkhttpUtil.GetUrlMode.NORMAL, back, "10000", RsaUtils.rsaEncryption(phone), "68");
        waitUntil("code", () -> reply[0] == 200);
        // Reset so that the wait below passes on the registration reply and not on the 200 left
        // over from the code reply.
        reply[0] = 0;
        impl.toRegistered(context, OkhttpUtil.GetUrlMode.NORMAL, back, "2.0", "android", code, server.lastSmsCode(phone), phone,
                SafePassword.savePassword("abc12345"), "", "69");
        waitUntil("registration", () -> reply[0] == 200);
    }
}
