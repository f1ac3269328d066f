/* Stand-in for the shop's server (see ShopServer): categories, goods lists and detail, the home page, promotions, search words and the points mall. */
package com.example.petsupplies.server;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.server.ShopServer.Req;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.example.petsupplies.server.Store.err;
import static com.example.petsupplies.server.Store.list;
import static com.example.petsupplies.server.Store.ok;

class CatalogApi {
    private static final String P = "/pet/index.php/";
    private final Store store;

    CatalogApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route(P + "index/Classification/fication", q -> ok(categories(0, pet(q))));
        s.route(P + "common/getGoodsTypeList", q -> ok(categories(0, -1)));
        s.route(P + "index/Classification/ficationa", q -> ok(categories(q.i("pid"), -1)));
        s.route(P + "index/Dogfood/specifications", this::tabHeader);
        s.route(P + "index/Dogfood/condition", this::goodsList);
        s.route(P + "index/Dogfood/search", this::hotWords);
        s.route(P + "index/Dogfood/details", this::details);
        s.route(P + "index/Dogfood/evaluation", q -> ok(new JSONObject().fluentPut("comment",
                Store.page(comments(q.i("user_goods")), q, 100))));
        s.route(P + "index/Goods/broadcast", this::home);
        s.route(P + "index/Dogfood/presale", this::promotion);
        s.route(P + "index/Dogfood/interval", q -> ok(new JSONObject().fluentPut("data",
                Math.abs(q.i("id") - slotId(0)) <= 2 ? Store.page(goodsRows(ids(store.seed, "flash"), pet(q)), q, 100) : new ArrayList<>())));
        s.route(P + "index/Dogfood/grouppurchase", this::groupBuy);
        s.route(P + "index/Dogfood/goupbuy", this::myGroupBuys);
        s.route(P + "member/goods/getIndexImages", q -> ok(banners()));
        s.route(P + "member/goods/getNoticeList", q -> ok(Store.page(list(store.seed, "notices"), q.i("pageNumber"), q.i("pageSize"))));
        s.route(P + "index/user/integralmall", this::pointsMall);
    }

    static int pet(Req q) {
        return "1".equals(q.s("type")) ? 1 : 0;
    }

    static List<Integer> ids(JSONObject o, String key) {
        return o.getJSONArray(key).toJavaList(Integer.class);
    }

    private boolean forPet(JSONObject o, int pet) {
        return pet < 0 || ids(o, "pets").contains(pet);
    }

    private List<JSONObject> categories(int pid, int pet) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : list(store.seed, "categories")) {
            if (c.getIntValue("pid") == pid && (pid != 0 || forPet(c, pet))) {
                JSONObject row = new JSONObject().fluentPut("id", c.getIntValue("id")).fluentPut("cate_title", c.getString("cate_title"));
                out.add(pid == 0 ? row : row.fluentPut("img", c.getString("img")));
            }
        }
        return out;
    }

    private int parentOf(int cate) {
        for (JSONObject c : list(store.seed, "categories")) {
            if (c.getIntValue("id") == cate) {
                return c.getIntValue("pid");
            }
        }
        return 0;
    }

    /** The titles of a level-2 category and of its parent: a search for "狗粮" finds the dog food. */
    private String cateTitles(int cate) {
        StringBuilder out = new StringBuilder();
        for (JSONObject c : list(store.seed, "categories")) {
            if (c.getIntValue("id") == cate || c.getIntValue("id") == parentOf(cate)) {
                out.append(c.getString("cate_title")).append(' ');
            }
        }
        return out.toString();
    }

    private List<JSONObject> banners() {
        List<JSONObject> out = new ArrayList<>();
        List<String> imgs = store.seed.getJSONArray("banners").toJavaList(String.class);
        for (int i = 0; i < imgs.size(); i++) {
            out.add(new JSONObject().fluentPut("id", i + 1).fluentPut("img", imgs.get(i)));
        }
        return out;
    }

    private List<JSONObject> goodsRows(List<Integer> ids, int pet) {
        List<JSONObject> out = new ArrayList<>();
        for (int id : ids) {
            JSONObject g = store.goods.get(id);
            if (g != null && forPet(g, pet)) {
                out.add(store.petGoods(g));
            }
        }
        return out;
    }

    private Object tabHeader(Req q) {
        List<JSONObject> cates = categories(q.i("zl"), -1);
        List<JSONObject> nav = new ArrayList<>();
        for (JSONObject c : cates) {
            nav.add(new JSONObject().fluentPut("id", c.getIntValue("id")).fluentPut("cate_title", c.getString("cate_title")));
        }
        return ok(new JSONObject().fluentPut("broadcast", banners()).fluentPut("classification", cates).fluentPut("navigation", nav));
    }

    private Object goodsList(Req q) {
        int pet = pet(q), cate = q.i(q.s("flag") != null ? "flag" : "lzl"), top = q.i("zl");
        String search = q.s("search", "");
        if (!search.isEmpty()) {
            Integer n = store.searches.get(search);
            store.searches.put(search, n == null ? 1 : n + 1);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : store.goods.values()) {
            int gc = g.getIntValue("cate");
            if (!g.getBooleanValue("points") && forPet(g, pet) && (cate == 0 || gc == cate) && (top == 0 || parentOf(gc) == top)
                    && (g.getString("goods_title") + " " + cateTitles(gc)).contains(search)) {
                rows.add(g);
            }
        }
        final String compre = q.s("compre", "1"), price = q.s("price", "");
        final boolean volume = "1".equals(q.s("volume"));
        Collections.sort(rows, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                if (volume) {
                    return b.getIntValue("package_sale") - a.getIntValue("package_sale");
                }
                switch (compre) {
                    case "2":
                        return b.getString("time").compareTo(a.getString("time"));
                    case "3":
                        return b.getIntValue("package_ok") - a.getIntValue("package_ok");
                    case "4":
                        return b.getIntValue("package_pl") - a.getIntValue("package_pl");
                }
                int byPrice = Double.compare(a.getDoubleValue("selling_price"), b.getDoubleValue("selling_price"));
                return price.equals("1") ? byPrice : price.equals("2") ? -byPrice : 0;
            }
        });
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : Store.page(rows, q, 100)) {
            out.add(store.petGoods(g));
        }
        return ok(out);
    }

    private Object hotWords(Req q) {
        List<Map.Entry<String, Integer>> counted = new ArrayList<>(store.searches.entrySet());
        Collections.sort(counted, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                return b.getValue() - a.getValue();
            }
        });
        Set<String> words = new LinkedHashSet<>();
        for (Map.Entry<String, Integer> e : counted) {
            words.add(e.getKey());
        }
        words.addAll(store.seed.getJSONArray("hot").toJavaList(String.class));
        List<JSONObject> out = new ArrayList<>();
        for (String w : words) {
            if (out.size() < 6) {
                out.add(new JSONObject().fluentPut("name", w));
            }
        }
        return ok(out);
    }

    /** Comment rows (GoodsDetailPLAdapter, newest first); an anonymous one shows a masked name. */
    private List<JSONObject> comments(int goodsId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : store.comments) {
            if (c.getIntValue("goods_id") == goodsId) {
                JSONObject u = store.users.get(c.getIntValue("user_id"));
                String name = u == null ? "用户" : u.getString("user_name");
                out.add(0, new JSONObject().fluentPut("id", c.getIntValue("id"))
                        .fluentPut("user_name", c.getBooleanValue("anonymous") ? name.charAt(0) + "***" : name)
                        .fluentPut("img", u == null ? "" : u.getString("img")).fluentPut("user_time", c.getString("time"))
                        .fluentPut("user_comment", c.getString("comment")).fluentPut("user_image", c.get("images"))
                        .fluentPut("score", c.getDoubleValue("score")));
            }
        }
        return out;
    }

    private Object details(Req q) {
        JSONObject g = store.goods.get(q.i("goods_id"));
        if (g == null) {
            return err("商品不存在");
        }
        JSONObject u = store.user(q);
        int id = g.getIntValue("id"), pl = g.getIntValue("package_pl");
        Set<Integer> collected = u == null ? null : store.collections.get(u.getIntValue("user_id"));
        List<JSONObject> skus = new ArrayList<>();
        for (JSONObject p : list(g, "price")) {
            skus.add(new JSONObject().fluentPut("list_id", p.getIntValue("list_id")).fluentPut("list_fen", p.getString("list_fen"))
                    .fluentPut("goods_spec", p.getString("goods_spec")).fluentPut("market_price", p.getDoubleValue("market_price"))
                    .fluentPut("selling_price", p.getDoubleValue("selling_price")).fluentPut("number", p.getIntValue("stock") + ""));
        }
        List<JSONObject> latest = comments(id);
        JSONObject r = new JSONObject().fluentPut("id", id).fluentPut("goods_title", g.getString("goods_title"))
                .fluentPut("goods_logo", "/uploads/goods/" + id + ".jpg")
                .fluentPut("goods_content", "<p>" + g.getString("goods_title") + "</p><img src=\"http://203.0.113.10/uploads/goods/" + id
                        + "-detail.jpg\" width=\"100%\">")
                .fluentPut("selling_price", g.getBigDecimal("selling_price").toPlainString())
                .fluentPut("market_price", g.getDoubleValue("market_price")).fluentPut("goods_deposit", g.getDoubleValue("goods_deposit"))
                .fluentPut("package_pl", pl).fluentPut("package_ok", pl == 0 ? 100 : g.getIntValue("package_ok") * 100 / pl)
                .fluentPut("package_sale", g.getIntValue("package_sale")).fluentPut("goods_shul", g.getIntValue("package_sale"))
                .fluentPut("collection", collected != null && collected.contains(id) ? 1 : 0)
                .fluentPut("sum", g.getIntValue("sum") + "").fluentPut("groupa", g.getIntValue("groupa"))
                .fluentPut("user_jf", u == null ? 0 : u.getIntValue("points"))
                .fluentPut("list_id", skus.get(0).getIntValue("list_id") + "")
                .fluentPut("comment", latest.subList(0, Math.min(3, latest.size())))
                .fluentPut("choice", g.get("choice") == null ? new ArrayList<>() : g.get("choice")).fluentPut("price", skus);
        return ok(r);
    }

    /** Flash-sale slots are two hours long; slot 0 is the one running now, -1 has ended, 1 is next; each lists the seed's flash goods. */
    static int slotId(int offset) {
        Calendar c = Calendar.getInstance();
        return 1000 + c.get(Calendar.HOUR_OF_DAY) / 2 * 2 + offset * 2;
    }

    private static long slotStart(int offset) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, c.get(Calendar.HOUR_OF_DAY) / 2 * 2);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() + offset * 2 * 3600000L;
    }

    private List<JSONObject> slots() {
        List<JSONObject> out = new ArrayList<>();
        for (int i = -1; i <= 1; i++) {
            out.add(new JSONObject().fluentPut("id", slotId(i)).fluentPut("time", Store.date(slotStart(i), "HH:mm"))
                    .fluentPut("zt", i < 0 ? 0 : i == 0 ? 1 : 2));
        }
        return out;
    }

    private Object home(Req q) {
        int pet = pet(q);
        JSONObject u = store.user(q);
        JSONObject r = new JSONObject().fluentPut("Broadcast", banners());
        List<JSONObject> presale = new ArrayList<>();
        for (JSONObject a : list(store.seed, "presale")) {
            presale.add(new JSONObject().fluentPut("id", a.getIntValue("id")).fluentPut("active_img", a.getString("active_img"))
                    .fluentPut("active_time_b", a.getString("active_time_b")));
        }
        r.put("presale", presale);
        r.put("timelimit", new JSONObject().fluentPut("id", slotId(0)).fluentPut("active_time_b", Store.date(slotStart(0), "yyyy-MM-dd HH:mm"))
                .fluentPut("active_time_d", Store.date(slotStart(1), "yyyy-MM-dd HH:mm")).fluentPut("active_lx", 1).fluentPut("active_zt", 1)
                .fluentPut("active_img", "/uploads/act/flash.jpg").fluentPut("active_cc", "限时秒杀"));
        r.put("grouplimit", new JSONObject().fluentPut("id", store.seed.getJSONObject("group").getIntValue("id")).fluentPut("active_lx", 3));
        r.put("bargain", new JSONObject().fluentPut("id", 1).fluentPut("active_lx", 4).fluentPut("active_zt", 1)
                .fluentPut("active_time_b", Store.date(slotStart(0), "yyyy-MM-dd HH:mm"))
                .fluentPut("active_time_d", Store.date(slotStart(0) + 2 * 86400000L, "yyyy-MM-dd HH:mm"))
                .fluentPut("active_img", store.seed.getJSONObject("special").getString("img")).fluentPut("active_cc", "特价"));
        JSONObject coupon = store.seed.getJSONObject("coupon");
        if (u == null || !MemberApi.claimed(store, u, coupon.getString("id"))) {
            JSONObject c = new JSONObject();
            for (String k : new String[]{"id", "face", "subtraction", "img", "time", "leixing"}) {
                c.put(k, coupon.getString(k));
            }
            r.put("coupon", c);
        }
        r.put("site", new JSONObject().fluentPut("user_zl", u == null ? pet + "" : u.getString("user_zl")));
        List<JSONObject> clearing = new ArrayList<>(), kill = new ArrayList<>();
        for (JSONObject g : goodsRows(ids(store.seed.getJSONObject("special"), "goods"), pet)) {
            clearing.add(g.fluentPut("goods_pir", Double.parseDouble(g.getString("goods_pir"))));
        }
        for (JSONObject g : goodsRows(ids(store.seed, "flash"), pet)) {
            kill.add(g);
        }
        r.put("clearing", clearing);
        r.put("group", goodsRows(ids(store.seed.getJSONObject("group"), "goods"), pet));
        r.put("secondkill", kill.subList(0, Math.min(5, kill.size())));
        return ok(r);
    }

    private static List<JSONObject> imgs(String img) {
        List<JSONObject> out = new ArrayList<>();
        out.add(new JSONObject().fluentPut("img", img));
        return out;
    }

    private Object promotion(Req q) {
        int pet = pet(q);
        JSONObject r = new JSONObject().fluentPut("hour", new ArrayList<>());
        List<JSONObject> rows = new ArrayList<>();
        switch (q.i("fenl")) {
            case 1:
                r.put("img", imgs("/uploads/act/flash.jpg"));
                r.put("hour", slots());
                rows = goodsRows(ids(store.seed, "flash"), pet);
                break;
            case 2:
                r.put("img", imgs(list(store.seed, "presale").get(0).getString("active_img")));
                for (JSONObject a : list(store.seed, "presale")) {
                    if (q.s("active_id") == null || q.i("active_id") == a.getIntValue("id")) {
                        r.put("img", imgs(a.getString("active_img")));
                        for (JSONObject g : goodsRows(ids(a, "goods"), pet)) {
                            rows.add(g.fluentPut("active_time_b", a.getString("active_time_b")).fluentPut("active_img", a.getString("active_img")));
                        }
                    }
                }
                break;
            case 3:
                r.put("img", imgs(store.seed.getJSONObject("group").getString("img")));
                rows = goodsRows(ids(store.seed.getJSONObject("group"), "goods"), pet);
                break;
            default:
                r.put("img", imgs(store.seed.getJSONObject("special").getString("img")));
                rows = goodsRows(ids(store.seed.getJSONObject("special"), "goods"), pet);
        }
        return ok(r.fluentPut("data", Store.page(rows, q, 100)));
    }

    private Object groupBuy(Req q) {
        JSONObject group = store.seed.getJSONObject("group");
        List<JSONObject> rows = q.s("active_id") == null || q.i("active_id") == group.getIntValue("id")
                ? goodsRows(ids(group, "goods"), pet(q)) : new ArrayList<JSONObject>();
        return ok(new JSONObject().fluentPut("img", imgs(group.getString("img"))).fluentPut("data", rows));
    }

    private Object myGroupBuys(Req q) {
        JSONObject u = store.user(q);
        List<JSONObject> out = new ArrayList<>();
        if (u != null) {
            for (JSONObject j : store.mine(store.groupJoins, u.getIntValue("user_id"))) {
                JSONObject g = store.goods.get(j.getIntValue("goods_id"));
                // 0: the join failed (its order was cancelled or refunded); 1: the group has filled; 2: it is still open
                String orderStatus = store.orders.get(j.getString("order_no")).getString("status");
                out.add(0, store.petGoods(g).fluentPut("status", orderStatus.equals("0") || orderStatus.equals("8") ? 0
                        : g.getIntValue("sum") >= g.getIntValue("groupa") ? 1 : 2));
            }
        }
        return ok(out);
    }

    static JSONObject pointsGoods(JSONObject g) {
        return new JSONObject().fluentPut("id", g.getIntValue("id")).fluentPut("goods_title", g.getString("goods_title"))
                .fluentPut("goods_logo", "/uploads/goods/" + g.getIntValue("id") + ".jpg")
                .fluentPut("selling_price", g.getBigDecimal("selling_price").toPlainString())
                .fluentPut("market_price", g.getBigDecimal("market_price").toPlainString());
    }

    private Object pointsMall(Req q) {
        JSONObject mall = store.seed.getJSONObject("points");
        List<JSONObject> rows = new ArrayList<>();
        for (int id : ids(mall, "goods")) {
            rows.add(pointsGoods(store.goods.get(id)));
        }
        return ok(new JSONObject().fluentPut("img", mall.getString("img")).fluentPut("data", Store.page(rows, q, 10)));
    }
}
