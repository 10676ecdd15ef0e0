/*
 * Helpers and tests for the certification checklist. ready() signs in and submits an application,
 * then items() completes named items by calling the Impl classes directly, and each must answer
 * 200. checklist() opens MyUserInfoActivity as the home page does. pick, deliver, waitText and
 * held drive popups, pass results back and read the server record. The tests cover row states and
 * the prompts rows open, the final submit, all rows hidden, face, carrier and wage items, and
 * CertificationFormsTest reuses these helpers through a static import.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renlenor.xianji.activity.users.*;
import com.renlenor.xianji.mvp.Impl.*;

import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import utils.INetWorkCallBack;

/** The certification checklist (MyUserInfoActivity) and each of its items. */
public class CertificationJobsTest extends JobTest {
    /**
     * The labels a checklist row shows when its item is done or still to do.
     */
    static final String DONE = "已填写", TODO = "未完善";

    /** The status code that a request through one of the app's Impl classes gets back (200 for a data reply). */
    static int code(Consumer<INetWorkCallBack> request) {
        String reply = call(request);
        // A reply of "ok" counts as 200, and otherwise the token before the first space is parsed,
        // so "401 denied" gives 401. A reply whose first token is not a number throws
        // NumberFormatException.
        return reply.equals("ok") ? 200 : Integer.parseInt(reply.split(" ")[0]);
    }

    /** A signed-in user who has applied (the checklist belongs to that application) and done the named items through the app's Impl classes. */
    static void ready(String phone, String... items) {
        signIn(phone, "abc12345");
        String id = server.user(phone).get("userId").getAsString();
        // Submitting an application first matters because the checklist belongs to that
        // application.
        assertEquals(200, code(cb -> new SubmitappImpl().submitApp(RuntimeEnvironment.getApplication(), cb, id, "", "1", "32G")));
        items(phone, items);
    }

    static void items(String phone, String... items) {
        Context c = RuntimeEnvironment.getApplication();
        String id = server.user(phone).get("userId").getAsString();
        // Items run in the order given, and the assertion names the item that did not answer 200.
        for (String item : items) {
            int code = code(cb -> {
                switch (item) {
                    case "id":
                        // Name 张三 and number 33010519900307123X are what the form tests expect to
                        // read back.
                        new IDCardIpml().postIDInfo(c, cb, "", "浙江省杭州市拱墅区体育场路1号", "", "", "", "", "19900307", "33010519900307123X", id, "张三", "男", "汉");
                        break;
                    case "person":
                        new SubbitPersonImpl().postUserInfo(c, cb, "武林广场1号", "杭州市", "3", "1", "浙江省", id, "", "2号楼", "武林广场", "杭州市");
                        break;
                    case "work":
                        new SubmitCareerImpl().postWorkInfo(c, cb, "8楼", "杭州剧院", "工程师", "2015-03-01", "武林广场29号", "杭州市", "杭州市", "某科技公司", "浙江省", "0571-88886666", id, "8000", "", "15");
                        break;
                    case "contact":
                        new InsertContactImpl().insertContactUser(c, cb, "13910119001", "13910119002", "李四", "王五", "父母", "朋友", id, "");
                        break;
                    case "card":
                        new BindCardPaidImpl().bindCardPaid(c, cb, "6222020000000000001");
                        break;
                    case "face":
                        new SubmintLivingImpl().postLivingImg(c, cb, "1", "F1", id, "", "", "0");
                        break;
                    // Any name not matched above, "mobile" in these tests, posts the carrier
                    // service password. That password is the last six digits of the 11-digit
                    // phone, taken with substring(5).
                    default:
                        new PhoneAuthImpl().postPhone(c, cb, phone.substring(5), id, "");
                }
            });
            // The carrier step's second request sends the SMS code the server last issued, and its
            // code replaces the first one.
            if (item.equals("mobile")) code = code(cb -> new PhoneAuthImpl().postYanZheng(c, cb, server.lastSmsCode(phone), id, ""));
            assertEquals(item, 200, code);
        }
    }

    /** The checklist as the home page opens it after an application, once its rows are drawn. */
    static MyUserInfoActivity checklist() {
        // SOURCE_INDEX "1" marks the home-page route. Opened from the my tab, the first test shows
        // the row states hidden.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyUserInfoActivity.class).putExtra(MyUserInfoActivity.SOURCE_INDEX, "1");
        MyUserInfoActivity a = Robolectric.buildActivity(MyUserInfoActivity.class, intent).setup().get();
        waitUntil("checklist", () -> a.findViewById(R.id.rl_all_layouts).getVisibility() == View.VISIBLE);
        return a;
    }

    /** Hands the result that a screen started for a result finished with back to the screen that started it. */
    static void deliver(Activity parent, Activity child) {
        // The result code is read only after the child finishes, since the child may set it right
        // before finishing.
        waitUntil("finish of " + child.getClass().getSimpleName(), child::isFinishing);
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps the view, waits for the list it pops up, picks item i (and confirms, in a select list). */
    static void pick(Activity a, int id, int i) {
        PopupWindow before = latestPopup();
        click(a, id);
        // The popup must be a new one and showing, because an older popup may still be returned.
        waitUntil("list", () -> latestPopup() != before && latestPopup().isShowing());
        runFor(500);
        View content = latestPopup().getContentView();
        // A popup is either a bare ListView, where the item click alone chooses, or a select list
        // with lv_list and a tv_confirm button that must also be tapped.
        ListView list = content instanceof ListView ? (ListView) content : content.findViewById(R.id.lv_list);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        if (content != list) content.findViewById(R.id.tv_confirm).performClick();
        idle();
    }

    static void waitText(Activity a, int id, String text) {
        waitUntil(text, () -> text.equals(text(a, id)));
    }

    static String held(String phone, String item, String key) {
        // A missing item makes getAsJsonObject return null, so the get throws NullPointerException
        // rather than failing an assertion.
        return server.user(phone).getAsJsonObject(item).get(key).getAsString();
    }

    @Test
    public void checklistDrawsTheStatesAndSendsRowsToThePromptOfTheirEarlierStep() {
        ready("13910110001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_bottom_two);
        click(main, R.id.rl_my_info);
        Activity mine = follow(MyUserInfoActivity.class);
        waitUntil("my tab's checklist", () -> mine.findViewById(R.id.rl_all_layouts).getVisibility() == View.VISIBLE);
        // From the my tab the checklist draws its rows, but the personal-info state is GONE.
        assertEquals(View.GONE, mine.findViewById(R.id.tv_info_state).getVisibility());

        MyUserInfoActivity a = checklist();
        for (int id : new int[]{R.id.tv_info_state, R.id.tv_info_state_three, R.id.tv_info_state_four, R.id.tv_info_state_five,
                R.id.tv_info_state_six, R.id.tv_info_state_seven, R.id.tv_info_state_eight}) assertEquals(TODO, text(a, id));
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_commint).getVisibility());
        // Submit is visible but disabled until the items are done.
        assertFalse(a.findViewById(R.id.btn_commint).isEnabled());
        // Rows and prompts pair by index, and each row whose earlier step is not done opens its
        // prompt. The contacts prompt, index 1, says work info comes first.
        int[] rows = {R.id.rl_info_three, R.id.rl_info_four, R.id.rl_info_eight, R.id.rl_info_five, R.id.rl_info_six, R.id.rl_info_seven};
        Class<?>[] prompts = {NoInputInfoActivity.class, NoWorkInfoActivity.class, NoContactAutActivity.class, NoBankCardAutActivity.class,
                NoFaceAutActivity.class, NoPhoneAutActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            Activity prompt = follow((Class<? extends Activity>) prompts[i]);
            if (i == 1) assertEquals("请先填写工作信息，再填写联系人信息", text(prompt, R.id.tv_text));
        }
    }

    @Test
    public void finalSubmitSendsTheBlackBoxAndGoesOn() {
        String phone = "13910110002";
        ready(phone, "id", "person", "work", "contact", "card", "face", "mobile");
        MyUserInfoActivity a = checklist();
        // With all seven items done, the submit button becomes enabled after the checklist loads.
        waitUntil("submit enabled", () -> a.findViewById(R.id.btn_commint).isEnabled());
        click(a, R.id.btn_commint);
        MainActivity main = follow(MainActivity.class);
        // Submitting opens MainActivity with the PROGRESS_APP extra and finishes the checklist.
        assertTrue(main.getIntent().hasExtra(MainActivity.PROGRESS_APP));
        assertTrue(a.isFinishing());
        JsonObject u = server.user(phone);
        // The task gets a submit time, and the device record holds a tdId longer than 40
        // characters.
        assertTrue(u.getAsJsonObject("task").get("submittedAt").getAsLong() > 0);
        assertTrue(u.getAsJsonObject("device").get("tdId").getAsString().length() > 40);
    }

    @Test
    public void allRowsHiddenOpensNoUserInfo() {
        ready("13910110003");
        MyUserInfoActivity a = checklist();
        // getInfo is fed a bean directly. Gson's lenient reader accepts the unquoted keys and
        // single quotes. With the items at '4' and bindCard and af2 at '0', NoUserInfoActivity
        // opens and the checklist finishes.
        a.getInfo(new com.google.gson.Gson().fromJson("{code:200,body:{person:'4',work:'4',contact:'4',face:'4',mobile:'4',wage:'4',bindCard:'0',af2:'0'}}",
                com.renlenor.xianji.bean.UserInfoListBean.class));
        follow(NoUserInfoActivity.class);
        assertTrue(a.isFinishing());
    }

    @Test
    public void faceResultIsSentOnceTheIdCardIsOnRecordAndTheItemShowsDone() {
        String phone = "13910110008";
        // The card is done but no ID card is on record.
        ready(phone, "card");
        MyUserInfoActivity a = checklist();
        assertEquals(TODO, text(a, R.id.tv_info_state_five));
        click(a, R.id.rl_info_five);
        FaceRecognitionActivity f = follow(FaceRecognitionActivity.class);
        click(f, R.id.btn_commit);
        // The face result is refused until the ID card is on record, and no face record is stored.
        waitUntil("refusal", () -> "请先完成身份认证".equals(lastToast()));
        assertTrue(server.user(phone).get("face").isJsonNull());
        assertFalse(f.isFinishing());
        // The ID card is added while the face screen stays open, so the second commit succeeds.
        items(phone, "id");
        click(f, R.id.btn_commit);
        deliver(a, f);
        waitText(a, R.id.tv_info_state_five, DONE);
        assertEquals("1", held(phone, "face", "beIdcard"));
        assertEquals("0", held(phone, "face", "risk_tag"));
        // The order id starts with "F" followed by the userId.
        assertTrue(held(phone, "face", "orderId").startsWith("F" + server.user(phone).get("userId").getAsString()));
    }

    @Test
    public void carrierAuthenticationFollowsTheStepsTheServerAsksFor() {
        String phone = "13910110009";
        ready(phone, "id", "face");
        MyUserInfoActivity a = checklist();
        click(a, R.id.rl_info_six);
        PhoneAuthenticationActivity p = follow(PhoneAuthenticationActivity.class);
        // The phone field is prefilled with the signed-in number.
        assertEquals(phone, text(p, R.id.edt_phone));
        // "000000" is not this user's service password, which is the last six digits of the phone,
        // so it is refused.
        type(p, R.id.edt_phone_pwd, "000000");
        click(p, R.id.btn_commit);
        waitUntil("refusal", () -> "服务密码错误".equals(lastToast()));
        type(p, R.id.edt_phone_pwd, phone.substring(5));
        click(p, R.id.btn_commit);
        // The SMS step reuses the password field with a new hint, clears it, and hides the
        // forgot-password link.
        waitUntil("SMS step", () -> "请输入短信验证码".equals(((TextView) p.findViewById(R.id.edt_phone_pwd)).getHint().toString()));
        assertEquals("", text(p, R.id.edt_phone_pwd));
        assertEquals(View.GONE, p.findViewById(R.id.tv_forget_password).getVisibility());
        // This picks a code that cannot match the last SMS code, so the wrong-code path is taken
        // every time.
        type(p, R.id.edt_phone_pwd, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        click(p, R.id.btn_commit);
        waitUntil("wrong code", () -> String.valueOf(lastToast()).startsWith("验证码错误"));
        assertFalse(server.user(phone).get("mobileDone").getAsBoolean());
        type(p, R.id.edt_phone_pwd, server.lastSmsCode(phone));
        click(p, R.id.btn_commit);
        deliver(a, p);
        waitText(a, R.id.tv_info_state_six, DONE);
        assertTrue(server.user(phone).get("mobileDone").getAsBoolean());
        click(a, R.id.rl_info_six);
        // Once the item is done, its row opens the success screen instead of the form.
        Activity done = follow(PhoneAlearySuccessfulActivity.class);
        assertEquals(phone, text(done, R.id.tv_phone_name));
        assertEquals("手机认证", text(done, R.id.tv_head_name));
    }

    @Test
    public void wageImportThroughMoxieShowsInProgressOrAsksToRetry() {
        String phone = "13910110010";
        ready(phone, "id", "face", "mobile");
        MyUserInfoActivity a = checklist();
        // The property makes the import report failure, and the server's wage state becomes "6".
        // It is cleared in finally so the retry below, and other tests, run without it.
        System.setProperty("xianji.moxie", "IMPORT_FAIL");
        try {
            click(a, R.id.rl_info_seven);
            waitUntil("failure reported", () -> "6".equals(server.user(phone).get("wage").getAsString()));
        } finally {
            System.clearProperty("xianji.moxie");
        }
        // A new checklist reads the failed state and offers a retry.
        MyUserInfoActivity b = checklist();
        assertEquals("认证失败，请重试", text(b, R.id.tv_info_state_seven));
        click(b, R.id.rl_info_seven);
        // Tapping again without the property moves the item to 认证中, and the server stores wage
        // "5".
        waitText(b, R.id.tv_info_state_seven, "认证中");
        assertEquals("5", server.user(phone).get("wage").getAsString());
        // An item in progress opens AuthenticationIngActivity, titled 工资认证.
        click(b, R.id.rl_info_seven);
        Activity ing = follow(AuthenticationIngActivity.class);
        assertEquals("工资认证", text(ing, R.id.tv_head_name));
    }
}
