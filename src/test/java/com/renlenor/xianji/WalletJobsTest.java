/*
 * Drives the wallet flows end to end against the test server. Each test first builds server state
 * through post: a sign-in, friends registered with the user's invitation code, and bound cards. It
 * then walks the screens from the wallet through withdrawal and the transaction records, checking
 * the shown texts and the server's stored amounts. next and drain read the queue of activities the
 * application has started, and each read removes one entry. That is why drain comes before a step
 * whose started activity is then checked. Each test uses its own phone range, which keeps users
 * and friends apart between tests.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renlenor.xianji.activity.index.NoRealNameAddBankActivity;
import com.renlenor.xianji.activity.users.MyTransactionRecordActivity;
import com.renlenor.xianji.activity.users.TransactionDetailsActivity;
import com.renlenor.xianji.activity.users.WalletActivity;
import com.renlenor.xianji.activity.users.WithdrawMoneyDetailActivity;
import com.renlenor.xianji.activity.users.WithdrawpreActivity;
import com.renlenor.xianji.activity.users.records.AllRecordsFragment;
import com.renlenor.xianji.activity.users.records.RevenueRecordsFragment;
import com.renlenor.xianji.activity.users.records.SpendingRecordsFragment;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.utils.RsaUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Wallet, withdrawal and transaction records, from the wallet screen the "my" tab opens. */
public class WalletJobsTest extends JobTest {
    /**
     * Password for the inviting users' sign-in in invited; their friends register with "x"
     * instead.
     */
    static final String PWD = "abc12345";

    /** A request to the server as the app sends it (each value URL-encoded before the form encoding): for set-up only. */
    static JsonObject post(String token, String api, String... kv) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments come as name, value pairs, so an odd count throws on kv[i + 1]. Each value is
        // URL-encoded here and encoded again by FormBody: a space becomes "+" and then "%2B" on
        // the wire.
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        // The token goes in the accessToken header; the calls made before anyone signs in pass an
        // empty one.
        Request request = new Request.Builder().url(ConstantsUrls.API + api).header("accessToken", token).post(form.build()).build();
        try (Response r = new OkHttpClient().newCall(request).execute()) {
            // The reply must be a JSON object; anything else makes getAsJsonObject throw.
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        } catch (IOException e) {
            // A failed call becomes an AssertionError, so trouble during set-up fails the test
            // without a throws clause.
            throw new AssertionError(e);
        }
    }

    /** A signed-in user whose invitation code n friends (phone + 01..n in the last two digits) registered with: n rewards in the wallet. */
    static String invited(String phone, int n) {
        // The invitation code is read from the server's record of the inviting user.
        String token = signIn(phone, PWD), code = server.user(phone).get("inviteCode").getAsString();
        for (int i = 1; i <= n; i++) {
            // Friend numbers add i to the last two digits: for 13910140100 and i = 1, the prefix
            // 139101401 plus "01" gives 13910140101.
            String friend = phone.substring(0, 9) + String.format("%02d", Integer.parseInt(phone.substring(9)) + i);
            // Each friend first asks for an SMS code with its number RSA-encrypted. It then
            // registers with the inviter's code as plainNum and the SMS code the server last sent
            // to that number.
            post("", "SendCode", "tempId", "10000", "userMob", RsaUtils.rsaEncryption(friend));
            post("", "Registered", "userMob", friend, "userPwd", "x", "plainNum", code, "smsNum", server.lastSmsCode(friend));
        }
        // Only the inviter's token is returned; the friends are never signed in.
        return token;
    }

    static void bindCard(String token, String cardNo) {
        // Binding must answer code 200; every card bound this way gets the same holder name and ID
        // number.
        assertEquals(200, post(token, "BindCard", "cardNo", cardNo, "userName", "张三", "userCard", "110101199001011234").get("code").getAsInt());
    }

    /** Waits for the next activity the app starts and returns its intent, after checking its class. */
    static Intent next(Class<?> expected) {
        Intent[] next = new Intent[1];
        // A one-element array carries the polled intent out of the lambda, which can only capture
        // effectively final locals. Each poll removes one intent, so if another activity was
        // started first, the class check below fails.
        waitUntil("start of " + expected.getSimpleName(), () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Lets the work in flight finish, then forgets the activities started so far. */
    static void drain() {
        // Order matters: emptying the queue before the pending work ends would leave later starts
        // behind for next to pick up.
        quiet();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** A finger drag on a pull-to-refresh view: down (pull from the start) or up at the end of the content. */
    static void pull(View ptr, boolean up) {
        // Time is run first, before the view's height is read for the touch position.
        runFor(100);
        ((PullToRefreshScrollView) ptr).getRefreshableView().scrollTo(0, up ? 100000 : 0);
        // Touches start 10 px inside the bottom edge for an up pull and inside the top edge for a
        // down pull.
        float y = up ? ptr.getHeight() - 10 : 10;
        int[] moves = {0, 40, 60, 400};
        long t = SystemClock.uptimeMillis();
        // Five events: DOWN at y, MOVEs at offsets 40, 60 and 400, then UP at the clamped last
        // offset 400. Offsets subtract for an up pull and add for a down pull.
        for (int i = 0; i <= moves.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == moves.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float at = y + (up ? -1 : 1) * moves[Math.min(i, moves.length - 1)];
            // Events are 20 ms apart, all at x 20, and each is recycled after dispatch.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, action, 20, at, 0);
            ptr.dispatchTouchEvent(e);
            e.recycle();
        }
        // Idling afterwards lets the refresh or load that the drag set off start running.
        idle();
    }

    static String shown(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static View page(FragmentActivity host, Class<?> fragment) {
        // Fragments are found by a tag equal to their class name; under any other tag the lookup
        // gives null and getView throws.
        return host.getSupportFragmentManager().findFragmentByTag(fragment.getName()).getView();
    }

    static int rows(View fragmentView) {
        ListView list = fragmentView.findViewById(R.id.lv_list);
        // A list with no adapter yet, before the first page arrives, counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    @Test
    public void withdrawToAPickedCardShowsTheDetailAndLowersTheBalance() {
        // Three invited friends give 3 × 20.00 = 60.00, the balance awaited below.
        String phone = "13910140100", token = invited(phone, 3);
        bindCard(token, "6222020000000000011");
        // The first card bound (0011) is the one shown first; the second is picked from the popup
        // later.
        bindCard(token, "6214830000000000022");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_bottom_two);
        // Clears the starts made so far, so only the wallet's start follows the next click.
        drain();
        click(main, R.id.rl_my_my_wallet);
        WalletActivity wallet = follow(WalletActivity.class);
        waitUntil("balance", () -> text(wallet, R.id.tv_balance_of).equals("60.00"));
        assertEquals("0.00", text(wallet, R.id.tv_cumulative_withdrawal_amount));
        click(wallet, R.id.btn_withdrawal);
        WithdrawpreActivity pre = follow(WithdrawpreActivity.class);
        waitUntil("withdraw data", () -> text(pre, R.id.tv_all_money).equals("可提现金额60.00元"));
        // The fee depends on the card: 1% for the first card, 0.5% once the second is picked.
        assertEquals("单笔最低提现10.00元，手续费1%", text(pre, R.id.tv_mini_money));
        assertEquals("尾号0011", text(pre, R.id.tv_bank_number));
        click(pre, R.id.rl_bank_card_bg);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView banks = popup.getContentView().findViewById(R.id.lv_bank);
        assertEquals(2, banks.getAdapter().getCount());
        // Picking row 1 of the popup list selects the second bound card.
        shadowOf(banks).performItemClick(1);
        idle();
        assertEquals("招商银行", text(pre, R.id.tv_bank_name));
        assertEquals("尾号0022", text(pre, R.id.tv_bank_number));
        assertEquals("单笔最低提现10.00元，手续费0.5%", text(pre, R.id.tv_mini_money));
        View send = pre.findViewById(R.id.btn_cash_withdrawal);
        // 9.99 is under the 10.00 minimum, a lone dot is no amount, and 60.01 is over the 60.00
        // available, so the button stays disabled for each.
        type(pre, R.id.edt_money, "9.99");
        assertFalse(send.isEnabled());
        type(pre, R.id.edt_money, ".");
        assertFalse(send.isEnabled());
        type(pre, R.id.edt_money, "60.01");
        assertFalse(send.isEnabled());
        click(pre, R.id.tv_all_withdrawal);
        assertEquals("60.00", text(pre, R.id.edt_money));
        assertTrue(send.isEnabled());
        // Input keeps at most two decimals: typing 20.555 leaves 20.55.
        type(pre, R.id.edt_money, "20.555");
        assertEquals("20.55", text(pre, R.id.edt_money));
        assertTrue(send.isEnabled());
        click(pre, R.id.btn_cash_withdrawal);
        WithdrawMoneyDetailActivity detail = follow(WithdrawMoneyDetailActivity.class);
        assertTrue(pre.isFinishing());
        assertEquals("招商银行(尾号0022)", text(detail, R.id.tv_bank_name));
        assertEquals("¥20.55", text(detail, R.id.tv_withdraw_money));
        // The fee is 0.5% of 20.55 = 0.10275, shown as 0.10.
        assertEquals("¥0.10", text(detail, R.id.tv_handling_charge));
        assertTrue(text(detail, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        JsonObject user = server.user(phone);
        // Server amounts are in cents: 6000 − 2055 = 3945 left, and 2055 withdrawn in total.
        assertEquals(3945, user.get("wallet").getAsLong());
        assertEquals(2055, user.get("withdrawn").getAsLong());
        click(detail, R.id.btn_finish);
        assertTrue(detail.isFinishing());
        // After the detail closes, a second click on main opens a new WalletActivity, which loads
        // the lower balance.
        click(main, R.id.rl_my_my_wallet);
        WalletActivity again = follow(WalletActivity.class);
        waitUntil("lower balance", () -> text(again, R.id.tv_balance_of).equals("39.45"));
        assertEquals("20.55", text(again, R.id.tv_cumulative_withdrawal_amount));
        // the withdrawal on top of the records, its detail with the fee
        click(again, R.id.tv_index_right);
        MyTransactionRecordActivity records = follow(MyTransactionRecordActivity.class);
        View all = page(records, AllRecordsFragment.class);
        // Four records: the three invitation rewards and the withdrawal, which is listed first.
        waitUntil("records", () -> rows(all) == 4);
        // A short run gives the list time to lay out rows before getChildAt(0) is read.
        runFor(100);
        ((ListView) all.findViewById(R.id.lv_list)).getChildAt(0).performClick();
        Intent open = next(TransactionDetailsActivity.class);
        // The first row, the withdrawal, passes on transaction type "3".
        assertEquals("3", open.getStringExtra(TransactionDetailsActivity.TRANS_TYPE));
        // Started activities are only recorded here, so the detail screen is built by hand from
        // the captured intent.
        TransactionDetailsActivity trans = Robolectric.buildActivity(TransactionDetailsActivity.class, open).setup().get();
        waitUntil("detail", () -> trans.findViewById(R.id.ll_all).getVisibility() == View.VISIBLE);
        assertEquals("钱包提现处理中", text(trans, R.id.tv_state));
        // The amount shown is the withdrawal less its fee: 20.55 − 0.10 = 20.45.
        assertEquals("+20.45", text(trans, R.id.tv_money));
        assertEquals("收入", text(trans, R.id.tv_bank_name));
        assertEquals("0.10", text(trans, R.id.tv_poundage));
        assertEquals(View.VISIBLE, trans.findViewById(R.id.rl_poundage).getVisibility());
        assertEquals("招商银行", text(trans, R.id.tv_name));
        assertEquals("提现到尾号0022的银行卡", text(trans, R.id.tv_weak_number));
        assertTrue(text(trans, R.id.tv_create_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // The order number shown is the transaction id the row passed on.
        assertEquals(open.getStringExtra(TransactionDetailsActivity.TRANS_ID), text(trans, R.id.tv_order_number));
    }

    @Test
    public void withdrawWithNoCardAddsOneFirst() {
        String phone = "13910140200";
        // One friend gives a 20.00 balance, and no card is bound.
        invited(phone, 1);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitUntil("balance", () -> text(wallet, R.id.tv_balance_of).equals("20.00"));
        click(wallet, R.id.btn_withdrawal);
        WithdrawpreActivity pre = follow(WithdrawpreActivity.class);
        waitUntil("withdraw data", () -> pre.findViewById(R.id.rl_add_bank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, pre.findViewById(R.id.rl_bank_card_bg).getVisibility());
        type(pre, R.id.edt_money, "15");
        click(pre, R.id.btn_cash_withdrawal);
        // Without a card, the withdrawal stops at a toast instead of starting any screen.
        assertEquals("请先添加银行卡", lastToast());
        click(pre, R.id.rl_add_bank);
        // The add-card screen is started for a result, so it is recorded on the
        // WithdrawpreActivity shadow with REQUEST_ADD_BANK.
        ShadowActivity.IntentForResult add = shadowOf(pre).getNextStartedActivityForResult();
        assertEquals(NoRealNameAddBankActivity.class.getName(), add.intent.getComponent().getClassName());
        assertEquals(WithdrawpreActivity.REQUEST_ADD_BANK, add.requestCode);
        NoRealNameAddBankActivity bank = Robolectric.buildActivity(NoRealNameAddBankActivity.class, add.intent).setup().get();
        type(bank, R.id.edt_name, "李四");
        type(bank, R.id.edt_idcard_number, "110101199202023456");
        type(bank, R.id.edt_card_number, "6217000000000000033");
        click(bank, R.id.btn_save);
        waitUntil("card bound", bank::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(bank).getResultCode());
        // The separately built card screen does not hand its result back by itself, so the OK
        // result is delivered to pre by hand, which then loads the new card.
        shadowOf(pre).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitUntil("card shown", () -> text(pre, R.id.tv_bank_number).equals("尾号0033"));
        assertEquals("建设银行", text(pre, R.id.tv_bank_name));
        assertEquals(View.GONE, pre.findViewById(R.id.rl_add_bank).getVisibility());
        // Empties the queue so it holds only what the withdrawal starts.
        drain();
        type(pre, R.id.edt_money, "15");
        click(pre, R.id.btn_cash_withdrawal);
        WithdrawMoneyDetailActivity detail = follow(WithdrawMoneyDetailActivity.class);
        assertEquals("建设银行(尾号0033)", text(detail, R.id.tv_bank_name));
        // 15.00 withdrawn from 20.00 leaves 500 cents.
        assertEquals(500, server.user(phone).get("wallet").getAsLong());
    }

    @Test
    public void withdrawalRefusedByTheServerThenTheWalletsHint() {
        String phone = "13910140300", token = invited(phone, 1);
        bindCard(token, "6228480000000000044");
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitUntil("balance", () -> text(wallet, R.id.tv_balance_of).equals("20.00"));
        click(wallet, R.id.btn_withdrawal);
        WithdrawpreActivity pre = follow(WithdrawpreActivity.class);
        waitUntil("withdraw data", () -> text(pre, R.id.tv_bank_number).equals("尾号0044"));
        // meanwhile most of the balance is withdrawn elsewhere
        assertEquals(200, post(token, "WITHDRAW", "accNo", "6228480000000000044", "bankCode", "ABC", "money", "15").get("code").getAsInt());
        type(pre, R.id.edt_money, "10");
        click(pre, R.id.btn_cash_withdrawal);
        waitUntil("refusal", pre::isFinishing);
        // On refusal the screen closes and shows the server's message as a toast.
        assertEquals("可提现余额不足", lastToast());
        WalletActivity again = Robolectric.buildActivity(WalletActivity.class).setup().get();
        waitUntil("what is left", () -> text(again, R.id.tv_balance_of).equals("5.00"));
        drain();
        click(again, R.id.btn_withdrawal);
        // 5.00 is under the 10.00 minimum, so the wallet only shows a hint. After the drain above,
        // the empty queue proves no screen was started.
        assertEquals("余额满10.00元才可提现", lastToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void recordsPageByTenInTheirTabsWithTheEmptyState() {
        // Eleven friends give eleven reward records, one more than the ten-row page.
        invited("13910140400", 11);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        click(wallet, R.id.tv_index_right);
        MyTransactionRecordActivity records = follow(MyTransactionRecordActivity.class);
        View all = page(records, AllRecordsFragment.class), ptr = all.findViewById(R.id.pullRefresh);
        waitUntil("first page", () -> rows(all) == 10);
        runFor(100);
        View row = ((ListView) all.findViewById(R.id.lv_list)).getChildAt(0);
        assertEquals("邀请奖励 +20.00 成功", shown(row, R.id.tv_name) + " " + shown(row, R.id.tv_money) + " " + shown(row, R.id.tv_state));
        // Pulling up at the end loads the second page, which holds the 11th row. A second pull
        // finds nothing more and shows the end message while the count stays 11.
        pull(ptr, true);
        waitUntil("second page", () -> rows(all) == 11);
        pull(ptr, true);
        waitUntil("no more", () -> shown(all, R.id.tv_tvmsg).equals("没有更多记录了"));
        assertEquals(11, rows(all));
        // Pulling down from the start reloads, going back to the first ten rows.
        pull(ptr, false);
        waitUntil("first page again", () -> rows(all) == 10);
        click(records, R.id.ll_report_all);
        // The label of the tab just selected is disabled.
        assertFalse(records.findViewById(R.id.tv_revenue).isEnabled());
        View revenue = page(records, RevenueRecordsFragment.class);
        waitUntil("income", () -> rows(revenue) == 10);
        click(records, R.id.ll_activity_activity);
        View spending = page(records, SpendingRecordsFragment.class);
        // A tab with no records shows its empty state and hides the list.
        waitUntil("empty state", () -> spending.findViewById(R.id.ll_no_transaction).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, spending.findViewById(R.id.pullRefresh).getVisibility());
        drain();
        // The empty state's button opens MainActivity with REQUEST_GO_ONE and closes the records
        // screen.
        spending.findViewById(R.id.btn_commint).performClick();
        assertTrue(next(MainActivity.class).hasExtra(MainActivity.REQUEST_GO_ONE));
        assertTrue(records.isFinishing());
    }
}
