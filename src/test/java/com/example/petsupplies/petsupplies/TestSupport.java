package com.example.petsupplies.petsupplies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.petsupplies.bean.LoginBean;
import com.example.petsupplies.server.ShopServer;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the shop server stand-in once, points the JVM's HTTP proxy at it, and waits for async answers. */
public final class TestSupport {
    private static ShopServer server;

    private TestSupport() {
    }

    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        // Each Robolectric sandbox (e.g. a NATIVE graphics one) has its own server: point the proxy at this one.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("http.nonProxyHosts", "");
        return server;
    }

    /** Points the proxy at a closed port, so that the app's next requests fail as with no network; server() restores it. */
    public static void offline() {
        // The socket is closed when the block ends, so connections to that port are normally
        // refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new account with the given phone (password "123456", pet dog) and keeps it as the login. */
    public static LoginBean newUser(String phone) {
        server();
        post("index/user/verification", "user_phone", phone);
        post("index/user/register", "user_phone", phone, "user_password", "123456", "ver_yz", server.smsCode(phone));
        JSONObject login = post("index/user/login", "user_phone", phone, "user_password", "123456");
        post("index/user/choice", "user_id", login.getJSONObject("result").getString("user_id"), "zt", "0");
        login.getJSONObject("result").put("user_zt", "0");
        LoginBean bean = JSON.parseObject(login.toJSONString(), LoginBean.class);
        UserData.saveLoginBean(bean);
        return bean;
    }

    /** Posts a form to the shop server's path under /pet/index.php/, as the app would, and returns its JSON answer. */
    public static JSONObject post(String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder();
            // Arguments alternate key and value, and an odd count throws. Only values are
            // URL-encoded.
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i > 0 ? "&" : "").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            // The request reaches the shop server only through the proxy properties, so server()
            // must have run first.
            HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10/pet/index.php/" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // HttpURLConnection throws here on an error status, which fails the test with an
            // AssertionError.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(answer);
            }
            return JSON.parseObject(answer.toString("UTF-8"));
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before the first check, so a condition met by tasks already
            // posted passes without sleeping.
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the app's answer");
            }
            try {
                // Sleeping gives background threads time to deliver answers between idles.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the given time pass on the main looper (delayed posts run). */
    public static void pass(long millis) {
        // Unlike idleMainLooper, this advances the looper clock, so delayed posts become due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks a view as a person would, then lets ButterKnife's debouncer re-enable clicks. */
    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Pulls a list down and lets go, as a person pulls to refresh. */
    public static void pull(View list) {
        long t = SystemClock.uptimeMillis();
        // All events are at x 10 and share one timestamp; they make a 390-pixel downward pull from
        // y 10 to 400.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
    }

    /** Launches the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        // This consumes the intent, so the next call returns the activity started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        try {
            // The intent must name its component class.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the started screen to close, then hands its result back to its caller, as the system does. */
    public static void back(Activity caller, Activity started) {
        waitFor(started::isFinishing);
        // The result is delivered with the request intent the started screen was launched with.
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
    }

    /** The visible texts of a view tree, in order, joined by " | ". */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, visible children included.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Subclasses of TextView, such as buttons, are included. Empty texts are skipped so no
        // empty separators appear.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
