// Stands in for the company's HTTP server (and, through its log, for the SMS gateway): JDK HttpServer, state in memory, seed data in seed.json.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/** The stand-in server: /app/NAME answers the API, /page/NAME small HTML pages, /img/NAME.png images, /file/NAME downloads. */
public class StubServer {
    public static final int DEFAULT_PORT = 8960;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final String RSA_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgXKIpFQZMZr0u20WwW89svXT5JpWYiEy5AH0icSbkX0l/KTRNWqSbOoHsn8fs5iiq/D3qmGLj4e71EfHvKDsPF5QLjIL252LtdSm63QW0Iq998tFkez+wSqroMBkro9AGsWeVcfgOE8iI7ddF+Fs2afe8Bv10QE9CkhKbF/eJo+mcXiVERoPcKVNEGYvUI1W2oA0ZPP6eizlCkWAa4zCZzEjrQEhSFujpg7+7+ED7XG8Rdb+J9LgoVtNg9UEVrJQpOHV0HO6nJROOwy9tzKI5FABy9jLmPwsZfZTW9rrkZL4+dJeOmyNJSN6Bh1GbnjKiVth1AjpT395ewavGgOdrmPY5UbqyLB0CavNlNyeBBXFZ4XDQBfA0ryZ8TSYEXGBkgEcVCMCnDwKwFTsDNEwEV4JE3njLpZxofjqZTn0NObd1Ud/nwOgy+WuLmh/jwp2b2MRRN5PPLnV+5Jt4MhhY3DokKn9QkFlFIH2hC4FlMtgLPghXo3DYOVZBt/NOJCP0og1QyESQkTX2XqtPm0NmBKE8Q/LpADn+UAQ/mtQbS5pFi+rG6+T6T4r7dbIl6//sBbukMagB4x+z9YOQYiiQgGxvyg98CTHLYjGcJqvCrDoce/SN3z/DOEYRuDLebihbqC+fKs5cLXwk4cwpXXHKO6sz/5wPGDspVBE4tbbByml8CxxHzUDaXTT6hukPnUcCrvoz20PAabwGcMQK8cffZQXvrdX+AV7gfnp/VCpEaXXJZYhOGbdmj7+HnCQ7fz9+l8Eeza15qWGPGi4AIw/jLFlzLtWvwtbBiVTUC=";

    private final HttpServer http;
    private final AtomicInteger busy = new AtomicInteger();
    private volatile long lastDone;
    private final Api api;

    private StubServer(int port) throws IOException {
        JsonObject seed;
        try (InputStream in = StubServer.class.getResourceAsStream("seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        api = new Api(seed);
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on this machine; port 0 takes any free port. */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** True when no request is being answered and none was answered in the last given milliseconds. */
    public boolean quiet(long millis) {
        return busy.get() == 0 && System.currentTimeMillis() - lastDone >= millis;
    }

    /** The last SMS code sent to this phone number (any purpose), or null. */
    public String lastSmsCode(String phone) {
        // No text message ever reaches the phone: the code is only kept in memory for this lookup,
        // whereas a real SMS gateway delivers it to the handset.
        return api.lastSms.get(phone);
    }

    /** Moves the server's clock on (review, payout, due dates and overdue days follow it). */
    public void skip(long seconds) {
        synchronized (api) {
            api.clock += seconds * 1000;
        }
    }

    /** Stops the server's clock where it is (true) or lets it run with real time again (false). */
    public void freeze(boolean frozen) {
        synchronized (api) {
            api.frozenAt = frozen ? System.currentTimeMillis() : 0;
        }
    }

    /** The newest app version the server offers; replies to an older app carry its download address. */
    public void setAppVersion(String versionName) {
        synchronized (api) {
            api.seed.getAsJsonObject("version").addProperty("versionName", versionName);
        }
    }

    /** The seed data the server answers from; tests may change it. */
    public JsonObject seed() {
        return api.seed;
    }

    /** What the server holds for this phone number (account, certification, cards, loans, wallet, messages...), or null. */
    public JsonObject user(String phone) {
        synchronized (api) {
            Model.User u = api.byPhone.get(phone);
            return u == null ? null : GSON.toJsonTree(u).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("stand-in server on http://localhost:" + s.port());
    }

    /** A request: path name, parameters (form, query or multipart text, each value decoded as the app encoded it), files, headers. */
    static class Req {
        String name, base;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> out = new LinkedHashMap<>();
        com.sun.net.httpserver.Headers h;

        String get(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String header(String k) {
            String v = h.getFirst(k);
            return v == null ? "" : v.trim();
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        busy.incrementAndGet();
        try {
            String path = ex.getRequestURI().getPath();
            String[] parts = path.split("/", 3);
            Req r = new Req();
            r.h = ex.getRequestHeaders();
            r.base = "http://" + (r.header("Host").isEmpty() ? "localhost:" + port() : r.header("Host"));
            r.name = parts.length > 2 ? parts[2] : "";
            parse(ex, r);
            String kind = parts.length > 1 ? parts[1] : "";
            if (kind.equals("app")) {
                Object reply;
                synchronized (api) {
                    reply = api.handle(r);
                }
                for (Map.Entry<String, String> e : r.out.entrySet()) ex.getResponseHeaders().add(e.getKey(), e.getValue());
                boolean raw = reply instanceof String;
                send(ex, 200, raw ? "text/plain;charset=utf-8" : "application/json;charset=utf-8", (raw ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8));
            } else if (kind.equals("page")) {
                String html;
                synchronized (api) {
                    html = api.page(r);
                }
                send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (kind.equals("img")) {
                byte[] png;
                synchronized (api) {
                    png = api.avatars.get(r.name);
                }
                send(ex, 200, "image/png", png != null ? png : image(r.name));
            } else if (kind.equals("file") && r.name.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
            } else if (kind.equals("file") && r.name.endsWith(".pdf")) {
                send(ex, 200, "application/pdf", pdf(r.name));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            lastDone = System.currentTimeMillis();
            busy.decrementAndGet();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    /** Query and form values are decoded twice, as the app URL-encodes each value before the form encoding. */
    private static void parse(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) form(q, r, false);
        String type = r.header("Content-Type");
        int b = type.indexOf("boundary=");
        String first = new String(body, 0, Math.min(body.length, 200), StandardCharsets.ISO_8859_1).split("\r\n")[0];
        if (type.startsWith("multipart/") && b >= 0) {
            multipart(body, type.substring(b + 9).replace("\"", "").split(";")[0].trim(), r);
        } else if (first.startsWith("--") && first.length() > 2) {
            multipart(body, first.substring(2), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r, true);
        }
    }

    private static void form(String s, Req r, boolean twice) {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            r.p.put(k, twice ? URLDecoder.decode(v, StandardCharsets.UTF_8) : v);
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String data = part.substring(sep + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (file.find()) r.files.put(name.group(1) + "/" + file.group(1), bytes);
            else r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    /** Decrypts what the app's RsaUtils encrypted with the public half (base64 of 128-byte RSA/ECB/PKCS1Padding blocks). */
    static String rsaDecrypt(String base64) throws Exception {
        PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(RSA_KEY)));
        byte[] data = Base64.getMimeDecoder().decode(base64);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; i += 128) {
            cipher.init(Cipher.DECRYPT_MODE, key);
            out.write(cipher.doFinal(data, i, Math.min(128, data.length - i)));
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    /** A small solid image whose colour follows its name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(new Color(0x808080 | (name.hashCode() & 0x7f7f7f)));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * Any .apk download from this stub is a zip holding only a text manifest with the seed's
     * version name. An Android device cannot install it, unlike a real package, which must contain
     * an AndroidManifest.xml and compiled code.
     */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            String version;
            synchronized (api) {
                version = api.seed.getAsJsonObject("version").get("versionName").getAsString();
            }
            zip.write(("Manifest-Version: 1.0\r\nVersion-Name: " + version + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static byte[] pdf(String name) {
        String text = "(" + name.replaceAll("[^A-Za-z0-9_.-]", "") + ") Tj";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + (text.length() + 24) + " >>\nstream\nBT /F1 14 Tf 20 100 Td " + text + " ET\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder s = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", s.length()));
            s.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int at = s.length();
        s.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
        return s.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
