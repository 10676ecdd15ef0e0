/*
 * Covers the repaying side of a loan against the test server. borrowed() takes a user to state 4
 * through LoanJobsTest and BorrowingImpl. Each test then opens MainActivity on BackMoneyFragment
 * or the my tab and drives the summary, RepaymentActivity, AdvanceRepaymentConfigActivity and the
 * history screens. Results are checked on screen and in the server's stored user record: the task,
 * its "insts" with amounts in hundredths (84000 for 840.00), and the "trans" list. The Calendar
 * provider, registered under CalendarContract.AUTHORITY, keeps the reminders the app adds and
 * deletes. These tests expect a 3000.00 loan in four instalments of 840.00, 3360.00 in all.
 */
package com.renlenor.xianji;

import static com.renlenor.xianji.LoanJobsTest.main;
import static com.renlenor.xianji.LoanJobsTest.popup;
import static com.renlenor.xianji.LoanJobsTest.tap;
import static com.renlenor.xianji.LoanJobsTest.textOf;
import static com.renlenor.xianji.LoanJobsTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renlenor.xianji.activity.index.AdvanceRepaymentConfigActivity;
import com.renlenor.xianji.activity.index.RepaymentActivity;
import com.renlenor.xianji.activity.index.RepaymentDetailActivity;
import com.renlenor.xianji.activity.index.RepaymentHistoryActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.activity.users.BorrrowRecordActivity;
import com.renlenor.xianji.fragment.MainOneFragment;
import com.renlenor.xianji.fragment.index.BackMoneyFragment;
import com.renlenor.xianji.mvp.Impl.BindCardImpl;
import com.renlenor.xianji.mvp.Impl.BorrowingImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The loan being repaid: its summary and detail, repaying an instalment, early or partial repayment, the history. */
public class RepaymentJobsTest extends JobTest {
    /**
     * Both calendar permissions. borrowed() grants them, and the summary test denies them again to
     * provoke a request.
     */
    static final String[] CALENDAR = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};

    @Test
    public void summaryShowsTheInstalmentsTheContractAndPutsDueDatesInTheCalendar() {
        String phone = "13910130101";
        borrowed(phone);
        // Must follow borrowed(), which grants the calendar.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CALENDAR);
        // Registered before the page opens, so every event the page adds is caught.
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        MainActivity main = main(BackMoneyFragment.class);
        Fragment page = main.tabs[0];
        JsonObject task = server.user(phone).getAsJsonObject("task");
        // 3000.00 is the sum lent. The page also shows four instalments and 3360.00 to repay,
        // which is 4 × 840.00.
        waitUntil("summary", () -> textOf(page, R.id.tv_money).equals("3000.00元"));
        assertEquals("分4期还清|还款中|3360.00", textOf(page, R.id.tv_time) + "|" + textOf(page, R.id.tv_state) + "|" + textOf(page, R.id.all_repament));
        ListView rows = view(page, R.id.lv_histroy_detail);
        assertEquals(4, rows.getAdapter().getCount());
        // Row 1 is the second instalment: 840.00 and a repay button.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("第2期|840.00元|还款", ((TextView) row.findViewById(R.id.tv_period)).getText() + "|" + ((TextView) row.findViewById(R.id.tv_money)).getText()
                + "|" + ((TextView) row.findViewById(R.id.tv_repay)).getText());
        tap(view(page, R.id.tv_jiehu_agreement));
        // The contract link must carry the task id and the user's token as query parameters.
        assertTrue(follow(MyWebViewActivity.class).getIntent().getStringExtra(MyWebViewActivity.WEB_URL)
                .endsWith("jiekuanXieYiUrl?taskId=" + task.get("taskId").getAsString() + "&accessToken=" + server.user(phone).get("token").getAsString()));
        // Remembered so the wait below ends only on a newly made request.
        Object asked = shadowOf(main).getLastRequestedPermission();
        tap(view(page, R.id.tv_go_to_set));
        waitUntil("permission asked", () -> shadowOf(main).getLastRequestedPermission() != asked);
        // Still denied, so no event may be written yet.
        assertEquals(0, calendar.events.size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALENDAR);
        // Answers the request with its own code, all granted; the app then writes one event per
        // instalment.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, CALENDAR,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals(4, calendar.events.size());
        // Events are tagged by description as "taskId-n", with n counting instalments from 1.
        // Deletes match on the same tag.
        assertEquals(task.get("taskId").getAsString() + "-1", calendar.events.get(0).getAsString(CalendarContract.Events.DESCRIPTION));
        assertEquals(View.GONE, view(page, R.id.tv_go_to_set).getVisibility());
        assertEquals("已添加还款提醒到日历", lastToast());
    }

    @Test
    public void repayAnInstalmentFromItsRowOnAnotherCardThenTheLottery() {
        String phone = "13910130102";
        borrowed(phone);
        Context c = RuntimeEnvironment.getApplication();
        // Binds a second card, ending 0002, through the app's own Impl, so the card list has two
        // entries.
        call(cb -> new BindCardImpl().toBindCard(c, cb, "6217000000000002", ""));
        Calendar calendar = Robolectric.setupContentProvider(Calendar.class, CalendarContract.AUTHORITY);
        MainActivity main = main(BackMoneyFragment.class);
        Fragment page = main.tabs[0];
        ListView rows = view(page, R.id.lv_histroy_detail);
        // The adapter is set only once the instalments have arrived.
        waitUntil("instalments", () -> rows.getAdapter() != null);
        View row = rows.getAdapter().getView(1, null, rows);
        // The row's due date must reappear on the repay screen.
        String due = ((TextView) row.findViewById(R.id.tv_time)).getText().toString();
        tap(row.findViewById(R.id.tv_repay));
        RepaymentActivity repay = follow(RepaymentActivity.class);
        waitUntil("instalment", () -> text(repay, R.id.tv_amountmoney).equals("840.00"));
        // Instalment 2 shows principal 750.00 (a quarter of 3000.00), no overdue charge, and the
        // first card selected.
        assertEquals(due + "|工商银行|尾号0001|750.00|0.00", text(repay, R.id.tv_end_time) + "|" + text(repay, R.id.tv_bank_name) + "|"
                + text(repay, R.id.tv_bank_number) + "|" + text(repay, R.id.tv_benjin_money) + "|" + text(repay, R.id.tv_yuqi_money));
        click(repay, R.id.rl_bank_card_bg);
        ((ListView) popup("card list").getContentView().findViewById(R.id.lv_bank)).performItemClick(null, 1, 1);
        assertEquals("建设银行|尾号0002", text(repay, R.id.tv_bank_name) + "|" + text(repay, R.id.tv_bank_number));
        // Limits are checked on submit: one cent over the 840.00 due is rejected, and so is 99,
        // below the 100.00 minimum.
        type(repay, R.id.tv_amountmoney, "840.01");
        click(repay, R.id.btn_commint);
        assertEquals("还款金额不能大于840.00元", lastToast());
        type(repay, R.id.tv_amountmoney, "99");
        click(repay, R.id.btn_commint);
        assertEquals("最低还款不能低于100.00元", lastToast());
        // The exact amount due passes and brings up the lottery popup with one draw.
        type(repay, R.id.tv_amountmoney, "840.00");
        click(repay, R.id.btn_commint);
        PopupWindow lottery = popup("lottery");
        assertEquals("还款成功|恭喜您获得1次抽奖机会", lastToast() + "|" + ((TextView) lottery.getContentView().findViewById(R.id.tv_counts)).getText());
        tap(lottery.getContentView().findViewById(R.id.tv_close));
        // Closing the popup finishes the screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(repay).getResultCode());
        assertTrue(repay.isFinishing());
        JsonObject task = server.user(phone).getAsJsonObject("task");
        // Paying instalment 2 removes only its reminder, tagged taskId-2.
        assertEquals("[" + task.get("taskId").getAsString() + "-2]", calendar.deleted.toString());
        // The first instalment stays unpaid (paidAt 0), while the second holds 84000, that is
        // 840.00.
        assertEquals("0|84000", task.getAsJsonArray("insts").get(0).getAsJsonObject().get("paidAt").getAsString() + "|"
                + task.getAsJsonArray("insts").get(1).getAsJsonObject().get("paid").getAsString());
        // The newest transaction names the bank of the card chosen in the list.
        assertEquals("建设银行", server.user(phone).getAsJsonArray("trans").get(0).getAsJsonObject().get("bankName").getAsString());
        // Hands the finished screen's result to MainActivity, which makes the summary reload.
        shadowOf(main).receiveResult(repay.getIntent(), Activity.RESULT_OK, null);
        // 3360.00 less the 840.00 just paid leaves 2520.00.
        waitUntil("summary reloaded", () -> textOf(page, R.id.all_repament).equals("2520.00"));
        assertEquals("已还清", ((TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.tv_repay)).getText().toString());
    }

    /** A late instalment carries its penalty; a rest under 100 yuan can only be repaid whole. */
    @Test
    public void overdueInstalmentWithItsPenaltyThenASmallRestRepaidWhole() {
        String phone = "13910130106";
        borrowed(phone);
        // Moves the server eight days on (8 × 86400 seconds), so the first instalment falls
        // overdue.
        server.skip(8 * 86400);
        MainActivity main = main(BackMoneyFragment.class);
        Fragment page = main.tabs[0];
        waitUntil("overdue loan", () -> textOf(page, R.id.tv_state).equals("已逾期"));
        ListView rows = view(page, R.id.lv_histroy_detail);
        // 843.75 is the 840.00 instalment plus a 3.75 penalty.
        assertEquals("843.75元", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_money)).getText().toString());
        // Repays it in two steps: 793.75 first, leaving 50.00, since 793.75 + 50.00 = 843.75.
        for (String amount : new String[]{"793.75", "50.00"}) {
            tap(rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_repay));
            RepaymentActivity repay = follow(RepaymentActivity.class);
            // Both visits show the 3.75 penalty.
            waitUntil("instalment", () -> text(repay, R.id.tv_yuqi_money).equals("3.75"));
            boolean rest = amount.equals("50.00");
            // The field is editable for the first payment. For the 50.00 rest, under 100.00, it is
            // locked and prefilled with the whole rest.
            assertEquals(!rest, repay.findViewById(R.id.tv_amountmoney).isEnabled());
            if (rest) assertEquals(amount, text(repay, R.id.tv_amountmoney));
            else type(repay, R.id.tv_amountmoney, amount);
            click(repay, R.id.btn_commint);
            tap(popup("lottery").getContentView().findViewById(R.id.tv_close));
            assertTrue(repay.isFinishing());
        }
        JsonObject first = server.user(phone).getAsJsonObject("task").getAsJsonArray("insts").get(0).getAsJsonObject();
        // The full 843.75 is recorded as 84375, and the instalment gets a paid time.
        assertEquals("84375", first.get("paid").getAsString());
        assertTrue(first.get("paidAt").getAsLong() > 0);
    }

    @Test
    public void historyDetailThenAPartialEarlyRepaymentWithTheLotteryPage() {
        String phone = "13910130103";
        borrowed(phone);
        // Opens the repayment page first, then switches to the my tab to reach the history row.
        Fragment my = myTab(main(BackMoneyFragment.class));
        tap(view(my, R.id.rl_borrowing_record));
        RepaymentHistoryActivity history = follow(RepaymentHistoryActivity.class);
        ListView loans = history.findViewById(R.id.lv_listView);
        waitUntil("loans", () -> loans.getAdapter() != null);
        View loan = loans.getAdapter().getView(0, null, loans);
        assertEquals("3000.00元|分4期|还款中", ((TextView) loan.findViewById(R.id.tv_money)).getText() + "|" + ((TextView) loan.findViewById(R.id.tv_period)).getText()
                + "|" + ((TextView) loan.findViewById(R.id.tv_state)).getText());
        // Tapping the row opens that loan's detail.
        loans.performItemClick(loan, 0, 0);
        RepaymentDetailActivity detail = follow(RepaymentDetailActivity.class);
        waitUntil("detail", () -> text(detail, R.id.all_repament).equals("3360.00"));
        assertEquals("3000.00元|分4期还清|还款中|4", text(detail, R.id.tv_money) + "|" + text(detail, R.id.tv_time) + "|" + text(detail, R.id.tv_state)
                + "|" + ((ListView) detail.findViewById(R.id.lv_histroy_detail)).getAdapter().getCount());
        click(detail, R.id.btn_prepayment);
        AdvanceRepaymentConfigActivity early = follow(AdvanceRepaymentConfigActivity.class);
        // Settling now would take 3090.00. tv_zuidi_huanqian shows the 100.00 minimum, and
        // tv_mini_back_money reads 840.00 until the minimum option is chosen.
        waitUntil("settlement terms", () -> text(early, R.id.tv_all_repayment).equals("3090.00"));
        assertEquals("100.00|840.00", text(early, R.id.tv_zuidi_huanqian) + "|" + text(early, R.id.tv_mini_back_money));
        // Both bounds are checked on submit: one cent over 3090.00 and one cent under 100.00 are
        // rejected.
        type(early, R.id.tv_amountmoney, "3090.01");
        click(early, R.id.btn_commint);
        assertEquals("还款金额不得大于最高还款金额3090.00元", lastToast());
        type(early, R.id.tv_amountmoney, "99.99");
        click(early, R.id.btn_commint);
        assertEquals("还款金额不能小于最低还款金额100.00元", lastToast());
        // Choosing the minimum option sets 100.00, which is then submitted.
        click(early, R.id.rl_zuidi);
        assertEquals("100.00", text(early, R.id.tv_mini_back_money));
        click(early, R.id.btn_commint);
        // btn_go opens the lottery web page with the token and term=android.
        tap(popup("lottery").getContentView().findViewById(R.id.btn_go));
        MyWebViewActivity web = follow(MyWebViewActivity.class);
        assertTrue(web.getIntent().getStringExtra(MyWebViewActivity.WEB_URL).endsWith("/page/lottery?accessToken=" + server.user(phone).get("token").getAsString() + "&term=android"));
        // Coming back cancelled from the web page shows the lottery popup again.
        shadowOf(early).receiveResult(web.getIntent(), Activity.RESULT_CANCELED, null);
        tap(popup("lottery again").getContentView().findViewById(R.id.tv_close));
        // Closing it this time starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        JsonObject first = server.user(phone).getAsJsonObject("task").getAsJsonArray("insts").get(0).getAsJsonObject();
        // The 100.00 partial payment is booked on the first instalment as 10000, with no paid
        // time, and the transaction carries the early-repayment type name.
        assertEquals("10000|0|提前还款", first.get("paid").getAsString() + "|" + first.get("paidAt").getAsString() + "|"
                + server.user(phone).getAsJsonArray("trans").get(0).getAsJsonObject().get("typeName").getAsString());
    }

    /** The "my" tab opens both repayment screens without a task id: the server then takes the user's current loan. */
    @Test
    public void myTabRepaysTheCurrentInstalmentThenSettlesTheLoan() {
        String phone = "13910130104";
        borrowed(phone);
        MainActivity main = main(BackMoneyFragment.class);
        Fragment my = myTab(main);
        TextView due = view(my, R.id.tv_yinghuan);
        // runFor inside the condition lets the counting animation advance between checks.
        waitUntil("amount due", () -> {
            runFor(100);
            return due.getText().toString().equals("840.00");
        });
        tap(view(my, R.id.tv_xianzaihuanqian));
        RepaymentActivity repay = follow(RepaymentActivity.class);
        // No task id is sent, so the server supplies the current instalment, 840.00 for the first.
        waitUntil("current instalment", () -> text(repay, R.id.tv_amountmoney).equals("840.00"));
        click(repay, R.id.btn_commint);
        tap(popup("lottery").getContentView().findViewById(R.id.tv_close));
        assertTrue(repay.isFinishing());
        tap(view(my, R.id.tv_tiqianhuanqian));
        AdvanceRepaymentConfigActivity early = follow(AdvanceRepaymentConfigActivity.class);
        // 2340.00 is 3090.00 less the 750.00 principal repaid with the first instalment.
        waitUntil("settlement terms", () -> text(early, R.id.tv_all_repayment).equals("2340.00"));
        // rl_quanbu selects full settlement instead of a partial amount.
        click(early, R.id.rl_quanbu);
        click(early, R.id.btn_commint);
        tap(popup("lottery").getContentView().findViewById(R.id.tv_close));
        assertTrue(early.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Settling returns the user to state 0 and stamps settledAt on the task.
        assertEquals("0", LoanJobsTest.state());
        assertTrue(server.user(phone).getAsJsonArray("tasks").get(0).getAsJsonObject().get("settledAt").getAsLong() > 0);
        tap(view(my, R.id.rl_borrowing_record));
        ListView loans = follow(RepaymentHistoryActivity.class).findViewById(R.id.lv_listView);
        waitUntil("loans", () -> loans.getAdapter() != null);
        // Row 0 is the settled loan.
        loans.performItemClick(null, 0, 0);
        RepaymentDetailActivity detail = follow(RepaymentDetailActivity.class);
        waitUntil("settled loan", () -> text(detail, R.id.tv_state).equals("已结清"));
        // A settled loan shows 0.00 to repay, a disabled early-repayment button and no calendar
        // hint.
        assertEquals("0.00|false|" + View.GONE, text(detail, R.id.all_repament) + "|" + detail.findViewById(R.id.btn_prepayment).isEnabled()
                + "|" + detail.findViewById(R.id.tv_go_to_set).getVisibility());
    }

    @Test
    public void userWithoutALoanHasAnEmptyHistoryAndIsSentToTheHomePage() {
        signIn("13910130105", LoanJobsTest.PWD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment my = myTab(main);
        tap(view(my, R.id.rl_borrowing_record));
        // With no loan, the history screen goes straight on to BorrrowRecordActivity.
        follow(RepaymentHistoryActivity.class);
        follow(BorrrowRecordActivity.class);
        tap(view(my, R.id.tv_xianzaihuanqian));
        // Repaying without a loan switches to the home tab and starts no screen.
        waitUntil("home page", () -> main.tabs[0] instanceof MainOneFragment && main.tab == 0);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static Fragment myTab(MainActivity main) {
        // tabs[1] holds the my page once the second bottom tab is selected.
        click(main, R.id.ll_bottom_two);
        return main.tabs[1];
    }

    /** A user whose loan was paid out (state 4): approved, borrowed on the debit card through the app's Impl, payout time passed; calendar allowed. */
    static void borrowed(String phone) {
        // approved() brings the user to the point of borrowing and records the debit card used to
        // borrow.
        LoanJobsTest.approved(phone);
        Context c = RuntimeEnvironment.getApplication();
        String card = server.user(phone).get("debitCardId").getAsString();
        // The result handed back through call must begin with "200".
        assertTrue(call(cb -> new BorrowingImpl().postBorrowing(c, cb, card, "", "")).startsWith("200"));
        // Moves the server on so the payout completes and the state reads 4.
        server.skip(5);
        assertEquals("4", LoanJobsTest.state());
        // Granted by default, so pages add reminders without asking; a test that wants the request
        // must deny again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CALENDAR);
    }

    /** The phone's calendar: a stand-in for the system calendar provider, with the events in memory. */
    public static class Calendar extends ContentProvider {
        /**
         * Every inserted event in order; its 1-based position is the id that insert returns.
         */
        final List<ContentValues> events = new ArrayList<>();
        /**
         * The first selection argument of each delete, in call order.
         */
        final List<String> deleted = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id"});
            // A calendars query returns one calendar with id 1. Any other query lists the events
            // whose description equals args[0], with their 1-based ids.
            if (uri.getPath().startsWith("/calendars")) c.addRow(new Object[]{1});
            else for (int i = 0; i < events.size(); i++) if (events.get(i).getAsString(CalendarContract.Events.DESCRIPTION).equals(args[0])) c.addRow(new Object[]{i + 1});
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only event inserts are kept. Any insert gets back an id equal to the current event
            // count.
            if (uri.getPath().startsWith("/events")) events.add(values);
            return ContentUris.withAppendedId(uri, events.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // args[0] is taken as the event description; every matching event is removed and the
            // number removed is returned.
            deleted.add(args[0]);
            int n = events.size();
            events.removeIf(e -> e.getAsString(CalendarContract.Events.DESCRIPTION).equals(args[0]));
            return n - events.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }
}
