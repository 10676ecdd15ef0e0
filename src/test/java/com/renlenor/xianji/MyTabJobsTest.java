/*
 * Drives the app's "my" tab end to end against the test server. Users are signed in, or taken to a
 * repaying loan through the server API. MainActivity is then built and switched to the second
 * bottom tab, and the assertions read that fragment's views and the activities it starts. For the
 * avatar flows, the gallery, camera and crop steps go through the Media provider registered under
 * the "media" authority. Its files sit in the app cache directory, keyed by the uri's last path
 * segment, so the cropped output the app reads back is the file the test put there. The server,
 * signIn, waitUntil and click are inherited from JobTest. post, shown, next and drain come from
 * WalletJobsTest.
 */
package com.renlenor.xianji;

import static com.renlenor.xianji.WalletJobsTest.PWD;
import static com.renlenor.xianji.WalletJobsTest.drain;
import static com.renlenor.xianji.WalletJobsTest.next;
import static com.renlenor.xianji.WalletJobsTest.post;
import static com.renlenor.xianji.WalletJobsTest.shown;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.text.Editable;
import android.text.TextWatcher;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renlenor.xianji.activity.index.AdvanceRepaymentConfigActivity;
import com.renlenor.xianji.activity.index.RepaymentActivity;
import com.renlenor.xianji.activity.index.RepaymentHistoryActivity;
import com.renlenor.xianji.activity.users.LittltReportActivity;
import com.renlenor.xianji.activity.users.MyBankCardActivity;
import com.renlenor.xianji.activity.users.MyTransactionRecordActivity;
import com.renlenor.xianji.activity.users.MyUserInfoActivity;
import com.renlenor.xianji.activity.users.RegisteredPhoneActivity;
import com.renlenor.xianji.activity.users.SecuritySettingsActivity;
import com.renlenor.xianji.activity.users.ShareIndexActivity;
import com.renlenor.xianji.activity.users.WalletActivity;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.fragment.MainOneFragment;
import com.renlenor.xianji.fragment.MainThreeFragment;
import com.renlenor.xianji.fragment.MainTwoFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The "my" tab of MainActivity: the account, the amounts, its rows and the avatar. */
public class MyTabJobsTest extends JobTest {
    /**
     * The gallery test grants these four permissions before the tab opens. The camera test grants
     * them only after it has seen the denied path.
     */
    static final String[] PHOTO_PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /** The device's media store: the files that the gallery, camera and crop apps read and write, under content://media/. */
    public static class Media extends ContentProvider {
        /**
         * Maps a content uri to a cache file named after its last path segment, so any uri ending
         * in picked.png lands on the same file.
         */
        static File file(Uri uri) {
            return new File(RuntimeEnvironment.getApplication().getCacheDir(), uri.getLastPathSegment());
        }

        /** The picture in this file, stored under the uri (what the camera and crop apps do with their output). */
        static void hold(Uri uri, File picture) throws IOException {
            // REPLACE_EXISTING lets a second hold on the same uri overwrite the earlier picture
            // instead of failing.
            Files.copy(picture.toPath(), file(uri).toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Registers a stream on the copied file with the shadow content resolver, so opening
            // the uri reads those bytes. The copy must come first because the stream is opened
            // here.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new FileInputStream(file(uri)));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Names the new entry by its DISPLAY_NAME value, so the returned uri ends with that
            // name and file() later resolves it to the same cache file.
            return Uri.withAppendedPath(uri, values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One DATA column holding the cache path: code that turns the uri into a file path
            // gets the file that hold() fills.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{file(uri).getPath()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri is reported as JPEG, whatever file it maps to.
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Deletes and updates change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A user with a loan paid out and being repaid (state 4), brought there through the server's API. */
    static void borrow(String token, String phone) {
        // The card number is a fixed prefix plus the phone's last six digits, so 13910140500 gives
        // 6222020000000140500 and each user gets a distinct card. The same six digits serve as the
        // phone service password below.
        String card = "6222020000000" + phone.substring(5);
        // The posts follow the application steps in order: device, identity, personal details,
        // work, contacts, card, face, phone check and anti-fraud, all with the token from signIn.
        post(token, "SubmitappUrl", "phone", "1", "memory", "32G");
        post(token, "SubmitIDCard", "userName", "王五", "userCard", "110101199001011234");
        post(token, "SubmitPerson", "eduLv", "1", "isMarry", "1", "addr", "北京市东城区");
        post(token, "PostWorkInfoUrl", "companyName", "某某公司");
        post(token, "InsertUserContactListUrl", "relationName1", "甲", "relationShip1", "1", "relationMob1", "13800000001",
                "relationName2", "乙", "relationShip2", "2", "relationMob2", "13800000002");
        post(token, "BindCardPaid", "cardNo", card);
        post(token, "PostFaceImgUrl", "orderId", "1");
        post(token, "PhoneAuth", "servicePwd", phone.substring(5));
        // The captcha is read back from the server's record of the last SMS to this phone, so this
        // post must follow PhoneAuth.
        post(token, "PhoneAuthCode", "captcha", server.lastSmsCode(phone));
        post(token, "AntiFraudTwo", "tdId", "td");
        // Moves the server on before borrowing, and again after it. The GetUser check below
        // confirms the user ended in state 4.
        server.skip(16);
        post(token, "Borrowing", "bankCardId", card);
        server.skip(6);
        assertEquals("4", post(token, "GetUser", "accessToken", token).getAsJsonObject("body").get("userStat").getAsString());
    }

    static MainActivity myTab() {
        // setup() brings the activity to resumed before the tab click, so the bottom bar exists.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_bottom_two);
        return main;
    }

    /** Taps the avatar and, in the photo choice that pops up, the camera or the gallery. */
    static void choose(View two, int source) {
        // Remembers the current popup so the wait below ends only on a new one, not on a popup
        // left over from an earlier choose call.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        two.findViewById(R.id.iv_userLogo).performClick();
        waitUntil("photo choice", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        // source is the id of the choice inside the popup's content: R.id.tv_photo or
        // R.id.tv_camera in these tests.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(source).performClick();
    }

    @Test
    public void maskedPhoneAmountsCountingUpAndRepaymentWhileRepaying() {
        String phone = "13910140500", token = signIn(phone, PWD);
        borrow(token, phone);
        // The amount due as the server reports it; the tab's counter must end on exactly this
        // string.
        String owed = post(token, "GetMyInfo").getAsJsonObject("body").get("currentRepay").getAsString();
        MainActivity main = myTab();
        View two = main.tabs[1].getView();
        // Waits out the first count before the watcher is attached, so the values collected below
        // come only from a second count.
        waitUntil("first count", () -> shown(two, R.id.tv_yinghuan).equals(owed));
        List<Float> counted = new ArrayList<>();
        ((TextView) two.findViewById(R.id.tv_yinghuan)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Records every intermediate value the label passes through while counting.
                counted.add(Float.parseFloat(s.toString()));
            }
        });
        // Leaving the tab and coming back starts the count again.
        click(main, R.id.ll_bottom_index);
        click(main, R.id.ll_bottom_two);
        // The label already ends on owed, so only a non-empty list proves a new count ran.
        waitUntil("counted up again", () -> !counted.isEmpty() && shown(two, R.id.tv_yinghuan).equals(owed));
        assertEquals("139****0500", shown(two, R.id.tv_login_or_registered));
        assertEquals(View.VISIBLE, two.findViewById(R.id.ll_money_info).getVisibility());
        // The sequence never goes down: each value is at least the one before it.
        for (int i = 1; i < counted.size(); i++) assertTrue(counted.toString(), counted.get(i - 1) <= counted.get(i));
        float end = Float.parseFloat(owed);
        // Proves the amount counts up rather than jumping. The first value must be under a tenth
        // of the total, and some value must lie between 10% and 90% of it. For a total of 840.00,
        // a first value of 12.50 and a later 400.00 would pass.
        assertTrue(counted.toString(), counted.get(0) < end / 10 && counted.stream().anyMatch(v -> v > end / 10 && v < end * 0.9));
        assertEquals("0.00", shown(two, R.id.tv_qianqian));
        drain();
        two.findViewById(R.id.tv_tiqianhuanqian).performClick();
        // While a loan is being repaid, the early-repayment link opens the settlement screen and
        // the repay-now button opens RepaymentActivity.
        next(AdvanceRepaymentConfigActivity.class);
        two.findViewById(R.id.tv_xianzaihuanqian).performClick();
        next(RepaymentActivity.class);
    }

    @Test
    public void everyRowOpensItsScreen() {
        signIn("13910140600", PWD);
        MainActivity main = myTab();
        View two = main.tabs[1].getView();
        // The masked number keeps the first three and last four digits, so 13910140600 reads
        // 139****0600. Seeing it means the tab has loaded the signed-in user.
        waitUntil("masked phone", () -> shown(two, R.id.tv_login_or_registered).equals("139****0600"));
        // rows and screens are parallel arrays: the row at index i must open the screen at index
        // i.
        int[] rows = {R.id.rl_my_info, R.id.rl_borrowing_record, R.id.rl_my_bank_card, R.id.my_transaction_record, R.id.rl_my_my_wallet,
                R.id.rl_shared, R.id.rl_baogao, R.id.rl_person_settings};
        Class<?>[] screens = {MyUserInfoActivity.class, RepaymentHistoryActivity.class, MyBankCardActivity.class, MyTransactionRecordActivity.class,
                WalletActivity.class, ShareIndexActivity.class, LittltReportActivity.class, SecuritySettingsActivity.class};
        drain();
        for (int i = 0; i < rows.length; i++) {
            two.findViewById(rows[i]).performClick();
            Intent open = next(screens[i]);
            // Only the first row, the user info screen, is checked for its SOURCE_INDEX extra,
            // which must be "2".
            if (i == 0) assertEquals("2", open.getStringExtra(MyUserInfoActivity.SOURCE_INDEX));
        }
        // no loan being repaid: repaying leads to the loan tab
        two.findViewById(R.id.tv_xianzaihuanqian).performClick();
        // Both the selected index and the fragment type are checked, so a wrong fragment in slot 0
        // also fails.
        waitUntil("loan tab", () -> main.tab == 0 && main.tabs[0] instanceof MainOneFragment);
        click(main, R.id.ll_bottom_two);
        // The "more" row switches to the third tab instead of starting a screen.
        two.findViewById(R.id.rl_more_and_more).performClick();
        waitUntil("more tab", () -> main.tab == 2 && main.tabs[2] instanceof MainThreeFragment);
    }

    @Test
    public void loggedOutTheRowsLeadToRegistration() {
        MainActivity main = myTab();
        View two = main.tabs[1].getView();
        // Signed out, the label shows the register/login text and the money block is gone.
        assertEquals("注册/登录", shown(two, R.id.tv_login_or_registered));
        assertEquals(View.GONE, two.findViewById(R.id.ll_money_info).getVisibility());
        drain();
        // Signed out, the wallet row opens the phone registration screen instead of the wallet.
        two.findViewById(R.id.rl_my_my_wallet).performClick();
        next(RegisteredPhoneActivity.class);
    }

    @Test
    public void turningThePhoneOnTheMyTabKeepsOneOfEachPage() {
        // The controller is kept so the same activity can be recreated, as on a rotation.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        click(c.get(), R.id.ll_bottom_two);
        quiet();
        // After recreation, only tabs[0] is visible and every other restored fragment is hidden,
        // so the first tab is shown again.
        MainActivity main = c.recreate().get();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            assertEquals(f != main.tabs[0], f.isHidden());
        // Selecting the my tab again must reuse the restored fragment, leaving exactly one
        // MainTwoFragment.
        click(main, R.id.ll_bottom_two);
        int mine = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainTwoFragment) mine++;
        assertEquals(1, mine);
    }

    @Test
    public void avatarFromTheGalleryIsCroppedUploadedAndShown() throws Exception {
        String phone = "13910140700";
        signIn(phone, PWD);
        Robolectric.setupContentProvider(Media.class, "media");
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // An 8x8 RGB image with one red pixel, written as PNG. Its bytes are later compared with
        // what the server returns.
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xff0000);
        ImageIO.write(image, "png", picked);
        // Granted before the tab opens, so choosing the gallery goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        MainActivity main = myTab();
        View two = main.tabs[1].getView();
        ImageView logo = two.findViewById(R.id.iv_userLogo);
        waitUntil("masked phone", () -> shown(two, R.id.tv_login_or_registered).equals("139****0700"));
        choose(two, R.id.tv_photo);
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        // Answers the picker with a media uri ending in picked.png; the app must then ask to crop
        // that same item.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/picked.png")));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals("picked.png", crop.getData().getLastPathSegment());
        // Acts as the crop app: copies the picture to the uri the app passed as EXTRA_OUTPUT,
        // which the app reads when the crop result arrives.
        Media.hold(crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT), picked);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The cropped picture is shown at once from the local file, before the upload finishes.
        assertNotNull(((BitmapDrawable) logo.getDrawable()).getBitmap());
        waitUntil("upload", () -> "头像上传成功".equals(lastToast()));
        // The server stores a path relative to ConstantsUrls.SERVER. The download must match the
        // picked file byte for byte, so the uploaded file equals the cropped one.
        String avatar = ConstantsUrls.SERVER + server.user(phone).get("avatar").getAsString();
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), r.body().bytes());
        }
        // Switching away and back makes the tab load the avatar again, this time from the server.
        click(main, R.id.ll_bottom_three);
        click(main, R.id.ll_bottom_two);
        waitUntil("avatar from the server", () -> {
            // Cache keys begin with the image url but may carry more after it, hence the prefix
            // match. The view and the cache holding the same Bitmap instance proves the shown
            // picture came from that download.
            for (String key : ImageLoader.getInstance().getMemoryCache().keys())
                if (key.startsWith(avatar) && logo.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) logo.getDrawable()).getBitmap() == ImageLoader.getInstance().getMemoryCache().get(key)) return true;
            return false;
        });
    }

    @Test
    public void avatarFromTheCameraAsksForPermissionFirst() {
        // No permissions are granted here, so choosing the camera must ask first.
        signIn("13910140800", PWD);
        Robolectric.setupContentProvider(Media.class, "media");
        MainActivity main = myTab();
        View two = main.tabs[1].getView();
        waitUntil("masked phone", () -> shown(two, R.id.tv_login_or_registered).equals("139****0800"));
        choose(two, R.id.tv_camera);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The app asks with request code 20, and the callback below is sent with the same code.
        assertEquals(20, asked.requestCode);
        int[] denied = new int[asked.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Every requested permission is reported denied.
        main.onRequestPermissionsResult(20, asked.requestedPermissions, denied);
        assertEquals("请在设置中打开所需权限", lastToast());
        // After the denial, the app starts the application-details settings screen for a result.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        choose(two, R.id.tv_camera);
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera returns no data intent, so the picture is expected at the EXTRA_OUTPUT uri,
        // which the crop must then open.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        // the crop is cancelled: nothing is uploaded
        shadowOf(main).receiveResult(crop, Activity.RESULT_CANCELED, null);
        // Gives an upload time to happen, so the empty avatar below shows none was sent.
        runFor(500);
        assertEquals("", server.user("13910140800").get("avatar").getAsString());
    }
}
