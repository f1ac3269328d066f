/* Stand-in for the shop's server (see ShopServer): the server's state, seeded from /seed.json. Records are JSON objects keyed as the app's beans name them. */
package com.example.petsupplies.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {
    public final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    public final Map<Integer, JSONObject> goods = new LinkedHashMap<>();
    public final List<JSONObject> cart = new ArrayList<>();
    public final Map<String, JSONObject> orders = new LinkedHashMap<>();
    public final List<JSONObject> addresses = new ArrayList<>();
    public final Map<Integer, Set<Integer>> collections = new HashMap<>();
    /** User coupons: id, user_id, coupon_jiazhi, coupon_mj, begin_time, last_time, used. */
    public final List<JSONObject> coupons = new ArrayList<>();
    /** Points ledger: user_id, time, zt (0 spent, 1 earned), number, source. */
    public final List<JSONObject> pointsLog = new ArrayList<>();
    /** Wallet log: user_id, amount, addTime, tradeType (1 recharge, 2 withdrawal). */
    public final List<JSONObject> trades = new ArrayList<>();
    /** Points exchanges and group-buy joins: user_id, goods_id. */
    public final List<JSONObject> exchanges = new ArrayList<>();
    public final List<JSONObject> groupJoins = new ArrayList<>();
    public final List<JSONObject> comments = new ArrayList<>();
    public final List<JSONObject> messages = new ArrayList<>();
    public final Set<String> readMessages = new LinkedHashSet<>();
    /** Contact form, feedback and withdrawal requests as sent. */
    public final List<JSONObject> feedback = new ArrayList<>();
    /** Payment requests the app made (WeChat, Alipay): user_id, channel, orderId, totalFee, body. */
    public final List<JSONObject> payments = new ArrayList<>();
    /** Uploaded files by the path the server gave them. */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, Integer> searches = new LinkedHashMap<>();
    final JSONObject seed;
    int lastUser;
    private int seq = 100;

    Store() {
        seed = JSON.parseObject(resource("/seed.json"));
        for (JSONObject u : list(seed, "users")) {
            users.put(u.getIntValue("user_id"), u);
        }
        for (JSONObject g : list(seed, "goods")) {
            goods.put(g.getIntValue("id"), g);
        }
        comments.addAll(list(seed, "comments"));
        messages.addAll(list(seed, "messages"));
    }

    public JSONObject user(String phone) {
        for (JSONObject u : users.values()) {
            if (phone.equals(u.getString("user_phone"))) {
                return u;
            }
        }
        return null;
    }

    public List<JSONObject> mine(List<JSONObject> rows, int userId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (row.getIntValue("user_id") == userId) {
                out.add(row);
            }
        }
        return out;
    }

    int nextId() {
        return ++seq;
    }

    /** The caller's account: user_id, else (legacy calls that send none) the last one seen. */
    JSONObject user(ShopServer.Req q) {
        if (q.s("user_id") == null) {
            return users.get(lastUser);
        }
        if (users.containsKey(q.i("user_id"))) {
            lastUser = q.i("user_id");
        }
        return users.get(q.i("user_id"));
    }

    boolean checkSms(String phone, String code) {
        String[] sent = sms.get(phone);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    void addPoints(JSONObject user, int number, String source) {
        user.put("points", user.getIntValue("points") + number);
        pointsLog.add(new JSONObject().fluentPut("user_id", user.getIntValue("user_id")).fluentPut("time", now())
                .fluentPut("zt", number < 0 ? 0 : 1).fluentPut("number", Math.abs(number)).fluentPut("source", source));
    }

    void message(int userId, String name, String content) {
        messages.add(new JSONObject().fluentPut("id", nextId()).fluentPut("user_id", userId).fluentPut("name", name)
                .fluentPut("content", content).fluentPut("time", now()));
    }

    JSONObject sku(JSONObject g, int listId) {
        List<JSONObject> skus = list(g, "price");
        for (JSONObject p : skus) {
            if (p.getIntValue("list_id") == listId) {
                return p;
            }
        }
        return skus.get(0);
    }

    /** PetGoodsBean: a goods row of every list. */
    JSONObject petGoods(JSONObject g) {
        JSONObject p = new JSONObject();
        for (String k : new String[]{"id", "goods_title", "market_price", "selling_price", "package_sale", "package_pl",
                "package_ok", "goods_pir", "postage", "jifen", "sum"}) {
            p.put(k, g.get(k) == null ? 0 : g.get(k));
        }
        p.put("goods_logo", "/uploads/goods/" + g.getIntValue("id") + ".jpg");
        p.put("list_id", list(g, "price").get(0).getIntValue("list_id"));
        p.put("groupa", g.getIntValue("groupa") + "");
        p.put("package_stock", list(g, "price").get(0).getIntValue("stock"));
        return p;
    }

    /** OrderGoodsListBean: a cart, checkout or order line. */
    JSONObject line(JSONObject g, JSONObject sku, int qty) {
        return new JSONObject().fluentPut("id", g.getIntValue("id")).fluentPut("goods_id", g.getIntValue("id"))
                .fluentPut("list_id", sku.getIntValue("list_id"))
                .fluentPut("goods_title", g.getString("goods_title")).fluentPut("goods_logo", "/uploads/goods/" + g.getIntValue("id") + ".jpg")
                .fluentPut("goods_spec", sku.getString("goods_spec")).fluentPut("selling_price", sku.getDoubleValue("selling_price"))
                .fluentPut("market_price", sku.getDoubleValue("market_price")).fluentPut("goods_shul", qty)
                .fluentPut("jifen", g.getIntValue("jifen")).fluentPut("postage", g.getDoubleValue("postage"));
    }

    void setLines(JSONObject order, int status) {
        for (JSONObject l : list(order, "order_list")) {
            l.put("status", status);
        }
    }

    JSONObject address(JSONObject a) {
        JSONObject out = new JSONObject();
        for (String k : new String[]{"id", "user_id", "user_name", "user_phone", "user_address", "user_add", "zt"}) {
            out.put(k, a.get(k));
        }
        return out;
    }

    static JSONObject ok(Object result) {
        return new JSONObject().fluentPut("status", 200).fluentPut("msg", "ok").fluentPut("result", result);
    }

    static JSONObject err(String msg) {
        return new JSONObject().fluentPut("status", 400).fluentPut("msg", msg);
    }

    static <T> List<T> page(List<T> rows, ShopServer.Req q, int defSize) {
        return page(rows, q.i("pagenum"), q.i("pagesize") > 0 ? q.i("pagesize") : defSize);
    }

    /** Page {@code number} (counted from 1) of {@code size} rows. */
    static <T> List<T> page(List<T> rows, int number, int size) {
        int from = (Math.max(number, 1) - 1) * size;
        return new ArrayList<>(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        if (o.get(key) instanceof List) {
            for (Object e : (List<?>) o.get(key)) {
                out.add((JSONObject) e);
            }
        }
        return out;
    }

    static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String date(long millis, String format) {
        return new SimpleDateFormat(format).format(new Date(millis));
    }

    private static String resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
