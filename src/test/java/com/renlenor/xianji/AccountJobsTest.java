/*
 * Robolectric tests that drive the account screens from end to end against JobTest's server:
 * registering from the My tab, logging in with the slider after a wrong password, recovering the
 * password by SMS, changing it, and logging out. Each test signs in its own phone number first. It
 * then checks screens, toasts, the server's user record and the PassWordBean kept by MySharedData.
 * The static helpers pick up the next started activity, click until a toast appears, and send
 * touch events to the slide-to-unlock view.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.activity.users.GesturesLockSetActivity;
import com.renlenor.xianji.activity.users.LoginActivity;
import com.renlenor.xianji.activity.users.PasswordBackOneNumActivity;
import com.renlenor.xianji.activity.users.PasswordBackThreeActivity;
import com.renlenor.xianji.activity.users.PasswordBackTwoActivity;
import com.renlenor.xianji.activity.users.RegisteredActivity;
import com.renlenor.xianji.activity.users.RegisteredPhoneActivity;
import com.renlenor.xianji.activity.users.SecuritySettingsActivity;
import com.renlenor.xianji.activity.users.UpdatePasswordActivity;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.SafePassword;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import utils.MySharedData;
import utils.OkhttpUtil;

/** Register, log in, recover and change the login password, log out. */
public class AccountJobsTest extends JobTest {
    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    static String str(int id) {
        return ctx().getString(id);
    }

    /**
     * MySharedData stores the bean under its class name, and a fresh empty bean comes back when
     * none is stored.
     */
    static PassWordBean stored() {
        return MySharedData.getAllDate(ctx(), new PassWordBean());
    }

    /**
     * Tests compare this value with SafePassword.savePassword of the plain password, not with the
     * plain text.
     */
    static String serverPwd(String phone) {
        return server.user(phone).get("pwd").getAsString();
    }

    static String serverToken(String phone) {
        return server.user(phone).get("token").getAsString();
    }

    /** A gesture is already set, so a login goes on to MainActivity (HApplication.toIntentClass). */
    static void gestureSet() {
        // registerFromTheMyTab does not call this, so its new account lands on
        // GesturesLockSetActivity instead.
        ApplicationStateManager.setFirstOpenState(ctx(), ApplicationStateManager.FIRST_SET_GUESSPWD, true);
        ApplicationStateManager.setGuesturesPwd(ctx(), "1235");
    }

    /** The next activity the app starts, unbuilt. */
    static Intent next(Class<?> expected) {
        // A one-element array lets the lambda keep the intent it polls; getNextStartedActivity
        // removes each intent from the queue, so each started activity is seen once.
        Intent[] i = new Intent[1];
        waitUntil("start of " + expected.getSimpleName(), () -> (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails when a different activity was started first, even if the expected one follows.
        assertEquals(expected.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    static void clickForToast(Activity a, int id, String toast) {
        // Resetting first means a toast left from an earlier step cannot satisfy the wait.
        ShadowToast.reset();
        click(a, id);
        waitUntil("toast " + toast, () -> toast.equals(lastToast()));
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Event time and down time are equal, and the final 0 is the meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Drags the slider's knob to its right end. */
    static void slide(Activity a) {
        View s = a.findViewById(R.id.slideUnlockView);
        // The knob is pressed half the view's height in from the left edge, then dragged and
        // released at the right edge at the same height.
        float h = s.getHeight() / 2f;
        touch(s, MotionEvent.ACTION_DOWN, h, h);
        touch(s, MotionEvent.ACTION_MOVE, s.getWidth(), h);
        touch(s, MotionEvent.ACTION_UP, s.getWidth(), h);
        idle();
    }

    static void enter(Activity a, int[] ids, String... values) {
        // values are paired with ids by index, so there must be at least as many values as ids.
        for (int i = 0; i < ids.length; i++) type(a, ids[i], values[i]);
    }

    @Test
    public void registerFromTheMyTab() {
        String phone = "13910100001", inviter = "13910100002";
        // The inviter signs in first so the server gives it an invite code, then its token is
        // cleared; the phone screen still opens with the inviter's number filled in.
        signIn(inviter, "abc123");
        String invite = server.user(inviter).get("inviteCode").getAsString();
        ApplicationStateManager.exitToken(ctx());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_bottom_two);
        click(main, R.id.rl_person_settings);
        RegisteredPhoneActivity rp = follow(RegisteredPhoneActivity.class);
        assertEquals(inviter, text(rp, R.id.et_tel));
        // Ten digits keep next disabled; eleven digits with a bad prefix enable it but give the
        // format-error toast.
        type(rp, R.id.et_tel, "1391010000");
        assertFalse(rp.findViewById(R.id.btn_next).isEnabled());
        type(rp, R.id.et_tel, "12345678901");
        clickForToast(rp, R.id.btn_next, str(R.string.phone_number_state_error));
        type(rp, R.id.et_tel, phone);
        click(rp, R.id.btn_next);
        RegisteredActivity reg = follow(RegisteredActivity.class);
        click(reg, R.id.tv_registered_instructions);
        assertEquals(ConstantsUrls.RegistYinSiUrl, next(MyWebViewActivity.class).getStringExtra(MyWebViewActivity.WEB_URL));
        click(reg, R.id.tv_registered_instructions2);
        assertEquals(ConstantsUrls.RegistBaoMiUrl, next(MyWebViewActivity.class).getStringExtra(MyWebViewActivity.WEB_URL));

        click(reg, R.id.tv_get_verification_code);
        waitUntil("SMS code", () -> server.lastSmsCode(phone) != null);
        // The code is read back from the server, and the send button is disabled once it has been
        // sent.
        assertFalse(reg.findViewById(R.id.tv_get_verification_code).isEnabled());
        String code = server.lastSmsCode(phone);
        // substring(1) leaves one digit too few, so the slide gives the format toast and register
        // asks for a six-digit code.
        enter(reg, new int[]{R.id.ed_verification_code, R.id.et_password}, code.substring(1), "abc123");
        slide(reg);
        assertEquals("请输入正确格式的验证码或者密码", lastToast());
        clickForToast(reg, R.id.btn_registered, "请输入六位数验证码");
        // A letters-only password is rejected with photo_password_auth, the password field is
        // cleared and no server user exists yet.
        enter(reg, new int[]{R.id.ed_verification_code, R.id.et_password}, code, "abcdef");
        clickForToast(reg, R.id.btn_registered, str(R.string.photo_password_auth));
        assertEquals("", text(reg, R.id.et_password));
        assertNull(server.user(phone));

        // Only the password was cleared, so the right code stays in place and just the password
        // and invite code are typed.
        enter(reg, new int[]{R.id.et_password, R.id.edt_invite_code}, "abc123", invite);
        slide(reg);
        assertEquals(str(R.string.validation_ok), text(reg, R.id.tv_slider));
        // With no gesture set, the new account goes to GesturesLockSetActivity and the register
        // screen finishes.
        click(reg, R.id.btn_registered);
        GesturesLockSetActivity g = follow(GesturesLockSetActivity.class);
        assertEquals("登录成功", lastToast());
        assertTrue(reg.isFinishing());
        assertEquals(SafePassword.savePassword("abc123"), serverPwd(phone));
        assertEquals(invite, server.user(phone).get("invitedBy").getAsString());
        // Registering also logs in: the stored bean holds the phone and the server's token.
        assertEquals(phone, stored().getUserName());
        assertEquals(serverToken(phone), stored().getToken());
        // Skipping the gesture with tv_jump goes to MainActivity and finishes the gesture screen.
        click(g, R.id.tv_jump);
        follow(MainActivity.class);
        assertTrue(g.isFinishing());
    }

    @Test
    public void loginAfterAWrongPasswordTakesTheSlider() {
        String phone = "13910100003";
        signIn(phone, "abc123");
        ApplicationStateManager.exitToken(ctx());
        gestureSet();
        RegisteredPhoneActivity rp = Robolectric.buildActivity(RegisteredPhoneActivity.class).setup().get();
        // The phone screen opens with a number already accepted, and next leads to LoginActivity
        // with that number shown and not editable.
        assertTrue(rp.findViewById(R.id.btn_next).isEnabled());
        click(rp, R.id.btn_next);
        LoginActivity login = follow(LoginActivity.class);
        assertEquals(phone, text(login, R.id.et_tel));
        assertFalse(login.findViewById(R.id.et_tel).isEnabled());
        // The slider starts hidden and appears only after the server rejects a password.
        assertEquals(View.GONE, login.findViewById(R.id.rl_slider).getVisibility());
        type(login, R.id.et_password, "abc124");
        clickForToast(login, R.id.btn_login, "密码错误");
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_slider).getVisibility());
        // An empty password makes the slide end in the password_no_null toast; after the right
        // password is typed, login stays disabled until the slider is passed.
        type(login, R.id.et_password, "");
        slide(login);
        assertEquals(str(R.string.password_no_null), lastToast());
        type(login, R.id.et_password, "abc123");
        assertFalse(login.findViewById(R.id.btn_login).isEnabled());
        slide(login);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertEquals(str(R.string.validation_ok), text(login, R.id.tv_slider));
        click(login, R.id.btn_login);
        follow(MainActivity.class);
        assertEquals("登录成功", lastToast());
        assertTrue(ApplicationStateManager.STATE_GESTURESS);
        assertEquals(serverToken(phone), stored().getToken());
        // The bean keeps the typed password itself, while the server's pwd matches savePassword of
        // it.
        assertEquals("abc123", stored().getPassword());
    }

    @Test
    public void recoverThePasswordBySms() {
        String phone = "13910100004";
        signIn(phone, "abc123");
        ApplicationStateManager.exitToken(ctx());
        // LoginActivity built without extras still shows the last phone number and has login
        // enabled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(phone, text(login, R.id.et_tel));
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        click(login, R.id.tv_forget_password);
        PasswordBackOneNumActivity one = follow(PasswordBackOneNumActivity.class);
        type(one, R.id.et_tel, "1391010000");
        assertFalse(one.findViewById(R.id.btn_login).isEnabled());
        type(one, R.id.et_tel, "13910100099");
        // A number with no account stops at step one with this toast, and no SMS code is sent to
        // it.
        clickForToast(one, R.id.btn_login, "该手机号可以注册");
        assertNull(server.lastSmsCode("13910100099"));
        type(one, R.id.et_tel, phone);
        click(one, R.id.btn_login);
        PasswordBackTwoActivity two = follow(PasswordBackTwoActivity.class);
        assertEquals("验证码已发送", lastToast());
        String code = server.lastSmsCode(phone);
        // Picks a six-digit code that is sure to differ from the real one.
        type(two, R.id.ed_verification_code, code.equals("000000") ? "111111" : "000000");
        clickForToast(two, R.id.btn_setpassword, "验证码错误或已过期");
        type(two, R.id.ed_verification_code, code);
        click(two, R.id.btn_setpassword);
        PasswordBackThreeActivity three = follow(PasswordBackThreeActivity.class);
        int[] pwds = {R.id.et_password, R.id.et_password_again};
        // Five characters keep the button disabled; two different six-character passwords give
        // password_difrence and leave the server password unchanged.
        enter(three, pwds, "xyz78", "xyz789");
        assertFalse(three.findViewById(R.id.btn_setpassword).isEnabled());
        enter(three, pwds, "xyz788", "xyz789");
        clickForToast(three, R.id.btn_setpassword, str(R.string.password_difrence));
        assertEquals(SafePassword.savePassword("abc123"), serverPwd(phone));
        // The gesture is set only now, so the successful reset that follows goes to MainActivity.
        gestureSet();
        // Only the first field is retyped; the second still holds xyz789.
        type(three, R.id.et_password, "xyz789");
        click(three, R.id.btn_setpassword);
        follow(MainActivity.class);
        assertEquals("密码重置成功", lastToast());
        assertEquals(SafePassword.savePassword("xyz789"), serverPwd(phone));
        assertEquals(serverToken(phone), stored().getToken());

        // A fresh login, with the phone passed as TEL_NO, checks that the new password is accepted
        // and stores the server's token.
        login = Robolectric.buildActivity(LoginActivity.class, new Intent(ctx(), LoginActivity.class).putExtra(RegisteredPhoneActivity.TEL_NO, phone)).setup().get();
        type(login, R.id.et_password, "xyz789");
        click(login, R.id.btn_login);
        follow(MainActivity.class);
        assertEquals(serverToken(phone), stored().getToken());
    }

    @Test
    public void changeThePasswordInSecuritySettings() {
        String phone = "13910100005";
        signIn(phone, "abc123");
        gestureSet();
        // Logged in with a gesture set, the My tab's settings row opens SecuritySettingsActivity;
        // logOutFromSecuritySettings shows it opens registration once logged out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_bottom_two);
        click(main, R.id.rl_person_settings);
        click(follow(SecuritySettingsActivity.class), R.id.rl_update_pwd);
        UpdatePasswordActivity up = follow(UpdatePasswordActivity.class);
        int[] ids = {R.id.edt_old_pwd, R.id.edt_new_pwd, R.id.edt_confirm_new_pwd};
        // Checked in order: a five-character old password disables the button, then a wrong old
        // password, mismatched new ones and a letters-only new one each give their own toast. The
        // server keeps abc123 until all checks pass.
        enter(up, ids, "abc12", "new123", "new123");
        assertFalse(up.findViewById(R.id.btn_commint).isEnabled());
        enter(up, ids, "abc124", "new123", "new123");
        clickForToast(up, R.id.btn_commint, str(R.string.old_pwd_dismiss));
        enter(up, ids, "abc123", "new123", "new124");
        clickForToast(up, R.id.btn_commint, str(R.string.two_newpwd_length_error));
        enter(up, ids, "abc123", "newnew", "newnew");
        clickForToast(up, R.id.btn_commint, str(R.string.photo_password_auth));
        assertEquals(SafePassword.savePassword("abc123"), serverPwd(phone));
        enter(up, ids, "abc123", "new123", "new123");
        click(up, R.id.btn_commint);
        follow(MainActivity.class);
        assertEquals("密码修改成功", lastToast());
        assertEquals(SafePassword.savePassword("new123"), serverPwd(phone));
        // Both the stored password and the token are updated after the change.
        assertEquals("new123", stored().getPassword());
        assertEquals(serverToken(phone), stored().getToken());
    }

    @Test
    public void logOutFromSecuritySettings() {
        String phone = "13910100006";
        signIn(phone, "abc123");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main, R.id.ll_bottom_two);
        // Once logged in, the My tab shows the phone masked by SafePassword.encryptionPhoneNum;
        // the test waits for it rather than asserting at once.
        waitUntil("phone shown", () -> text(main, R.id.tv_login_or_registered).equals(SafePassword.encryptionPhoneNum(phone)));
        click(main, R.id.rl_person_settings);
        SecuritySettingsActivity s = follow(SecuritySettingsActivity.class);
        click(s, R.id.btn_safe_exit);
        // Logging out starts MainActivity with EXIT_APP set to "1", finishes the settings screen
        // and empties the token in both the bean and OkhttpUtil.accessToken.
        Intent back = next(MainActivity.class);
        assertEquals("1", back.getStringExtra(MainActivity.EXIT_APP));
        assertTrue(s.isFinishing());
        assertEquals("", stored().getToken());
        assertEquals("", OkhttpUtil.accessToken);
        // The intent is handed by hand to the existing MainActivity through newIntent; after that
        // the My tab shows the login prompt and hides the money panel.
        c.newIntent(back);
        idle();
        assertEquals(str(R.string.registered_or_login), text(main, R.id.tv_login_or_registered));
        assertEquals(View.GONE, main.findViewById(R.id.ll_money_info).getVisibility());
        click(main, R.id.ll_bottom_two);
        click(main, R.id.rl_person_settings);
        // Once logged out, the same settings row leads to registration instead of security
        // settings.
        follow(RegisteredPhoneActivity.class);
    }
}
