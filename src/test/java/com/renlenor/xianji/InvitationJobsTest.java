/*
 * Robolectric tests that sign a user in, open screens from the main activity's "my" tab and check
 * both what the screens show and what the test server records for that user. Helpers sign in and
 * navigate (fromMyTab, invitePage), drive the platform popup (sharePick, inPopup), fake installed
 * share targets (install) and create invitees through the app's own registration calls (invitee).
 * A Contacts provider serves fixed phone contacts, and addImageCell with nextStarted drive
 * permission and image-picker flows. Server state is read back through held, so each test uses its
 * own phone number and the signed-in user must exist before navigating.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renlenor.xianji.MyView.FloatView;
import com.renlenor.xianji.MyView.SideTouchBar;
import com.renlenor.xianji.activity.users.InvitationListActivity;
import com.renlenor.xianji.activity.users.LittltReportActivity;
import com.renlenor.xianji.activity.users.NoSharePersonesActivity;
import com.renlenor.xianji.activity.users.ShareContactsActivity;
import com.renlenor.xianji.activity.users.ShareIndexActivity;
import com.renlenor.xianji.bean.ChooseSelectBean;
import com.renlenor.xianji.bean.ContactBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.utils.QrCodeUtils;
import com.renlenor.xianji.mvp.Impl.RegisteredImpl;
import com.renlenor.xianji.utils.RsaUtils;
import com.renlenor.xianji.utils.SafePassword;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import utils.INetWorkCallBack;
import utils.OkhttpUtil;

/** Invitations, sharing (platforms, QR code, phone contacts) and feedback, from the "my" tab. The QR image is compared with the app's own of the expected link. */

public class InvitationJobsTest extends JobTest {
    /**
     * Password shared by every signed-in test user and by the invitees that invitee registers,
     * where it is hashed through SafePassword before sending.
     */
    static final String PWD = "abc12345";

    /** Opens MainActivity's "my" tab as the signed-in user, taps the row and brings up the screen it opens. */
    static <T extends Activity> T fromMyTab(int row, Class<T> screen) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the clicks below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is switched before the row is tapped, so the row is tapped on the tab that holds
        // it.
        click(main, R.id.ll_bottom_two);
        click(main, row);
        return follow(screen);
    }

    static ShareIndexActivity invitePage(String phone) {
        signIn(phone, PWD);
        return fromMyTab(R.id.rl_shared, ShareIndexActivity.class);
    }

    /**
     * Tests compare the screen with the code the server holds instead of a fixed value, because
     * each user's code is assigned by the server.
     */
    static String code(String phone) {
        return server.user(phone).get("inviteCode").getAsString();
    }

    /**
     * Returns one named array of the server's user record, such as "shares", "sharedContacts" or
     * "reports"; tests check its size or its entries.
     */
    static JsonArray held(String phone, String what) {
        return server.user(phone).getAsJsonArray(what);
    }

    /**
     * May return null or a popup that is already dismissed, which is why inPopup checks isShowing
     * before using it.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The showing popup's view with this id (waits for the popup). */
    static View inPopup(int id) {
        // popup() is re-read on every check, so a newer popup that replaces a dismissed one is
        // picked up.
        waitUntil("popup with " + id, () -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(id) != null);
        return popup().getContentView().findViewById(id);
    }

    /** Taps the screen's share button and picks the platform by the name its popup shows. */
    static void sharePick(Activity a, int button, String name) {
        click(a, button);
        // The grid's items are compared with equals against the name, so only an item that is an
        // equal String matches.
        GridView g = (GridView) inPopup(R.id.gv_platform);
        for (int i = 0; i < g.getCount(); i++)
            if (name.equals(g.getItemAtPosition(i))) {
                // A null view is passed because only position and id are needed; idle() lets the
                // work posted by the click run before returning.
                g.performItemClick(null, i, i);
                idle();
                return;
            }
        // Reached only when no grid item equals the name.
        fail("no platform " + name);
    }

    static void grant(String... permissions) {
        // Granted on the shadow application, so a permission check made after this call succeeds;
        // tests grant before the tap that needs it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    static int[] pixels(Bitmap b) {
        // One int per pixel with the stride equal to the width, so a 250 by 250 QR image gives
        // 62500 values in row order.
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    /** The app's QR image (with its logo) of this content, as the invite screen makes it. */
    static Bitmap qrOf(String content) {
        // Same 250 by 250 size and same logo resource as the invite screen uses, so the
        // pixel-by-pixel comparison only passes if both images are built the same way.
        return QrCodeUtils.addLogoQRcode(QrCodeUtils.generateBitmap(content, 250, 250),
                BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.app_icon2));
    }

    /** Rows of the app's own adapter behind a list (without the pull-to-refresh header and footer). */
    static ListAdapter rows(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // The pull-to-refresh list wraps the app's adapter with header and footer views, which
        // would add to getCount; unwrapping leaves only data rows, for example 10 on the first
        // page.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    /** Registers a user who gives this invitation code, through the app's Impl, without signing in. */
    static void invitee(String phone, String code) {
        Context ctx = RuntimeEnvironment.getApplication();
        RegisteredImpl impl = new RegisteredImpl();
        // A one-element array lets the anonymous callback write a status the waits can read; only
        // onError stores it, and both waits look for 200 there.
        int[] reply = {0};
        INetWorkCallBack cb = new INetWorkCallBack() {
            @Override
            public <T> void onSuccess(T data, Class clazz) {
            }

            @Override
            public void noNetWork() {
            }

            @Override
            public void onError(int status, String msg, Class clazz, String tag) {
                reply[0] = status;
            }
        };
        // The SMS step must finish first, because registration sends the code the server generated
        // here.
        impl.sendCode(ctx, OkhttpUtil.GetUrlMode.NORMAL, cb, "10000", RsaUtils.rsaEncryption(phone), "68");
        waitUntil("SMS code", () -> reply[0] == 200);
        // Reset so the registration wait cannot pass on the status left by sendCode.
        reply[0] = 0;
        // The invitee gives the inviter's code and the SMS code the server last issued for this
        // phone, which ties the new user to the inviter.
        impl.toRegistered(ctx, OkhttpUtil.GetUrlMode.NORMAL, cb, "2.0", "android", code, server.lastSmsCode(phone), phone,
                SafePassword.savePassword(PWD), "", "69");
        waitUntil("registration", () -> reply[0] == 200);
    }

    @Test
    public void inviteShowsCodeCountBannerAndQrCode() throws Exception {
        // A freshly signed-in user with no invitees, so the count below is zero.
        ShareIndexActivity share = invitePage("13910150001");
        String code = code("13910150001");
        // The invitation data loads asynchronously, so the test waits until the code appears
        // before checking the rest of the screen.
        waitUntil("invitation", () -> text(share, R.id.tv_invate_code).equals(code));
        assertEquals("0人", text(share, R.id.tv_invate_number));
        assertEquals(ConstantsUrls.SERVER + "/page/activity?id=1", shadowOf((WebView) share.findViewById(R.id.wv_webView)).getLastLoadedUrl());
        waitUntil("banner picture", () -> ((ImageView) share.findViewById(R.id.iv_bg)).getDrawable() != null);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(share, R.id.rl_invate_code);
        assertEquals("邀请码：" + code, ((TextView) inPopup(R.id.tv_code)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) inPopup(R.id.iv_qr_code)).getDrawable()).getBitmap();
        assertEquals(250, qr.getWidth());
        // The QR content is the register page link carrying the user's code; equal pixel arrays
        // show the screen encoded exactly that link.
        assertArrayEquals(pixels(qrOf(ConstantsUrls.SERVER + "/page/register?code=" + code)), pixels(qr));
    }

    /** Puts an app on the phone that takes shared text. */
    static void install(Activity a, String pkg) throws Exception {
        // The activity name is derived from the package, and the filter below makes an implicit
        // ACTION_SEND with text/plain resolve to it.
        ComponentName app = new ComponentName(pkg, pkg + ".ShareActivity");
        ShadowPackageManager pm = shadowOf(a.getPackageManager());
        pm.addActivityIfNotPresent(app);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        pm.addIntentFilterForActivity(app, filter);
    }

    @Test
    public void shareToPlatformIsReportedToServer() throws Exception {
        String phone = "13910150002";
        ShareIndexActivity share = invitePage(phone);
        // WeChat not on the phone: the share fails and nothing is reported.
        sharePick(share, R.id.btn_share, "微信");
        // The package is not installed yet, so no share screen is started.
        assertEquals("分享失败", lastToast());
        install(share, "com.tencent.mm");
        sharePick(share, R.id.btn_share, "微信");
        // The share is started for a result; the intent names the package and carries the text.
        ShadowActivity.IntentForResult sent = shadowOf(share).getNextStartedActivityForResult();
        assertEquals("com.tencent.mm", sent.intent.getPackage());
        String text = sent.intent.getStringExtra(Intent.EXTRA_TEXT);
        // The message starts with the platform's label line and ends with the register link for
        // this user's code, so a receiver lands on registration with the code filled in.
        assertTrue(text, text.startsWith("微信好友\n我在用现金贷") && text.endsWith(ConstantsUrls.SERVER + "/page/register?code=" + code(phone)));
        // Nothing is reported while the share screen is open; the report is sent only after the
        // result comes back.
        assertEquals(0, held(phone, "shares").size());
        // Returning RESULT_OK is what triggers the toast and the server report checked next.
        shadowOf(share).receiveResult(sent.intent, Activity.RESULT_OK, null);
        assertEquals("分享成功", lastToast());
        waitUntil("share report", () -> held(phone, "shares").size() == 1);
        // This platform is reported with shareId "1"; in the next test the second platform picked
        // reports "3" and contacts report "6".
        assertEquals("1", held(phone, "shares").get(0).getAsJsonObject().get("shareId").getAsString());
    }

    @Test
    public void nobodyInvitedYetOffersQrCodeAndContacts() throws Exception {
        String phone = "13910150003";
        // Registers the Contacts class under the contacts authority, so the app's contact queries
        // are answered from ROWS.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        grant(Manifest.permission.READ_CONTACTS);
        ShareIndexActivity share = invitePage(phone);
        waitUntil("invitation", () -> text(share, R.id.tv_invate_code).equals(code(phone)));
        assertEquals("0人", text(share, R.id.tv_invate_number));
        // With a count of zero, tapping the count opens the no-invitees screen; with eleven
        // invitees the same tap opens the list instead.
        click(share, R.id.rl_invate_number);
        NoSharePersonesActivity none = follow(NoSharePersonesActivity.class);
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        sharePick(none, R.id.btn_now_commit, "二维码");
        assertEquals("邀请码：" + code(phone), ((TextView) inPopup(R.id.tv_code)).getText().toString());
        // Dismissed so the next inPopup waits for the new platform popup rather than finding the
        // QR popup still showing.
        popup().dismiss();
        install(none, "com.tencent.mobileqq");
        sharePick(none, R.id.btn_now_commit, "QQ");
        // nextStarted skips permission requests, so the intent answered is the share screen
        // itself.
        shadowOf(none).receiveResult(nextStarted(none), Activity.RESULT_OK, null);
        assertEquals("分享成功", lastToast());
        waitUntil("share report", () -> held(phone, "shares").size() == 1);
        assertEquals("3", held(phone, "shares").get(0).getAsJsonObject().get("shareId").getAsString());
        sharePick(none, R.id.btn_now_commit, "通讯录");
        ShareContactsActivity contacts = follow(ShareContactsActivity.class);
        assertEquals("我在用现金贷，注册就能测额度，快来试试", text(contacts, R.id.tv_sms));
        // Selecting every contact before sending makes a second share, reported with shareId "6".
        click(contacts, R.id.tv_all_select);
        click(contacts, R.id.btn_sms_send);
        waitUntil("contacts share", () -> held(phone, "shares").size() == 2);
        assertEquals("6", held(phone, "shares").get(1).getAsJsonObject().get("shareId").getAsString());
    }

    @Test
    public void invitationListPagesAndFloatsGiftButton() {
        String phone = "13910150004";
        signIn(phone, PWD);
        // Eleven invitees with numbers ending 10 to 20: one more than the first page holds, so
        // loading the second page adds exactly one row.
        for (int i = 0; i < 11; i++) invitee("139101502" + (10 + i), code(phone));
        ShareIndexActivity share = fromMyTab(R.id.rl_shared, ShareIndexActivity.class);
        waitUntil("invitee count", () -> text(share, R.id.tv_invate_number).equals("11人"));
        click(share, R.id.rl_invate_number);
        InvitationListActivity list = follow(InvitationListActivity.class);
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.lv_listView)).getRefreshableView();
        waitUntil("first page", () -> lv.getAdapter() != null);
        // First page size is 10 even though 11 invitees exist.
        assertEquals(10, rows(lv).getCount());
        // No overlay permission yet: the app asks to open it; coming back without it says so.
        ((TextView) inPopup(R.id.btn_ok)).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(list).getNextStartedActivityForResult();
        // Returning without the permission leaves the gift button off screen and shows the refusal
        // toast.
        shadowOf(list).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("悬浮框权限未开启", lastToast());
        ShadowSettings.setCanDrawOverlays(true);
        // Now the overlay check passes, so returning adds the floating gift view to the window
        // manager.
        shadowOf(list).receiveResult(settings.intent, Activity.RESULT_OK, null);
        idle();
        ShadowWindowManagerImpl windows = Shadow.extract(list.getSystemService(Context.WINDOW_SERVICE));
        FloatView gift = null;
        // The last FloatView among the window manager's views is kept; the assertion requires one
        // to exist and be attached.
        for (View v : windows.getViews()) if (v instanceof FloatView) gift = (FloatView) v;
        assertTrue(gift != null && gift.isAttachedToWindow());
        // Pull up for the next page.
        lv.setSelection(9);
        idle();
        drag(list.findViewById(R.id.lv_listView), 400, 50);
        waitUntil("second page", () -> rows(lv).getCount() == 11);
        // The gift button opens the invitation picture, and comes back when it is closed.
        gift.performClick();
        idle();
        assertFalse(gift.isAttachedToWindow());
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Closing the picture popup with its OK button attaches the same gift view again.
        inPopup(R.id.btn_ok).performClick();
        idle();
        assertTrue(gift.isAttachedToWindow());
    }

    /** A finger drag on the view from y0 to y1, as a user pulls a list. */
    static void drag(View v, float y0, float y1) {
        // One down event, ten moves 20 apart in time each covering a tenth of the distance, then
        // up at t + 240; for 400 to 50 the moves step 35 pixels, from 365 to 50.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
        for (int i = 1; i <= 10; i++)
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 100, y0 + (y1 - y0) * i / 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, 100, y1, 0));
        // Lets time pass after the gesture so the list finishes handling the pull.
        runFor(1000);
    }

    /** The phone's contacts as Robolectric's content resolver serves them: name and number rows. */
    public static class Contacts extends ContentProvider {
        /**
         * Numbers are written with spaces, dashes or neither; the sharing test expects "139 1015
         * 0101" to reach the server as 13910150101, so the app strips separators.
         */
        static final String[][] ROWS = {{"张三", "139 1015 0101"}, {"李四", "139-1015-0102"}, {"王五", "13910150103"}, {"王小二", "13910150104"},
                {"杨一", "13910150111"}, {"杨二", "13910150112"}, {"杨三", "13910150113"}, {"杨四", "13910150114"}, {"杨五", "13910150115"}};

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Uri, selection, arguments and order are ignored, and every row has two values;
            // MatrixCursor.addRow throws unless the projection has exactly two columns, read as
            // name then number.
            MatrixCursor c = new MatrixCursor(projection);
            for (String[] row : ROWS) c.addRow(row);
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Read-only provider: the type and every write method return null or 0 and change
            // nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The names the list shows, or only the checked ones. */
    static String names(ListView lv, boolean checked) {
        // With checked false every name is listed; with true only checked ones. Names are joined
        // by single spaces and trimmed, so an empty result is "".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows(lv).getCount(); i++) {
            ContactBean c = (ContactBean) rows(lv).getItem(i);
            if (c.isChecked() || !checked) out.append(c.getPhoneName()).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void shareToPhoneContacts() {
        String phone = "13910150005";
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        grant(Manifest.permission.READ_CONTACTS);
        ShareIndexActivity share = invitePage(phone);
        sharePick(share, R.id.btn_share, "通讯录");
        ShareContactsActivity page = follow(ShareContactsActivity.class);
        ListView lv = page.findViewById(R.id.lv_list_contact);
        // Rows are ordered by pinyin of the names (li, wang, yang, zhang), not by insertion order.
        assertEquals("李四 王五 王小二 杨一 杨二 杨三 杨四 杨五 张三", names(lv, false));
        // Nothing checked: sending does nothing.
        click(page, R.id.btn_sms_send);
        assertEquals(0, held(phone, "shares").size());
        // The letter bar jumps to the first name under the letter.
        SideTouchBar bar = page.findViewById(R.id.sidrbar);
        // The touch point, 23.5/27 of the bar's height, is the middle of the 24th of 27 equal
        // bands; the list then starts at position 1, the first name after 李四.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * 23.5f / 27, 0));
        idle();
        assertEquals(1, lv.getFirstVisiblePosition());
        click(page, R.id.tv_all_select);
        assertEquals(names(lv, false), names(lv, true));
        // Selecting everything switches the label to its cancel text, and the second tap switches
        // it back and clears every check.
        assertEquals(page.getString(R.string.calcal_all_ckecked), text(page, R.id.tv_all_select));
        click(page, R.id.tv_all_select);
        assertEquals(page.getString(R.string.all_checked), text(page, R.id.tv_all_select));
        assertEquals("", names(lv, true));
        // A search by pinyin; the tapped row of the result is the contact checked.
        click(page, R.id.ll_search);
        // Typing the pinyin "wang" keeps the two names that start with it, in list order.
        type(page, R.id.edt_search, "wang");
        assertEquals("王五 王小二", names(lv, false));
        // Position 1 in the filtered list is 王小二, so that contact becomes checked.
        lv.performItemClick(null, 1, 1);
        click(page, R.id.tv_cancal_search);
        // The check made during the search remains after the search is cancelled.
        assertEquals("王小二", names(lv, true));
        // Row 8 of the full list is 张三; tapping its check icon adds a second checked contact.
        lv.getAdapter().getView(8, null, lv).findViewById(R.id.iv_check).performClick();
        click(page, R.id.btn_sms_send);
        waitUntil("sent", page::isFinishing);
        assertEquals("邀请短信已发送", lastToast());
        // Sent numbers follow list order, which here is also the order they were checked, with the
        // spaces of 张三's number removed.
        assertEquals("[\"13910150104\",\"13910150101\"]", held(phone, "sharedContacts").toString());
        assertEquals("6", held(phone, "shares").get(0).getAsJsonObject().get("shareId").getAsString());
    }

    static File png(int i) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot" + i + ".png");
        // Width 4 + i makes each of the four images a different size, so their PNG bytes differ
        // and the order of the uploaded files can be checked.
        BufferedImage img = new BufferedImage(4 + i, 4, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Taps the image grid's "add" cell; a request for permissions is answered as the user answers it. */
    static void addImageCell(LittltReportActivity page, int answer) {
        // The add cell is the grid's last item, at getCount() - 1.
        GridView images = page.findViewById(R.id.gd_girdView);
        // Requests are compared by identity: a different object after the tap means the tap asked
        // for permissions.
        ShadowActivity.PermissionsRequest before = shadowOf(page).getLastRequestedPermission();
        images.performItemClick(null, images.getCount() - 1, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(page).getLastRequestedPermission();
        if (asked != before) {
            // Every requested permission gets the same answer; granting also grants in the shadow
            // application so later permission checks agree with the result delivered here.
            int[] results = new int[asked.requestedPermissions.length];
            Arrays.fill(results, answer);
            if (answer == PackageManager.PERMISSION_GRANTED) grant(asked.requestedPermissions);
            // Robolectric shows no permission dialog, so the result is delivered to the activity
            // directly.
            page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        }
        idle();
    }

    /** The next screen the page started for a result, past the system's permission dialogs. */
    static Intent nextStarted(Activity page) {
        // Each call consumes entries from the started-for-result queue, skipping negative request
        // codes and permission-request intents, and returns null once the queue is empty.
        ShadowActivity.IntentForResult next;
        do next = shadowOf(page).getNextStartedActivityForResult();
        while (next != null && (next.requestCode < 0 || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())));
        return next == null ? null : next.intent;
    }

    @Test
    public void feedbackWithFourImages() throws Exception {
        String phone = "13910150006";
        signIn(phone, PWD);
        LittltReportActivity page = fromMyTab(R.id.rl_baogao, LittltReportActivity.class);
        GridView types = page.findViewById(R.id.gd_probrom);
        waitUntil("problem types", () -> types.getAdapter() != null);
        // Four problem types are served; the one at position 1 is later sent as smTroubleType "2".
        assertEquals(4, types.getCount());
        assertEquals("还款问题", ((ChooseSelectBean.BodyBean) types.getItemAtPosition(1)).getValue());
        types.performItemClick(null, 1, 1);
        assertTrue(page.findViewById(R.id.btn_commint).isEnabled());
        // A 150-character text leaves the counter at 0/128 instead of a negative count.
        type(page, R.id.edt_text, new String(new char[150]).replace('\0', '好'));
        assertEquals("0/128", text(page, R.id.tv_tips_number));
        type(page, R.id.edt_text, "还款后额度没有恢复");
        // Nine characters leave 128 - 9 = 119.
        assertEquals("119/128", text(page, R.id.tv_tips_number));
        List<byte[]> sent = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            addImageCell(page, PackageManager.PERMISSION_GRANTED);
            Intent pick = nextStarted(page);
            assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
            // A second call finds nothing, so each tap on the add cell opens the picker once.
            assertNull("the picker opens once", nextStarted(page));
            File f = png(i);
            sent.add(Files.readAllBytes(f.toPath()));
            // The picker result carries a file Uri to the PNG just written, in the same order as
            // the bytes saved in sent.
            shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        }
        // Four images: the "add" cell no longer opens the picker.
        addImageCell(page, PackageManager.PERMISSION_GRANTED);
        assertNull(nextStarted(page));
        click(page, R.id.btn_commint);
        waitUntil("report sent", page::isFinishing);
        JsonObject rep = held(phone, "reports").get(0).getAsJsonObject();
        assertEquals("还款后额度没有恢复", rep.get("smContent").getAsString());
        assertEquals("2", rep.get("smTroubleType").getAsString());
        JsonArray files = rep.getAsJsonArray("files");
        assertEquals(4, files.size());
        // Each uploaded base64 string decodes to exactly the bytes of the matching file, in the
        // order the images were added.
        for (int i = 0; i < 4; i++) assertArrayEquals(sent.get(i), Base64.getDecoder().decode(files.get(i).getAsJsonObject().get("base64").getAsString()));
    }

    @Test
    public void feedbackRefusals() {
        String phone = "13910150007";
        signIn(phone, PWD);
        LittltReportActivity page = fromMyTab(R.id.rl_baogao, LittltReportActivity.class);
        waitUntil("problem types", () -> ((GridView) page.findViewById(R.id.gd_probrom)).getAdapter() != null);
        // Storage refused: one trip to the settings and one toast, no picker.
        int toasts = ShadowToast.shownToastCount();
        addImageCell(page, PackageManager.PERMISSION_DENIED);
        assertEquals(page.getString(R.string.setting_to_open_permissions), lastToast());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The screen started after the refusal is not the picker, and nothing else follows it.
        assertFalse(Intent.ACTION_GET_CONTENT.equals(nextStarted(page).getAction()));
        assertNull(nextStarted(page));
        // Text containing markup characters is refused before any request.
        type(page, R.id.edt_text, "额度<script>");
        click(page, R.id.btn_commint);
        assertEquals("不允许输入特殊字符", lastToast());
        // Whitespace-only text counts as empty; the refusal toast is awaited, then the screen must
        // still be open and the server must hold no report.
        type(page, R.id.edt_text, "  ");
        click(page, R.id.btn_commint);
        waitUntil("refusal", () -> "请填写问题描述".equals(lastToast()));
        assertFalse(page.isFinishing());
        assertEquals(0, held(phone, "reports").size());
    }
}
