package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.renlenor.xianji.bean.PassWordBean;
import com.renlenor.xianji.constants.ConstantsUrls;
import com.renlenor.xianji.mvp.Impl.RegisteredImpl;
import com.renlenor.xianji.utils.RsaUtils;
import com.renlenor.xianji.utils.SafePassword;

import server.StubServer;

import utils.INetWorkCallBack;
import utils.MySharedData;
import utils.OkhttpUtil;

/**
 * Base of the job tests: the app under Robolectric against the stand-in server, started in-process on the port that
 * the app's server setting names by default. Replies arrive on background threads, so waiting idles the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) server = StubServer.start(java.net.URI.create(ConstantsUrls.SERVER).getPort());
    }

    /** Lets replies still on their way reach this test's screens, so that none lands in the next test. */
    @After
    public void settle() {
        quiet();
    }

    /** Idles until no request has been in flight for 300 ms (at most 5 s), so that the work that replies start is done. */
    protected static void quiet() {
        try {
            for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end && !server.quiet(300); Thread.sleep(20)) idle();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /**
     * A registered, logged-in user, made through the app's own Impl classes (SMS code from the server's log) and
     * stored as the register screen stores it. Returns the token.
     */
    protected static String signIn(String phone, String password) {
        Context context = RuntimeEnvironment.getApplication();
        RegisteredImpl impl = new RegisteredImpl();
        assertEquals("200 验证码已发送", call(cb -> impl.sendCode(context, OkhttpUtil.GetUrlMode.NORMAL, cb, "10000", RsaUtils.rsaEncryption(phone), "68")));
        String reply = call(cb -> impl.toRegistered(context, OkhttpUtil.GetUrlMode.NORMAL, cb, "2.0", "android", "",
                server.lastSmsCode(phone), phone, SafePassword.savePassword(password), "", "69"));
        assertTrue(reply, reply.startsWith("200 "));
        String token = reply.substring(4);
        PassWordBean bean = MySharedData.getAllDate(context, new PassWordBean());
        bean.setUserName(phone);
        bean.setPassword(password);
        bean.setToken(token);
        MySharedData.putAllDate(context, bean);
        OkhttpUtil.accessToken = token;
        return token;
    }

    /** Sends one request through an Impl of the app and waits for the reply: "ok" (data) or "code msg" (status). */
    protected static String call(Consumer<INetWorkCallBack> request) {
        String[] r = new String[1];
        request.accept(new INetWorkCallBack() {
            @Override
            public <T> void onSuccess(T data, Class clazz) {
                r[0] = "ok";
            }

            @Override
            public void noNetWork() {
                r[0] = "no network";
            }

            @Override
            public void onError(int code, String msg, Class clazz, String tag) {
                r[0] = code + " " + msg;
            }
        });
        waitUntil("reply", () -> r[0] != null);
        return r[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (or fails after 15 s). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets queued and delayed main-thread work run (timers, countdowns) for the given time. */
    protected static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** Waits for the next activity that the app starts, checks its class and brings it up with the app's intent. */
    protected static <T extends Activity> T follow(Class<T> expected) {
        Intent[] next = new Intent[1];
        waitUntil("start of " + expected.getSimpleName(), () -> {
            next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        assertNotNull(next[0].getComponent());
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    protected static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull("view " + id, v);
        v.performClick();
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
        idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
