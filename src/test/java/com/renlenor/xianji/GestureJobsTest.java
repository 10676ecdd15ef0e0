/*
 * Tests the gesture-password screens and the carrier service-password flow. Patterns are drawn
 * with synthesized touch events, and the tests read back the hints, popups, stored preferences and
 * the fake server's user records. draw turns digits 1 to 9 into the cell centres of a 3x3 grid
 * fitted into the pattern view. hint, gesture and icon read the visible prompt, the pattern saved
 * by ApplicationStateManager, and the switch's drawable. When a gesture is first set, the pattern
 * is already saved while the confirm popup shows. When it is reset, the stored pattern changes
 * only after the popup is confirmed.
 */
package com.renlenor.xianji;

import static com.renlenor.xianji.AccountJobsTest.clickForToast;
import static com.renlenor.xianji.AccountJobsTest.ctx;
import static com.renlenor.xianji.AccountJobsTest.next;
import static com.renlenor.xianji.AccountJobsTest.str;
import static com.renlenor.xianji.AccountJobsTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.renlenor.xianji.activity.users.GesturesLockSetActivity;
import com.renlenor.xianji.activity.users.GetPhoneNumberActivity;
import com.renlenor.xianji.activity.users.PhoneAuthenticationActivity;
import com.renlenor.xianji.activity.users.ResetServicePasswordActivity;
import com.renlenor.xianji.activity.users.SecuritySettingsActivity;
import com.renlenor.xianji.activity.users.ValidationGuestActivity;
import com.renlenor.xianji.activity.users.VerifySrvicePasswordActivity;
import com.renlenor.xianji.utils.ApplicationStateManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Gesture password: set, reset, switch on and off; the carrier's service password and help pages. */
public class GestureJobsTest extends JobTest {
    /** Draws a pattern through the numbered points (1-9, left to right, top to bottom) on the input grid. */
    static void draw(Activity a, String points) {
        View v = a.findViewById(R.id.mPassWordView);
        // The grid is a square whose side is the view's shorter dimension, centred in the view,
        // and each cell is a third of that side.
        float cell = Math.min(v.getWidth(), v.getHeight()) / 3f;
        for (int i = 0; i < points.length(); i++) {
            // '1' maps to k=0, so k%3 is the column and k/3 the row. For example, on a 300x400
            // view the cell is 100, and point 5 (k=4) lands at x=150, y=50+150=200.
            int k = points.charAt(i) - '1';
            float x = (v.getWidth() - cell * 3) / 2 + cell * (k % 3 + 0.5f), y = (v.getHeight() - cell * 3) / 2 + cell * (k / 3 + 0.5f);
            // The first point is sent as DOWN and the others as MOVE, then an UP follows at the
            // last point. A one-digit pattern gets just DOWN and UP.
            touch(v, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y);
            if (i == points.length() - 1) touch(v, MotionEvent.ACTION_UP, x, y);
        }
        idle();
    }

    static String hint(Activity a) {
        return text(a, R.id.multi_tv_token_time_hint);
    }

    static String gesture() {
        // The saved pattern. The tests treat "" as no pattern set.
        return ApplicationStateManager.getGuesturesPwd(ctx());
    }

    /** Closes the "set" popup with its button. */
    static void confirmPopup() {
        // The popup must be showing, and its OK button is what completes the flow.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        p.getContentView().findViewById(R.id.btn_ok).performClick();
        idle();
    }

    static int icon(Activity a) {
        // Tells the switch state apart by the resource id the ImageView's drawable was created
        // from.
        return shadowOf(((ImageView) a.findViewById(R.id.iv_guest)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void setTheGestureByDrawingItTwice() {
        GesturesLockSetActivity g = Robolectric.buildActivity(GesturesLockSetActivity.class).setup().get();
        // The skip button shows when the screen is built without an intent. Opened from the
        // security-settings switch, it stays hidden.
        assertEquals(View.VISIBLE, g.findViewById(R.id.tv_jump).getVisibility());
        draw(g, "1235");
        // The first drawing asks for confirmation. A different second drawing is rejected and
        // nothing is stored. The first pattern is still held, so drawing it again saves it.
        assertEquals(str(R.string.please_to_set_new_guest_pwd2), hint(g));
        draw(g, "1236");
        assertEquals(str(R.string.password_no_save), hint(g));
        assertEquals("", gesture());
        draw(g, "1235");
        assertEquals("1235", gesture());
        confirmPopup();
        // Confirming leads on to the main screen and finishes the setup screen.
        next(MainActivity.class);
        assertTrue(g.isFinishing());
    }

    @Test
    public void resetTheGestureAfterDrawingTheOldOne() {
        // Seeds an old pattern so the reset entry is shown and the old pattern can be checked.
        ApplicationStateManager.setGuesturesPwd(ctx(), "1235");
        SecuritySettingsActivity s = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_rest_guest_pwd).getVisibility());
        click(s, R.id.rl_rest_guest_pwd);
        ValidationGuestActivity v = follow(ValidationGuestActivity.class);
        // A wrong old pattern only shows an error hint. The right one moves on to the new-pattern
        // prompt, and the same confirm rules as first-time setup follow.
        draw(v, "1478");
        assertEquals(str(R.string.guest_pwd_error), hint(v));
        draw(v, "1235");
        assertEquals(str(R.string.please_to_set_new_guest_pwd), hint(v));
        draw(v, "7895");
        assertEquals(str(R.string.please_to_set_new_guest_pwd2), hint(v));
        draw(v, "7896");
        assertEquals(str(R.string.password_no_save), hint(v));
        draw(v, "7895");
        // The old pattern stays stored until the popup is confirmed.
        assertEquals("1235", gesture());
        confirmPopup();
        assertEquals("7895", gesture());
        assertTrue(v.isFinishing());
    }

    @Test
    public void switchTheGestureOnAndOffInSecuritySettings() {
        // The switch state is a static field, set here so the screen starts with the switch off.
        ApplicationStateManager.STATE_GESTURESS = false;
        SecuritySettingsActivity s = Robolectric.buildActivity(SecuritySettingsActivity.class).setup().get();
        assertEquals(R.drawable.icon_guest_close, icon(s));
        assertEquals(View.GONE, s.findViewById(R.id.rl_rest_guest_pwd).getVisibility());
        // a cancelled setup leaves the switch off, and the next tap opens the setup again
        click(s, R.id.iv_guest);
        // The cancel result is delivered by hand, for the setup intent the switch started.
        shadowOf(s).receiveResult(next(GesturesLockSetActivity.class), Activity.RESULT_CANCELED, null);
        assertEquals(R.drawable.icon_guest_close, icon(s));
        click(s, R.id.iv_guest);
        Intent set = next(GesturesLockSetActivity.class);
        // The setup screen is built from the exact intent the switch started, which makes it hide
        // the skip button.
        GesturesLockSetActivity g = Robolectric.buildActivity(GesturesLockSetActivity.class, set).setup().get();
        assertEquals(View.GONE, g.findViewById(R.id.tv_jump).getVisibility());
        draw(g, "2589");
        draw(g, "2589");
        confirmPopup();
        assertTrue(g.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(g).getResultCode());
        // Handing back RESULT_OK turns the switch on, shows the reset entry and sets the static
        // flag.
        shadowOf(s).receiveResult(set, Activity.RESULT_OK, null);
        assertEquals(R.drawable.icon_guest_open, icon(s));
        assertEquals(View.VISIBLE, s.findViewById(R.id.rl_rest_guest_pwd).getVisibility());
        assertTrue(ApplicationStateManager.STATE_GESTURESS);
        assertEquals("2589", gesture());
        // Tapping the switch while it is on turns it off without any setup screen and clears the
        // stored pattern.
        click(s, R.id.iv_guest);
        assertEquals(R.drawable.icon_guest_close, icon(s));
        assertEquals(View.GONE, s.findViewById(R.id.rl_rest_guest_pwd).getVisibility());
        assertEquals("", gesture());
    }

    @Test
    public void resetTheCarrierServicePasswordBySms() {
        String phone = "13910100021";
        signIn(phone, "abc123");
        PhoneAuthenticationActivity auth = Robolectric.buildActivity(PhoneAuthenticationActivity.class).setup().get();
        click(auth, R.id.tv_forget_password);
        ResetServicePasswordActivity r = follow(ResetServicePasswordActivity.class);
        assertEquals(phone, text(r, R.id.edt_phone));
        type(r, R.id.edt_phone_pwd, "123");
        // Commit stays disabled for three digits. It is enabled at five digits but then rejected
        // with a toast, since six digits are required.
        assertFalse(r.findViewById(R.id.btn_commit).isEnabled());
        type(r, R.id.edt_phone_pwd, "12345");
        clickForToast(r, R.id.btn_commit, "服务密码须为6位数字");
        type(r, R.id.edt_phone_pwd, "654321");
        click(r, R.id.btn_commit);
        VerifySrvicePasswordActivity v = follow(VerifySrvicePasswordActivity.class);
        assertTrue(r.isFinishing());
        // The first SMS code, sent when the verify screen opens. Resend starts disabled and is
        // enabled only after the countdown, which the 61 s run outlasts.
        String first = server.lastSmsCode(phone);
        assertFalse(v.findViewById(R.id.tv_getsms).isEnabled());
        runFor(61000);
        assertTrue(v.findViewById(R.id.tv_getsms).isEnabled());
        clickForToast(v, R.id.tv_getsms, str(R.string.msn_alearly_send));
        assertFalse(v.findViewById(R.id.tv_getsms).isEnabled());
        String code = server.lastSmsCode(phone);
        // Builds a code that must be wrong. If the resend produced a new code, the first code is
        // used. Otherwise a six-digit string different from the current code is used.
        type(v, R.id.edt_phone_pwd, first.equals(code) ? (code.equals("000000") ? "111111" : "000000") : first);
        clickForToast(v, R.id.btn_commit, "验证码错误或已过期");
        // A failed attempt leaves the server record without a service password.
        assertTrue(server.user(phone).get("servicePwd").isJsonNull());
        type(v, R.id.edt_phone_pwd, code);
        clickForToast(v, R.id.btn_commit, str(R.string.password_reset_ok));
        assertTrue(v.isFinishing());
        assertEquals("654321", server.user(phone).get("servicePwd").getAsString());
    }

    @Test
    public void carrierHelpPagesDialAndOpenTheSites() {
        // Builds the verify screen with no intent extras.
        VerifySrvicePasswordActivity v = Robolectric.buildActivity(VerifySrvicePasswordActivity.class).setup().get();
        click(v, R.id.tv_forget_password);
        GetPhoneNumberActivity g = follow(GetPhoneNumberActivity.class);
        // Parallel arrays indexed by carrier: the tab, call button, site link and URL string
        // resource for each. numbers holds the matching dial number.
        int[] tabs = {R.id.tv_yidong, R.id.tv_liantong, R.id.tv_dianxin}, calls = {R.id.call_yidong_phone, R.id.call_liantong_phone, R.id.call_dianxin_phone},
                sites = {R.id.tv_enter_yidong_weisit, R.id.tv_enter_liantong_weisit, R.id.tv_enter_dianxin_weisit},
                urls = {R.string.yidong_wangzhi, R.string.liantong_wangzhi, R.string.dianxin_wangzhi};
        String[] numbers = {"10086", "10010", "10000"};
        for (int i = 0; i < 3; i++) {
            click(g, tabs[i]);
            assertEquals(i, ((android.support.v4.view.ViewPager) g.findViewById(R.id.mv_viewPager)).getCurrentItem());
            // Only the selected tab is disabled, and the other two stay enabled.
            for (int t = 0; t < 3; t++) assertEquals(t != i, g.findViewById(tabs[t]).isEnabled());
            click(g, calls[i]);
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:" + numbers[i], dial.getDataString());
            click(g, sites[i]);
            Intent site = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, site.getAction());
            // Each site link opens the URL held in that carrier's string resource.
            assertEquals(str(urls[i]), site.getDataString());
        }
    }
}
