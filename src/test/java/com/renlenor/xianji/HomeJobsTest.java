/*
 * Covers the splash screen, the bottom tabs and the home-page flows against a fake server whose
 * seed data and clock the tests change. The home-page flows are notices, banners, the phone quote
 * and application, unlocking an expired session, the app update and a push click. The tab pages
 * share view ids, so helpers find the visible fragment and look views up inside it. Tests that
 * change shared server state put it back afterwards: the start page's countdown through an @After
 * hook, and the reported app version in a finally block.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.renlenor.xianji.activity.index.MessageListActivity;
import com.renlenor.xianji.activity.more.MyWebViewActivity;
import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.utils.ApplicationStateManager;
import com.renlenor.xianji.utils.UpdateUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.fragment.MainOneFragment;
import com.renlenor.xianji.fragment.MainThreeFragment;
import com.renlenor.xianji.fragment.MainTwoFragment;
import com.renlenor.xianji.activity.users.MyUserInfoActivity;
import com.renlenor.xianji.fragment.IndexFragment;
import com.renlenor.xianji.fragment.index.ReviewStatusFragment;
import com.renlenor.xianji.fragment.index_excessive.EstimateQuotationFragment;
import com.renlenor.xianji.fragment.index_excessive.IntelligentDetectionFragment;

import java.io.File;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import utils.MySharedData;

/** Splash, the tabs and the home page. */
public class HomeJobsTest extends JobTest {
    /**
     * Holds the seed's countdown while a test blanks it. Null means there is nothing to restore.
     */
    private String countdown;

    @After
    public void restoreStartPage() {
        // Runs after every test, but only writes back when a test saved a value.
        if (countdown != null) server.seed().getAsJsonObject("startPage").addProperty("countdown", countdown);
    }

    private SplashActivity splashWithPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Lets 2 s pass before waiting for the start-up image to become visible.
        runFor(2000);
        waitUntil("start-up page", () -> splash.findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        return splash;
    }

    private static Fragment shownTab(MainActivity main) {
        // Returns the first visible fragment in the manager's list, or null when none is visible.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible()) return f;
        return null;
    }

    /** A view of the page shown on the current tab (tab pages share ids). */
    private static View on(MainActivity main, int id) {
        // Throws NullPointerException when no fragment is visible.
        return shownTab(main).getView().findViewById(id);
    }

    private static String textOn(MainActivity main, int id) {
        return ((android.widget.TextView) on(main, id)).getText().toString();
    }

    @Test
    public void splashSkipGoesToMain() {
        SplashActivity splash = splashWithPage();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_tips).getVisibility());
        click(splash, R.id.tv_tips);
        follow(MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashImageOpensItsLinkThenMain() {
        SplashActivity splash = splashWithPage();
        click(splash, R.id.iv_image);
        MyWebViewActivity web = follow(MyWebViewActivity.class);
        // The image opens the server's splash page with a from parameter. Both the intent extra
        // and the URL the WebView loaded must equal it.
        String link = ConstantsUrls.SERVER + "/page/splash?from=start";
        assertEquals(link, web.getIntent().getStringExtra(MyWebViewActivity.WEB_URL));
        assertEquals(link, shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_webView)).getLastLoadedUrl());
        // Backing out of the page goes on to the main screen.
        web.onBackPressed();
        follow(MainActivity.class);
    }

    @Test
    public void emptyCountdownGoesStraightOn() {
        JsonObject page = server.seed().getAsJsonObject("startPage");
        // Saved before blanking, so restoreStartPage can put it back.
        countdown = page.get("countdown").getAsString();
        page.addProperty("countdown", "");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        runFor(2000);
        follow(MainActivity.class);
        // With an empty countdown the splash moves straight on, and the image never shows.
        assertEquals(View.GONE, splash.findViewById(R.id.iv_image).getVisibility());
    }

    @Test
    public void tabsSwitchAndTheEntranceIsReported() {
        signIn("13910090001", "abc12345");
        // The location permission and a fixed device id are set before MainActivity starts, so the
        // entrance report can carry coordinates and the device number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("866000000000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shownTab(main) instanceof MainOneFragment);
        click(main, R.id.ll_bottom_two);
        assertTrue(shownTab(main) instanceof MainTwoFragment);
        click(main, R.id.ll_bottom_three);
        assertTrue(shownTab(main) instanceof MainThreeFragment);
        click(main, R.id.ll_bottom_index);
        assertTrue(shownTab(main) instanceof MainOneFragment);
        // The report is asynchronous, so the test waits for the latitude field before checking the
        // channel, device number and latitude.
        waitUntil("entrance", () -> server.user("13910090001").getAsJsonObject("device").has("loginLati"));
        JsonObject device = server.user("13910090001").getAsJsonObject("device");
        assertEquals("QQ", device.get("loginChannel").getAsString());
        assertEquals("866000000000001", device.get("equipNum").getAsString());
        assertFalse(device.get("loginLati").getAsString().isEmpty());
    }

    @Test
    public void extrasSwitchTheHomePage() {
        signIn("13910090002", "abc12345");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        // newIntent delivers each intent to the running activity. An empty PROGRESS_APP shows the
        // review status page, and REQUEST_GO_ONE goes back to the first tab.
        c.newIntent(new Intent(main, MainActivity.class).putExtra(MainActivity.PROGRESS_APP, ""));
        idle();
        assertTrue(shownTab(main) instanceof ReviewStatusFragment);
        c.newIntent(new Intent(main, MainActivity.class).putExtra(MainActivity.REQUEST_GO_ONE, "1"));
        idle();
        assertTrue(shownTab(main) instanceof MainOneFragment);
        click(main, R.id.ll_bottom_two);
        // EXIT_APP also lands on the first tab, here after the second tab was opened.
        c.newIntent(new Intent(main, MainActivity.class).putExtra(MainActivity.EXIT_APP, "1"));
        idle();
        assertTrue(shownTab(main) instanceof MainOneFragment);
    }

    @Test
    public void homeShowsNoticesAndBannersAndTheBellCount() {
        signIn("13910090003", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        view.MarqueeView marquee = main.findViewById(R.id.mv_banner);
        // Notices load asynchronously into the marquee's children.
        waitUntil("notices", () -> marquee.getChildCount() > 0);
        assertEquals("用户138****0001成功借款3000元", ((android.widget.TextView) marquee.getChildAt(0)).getText().toString());
        waitUntil("badge", () -> main.findViewById(R.id.tv_sms_tips).getVisibility() == View.VISIBLE);
        android.support.v4.view.ViewPager banners = main.findViewById(R.id.iv_banner);
        // Waits for both an adapter and a child page, then checks that there are two banners.
        // Clicking the first opens its link, ending in id=1.
        waitUntil("banners", () -> banners.getAdapter() != null && banners.getChildCount() > 0);
        assertEquals(2, banners.getAdapter().getCount());
        banners.getChildAt(0).performClick();
        MyWebViewActivity web = follow(MyWebViewActivity.class);
        assertTrue(web.getIntent().getStringExtra(MyWebViewActivity.WEB_URL).endsWith("/page/banner?id=1"));
    }

    @Test
    public void phonePickQuoteAndApplication() {
        signIn("13910090004", "abc12345");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        on(main, R.id.btn_continue).performClick();
        // Continue on the home page switches to the phone-pick page, and the model list loads
        // asynchronously before its first name shows.
        waitUntil("phone pick", () -> shownTab(main) instanceof IndexFragment);
        waitUntil("phone models", () -> textOn(main, R.id.tv_phone_name).equals("iPhone 6s"));
        on(main, R.id.tv_phone_name).performClick();
        View list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) list.findViewById(R.id.lv_list)).performItemClick(null, 3, 3);
        ((ListView) list.findViewById(R.id.lv_list)).setItemChecked(3, true);
        // Item 3 is both clicked and checked before confirming, which sets the model name and its
        // memory size.
        list.findViewById(R.id.tv_confirm).performClick();
        assertEquals("iPhone 8", textOn(main, R.id.tv_phone_name));
        assertEquals("64G", textOn(main, R.id.tv_phone_memory_size));
        on(main, R.id.btn_continue).performClick();
        // From here, the detection page and then the quote follow without further taps.
        waitUntil("detection", () -> shownTab(main) instanceof IntelligentDetectionFragment);
        assertEquals("iPhone 8(64G)", textOn(main, R.id.tv_phone_type));
        waitUntil("quote", () -> shownTab(main) instanceof EstimateQuotationFragment && textOn(main, R.id.tv_money).startsWith("￥"));
        assertEquals("￥3000.00", textOn(main, R.id.tv_money));
        on(main, R.id.btn_commit).performClick();
        // Committing creates a task on the server user record holding the chosen phone and memory.
        waitUntil("application", () -> !server.user("13910090004").get("task").isJsonNull());
        assertEquals("4", server.user("13910090004").getAsJsonObject("task").get("phone").getAsString());
        assertEquals("64G", server.user("13910090004").getAsJsonObject("task").get("memory").getAsString());
        // The application then starts the user-info screen for a result, with SOURCE_INDEX "1".
        waitUntil("checklist", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent checklist = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MyUserInfoActivity.class.getName(), checklist.getComponent().getClassName());
        assertEquals("1", checklist.getStringExtra(MyUserInfoActivity.SOURCE_INDEX));
    }

    @Test
    public void expiredSessionWithAGestureUnlocksByPattern() {
        signIn("13910090005", "abc12345");
        ApplicationStateManager.setGuesturesPwd(RuntimeEnvironment.getApplication(), "1235");
        // Moves the fake server's clock forward 31 days (2,678,400 seconds), so with a pattern
        // stored, continuing asks for an unlock.
        server.skip(31L * 24 * 3600);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        on(main, R.id.btn_continue).performClick();
        waitUntil("unlock screen", () -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent unlock = shadowOf(main).getNextStartedActivityForResult().intent;
        // Empties the queue of started activities, so what follows only sees activities started
        // after unlocking.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertEquals(GesturesToUnLockActivity.class.getName(), unlock.getComponent().getClassName());
        GesturesToUnLockActivity g = Robolectric.buildActivity(GesturesToUnLockActivity.class, unlock).setup().get();
        // The unlock screen shows the user's masked phone number as its hint.
        assertEquals("139****0005", text(g, R.id.multi_tv_token_time_hint));
        GestureJobsTest.draw(g, "1236");
        assertEquals("手势密码错误", lastToast());
        // Waits one second after the wrong pattern before drawing the right one.
        runFor(1000);
        GestureJobsTest.draw(g, "1235");
        follow(MainActivity.class);
        // Unlocking stores the same token the server holds for this user.
        String token = MySharedData.getAllDate(g, new PassWordBean()).getToken();
        assertEquals(server.user("13910090005").get("token").getAsString(), token);
    }

    @Test
    public void replyFromANewerVersionOpensTheUpdateDialogWhoseButtonDownloads() {
        // A server version newer than the app's brings up the update dialog. The finally block
        // puts back the version the other tests expect.
        server.setAppVersion("9.9.9");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil("update dialog", () -> ParentFragment.updateDialog != null && ParentFragment.updateDialog.isShowing());
            // Storage is mounted and the permissions are granted before the update button is
            // tapped, so the download can be written.
            ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            ParentFragment.updateDialog.findViewById(android.R.id.content).getRootView().findViewById(R.id.ll_update).performClick();
            File apk = new File(android.os.Environment.getExternalStorageDirectory(), "jiehu.apk");
            waitUntil("download", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // A successful download starts an install intent with the APK MIME type and leaves a
            // non-empty file.
            assertTrue(apk.length() > 0);

            // A download that can't be saved (a folder stands in the file's place) closes its progress
            assertTrue(apk.delete() && new File(apk, "in-the-way").mkdirs());
            // A second main screen brings the update dialog up again for the second download
            // attempt.
            Robolectric.buildActivity(MainActivity.class).setup();
            waitUntil("update dialog again", () -> ParentFragment.updateDialog != null && ParentFragment.updateDialog.isShowing());
            ParentFragment.updateDialog.findViewById(android.R.id.content).getRootView().findViewById(R.id.ll_update).performClick();
            // Waits until the latest dialog is the UpdateUtils progress dialog and it has closed.
            waitUntil("progress closed", () -> ShadowDialog.getLatestDialog() instanceof UpdateUtils && !ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.setAppVersion("1.0.0");
        }
    }

    @Test
    public void pushClickOpensTheMessageList() throws Exception {
        // Simulates clicking a push notification whose body opens a custom action. The message
        // list opens, and its custom text appears as a toast.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).onNotificationClicked(
                new UMessage(new JSONObject("{\"body\":{\"after_open\":\"go_custom\",\"custom\":\"您有新消息\"}}")));
        follow(MessageListActivity.class);
        assertEquals("您有新消息", lastToast());
    }
}
