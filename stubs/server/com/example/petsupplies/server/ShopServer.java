/* Stand-in for the shop's server (its hosts 203.0.113.10 and 203.0.113.1 are never reached): the calls the app
 * makes, answered in memory over the JDK's HttpServer. The app reaches it through http.proxyHost/http.proxyPort,
 * so requests arrive with absolute URIs and are routed by path. */
package com.example.petsupplies.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ShopServer {

    interface Handler {
        Object handle(Req q);
    }

    private static final byte[] PNG = placeholderPng();
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");

    private final Map<String, Handler> routes = new HashMap<>();
    private final Store store = new Store();
    private final HttpServer http;

    private ShopServer(int port) {
        new AccountApi(store).register(this);
        new CatalogApi(store).register(this);
        new MemberApi(store).register(this);
        new OrderApi(store).register(this);
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::serve);
        http.start();
    }

    /** Listens on 127.0.0.1:port (0: a free port). */
    public static ShopServer start(int port) {
        return new ShopServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The state; lock it (synchronized (server.store())) while reading it from a test. */
    public Store store() {
        return store;
    }

    public String smsCode(String phone) {
        synchronized (store) {
            String[] sms = store.sms.get(phone);
            return sms == null ? null : sms[0];
        }
    }

    /** The payment provider's confirmation: an order waiting for payment becomes paid. */
    public void markPaid(String ordersn) {
        synchronized (store) {
            JSONObject o = store.orders.get(ordersn);
            if (o != null && ("1".equals(o.getString("status")) || "10".equals(o.getString("status")))) {
                o.put("status", "2");
                o.put("timea", Store.now());
                o.put("pay_no", "PAY" + ordersn);
                store.setLines(o, 2);
            }
        }
    }

    /** The shop ships a paid order: tracking number and the first tracking events. */
    public void markShipped(String ordersn) {
        synchronized (store) {
            JSONObject o = store.orders.get(ordersn);
            if (o != null && "2".equals(o.getString("status"))) {
                o.put("status", "3");
                o.put("timeb", Store.now());
                o.put("logistics", "SF" + (1000000 + store.nextId()));
                List<JSONObject> tracks = new ArrayList<>();
                tracks.add(new JSONObject().fluentPut("time", Store.now()).fluentPut("status", "快件已揽收"));
                tracks.add(new JSONObject().fluentPut("time", Store.now()).fluentPut("status", "运输中"));
                o.put("tracks", tracks);
            }
        }
    }

    void route(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT);
            Handler h = routes.get(path);
            if (h == null && (path.matches(".*\\.(png|jpe?g|gif)$") || path.startsWith("/uploads/") || path.startsWith("/static/"))) {
                byte[] uploaded;
                synchronized (store) {
                    uploaded = store.files.get(path);
                }
                send(ex, 200, "image/png", uploaded == null ? PNG : uploaded);
            } else if (h == null) {
                System.out.println("[ShopServer] no such call: " + ex.getRequestMethod() + " " + ex.getRequestURI());
                send(ex, 404, "application/json; charset=utf-8", JSON.toJSONBytes(Store.err("no such call")));
            } else {
                Req q = new Req(ex);
                Object out;
                synchronized (store) {
                    out = h.handle(q);
                }
                if (out instanceof String) {
                    send(ex, 200, "text/html; charset=utf-8", ((String) out).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", JSON.toJSONBytes(out));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", JSON.toJSONBytes(Store.err(String.valueOf(e))));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] placeholderPng() {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                img.setRGB(x, y, 0xD8D8D8);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** One request: query string and body parameters merged (a repeated key keeps every value; the last wins). */
    static class Req {
        final Map<String, List<String>> params = new HashMap<>();
        /** The bytes of each file part. */
        final List<byte[]> files = new ArrayList<>();

        Req(HttpExchange ex) throws IOException {
            form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            } else {
                form(new String(body, StandardCharsets.UTF_8));
            }
        }

        String s(String key) {
            List<String> v = params.get(key);
            return v == null ? null : v.get(v.size() - 1);
        }

        String s(String key, String def) {
            String v = s(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String key) {
            return (int) d(key);
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key).trim());
            } catch (RuntimeException e) {
                return 0;
            }
        }

        List<String> all(String key) {
            List<String> v = params.get(key);
            return v == null ? new ArrayList<String>() : v;
        }

        /** A comma-separated list of ids, e.g. "3,7," */
        List<Integer> ids(String key) {
            List<Integer> ids = new ArrayList<>();
            for (String v : all(key)) {
                for (String part : v.split(",")) {
                    if (part.trim().matches("\\d+")) {
                        ids.add(Integer.parseInt(part.trim()));
                    }
                }
            }
            return ids;
        }

        private void add(String key, String value) {
            List<String> v = params.get(key);
            if (v == null) {
                params.put(key, v = new ArrayList<>());
            }
            v.add(value);
        }

        private void form(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    add(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }

        private void multipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0 && pos + delim.length + 2 <= body.length && body[pos + delim.length] != '-') {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                int headEnd = indexOf(body, blank, start);
                if (next < 0 || headEnd < 0) {
                    return;
                }
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
                Matcher name = NAME.matcher(head);
                if (head.contains("filename=")) {
                    files.add(data);
                } else if (name.find()) {
                    add(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
