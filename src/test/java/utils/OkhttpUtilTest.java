/*
 * Tests OkhttpUtil.postGetClass against a local HTTP server. Each test sets the reply text, then
 * posts a form through post. It checks the callback events in the order they were recorded, and
 * the request body the server received. The server starts on a free port before each test and
 * stops after it. post keeps running the main looper so the callbacks queued on it run.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OkhttpUtilTest {
    /**
     * Target class for the parsed reply; the tests read name and count.
     */
    public static class Reply {
        String code, msg, name;
        int count;
    }

    private HttpServer server;
    /**
     * Each test sets reply before post, and the server thread reads it. received holds the last
     * request body and stays null if no request arrives.
     */
    private String reply, received;
    private final List<String> events = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; post reads it back from the server address.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", ex -> {
            received = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The length sent is the UTF-8 byte count, which differs from the character count for
            // Chinese text.
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void post(Map<String, Object> form) throws Exception {
        OkhttpUtil.postGetClass(context, "http://localhost:" + server.getAddress().getPort() + "/app/x", form,
                Reply.class, OkhttpUtil.GetUrlMode.NORMAL, new INetWorkCallBack() {
                    @Override
                    public <T> void onSuccess(T data, Class clazz) {
                        Reply r = (Reply) data;
                        events.add("success " + r.name + " " + r.count);
                    }

                    @Override
                    public void noNetWork() {
                        events.add("noNetWork");
                    }

                    @Override
                    public void onError(int code, String msg, Class clazz, String tag) {
                        events.add("error " + code + " " + msg + " " + tag);
                    }

                    @Override
                    public void onError(int code, String body, String msg, Class clazz, String tag) {
                        events.add("error5 " + code + " [" + body + "] " + msg);
                    }
                }, "tag1");
        // Polls every 20 ms for up to 10 s, until the first event. A timeout leaves events empty,
        // and the test's assertion then fails.
        for (long end = System.currentTimeMillis() + 10000; events.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One more idle after the first event runs callbacks queued right behind it, such as the
        // second onError form.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dataReplyReachesOnSuccessParsed() throws Exception {
        reply = "{\"code\":\"200\",\"msg\":\"ok\",\"name\":\"张三\",\"count\":3}";
        Map<String, Object> form = new HashMap<>();
        form.put("phone", "138 0000&1");
        post(form);
        assertEquals("[success 张三 3]", events.toString());
        String value = received.substring(received.indexOf('=') + 1);
        // The value is encoded twice, so it is decoded twice: the space and the & survive the
        // round trip.
        assertEquals("138 0000&1", URLDecoder.decode(URLDecoder.decode(value, "UTF-8"), "UTF-8"));
    }

    @Test
    public void statusReplyReachesBothOnErrorForms() throws Exception {
        reply = "{\"code\":\"200\",\"msg\":\"已发送\",\"body\":\"abc\"}";
        post(new HashMap<>());
        // A reply with a body field reaches both error forms, in this order. Both carry the
        // reply's code 200, and the second also carries the body.
        assertEquals("[error 200 已发送 tag1, error5 200 [abc] 已发送]", events.toString());
    }

    @Test
    public void unreachableServerGivesAnError() throws Exception {
        // Stopping the server first makes the connection fail, which is reported as code 500.
        server.stop(0);
        post(new HashMap<>());
        assertEquals("[error 500 网络请求失败 tag1]", events.toString());
    }

    @Test
    public void offlineGivesNoNetWork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the call ends before sending, so received stays null.
        shadowOf(cm).setActiveNetworkInfo(null);
        reply = "{}";
        post(new HashMap<>());
        assertEquals("[noNetWork]", events.toString());
        assertNull(received);
        assertTrue(NetworkUtil.isNetworkEnabled(context) == -1);
    }
}
