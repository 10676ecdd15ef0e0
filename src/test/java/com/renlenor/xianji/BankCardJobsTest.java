/*
 * Robolectric tests drive the bank-card screens end to end and check both the drawn views and the
 * server object's per-user JSON record. Static helpers set up a user through the app's Impl
 * classes, open the my tab of MainActivity, pass a finished child's result back to its parent,
 * read the card list as text and fake a pull-to-refresh release. Each test then walks the chain of
 * started activities with follow, waits for asynchronous replies with waitUntil, and asserts on
 * views, toasts and the stored record. The helpers other than those declared here are inherited
 * from JobTest, and each test uses its own phone number.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.activity.index.AddBankActivity;
import com.renlenor.xianji.activity.index.NoRealNameAddBankActivity;
import com.renlenor.xianji.activity.users.MyBankCardActivity;
import com.renlenor.xianji.activity.users.MyDebitCardActivity;
import com.renlenor.xianji.activity.users.MyUserInfoActivity;
import com.renlenor.xianji.activity.users.NoBindBankCardActivity;
import com.renlenor.xianji.activity.users.SupportBankListActivity;
import com.renlenor.xianji.activity.users.TiedCardCertificationActivity;
import com.renlenor.xianji.mvp.Impl.BindCardImpl;
import com.renlenor.xianji.mvp.Impl.IDCardIpml;
import com.renlenor.xianji.mvp.Impl.InsertContactImpl;
import com.renlenor.xianji.utils.ApplicationStateManager;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import utils.MySharedData;

/** Bank cards: my cards, adding one with or without a real name on record, supported banks, the checklist's debit card. */
public class BankCardJobsTest extends JobTest {
    /**
     * Password for every user made by user() and for the sign-in of the no-card test.
     */
    static final String PWD = "pass1234";

    /** A signed-in user whose ID card (name 张三) is on record, with the given cards bound. */
    static void user(String phone, String... cards) {
        signIn(phone, PWD);
        Context c = RuntimeEnvironment.getApplication();
        // The server assigns the userId at sign-in, and postIDInfo needs it to file the ID card
        // under this user.
        String id = server.user(phone).get("userId").getAsString();
        // The reply that call returns must begin with status 200. The ID card fixes the name 张三,
        // which AddBankActivity and TiedCardCertificationActivity later show prefilled.
        assertTrue(call(cb -> new IDCardIpml().postIDInfo(c, cb, "", "北京市东城区", "东城分局", "2020-2040", "", "", "19900101",
                "110101199001011234", id, "张三", "男", "汉")).startsWith("200"));
        // Cards are bound one at a time in the order given, and each bind must succeed, so index 0
        // of the server's cards array is the first number passed.
        for (String no : cards) assertTrue(call(cb -> new BindCardImpl().toBindCard(c, cb, no, "")).startsWith("200"));
    }

    /** The "my" tab of the app's main screen. */
    static MainActivity myTab() {
        // The flag is written to shared data before MainActivity is built.
        MySharedData.sharedata_WriteBoolean(RuntimeEnvironment.getApplication(), ApplicationStateManager.INITTONDUN, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_bottom_two);
        // The tab's fragment and its view can appear after the click, and tap() searches that
        // view, so the wait must finish before tap() is used.
        waitUntil("my tab", () -> main.tabs[1] != null && main.tabs[1].getView() != null);
        return main;
    }

    /**
     * The click goes to a view inside the my tab's fragment, not the activity's own layout. Idling
     * afterwards lets the click's work run before the caller follows the started activity.
     */
    static void tap(MainActivity main, int id) {
        main.tabs[1].getView().findViewById(id).performClick();
        idle();
    }

    /** Hands the finished child's result to the screen that started it. */
    static void back(Activity parent, Activity child) {
        // Unlike deliver() in CertificationJobsTest, this does not wait for the child to finish,
        // so callers first wait for isFinishing. Otherwise the result code read here may not yet
        // be the final one.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    /** The rows of the list of cards as shown: bank name and number. */
    static String rows(Activity a) {
        // PullToRefreshListView wraps the real ListView, and the adapter hangs on that inner view.
        ListView lv = ((PullToRefreshListView) a.findViewById(R.id.lv_listView)).getRefreshableView();
        ListAdapter ad = lv.getAdapter();
        StringBuilder out = new StringBuilder();
        // A missing adapter gives an empty string, which the tests treat as the list not yet
        // loaded.
        for (int i = 0; ad != null && i < ad.getCount(); i++) {
            // Passing null as the recycled view makes the adapter build a fresh row on each call.
            // Rows are therefore read as the adapter would draw them, not taken from the screen.
            View row = ad.getView(i, null, lv);
            // Rows without a bank-name view add nothing. One ICBC card ending 0001 gives exactly
            // "工商银行 **** **** **** 0001\n".
            if (row.findViewById(R.id.tv_bank_name) != null)
                out.append(((TextView) row.findViewById(R.id.tv_bank_name)).getText()).append(' ')
                        .append(((TextView) row.findViewById(R.id.tv_bank_number)).getText()).append('\n');
        }
        return out.toString();
    }

    /** Supported banks, opened from an add-card screen: the server's list in a grid. */
    static void supportedBanks(Activity add) {
        click(add, R.id.iv_more_bank);
        SupportBankListActivity banks = follow(SupportBankListActivity.class);
        GridView grid = banks.findViewById(R.id.gd_gridView);
        // The grid gets its adapter only after the server's bank list arrives.
        waitUntil("banks", () -> grid.getAdapter() != null);
        // The server's list has five banks, and 工商银行 is first.
        assertEquals(5, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("工商银行", ((TextView) first.findViewById(R.id.tv_bank_name)).getText().toString());
        // Back must finish the list, so the add screen is again on top for the caller's next
        // steps.
        click(banks, R.id.tv_back);
        assertTrue(banks.isFinishing());
    }

    /**
     * The array keeps cards in binding order, so get(1) is the second card bound.
     */
    static JsonArray cards(String phone) {
        return server.user(phone).getAsJsonArray("cards");
    }

    /** A pull down let go past the threshold, as the finger leaves it (the library calls its listener on ACTION_UP). */
    static void pull(PullToRefreshBase<?> view) throws ReflectiveOperationException {
        // These three private fields of PullToRefreshBase make the view act as if a pull from the
        // start has passed its release threshold. Reflection throws if the library renames any of
        // them.
        Object[][] state = {{"mIsBeingDragged", true}, {"mState", PullToRefreshBase.State.RELEASE_TO_REFRESH},
                {"mCurrentMode", PullToRefreshBase.Mode.PULL_FROM_START}};
        for (Object[] f : state) {
            java.lang.reflect.Field field = PullToRefreshBase.class.getDeclaredField((String) f[0]);
            field.setAccessible(true);
            field.set(view, f[1]);
        }
        // A bare ACTION_UP at (0,0) is enough once the state above is set, because no move events
        // are needed to reach it.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    @Test
    public void myCardsListedAndPulledAgain() throws Exception {
        String phone = "13910120001";
        // One ICBC card is bound before the list opens.
        user(phone, "6222020000000001");
        tap(myTab(), R.id.rl_my_bank_card);
        MyBankCardActivity list = follow(MyBankCardActivity.class);
        // The number is masked down to its last four digits, and the list must hold exactly this
        // one row.
        waitUntil("list", () -> rows(list).equals("工商银行 **** **** **** 0001\n"));
        // The second card is bound straight through the Impl while the list is showing, so only a
        // refresh can make it appear.
        assertTrue(call(cb -> new BindCardImpl().toBindCard(list, cb, "6228480000000002", "")).startsWith("200"));
        pull((PullToRefreshBase<?>) list.findViewById(R.id.lv_listView));
        // The reloaded card is matched at the end of the text, after the row that was already
        // there.
        waitUntil("reloaded", () -> rows(list).endsWith("农业银行 **** **** **** 0002\n"));
        // After the reload the view must have left the refreshing state.
        assertFalse(((PullToRefreshBase<?>) list.findViewById(R.id.lv_listView)).isRefreshing());
    }

    @Test
    public void noCardThenBindWithoutRealName() {
        String phone = "13910120002";
        // This user has no ID card on record and no cards.
        signIn(phone, PWD);
        tap(myTab(), R.id.rl_my_bank_card);
        MyBankCardActivity list = follow(MyBankCardActivity.class);
        // With no cards bound, MyBankCardActivity starts NoBindBankCardActivity and finishes
        // itself.
        NoBindBankCardActivity none = follow(NoBindBankCardActivity.class);
        assertTrue(list.isFinishing());
        click(none, R.id.tv_head_right);
        NoRealNameAddBankActivity add = follow(NoRealNameAddBankActivity.class);
        supportedBanks(add);
        type(add, R.id.edt_name, "李雷");
        click(add, R.id.btn_save);
        // With only the name filled in, the screen refuses locally with a toast naming all three
        // required fields.
        assertEquals("请填写姓名、身份证号和银行卡号", lastToast());
        type(add, R.id.edt_idcard_number, "110101199202021234");
        type(add, R.id.edt_card_number, "6228480000000003");
        click(add, R.id.btn_save);
        // A successful bind finishes the screen with RESULT_OK.
        waitUntil("bound", add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        JsonObject held = server.user(phone);
        assertEquals("6228480000000003", held.getAsJsonArray("cards").get(0).getAsJsonObject().get("no").getAsString());
        // No ID card was on record, so the typed name becomes the user's real-name record.
        assertEquals("李雷", held.getAsJsonObject("realName").get("userName").getAsString());
        // Once the result is delivered, the no-card screen opens the card list again, and it now
        // shows the new card ending 0003.
        back(none, add);
        MyBankCardActivity again = follow(MyBankCardActivity.class);
        waitUntil("list", () -> rows(again).equals("农业银行 **** **** **** 0003\n"));
    }

    @Test
    public void addCardWithRealName() throws Exception {
        String phone = "13910120003";
        user(phone, "6222020000000001");
        tap(myTab(), R.id.rl_my_bank_card);
        MyBankCardActivity list = follow(MyBankCardActivity.class);
        waitUntil("list", () -> !rows(list).isEmpty());
        click(list, R.id.tv_head_right);
        AddBankActivity add = follow(AddBankActivity.class);
        // The name is prefilled from the ID card put on record by user().
        assertEquals("张三", text(add, R.id.edt_name));
        supportedBanks(add);
        View save = add.findViewById(R.id.btn_save);
        // Three digits leave save disabled. A full sixteen-digit number enables it and is shown in
        // groups of four.
        type(add, R.id.edt_card_number, "621");
        assertFalse(save.isEnabled());
        type(add, R.id.edt_card_number, "6217000000000004");
        assertEquals("6217 0000 0000 0004", text(add, R.id.edt_card_number));
        assertTrue(save.isEnabled());
        PopupWindow[] popup = new PopupWindow[1];
        // The bank popup appears only once the server's bank list has arrived. Each try therefore
        // clicks the row again until a popup is there.
        waitUntil("banks from the server", () -> {
            click(add, R.id.rl_bank);
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null;
        });
        ListView banks = popup[0].getContentView().findViewById(R.id.lv_list);
        assertEquals(5, banks.getAdapter().getCount());
        // Position 1 of the five banks is 建设银行, and the choice takes effect only after tv_confirm.
        banks.performItemClick(null, 1, 1);
        popup[0].getContentView().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals("建设银行", text(add, R.id.tv_bank));
        // The ll_tiaoyue block is visible once a bank is chosen.
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_tiaoyue).getVisibility());
        click(add, R.id.btn_save);
        // The screen finishes only after the bind and a loan request. The server refuses the loan,
        // and its message is the last toast.
        waitUntil("bound, then the loan asked for", add::isFinishing);
        // The new card is the second in the array and is stored with bank code CCB.
        assertEquals("CCB", cards(phone).get(1).getAsJsonObject().get("bankCode").getAsString());
        assertEquals("当前状态不可借款", lastToast());
        back(list, add);
        pull((PullToRefreshBase<?>) list.findViewById(R.id.lv_listView));
        waitUntil("list", () -> rows(list).endsWith("建设银行 **** **** **** 0004\n"));
    }

    @Test
    public void unsupportedBankRefusedAndFullListStays() throws Exception {
        String phone = "13910120004";
        // Four cards are already bound, one short of the limit.
        user(phone, "6222020000000001", "6222020000000002", "6222020000000003", "6222020000000004");
        tap(myTab(), R.id.rl_my_bank_card);
        MyBankCardActivity list = follow(MyBankCardActivity.class);
        waitUntil("list", () -> !rows(list).isEmpty());
        click(list, R.id.tv_head_right);
        AddBankActivity add = follow(AddBankActivity.class);
        // A number whose bank the server does not support is refused by toast, and the screen
        // stays open.
        type(add, R.id.edt_card_number, "9999000011112222");
        click(add, R.id.btn_save);
        waitUntil("refusal", () -> "暂不支持该银行的卡，请查看支持的银行".equals(lastToast()));
        assertFalse(add.isFinishing());
        // A supported number then binds as the fifth card.
        type(add, R.id.edt_card_number, "6222020000000005");
        click(add, R.id.btn_save);
        waitUntil("bound", add::isFinishing);
        back(list, add);
        pull((PullToRefreshBase<?>) list.findViewById(R.id.lv_listView));
        // Splitting on newlines counts the rows, and the last row's trailing newline adds no empty
        // part, so five rows give 5.
        waitUntil("five cards", () -> rows(list).split("\n").length == 5);
        // With five cards, the add button only shows the limit toast.
        click(list, R.id.tv_head_right);
        waitUntil("limit", () -> "最多可绑定5张银行卡".equals(lastToast()));
        // Running the clock for 2.5 s gives any delayed start time to happen before the check that
        // no activity was started.
        runFor(2500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(5, cards(phone).size());
    }

    @Test
    public void debitCardOfTheChecklist() throws Exception {
        String phone = "13910120005";
        // The user has an ID card on record but no cards.
        user(phone);
        Context c = RuntimeEnvironment.getApplication();
        String id = server.user(phone).get("userId").getAsString();
        // Contacts are put on record directly before the checklist opens.
        assertTrue(call(cb -> new InsertContactImpl().insertContactUser(c, cb, "13800000001", "13800000002", "李四", "王五", "1", "2", id, "")).startsWith("200"));
        tap(myTab(), R.id.rl_my_info);
        MyUserInfoActivity info = follow(MyUserInfoActivity.class);
        waitUntil("checklist", () -> info.findViewById(R.id.rl_all_layouts).getVisibility() == View.VISIBLE);
        // Item eight, the debit card, starts as 未完善.
        assertEquals("未完善", text(info, R.id.tv_info_state_eight));
        click(info, R.id.rl_info_eight);
        TiedCardCertificationActivity tied = follow(TiedCardCertificationActivity.class);
        // The tip shows the amount 3000.00元 once its reply has arrived.
        waitUntil("amount", () -> text(tied, R.id.tv_tips_money).contains("3000.00元"));
        assertEquals("张三", text(tied, R.id.edt_name));
        type(tied, R.id.edt_card_number, "6225880000000006");
        assertEquals("6225 8800 0000 0006", text(tied, R.id.edt_card_number));
        click(tied, R.id.btn_save);
        waitUntil("bound", tied::isFinishing);
        assertEquals("借记卡绑定成功", lastToast());
        JsonObject held = server.user(phone);
        // The user's debit card id must be the id of the only card bound.
        assertEquals(held.getAsJsonArray("cards").get(0).getAsJsonObject().get("id").getAsString(), held.get("debitCardId").getAsString());
        // Pulling the checklist's own refresh view reloads the item states.
        pull((PullToRefreshBase<?>) info.findViewById(R.id.pullRefresh));
        waitUntil("checked off", () -> text(info, R.id.tv_info_state_eight).equals("已填写"));
        click(info, R.id.rl_info_eight);
        MyDebitCardActivity debit = follow(MyDebitCardActivity.class);
        // The debit-card screen shows the plain number without spaces, along with the name and the
        // bank 招商银行.
        waitUntil("card", () -> text(debit, R.id.edt_card_number).equals("6225880000000006"));
        assertEquals("张三|招商银行", text(debit, R.id.edt_name) + "|" + text(debit, R.id.edt_belongs_to_the_bank));
    }
}
