/*
 * Robolectric tests open each form from the certification checklist, fill it in through its views,
 * and check the server record and what the form shows when opened again. They reuse
 * CertificationJobsTest's static helpers (ready, checklist, pick, deliver, waitText, held,
 * latestPopup, code) through the static import. Location or storage permissions are granted on the
 * shadow application before a form that needs them opens. The last test checks refusals: a
 * malformed phone number, a contact who is the user, and a used-up daily allowance of ID
 * recognitions.
 */
package com.renlenor.xianji;

import static com.renlenor.xianji.CertificationJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renlenor.xianji.activity.users.*;
import com.renlenor.xianji.mvp.Impl.AppOcrLimitImpl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The checklist's forms (personal info, ID card, map pick, work info, contacts), opened from the checklist. */
public class CertificationFormsTest extends JobTest {
    @Test
    public void personalInfoFromSelectListsAndMapIsSavedAndShownAgain() {
        String phone = "13910110004";
        // With the ID card on record, the personal form shows the name 张三.
        ready(phone, "id");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MyUserInfoActivity a = checklist();
        click(a, R.id.rl_info_one);
        UpdateInfoActivity u = follow(UpdateInfoActivity.class);
        waitText(u, R.id.tv_userinfo, "张三");
        // Education index 2 shows 大专 and is stored as "3", and marriage index 1 shows 已婚 and is
        // stored as "2", as the assertions below check.
        pick(u, R.id.rl_jiaoyu, 2);
        pick(u, R.id.rl_hunyin, 1);
        assertEquals("大专", text(u, R.id.tv_jiaoyu));
        assertEquals("已婚", text(u, R.id.tv_hunyin));
        click(u, R.id.rl_address);
        MapSelectLocActivity here = follow(MapSelectLocActivity.class);
        waitText(here, R.id.tv_location, "浙江省杭州市拱墅区武林广场1号");
        click(here, R.id.tv_head_right);
        // The map returns its location when tv_head_right is tapped. deliver waits for the map to
        // finish and then hands its result to the form.
        deliver(u, here);
        assertEquals("浙江省杭州市拱墅区武林广场1号", text(u, R.id.tv_address));
        // The popup that already exists is kept, so the nearby-places popup can be told apart as a
        // new one.
        PopupWindow before = latestPopup();
        click(u, R.id.rl_address);
        MapSelectLocActivity m = follow(MapSelectLocActivity.class);
        waitText(m, R.id.tv_location, "浙江省杭州市拱墅区武林广场1号");
        waitUntil("nearby places", () -> latestPopup() != before);
        runFor(500);
        ListView nearby = (ListView) latestPopup().getContentView();
        assertEquals("武林广场", ((TextView) nearby.getAdapter().getView(0, null, nearby).findViewById(android.R.id.text1)).getText().toString());
        // Item 1 of the nearby list, 武林广场地铁站, replaces the address with that place and finishes
        // the map.
        nearby.performItemClick(nearby.getAdapter().getView(1, null, nearby), 1, 1);
        deliver(u, m);
        assertEquals("武林广场地铁站", text(u, R.id.tv_address));
        type(u, R.id.edt_address_info, "3幢201室");
        click(u, R.id.btn_save);
        MyUserInfoActivity again = follow(MyUserInfoActivity.class);
        assertEquals("3", held(phone, "person", "eduLv"));
        assertEquals("2", held(phone, "person", "isMarry"));
        assertEquals("武林广场地铁站", held(phone, "person", "addrUp"));
        assertEquals("3幢201室", held(phone, "person", "addrDown"));
        // The city 杭州市 is stored from the chosen location, although no city was typed.
        assertEquals("杭州市", held(phone, "person", "city"));
        // tv_info_state is the personal-info row, and it now reads DONE.
        waitText(again, R.id.tv_info_state, DONE);
        click(again, R.id.rl_info_one);
        UpdateInfoActivity next = follow(UpdateInfoActivity.class);
        waitText(next, R.id.tv_jiaoyu, "大专");
        assertEquals("已婚", text(next, R.id.tv_hunyin));
        assertEquals("武林广场地铁站", text(next, R.id.tv_address));
        assertEquals("3幢201室", text(next, R.id.edt_address_info));
        // Once the form is saved, opening it again shows the stored values with the save button
        // gone.
        assertEquals(View.GONE, next.findViewById(R.id.btn_save).getVisibility());
    }

    @Test
    public void idCardIsReadByTheRecognizerAndSaved() {
        String phone = "13910110005";
        ready(phone);
        // Storage permissions are granted before the camera icon is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyUserInfoActivity a = checklist();
        click(a, R.id.rl_info_one);
        UpdateInfoActivity u = follow(UpdateInfoActivity.class);
        runFor(1000);
        click(u, R.id.rl_userinfo);
        IDInformationActivity id = follow(IDInformationActivity.class);
        // Tapping the front-side icon runs recognition and fills the number, name and address from
        // its result.
        click(id, R.id.iv_caramer_font);
        waitText(id, R.id.tv_idcard, "33010519900307123X");
        assertEquals("张三", text(id, R.id.tv_name));
        assertEquals("浙江省杭州市拱墅区体育场路1号", text(id, R.id.tv_address));
        click(id, R.id.btn_save);
        deliver(u, id);
        assertEquals(Activity.RESULT_OK, shadowOf(id).getResultCode());
        assertEquals("张三", held(phone, "idCard", "userName"));
        assertEquals("33010519900307123X", held(phone, "idCard", "userCard"));
        // The stored birth date equals digits 7 to 14 of the ID number: 33010519900307123X gives
        // 19900307.
        assertEquals("19900307", held(phone, "idCard", "userBirth"));
        // One recognition has been counted against the user.
        assertEquals(1, server.user(phone).get("ocrUsed").getAsInt());
        waitText(u, R.id.tv_userinfo, "张三");
    }

    @Test
    public void workInfoWithMapSearchIsSavedAndGoesOnToContacts() throws InterruptedException {
        String phone = "13910110006";
        ready(phone, "id", "person");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MyUserInfoActivity a = checklist();
        click(a, R.id.rl_info_four);
        // With no work info yet, the contacts row opens only the NoWorkInfoActivity prompt.
        follow(NoWorkInfoActivity.class);
        click(a, R.id.rl_info_three);
        WorkInfoActivity w = follow(WorkInfoActivity.class);
        // The stored form comes back empty, and would clear what is typed before it arrives.
        settle();
        // The income 8000.555 is stored as "8000.55", with two decimals.
        type(w, R.id.tv_please_input_monthly_income, "8000.555");
        type(w, R.id.tv_company_name, "58.com信息技术公司");
        type(w, R.id.tv_job_title, "研发部");
        type(w, R.id.tv_please_input_address_detail, "8楼");
        type(w, R.id.tv_company_phone, "88886666");
        click(w, R.id.rl_company_address);
        MapSelectLocActivity m = follow(MapSelectLocActivity.class);
        // tv_location becomes enabled once the map has a location, and searching before that is
        // not tested.
        waitUntil("location", () -> m.findViewById(R.id.tv_location).isEnabled());
        type(m, R.id.edt_search, "火星基地");
        click(m, R.id.tv_search);
        // A search with no result gives a toast starting with 未搜索到数据. String.valueOf copes with
        // there being no toast yet.
        waitUntil("nothing found", () -> String.valueOf(lastToast()).startsWith("未搜索到数据"));
        type(m, R.id.edt_search, "外滩");
        // pick on the search button takes result 0, 外滩, from the popup it opens.
        pick(m, R.id.tv_search, 0);
        deliver(w, m);
        assertEquals("外滩", text(w, R.id.tv_company_address));
        // The Shanghai result sets the area code to 021-, and that code is later stored joined to
        // the typed number.
        assertEquals("021-", text(w, R.id.tv_quhao));
        // Payday index 14 shows 每月15号 and is stored as "15".
        pick(w, R.id.rl_payday_time, 14);
        assertEquals("每月15号", text(w, R.id.tv_payday_time));
        // Save-and-continue stays disabled until the start date is set.
        assertFalse(w.findViewById(R.id.btn_save_continue).isEnabled());
        click(w, R.id.tv_please_input_in_the_time);
        // tv_select confirms the date dialog, and the date then shows as yyyy-MM-dd.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        idle();
        assertTrue(text(w, R.id.tv_please_input_in_the_time).matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(w.findViewById(R.id.btn_save_continue).isEnabled());
        click(w, R.id.btn_save_continue);
        // Saving opens the contacts form and finishes the work form.
        follow(ContactInformationActivity.class);
        assertTrue(w.isFinishing());
        assertEquals("58.com信息技术公司", held(phone, "work", "companyName"));
        assertEquals("研发部", held(phone, "work", "affiDepart"));
        assertEquals("021-88886666", held(phone, "work", "companyTel"));
        assertEquals("外滩", held(phone, "work", "addrUp"));
        assertEquals("上海市", held(phone, "work", "companyCity"));
        assertEquals("8楼", held(phone, "work", "addrDown"));
        assertEquals("8000.55", held(phone, "work", "userIncome"));
        assertEquals("15", held(phone, "work", "payDay"));
        assertEquals(text(w, R.id.tv_please_input_in_the_time), held(phone, "work", "careerTime"));
    }

    @Test
    public void contactsAreChosenAndPosted() {
        String phone = "13910110007";
        ready(phone, "id", "person", "work");
        MyUserInfoActivity a = checklist();
        click(a, R.id.rl_info_four);
        ContactInformationActivity c = follow(ContactInformationActivity.class);
        // The calling activity is set so the form sees that the checklist started it for a result,
        // which deliver then hands back.
        shadowOf(c).setCallingActivity(a.getComponentName());
        // Relation index 0 is stored as 父母 and index 4 as 朋友, as text rather than as codes.
        pick(c, R.id.rl_relation_one, 0);
        pick(c, R.id.rl_relation_two, 4);
        type(c, R.id.edt_name_one, "李四");
        // The spaced number is stored without its spaces, as 13910119001.
        type(c, R.id.edt_phone_one, "139 1011 9001");
        type(c, R.id.edt_name_two, "王五");
        type(c, R.id.edt_phone_two, "13910119002");
        click(c, R.id.btn_commint);
        deliver(a, c);
        waitText(a, R.id.tv_info_state_four, DONE);
        assertEquals("父母", held(phone, "contacts", "relationShip1"));
        assertEquals("朋友", held(phone, "contacts", "relationShip2"));
        assertEquals("13910119001", held(phone, "contacts", "relationMob1"));
        assertEquals("王五", held(phone, "contacts", "relationName2"));
    }

    @Test
    public void mistakesInTheFormsAreRefused() {
        String phone = "13910110011";
        ready(phone, "id", "person", "work");
        Context c = RuntimeEnvironment.getApplication();
        MyUserInfoActivity a = checklist();
        click(a, R.id.rl_info_four);
        ContactInformationActivity con = follow(ContactInformationActivity.class);
        pick(con, R.id.rl_relation_one, 1);
        pick(con, R.id.rl_relation_two, 2);
        type(con, R.id.edt_name_one, "李四");
        // The first contact is given the user's own number.
        type(con, R.id.edt_phone_one, phone);
        type(con, R.id.edt_name_two, "王五");
        // A ten-digit number is refused locally, so the toast is already there without a wait.
        type(con, R.id.edt_phone_two, "1391011900");
        click(con, R.id.btn_commint);
        assertEquals("请输入正确的手机号", lastToast());
        type(con, R.id.edt_phone_two, "13910119002");
        click(con, R.id.btn_commint);
        // The own-number contact is refused by the server, and the contacts record stays JSON
        // null.
        waitUntil("refusal", () -> "紧急联系人不能是本人".equals(lastToast()));
        assertFalse(con.isFinishing());
        assertTrue(server.user(phone).get("contacts").isJsonNull());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Three reported recognitions use up the allowance, and each report returns 200.
        for (int i = 0; i < 3; i++) assertEquals(200, code(cb -> new AppOcrLimitImpl().appOcrLimit(c, cb, "1")));
        // The ID screen is built directly, outside the checklist.
        IDInformationActivity id = Robolectric.buildActivity(IDInformationActivity.class).setup().get();
        click(id, R.id.iv_caramer_font);
        waitUntil("allowance used up", () -> "今日识别次数已用完，请明天再试".equals(lastToast()));
        runFor(500);
        // After the refusal the ID number field stays empty.
        assertEquals("", text(id, R.id.tv_idcard));
    }
}
