/*
 * Drives a loan from a completed checklist to its payout on a Robolectric MainActivity, with each
 * user made through the app's own Impl calls against the in-process server. The helpers build
 * users in ordered stages: checklist signs in and finishes every step (state 8), submit sends the
 * application (state 1), and server.skip moves the review on until the user is approved (state 6)
 * or, with the ELDER identity number, rejected. opened then starts MainActivity again and waits
 * for tab 0 to show the page the state leads to. tap, pull and release act on that page, and leave
 * destroys the screen before the reply returns. Each test uses its own phone numbers because the
 * static server, keyed by phone, is shared by all tests.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.activity.index.ChannelListActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.bean.UserBean;
import com.renlenor.xianji.fragment.IndexFragment;
import com.renlenor.xianji.fragment.MainOneFragment;
import com.renlenor.xianji.fragment.index.AuditFailureFragment;
import com.renlenor.xianji.fragment.index.BackMoneyFragment;
import com.renlenor.xianji.fragment.index.CashLoanslFragment;
import com.renlenor.xianji.fragment.index.RecommendFragment;
import com.renlenor.xianji.fragment.index.ReviewStatusFragment;
import com.renlenor.xianji.listeners.ICertificationListener;
import com.renlenor.xianji.mvp.Impl.AntiFraud2Impl;
import com.renlenor.xianji.mvp.Impl.BindCardImpl;
import com.renlenor.xianji.mvp.Impl.BindCardPaidImpl;
import com.renlenor.xianji.mvp.Impl.IDCardIpml;
import com.renlenor.xianji.mvp.Impl.InsertContactImpl;
import com.renlenor.xianji.mvp.Impl.LoginImpl;
import com.renlenor.xianji.mvp.Impl.PhoneAuthImpl;
import com.renlenor.xianji.mvp.Impl.SubbitPersonImpl;
import com.renlenor.xianji.mvp.Impl.SubmintLivingImpl;
import com.renlenor.xianji.mvp.Impl.SubmitCareerImpl;
import com.renlenor.xianji.mvp.Impl.SubmitappImpl;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.SafePassword;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import utils.MySharedData;
import utils.OkhttpUtil;

/** The loan up to its payout: review progress, rejection and the channel list, withdrawal, recommendations. */
public class LoanJobsTest extends JobTest {
    /**
     * ADULT and ELDER differ only in the birth year inside the identity number (1990 against
     * 1940); in these tests an application with ELDER ends on the rejected page after the review,
     * and one with ADULT is approved.
     */
    static final String PWD = "pass1234", ADULT = "110101199001011234", ELDER = "110101194001011234";

    @Test
    public void reviewProgressMovesOnWithTheServer() throws Exception {
        checklist("13910130001", ADULT);
        MainActivity main = main(IndexFragment.class);
        // The server is shared by every test, so the finally block lifts the freeze even when an
        // assertion in review fails.
        server.freeze(true);
        try {
            review(main);
        } finally {
            server.freeze(false);
        }
    }

    private void review(MainActivity main) throws Exception {
        submit();
        main.onNewIntent(new Intent(main, MainActivity.class).putExtra(MainActivity.PROGRESS_APP, ""));
        Fragment page = main.tabs[0];
        assertTrue(page instanceof ReviewStatusFragment);
        // The first stage starts in progress with both later stages waiting, and its time must
        // have the form yyyy-MM-dd HH:mm.
        waitUntil("audit state", () -> textOf(page, R.id.tv_tv_state_one).equals("进行中"));
        assertEquals("等待中|等待中", textOf(page, R.id.tv_tv_state_two) + "|" + textOf(page, R.id.tv_tv_state_three));
        assertTrue(textOf(page, R.id.tv_tvinfo_one_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // Five server seconds move the review to its second stage; a pull down (false) reloads the
        // page so that it shows the change.
        server.skip(5);
        pull(view(page, R.id.pullRefresh), false);
        waitUntil("second stage", () -> textOf(page, R.id.tv_tv_state_two).equals("进行中"));
        assertEquals("已完成", textOf(page, R.id.tv_tv_state_one));
        assertTrue(textOf(page, R.id.tv_status_time).length() > 0);
        // Ten more seconds, fifteen in all (the same amount approved() skips), end the review, and
        // the approved state swaps tab 0 for the loan page.
        server.skip(10);
        pull(view(page, R.id.pullRefresh), false);
        waitUntil("approved: the loan page", () -> main.tabs[0] instanceof CashLoanslFragment);
    }

    @Test
    public void rejectedUserSeesTheDateAndTheChannelsThenMayApplyAgain() throws Exception {
        String phone = "13910130002";
        applied(phone, ELDER);
        server.skip(15);
        MainActivity main = main(AuditFailureFragment.class);
        // rejectUntil is epoch milliseconds on the user's server task; formatted as yyyy/MM/dd in
        // the JVM's default time zone, it must appear inside the page's sentence.
        String until = new SimpleDateFormat("yyyy/MM/dd").format(new Date(server.user(phone).getAsJsonObject("task").get("rejectUntil").getAsLong()));
        waitUntil("reject date", () -> textOf(main.tabs[0], R.id.tv_time).equals("很抱歉，您的申请未通过审核，请于" + until + "后再次申请"));
        tap(view(main.tabs[0], R.id.btn_commint));
        ChannelListActivity channels = follow(ChannelListActivity.class);
        PullToRefreshListView list = channels.findViewById(R.id.lv_list);
        // The channel list fills a first page of 10 rows; a pull up loads 2 more (12), and a pull
        // down reloads only the first 10.
        waitUntil("first page", () -> rows(list) == 10);
        pull(list, true);
        waitUntil("second page", () -> rows(list) == 12);
        pull(list, false);
        waitUntil("first page again", () -> rows(list) == 10);
        // The list view adds header or footer views, so its adapter is a HeaderViewListAdapter;
        // the wrapped adapter builds row 2, the third row, which leads to channel id 3.
        ListAdapter adapter = ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter();
        tap(adapter.getView(2, null, list.getRefreshableView()));
        assertTrue(follow(MyWebViewActivity.class).getIntent().getStringExtra(MyWebViewActivity.WEB_URL).endsWith("/page/channel?id=3"));
        // The visit reaches the server after the web page opens, so the test waits for it in the
        // user's channelVisits record.
        waitUntil("visit recorded", () -> server.user(phone).getAsJsonArray("channelVisits").toString().contains("\"channelId\":\"3\""));
        // 30 × 86400 seconds is 30 days of server time, after which the user may apply again, as
        // state "2" below shows.
        server.skip(30 * 86400);
        // A login reply reads "200 <token>"; substring(4) drops the code and the space, and the
        // token is saved where signIn saves it, so the restarted main screen uses it.
        String token = call(cb -> new LoginImpl().login(RuntimeEnvironment.getApplication(), OkhttpUtil.GetUrlMode.NORMAL, cb, phone, SafePassword.savePassword(PWD), ""));
        PassWordBean bean = MySharedData.getAllDate(RuntimeEnvironment.getApplication(), new PassWordBean());
        bean.setToken(token.substring(4));
        MySharedData.putAllDate(RuntimeEnvironment.getApplication(), bean);
        main(IndexFragment.class);
        assertEquals("2", state());
    }

    @Test
    public void leavingTheRejectedPageRightAfterATapOpensNothing() throws Exception {
        applied("13910130005", ELDER);
        server.skip(15);
        // The apply-again button and rl_right are each tapped on a fresh screen that is destroyed
        // right away.
        leave(AuditFailureFragment.class, 0, R.id.btn_commint);
        leave(AuditFailureFragment.class, 0, R.id.rl_right);
    }

    /** The same on the other pages of the main screen, after a pull that finds the loan approved, and after confirming the fee for a withdrawal. */
    @Test
    public void leavingAnyMainPageRightAfterATapOrAPullOpensNothing() throws Exception {
        // Each page gets a new user in the state that opens it: only signed in for
        // MainOneFragment, checklist done for IndexFragment, a loan taken for BackMoneyFragment,
        // approved for CashLoanslFragment.
        signIn("13910130006", PWD);
        leave(MainOneFragment.class, 0, R.id.btn_continue);
        leave(MainOneFragment.class, 1, R.id.rl_my_bank_card);
        checklist("13910130007", ADULT);
        leave(IndexFragment.class, 0, R.id.rl_right);
        RepaymentJobsTest.borrowed("13910130008");
        leave(BackMoneyFragment.class, 0, R.id.tv_index_right);
        applied("13910130010", ADULT);
        // Here the pull itself must find the approval: the page opens under review, quiet() lets
        // its loading replies in, and only then does the server move 15 seconds, so the pull's
        // reply is the one that would swap the page.
        ActivityController<MainActivity> review = opened(ReviewStatusFragment.class);
        quiet();
        server.skip(15);
        leave(review, view(review.get().tabs[0], R.id.pullRefresh));
        approved("13910130009");
        leave(CashLoanslFragment.class, 0, R.id.tv_index_right);
        leave(CashLoanslFragment.class, 0, R.id.pull_torefresh);
        ActivityController<MainActivity> loans = opened(CashLoanslFragment.class);
        // The withdrawal tap opens the fee dialog; leaving right after confirming it checks that
        // its reply opens nothing, and the state stays 6.
        waitUntil("offer", () -> textOf(loans.get().tabs[0], R.id.tv_money).equals("3000.00元"));
        tap(view(loans.get().tabs[0], R.id.btn_commint));
        waitUntil("fee dialog", () -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tv_message) != null
                && ((TextView) latestPopup().getContentView().findViewById(R.id.tv_message)).getText().toString().startsWith("到账金额"));
        leave(loans, latestPopup().getContentView().findViewById(R.id.btn_ok));
        assertEquals("6", state());
    }

    @Test
    public void withdrawalOnAnotherCardWithTheFeeThenPayout() throws Exception {
        String phone = "13910130003";
        approved(phone);
        Context c = RuntimeEnvironment.getApplication();
        // The bind reply is "200 <card id>"; the id is kept so the end of the test can check that
        // the withdrawal used this second card.
        String second = call(cb -> new BindCardImpl().toBindCard(c, cb, "6217000000000002", "")).substring(4);
        MainActivity main = main(CashLoanslFragment.class);
        Fragment page = main.tabs[0];
        waitUntil("offer", () -> textOf(page, R.id.tv_money).equals("3000.00元"));
        // The fee in the dialog below, 300.00, is the 3000.00 offer less the 2700.00 paid out.
        assertEquals("2700.00|840.00|60.00|30.00|4周|工商银行(0001)", textOf(page, R.id.tv_daozhang_money) + "|" + textOf(page, R.id.tv_back_money) + "|"
                + textOf(page, R.id.tv_manager_money) + "|" + textOf(page, R.id.tv_lixi_money) + "|" + textOf(page, R.id.tv_money_time) + "|" + textOf(page, R.id.tv_debit_card));
        tap(view(page, R.id.tv_debit_card));
        ListView cards = popup("card list").getContentView().findViewById(R.id.lv_bank);
        assertEquals(2, cards.getAdapter().getCount());
        // Position 1 picks the second card in the list, the one just bound, and the label switches
        // to it.
        cards.performItemClick(null, 1, 1);
        assertEquals("建设银行(0002)", textOf(page, R.id.tv_debit_card));
        View commit = view(page, R.id.btn_commint);
        tap(commit);
        PopupWindow fee = popup("fee dialog");
        assertEquals("到账金额：2700.00元\n需先支付服务费：300.00元\n是否继续？", ((TextView) fee.getContentView().findViewById(R.id.tv_message)).getText().toString());
        // Cancelling the fee dialog leaves the user approved, state 6.
        tap(fee.getContentView().findViewById(R.id.btn_cancel));
        assertEquals("6", state());
        tap(commit);
        tap(popup("fee dialog").getContentView().findViewById(R.id.btn_ok));
        // After the confirmation the button is disabled and relabelled while the payout waits.
        waitUntil("payout waiting", () -> !commit.isEnabled() && ((TextView) commit).getText().toString().equals("放款中"));
        assertEquals("借款申请成功，正在放款", lastToast());
        assertEquals(second, server.user(phone).getAsJsonObject("task").get("cardId").getAsString());
        waitUntil("scoring popup", () -> latestPopup() != null && latestPopup().getContentView().findViewById(R.id.tv_praise) != null);
        // Five more server seconds move the payout on, and the reload then swaps tab 0 for the
        // repayment page.
        server.skip(5);
        pull(view(page, R.id.pull_torefresh), false);
        waitUntil("repayment page", () -> main.tabs[0] instanceof BackMoneyFragment);
    }

    /** Nothing in the app opens RecommendFragment; it is shown here in tab 1, where its back button returns to the home page. */
    @Test
    public void recommendationsPageOnWithNoticeAndBanners() throws Exception {
        signIn("13910130004", PWD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // showOne puts the page into tabs[0], which the rest of the test reads.
        main.showOne(new RecommendFragment());
        Fragment page = main.tabs[0];
        ListView list = view(page, R.id.lv_list);
        waitUntil("first page", () -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        assertEquals("按时还款可提升额度", textOf(page, R.id.tv_laba));
        // ll_tips holds one child per tip, and the server sends two.
        assertEquals(2, ((ViewGroup) view(page, R.id.ll_tips)).getChildCount());
        PullToRefreshBase<?> refresh = view(page, R.id.pullRefresh);
        pull(refresh, true);
        waitUntil("second page", () -> list.getAdapter().getCount() == 12);
        pull(refresh, false);
        waitUntil("first page again", () -> list.getAdapter().getCount() == 10);
        ViewGroup banner = view(page, R.id.iv_banner);
        waitUntil("banner", () -> banner.getChildCount() > 0);
        tap(banner.getChildAt(0));
        assertTrue(follow(MyWebViewActivity.class).getIntent().getStringExtra(MyWebViewActivity.WEB_URL).endsWith("/page/banner?id=1"));
        tap(view(page, R.id.iv_back));
        assertTrue(main.tabs[0] instanceof MainOneFragment);
    }

    /**
     * The shadow keeps the last popup created even after it is dismissed, so a popup that no
     * longer shows counts as none.
     */
    static PopupWindow latestPopup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** Waits for a popup window to show. */
    static PopupWindow popup(String what) {
        waitUntil(what, () -> latestPopup() != null);
        return latestPopup();
    }

    /**
     * Zero before the first load, when the list has no adapter yet; after that, the rows of the
     * wrapped adapter, with header and footer views left out.
     */
    static int rows(PullToRefreshListView list) {
        ListAdapter a = list.getRefreshableView().getAdapter();
        return a == null ? 0 : ((HeaderViewListAdapter) a).getWrappedAdapter().getCount();
    }

    /** A signed-in user whose application was sent, through the app's Impl classes: under review (state 1). */
    static void applied(String phone, String idNo) {
        checklist(phone, idNo);
        submit();
    }

    /** An approved user (state 6): applied, the review over. */
    static void approved(String phone) {
        applied(phone, ADULT);
        server.skip(15);
    }

    static void submit() {
        // The first anti-fraud post is the call that sends the application; its reply must start
        // with 200, and the state becomes 1.
        assertTrue(call(cb -> new AntiFraud2Impl().postAntFraudOne(RuntimeEnvironment.getApplication(), cb, "td", "", "")).startsWith("200"));
        assertEquals("1", state());
    }

    /** A signed-in user with the checklist done and the phone picked, the application not yet sent (state 8). */
    static void checklist(String phone, String idNo) {
        signIn(phone, PWD);
        Context c = RuntimeEnvironment.getApplication();
        // The server's userId for this phone goes into every checklist request.
        String id = server.user(phone).get("userId").getAsString();
        String[] replies = {
                call(cb -> new IDCardIpml().postIDInfo(c, cb, "", "北京市东城区", "东城分局", "2020-2040", "", "", "19900101", idNo, id, "张三", "男", "汉")),
                call(cb -> new SubbitPersonImpl().postUserInfo(c, cb, "东城区1号", "北京市", "4", "1", "北京", id, "", "", "", "东城区")),
                call(cb -> new SubmitCareerImpl().postWorkInfo(c, cb, "", "", "1", "3", "朝阳路2号", "北京市", "朝阳区", "某公司", "北京", "01012345678", id, "8000", "", "10")),
                call(cb -> new InsertContactImpl().insertContactUser(c, cb, "13800000001", "13800000002", "李四", "王五", "1", "2", id, "")),
                call(cb -> new BindCardPaidImpl().bindCardPaid(c, cb, "6222020000000001")),
                call(cb -> new SubmintLivingImpl().postLivingImg(c, cb, "1", "F1", id, "", "", "0")),
                call(cb -> new SubmitappImpl().submitApp(c, cb, id, "", "1", "32G"))};
        // Each of the seven steps, called in this order, must reply with status 200.
        for (String r : replies) assertTrue(r, r.startsWith("200"));
        // The phone step takes the last six digits (13910130001 gives 130001) and must reply
        // 100000; the SMS code from the server's log is then posted to finish it.
        assertTrue(call(cb -> new PhoneAuthImpl().postPhone(c, cb, phone.substring(5), id, "")).startsWith("100000"));
        assertTrue(call(cb -> new PhoneAuthImpl().postYanZheng(c, cb, server.lastSmsCode(phone), id, "")).startsWith("200"));
        assertEquals("8", state());
    }

    /** The signed-in user's state as the app reads it (GetUser). */
    static String state() {
        String[] s = new String[1];
        // The listener is called back asynchronously; "error" is recorded as well, so the wait
        // ends either way.
        ApplicationStateManager.isAuthorized(RuntimeEnvironment.getApplication(), MainActivity.class, new ICertificationListener() {
            @Override
            public void onSuccess(UserBean bean) {
                s[0] = bean.getBody().getUserStat();
            }

            @Override
            public void onError() {
                s[0] = "error";
            }
        });
        waitUntil("user state", () -> s[0] != null);
        return s[0];
    }

    /** The app started again by a returning user: the home page hands tab 1 to the page of the user's state. */
    static MainActivity main(Class<? extends Fragment> page) {
        return opened(page).get();
    }

    static ActivityController<MainActivity> opened(Class<? extends Fragment> page) {
        // The INITTONDUN flag is written before setup, so MainActivity finds it while it is
        // created and starts as for a returning user.
        MySharedData.sharedata_WriteBoolean(RuntimeEnvironment.getApplication(), ApplicationStateManager.INITTONDUN, true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Both the class and a created view are needed: the page is swapped in once the user state
        // arrives, and the helpers read its views.
        waitUntil(page.getSimpleName(), () -> page.isInstance(c.get().tabs[0]) && c.get().tabs[0].getView() != null);
        return c;
    }

    /** Opens the main screen on the page and leaves it right after a tap or pull on the tab, once the page has loaded. */
    static void leave(Class<? extends Fragment> page, int tab, int tap) throws ReflectiveOperationException {
        ActivityController<MainActivity> c = opened(page);
        // Tab 1 is shown by a tap on the bottom bar's second item; tab 0 shows from the start.
        if (tab == 1) click(c.get(), R.id.ll_bottom_two);
        // quiet() first lets the page's own loading replies land, so the tap's request is the only
        // one left when the screen goes.
        quiet();
        leave(c, view(c.get().tabs[tab], tap));
    }

    /** Taps the view (or pulls it down, if it is a pull-to-refresh view) and leaves the screen before the reply comes back. */
    static void leave(ActivityController<MainActivity> c, View v) throws ReflectiveOperationException {
        // A pull-to-refresh view is released as a pull down instead of being clicked.
        if (v instanceof PullToRefreshBase) release((PullToRefreshBase<?>) v, false);
        else assertTrue(v.performClick());
        // The screen is paused, stopped and destroyed before the reply is back; quiet() then
        // delivers that reply to the destroyed screen within this call.
        c.pause().stop().destroy();
        quiet();
    }

    static <T extends View> T view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /** A tap; idling after it also lets ButterKnife's click debouncing (a static flag) re-enable clicks. */
    static void tap(View v) {
        assertTrue(v.performClick());
        idle();
    }

    static String textOf(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    /** Pulls a pull-to-refresh view down (or up, to load more) and lets go, as the finger would. */
    static void pull(PullToRefreshBase<?> view, boolean up) throws ReflectiveOperationException {
        release(view, up);
        idle();
    }

    static void release(PullToRefreshBase<?> view, boolean up) throws ReflectiveOperationException {
        // Name and value pairs, read two at a time, that mark the view as dragged past its
        // threshold in the chosen direction: PULL_FROM_END loads more and PULL_FROM_START reloads.
        Object[] fields = {"mIsBeingDragged", true, "mState", PullToRefreshBase.State.RELEASE_TO_REFRESH,
                "mCurrentMode", up ? PullToRefreshBase.Mode.PULL_FROM_END : PullToRefreshBase.Mode.PULL_FROM_START};
        for (int i = 0; i < fields.length; i += 2) {
            java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField((String) fields[i]);
            f.setAccessible(true);
            f.set(view, fields[i + 1]);
        }
        // With those fields set, one finger-up event makes onTouchEvent start the refresh, as
        // after a real drag.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
