/* Stand-in for the shop's server (see ShopServer): account, profile, messages, help pages and the wallet. */
package com.example.petsupplies.server;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.server.ShopServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import static com.example.petsupplies.server.Store.err;
import static com.example.petsupplies.server.Store.list;
import static com.example.petsupplies.server.Store.ok;

class AccountApi {
    private static final String P = "/pet/index.php/";
    private final Store store;
    private final Random random = new Random();

    AccountApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route(P + "index/user/login", this::login);
        s.route(P + "member/thirdPartyAuthorize", this::thirdLogin);
        s.route(P + "index/user/verification", this::verification);
        s.route(P + "index/user/register", this::register);
        s.route(P + "index/user/changepassword", this::changePassword);
        s.route(P + "member/changePwd", this::changePwd);
        s.route(P + "index/user/phone", this::bindPhone);
        s.route(P + "index/user/choice", this::choice);
        s.route(P + "index/user/groupbuy", this::memberInfo);
        s.route(P + "member/getMemberInfo", this::memberInfo);
        s.route(P + "index/user/changeimg", this::changeImg);
        s.route(P + "index/user/submission", q -> feedback(q, "contact", q.s("phone")));
        s.route(P + "member/saveOpinion", q -> feedback(q, "opinion", q.s("telephone")));
        s.route(P + "index/user/service", this::messages);
        s.route(P + "index/user/servicel", this::message);
        s.route(P + "index/user/news", this::unread);
        s.route(P + "index/user/help", this::help);
        s.route(P + "index/help", this::helpPage);
        s.route(P + "index/aboutus", q -> page("关于我们", store.seed.getString("about")));
        s.route(P + "member/trade/applyCash", this::applyCash);
        s.route(P + "member/trade/getMyTradeLog", this::tradeLog);
        s.route(P + "member/trade/getMyIncomeList", q -> {
            JSONObject u = store.user(q);
            List<JSONObject> rows = u == null ? new ArrayList<JSONObject>() : list(u, "income");
            return ok(Store.page(rows, q.i("pageNumber"), q.i("pageSize")));
        });
    }

    private JSONObject newUser(String phone, String password) {
        int id = store.nextId();
        JSONObject u = new JSONObject().fluentPut("user_id", id).fluentPut("user_phone", phone).fluentPut("user_password", password)
                .fluentPut("user_name", phone.isEmpty() ? "宠物主人" + id : phone).fluentPut("img", "").fluentPut("user_zl", "")
                .fluentPut("user_zt", "").fluentPut("user_qq", "").fluentPut("user_wx", "").fluentPut("user_tb", "")
                .fluentPut("points", 0).fluentPut("balance", 0);
        store.users.put(id, u);
        return u;
    }

    private JSONObject loginAnswer(JSONObject u) {
        store.lastUser = u.getIntValue("user_id");
        JSONObject r = new JSONObject().fluentPut("user_id", u.getString("user_id"));
        for (String k : new String[]{"user_phone", "user_name", "img", "user_zl", "user_zt", "user_qq", "user_wx", "user_tb"}) {
            r.put(k, u.getString(k));
        }
        return ok(r);
    }

    /** A third-party account (QQ, WeChat or Taobao id), made on its first sign-in without a phone. */
    private JSONObject thirdParty(String key, String id, String img, String name) {
        for (JSONObject u : store.users.values()) {
            if (id.equals(u.getString(key))) {
                return u;
            }
        }
        JSONObject u = newUser("", "").fluentPut(key, id).fluentPut("img", img == null ? "" : img);
        if (name != null) {
            u.put("user_name", name);
        }
        return u;
    }

    private Object login(Req q) {
        String phone = q.s("user_phone", "");
        if (!phone.isEmpty()) {
            JSONObject u = store.user(phone);
            if (u == null || !u.getString("user_password").equals(q.s("user_password"))) {
                return err("手机号或密码错误");
            }
            return loginAnswer(u);
        }
        for (String key : new String[]{"user_qq", "user_wx", "user_tb"}) {
            if (!q.s(key, "").isEmpty()) {
                return loginAnswer(thirdParty(key, q.s(key), q.s("img"), null));
            }
        }
        return err("请输入手机号");
    }

    private Object thirdLogin(Req q) {
        if (q.s("username", "").isEmpty()) {
            return err("授权失败");
        }
        String key = q.s("loginType", "").toLowerCase().contains("qq") ? "user_qq" : "user_wx";
        return loginAnswer(thirdParty(key, q.s("username"), q.s("head_image"), q.s("nickname")));
    }

    private Object verification(Req q) {
        String phone = q.s("user_phone", q.s("phone", ""));
        if (!phone.matches("\\d{11}")) {
            return err("请输入正确的手机号");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.sms.put(phone, new String[]{code, "" + (System.currentTimeMillis() + 5 * 60 * 1000)});
        System.out.println("[ShopServer] SMS to " + phone + ": verification code " + code);
        boolean known = store.user(phone) != null;
        return new JSONObject().fluentPut("status", 200).fluentPut("msg", known ? "该手机号已注册，验证码已发送" : "验证码已发送")
                .fluentPut("zt", known ? 1 : 0);
    }

    private Object register(Req q) {
        String phone = q.s("user_phone", "");
        if (!phone.matches("\\d{11}")) {
            return err("请输入正确的手机号");
        }
        if (store.user(phone) != null) {
            return err("该手机号已注册");
        }
        if (q.s("user_password", "").isEmpty()) {
            return err("请输入密码");
        }
        if (!store.checkSms(phone, q.s("ver_yz"))) {
            return err("验证码错误");
        }
        newUser(phone, q.s("user_password"));
        return ok(null);
    }

    private Object changePassword(Req q) {
        String phone = q.s("user_phone", q.s("phone", ""));
        String password = q.s("user_password", q.s("password", ""));
        JSONObject u = store.user(phone);
        if (u == null) {
            return err("不存在该用户");
        }
        if (password.isEmpty()) {
            return err("请输入新密码");
        }
        if (!store.checkSms(phone, q.s("ver_yz"))) {
            return err("验证码错误");
        }
        u.put("user_password", password);
        return ok(null);
    }

    private Object changePwd(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        if (!u.getString("user_password").equals(q.s("oldPassword"))) {
            return err("原密码错误");
        }
        if (q.s("newPassword", "").isEmpty()) {
            return err("请输入新密码");
        }
        u.put("user_password", q.s("newPassword"));
        return ok(null);
    }

    private Object bindPhone(Req q) {
        JSONObject u = store.user(q);
        String phone = q.s("user_phone", "");
        if (u == null) {
            return err("请先登录");
        }
        if (!phone.matches("\\d{11}")) {
            return err("请输入正确的手机号");
        }
        if (store.user(phone) != null && store.user(phone) != u) {
            return err("该手机号已被绑定");
        }
        if (q.s("user_password", "").isEmpty()) {
            return err("请输入密码");
        }
        if (!store.checkSms(phone, q.s("ver_yz"))) {
            return err("验证码错误");
        }
        u.put("user_phone", phone);
        u.put("user_password", q.s("user_password"));
        if (!q.s("zl", "").isEmpty()) {
            u.put("user_zl", q.s("zl"));
        }
        return ok(null);
    }

    private Object choice(Req q) {
        JSONObject u = store.user(q);
        String pet = q.s("zt", "");
        if (u == null) {
            return err("请先登录");
        }
        if (!pet.equals("0") && !pet.equals("1")) {
            return err("请选择宠物");
        }
        u.put("user_zl", pet);
        u.put("user_zt", pet);
        return ok(null);
    }

    private Object memberInfo(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        int coupons = 0;
        for (JSONObject c : store.mine(store.coupons, u.getIntValue("user_id"))) {
            if (MemberApi.couponState(c) == 0) {
                coupons++;
            }
        }
        return ok(new JSONObject().fluentPut("user_name", u.getString("user_name")).fluentPut("img", u.getString("img"))
                .fluentPut("coupon", coupons).fluentPut("user_jf", u.getIntValue("points")).fluentPut("balance", u.getDoubleValue("balance")));
    }

    private Object changeImg(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        if (q.files.isEmpty() && q.s("user_name", "").isEmpty()) {
            return err("没有要修改的内容");
        }
        for (byte[] f : q.files) {
            String path = "/uploads/head/" + u.getIntValue("user_id") + "-" + store.nextId() + ".jpg";
            store.files.put(path, f);
            u.put("img", path);
        }
        if (!q.s("user_name", "").isEmpty()) {
            u.put("user_name", q.s("user_name"));
        }
        return ok(null);
    }

    private Object feedback(Req q, String kind, String contact) {
        if (q.s("content", "").isEmpty()) {
            return err("请输入内容");
        }
        JSONObject u = store.user(q);
        store.feedback.add(new JSONObject().fluentPut("kind", kind).fluentPut("user_id", u == null ? 0 : u.getIntValue("user_id"))
                .fluentPut("content", q.s("content")).fluentPut("contact", contact).fluentPut("time", Store.now()));
        return ok(null);
    }

    private List<JSONObject> visibleMessages(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : store.messages) {
            if (m.getIntValue("user_id") == 0 || u != null && m.getIntValue("user_id") == u.getIntValue("user_id")) {
                out.add(m);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private Object messages(Req q) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : visibleMessages(store.user(q))) {
            out.add(new JSONObject().fluentPut("id", m.getIntValue("id")).fluentPut("name", m.getString("name"))
                    .fluentPut("content", m.getString("content")).fluentPut("time", m.getString("time")));
        }
        return ok(out);
    }

    private Object message(Req q) {
        JSONObject u = store.user(q);
        for (JSONObject m : visibleMessages(u)) {
            if (m.getIntValue("id") == q.i("id")) {
                if (u != null) {
                    store.readMessages.add(u.getIntValue("user_id") + ":" + m.getIntValue("id"));
                }
                return ok(new JSONObject().fluentPut("name", m.getString("name")).fluentPut("content", m.getString("content"))
                        .fluentPut("time", m.getString("time")));
            }
        }
        return err("消息不存在");
    }

    private Object unread(Req q) {
        JSONObject u = store.user(q);
        int num = 0;
        for (JSONObject m : visibleMessages(u)) {
            if (u != null && !store.readMessages.contains(u.getIntValue("user_id") + ":" + m.getIntValue("id"))) {
                num++;
            }
        }
        return new JSONObject().fluentPut("status", 200).fluentPut("msg", "ok").fluentPut("num", num);
    }

    private Object help(Req q) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject group : list(store.seed, "help")) {
            List<JSONObject> items = new ArrayList<>();
            for (JSONObject item : list(group, "items")) {
                items.add(new JSONObject().fluentPut("id", item.getIntValue("id")).fluentPut("detaile_name", item.getString("detaile_name")));
            }
            out.add(new JSONObject().fluentPut("parentclass", new JSONObject().fluentPut("name", group.getString("name")))
                    .fluentPut("subclass", items));
        }
        return ok(out);
    }

    private Object helpPage(Req q) {
        for (JSONObject group : list(store.seed, "help")) {
            for (JSONObject item : list(group, "items")) {
                if (item.getIntValue("id") == q.i("id")) {
                    return page(item.getString("detaile_name"), item.getString("html"));
                }
            }
        }
        return page("帮助", "<p>没有找到该帮助</p>");
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }

    private Object applyCash(Req q) {
        JSONObject u = store.user(q);
        double amount = q.d("amount");
        if (u == null) {
            return err("请先登录");
        }
        if (amount <= 0) {
            return err("请输入提现金额");
        }
        if ("2".equals(q.s("cashType"))) {
            if (u.getIntValue("points") < amount) {
                return err("积分不足");
            }
            store.addPoints(u, -(int) amount, "积分提现");
        } else {
            if (u.getDoubleValue("balance") < amount) {
                return err("余额不足");
            }
            u.put("balance", Store.money(u.getDoubleValue("balance") - amount));
            store.trades.add(new JSONObject().fluentPut("user_id", u.getIntValue("user_id")).fluentPut("amount", amount)
                    .fluentPut("addTime", Store.now()).fluentPut("tradeType", 2));
        }
        store.feedback.add(new JSONObject().fluentPut("kind", "cash").fluentPut("user_id", u.getIntValue("user_id"))
                .fluentPut("content", q.s("cashType") + ":" + amount).fluentPut("contact", q.s("memberAccount")).fluentPut("time", Store.now()));
        return ok(null);
    }

    private Object tradeLog(Req q) {
        JSONObject u = store.user(q);
        List<JSONObject> out = new ArrayList<>();
        if (u != null) {
            for (JSONObject t : store.mine(store.trades, u.getIntValue("user_id"))) {
                out.add(0, new JSONObject().fluentPut("amount", t.getDoubleValue("amount")).fluentPut("addTime", t.getString("addTime"))
                        .fluentPut("tradeType", t.getIntValue("tradeType")));
            }
        }
        return ok(out);
    }
}
