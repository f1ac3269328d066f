/* Stand-in for the shop's server (see ShopServer): coupons, points, collections, addresses and regions. */
package com.example.petsupplies.server;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.server.ShopServer.Req;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.example.petsupplies.server.Store.err;
import static com.example.petsupplies.server.Store.list;
import static com.example.petsupplies.server.Store.ok;

class MemberApi {
    private static final String P = "/pet/index.php/";
    private final Store store;

    MemberApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route(P + "index/Goods/receive", this::claimCoupon);
        s.route(P + "index/user/coupon", this::myCoupons);
        s.route(P + "index/user/mypoints", this::myPoints);
        s.route(P + "index/user/myexchange", this::myExchanges);
        s.route(P + "index/Dogfood/collection", this::collect);
        s.route(P + "index/user/collectiondel", this::uncollect);
        s.route(P + "index/user/collection", this::myCollection);
        s.route(P + "index/user/useraddress", this::myAddresses);
        s.route(P + "index/user/address", q -> saveAddress(q, null));
        s.route(P + "index/user/addressdel", q -> saveAddress(q, q.s("address_id", "")));
        s.route(P + "member/address/setDefault", q -> saveAddress(q, q.s("address_id", "")));
        s.route(P + "index/user/deladdress", this::deleteAddress);
        s.route(P + "common/getAllProvince", q -> ok(regions(null, null)));
        s.route(P + "common/getCityByProvinceId", q -> ok(regions(q.s("provinceId", ""), null)));
        s.route(P + "common/getCountyByCityId", q -> ok(regions(null, q.s("cityId", ""))));
    }

    /** 0 unused, 1 used, 2 expired. */
    static int couponState(JSONObject c) {
        return c.getBooleanValue("used") ? 1 : c.getString("last_time").compareTo(Store.date(System.currentTimeMillis(), "yyyy-MM-dd")) < 0 ? 2 : 0;
    }

    static boolean claimed(Store store, JSONObject u, String templateId) {
        for (JSONObject c : store.mine(store.coupons, u.getIntValue("user_id"))) {
            if (templateId.equals(c.getString("template"))) {
                return true;
            }
        }
        return false;
    }

    static JSONObject couponRow(JSONObject c) {
        return new JSONObject().fluentPut("id", c.getIntValue("id")).fluentPut("coupon_jiazhi", c.getDoubleValue("coupon_jiazhi"))
                .fluentPut("coupon_mj", c.getDoubleValue("coupon_mj")).fluentPut("begin_time", c.getString("begin_time"))
                .fluentPut("last_time", c.getString("last_time"));
    }

    private Object claimCoupon(Req q) {
        JSONObject u = store.user(q), t = store.seed.getJSONObject("coupon");
        if (u == null) {
            return err("请先登录");
        }
        if (claimed(store, u, t.getString("id"))) {
            return err("您已领取过该优惠券");
        }
        long now = System.currentTimeMillis();
        store.coupons.add(new JSONObject().fluentPut("id", store.nextId()).fluentPut("user_id", u.getIntValue("user_id"))
                .fluentPut("template", t.getString("id")).fluentPut("coupon_jiazhi", t.getDoubleValue("face"))
                .fluentPut("coupon_mj", t.getDoubleValue("subtraction")).fluentPut("begin_time", Store.date(now, "yyyy-MM-dd"))
                .fluentPut("last_time", Store.date(now + t.getIntValue("days") * 86400000L, "yyyy-MM-dd")).fluentPut("used", false));
        return ok(null);
    }

    private Object myCoupons(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : store.mine(store.coupons, u.getIntValue("user_id"))) {
            if (couponState(c) == q.i("zt")) {
                out.add(couponRow(c));
            }
        }
        return ok(out);
    }

    private Object myPoints(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        List<JSONObject> log = new ArrayList<>();
        for (JSONObject p : store.mine(store.pointsLog, u.getIntValue("user_id"))) {
            log.add(0, new JSONObject().fluentPut("time", p.getString("time")).fluentPut("zt", p.getIntValue("zt"))
                    .fluentPut("number", p.getIntValue("number")).fluentPut("source", p.getString("source")));
        }
        return ok(new JSONObject().fluentPut("user", u.getIntValue("points")).fluentPut("integral", log));
    }

    private Object myExchanges(Req q) {
        JSONObject u = store.user(q);
        List<JSONObject> out = new ArrayList<>();
        if (u != null) {
            for (JSONObject e : store.mine(store.exchanges, u.getIntValue("user_id"))) {
                out.add(0, CatalogApi.pointsGoods(store.goods.get(e.getIntValue("goods_id"))));
            }
        }
        return ok(Store.page(out, q, 10));
    }

    private Set<Integer> collection(JSONObject u) {
        Set<Integer> set = store.collections.get(u.getIntValue("user_id"));
        if (set == null) {
            store.collections.put(u.getIntValue("user_id"), set = new LinkedHashSet<>());
        }
        return set;
    }

    private Object collect(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        int added = 0;
        for (int id : q.ids("goods_id")) {
            if (store.goods.containsKey(id)) {
                collection(u).add(id);
                added++;
            }
        }
        return added == 0 ? err("商品不存在") : ok(null);
    }

    private Object uncollect(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        return collection(u).removeAll(q.ids("goods_id")) ? ok(null) : err("未收藏该商品");
    }

    private Object myCollection(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        List<JSONObject> out = new ArrayList<>();
        for (int id : collection(u)) {
            JSONObject g = store.goods.get(id);
            out.add(0, new JSONObject().fluentPut("id", id).fluentPut("goods_title", g.getString("goods_title"))
                    .fluentPut("goods_logo", "/uploads/goods/" + id + ".jpg").fluentPut("market_price", g.getDoubleValue("market_price")));
        }
        return ok(Store.page(out, q, 100));
    }

    /** The user's addresses, the default first. */
    static List<JSONObject> addresses(Store store, JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : store.mine(store.addresses, u.getIntValue("user_id"))) {
            if (a.getIntValue("zt") == 1) {
                out.add(0, store.address(a));
            } else {
                out.add(store.address(a));
            }
        }
        return out;
    }

    private Object myAddresses(Req q) {
        JSONObject u = store.user(q);
        return u == null ? err("请先登录") : ok(addresses(store, u));
    }

    private JSONObject ownAddress(JSONObject u, int id) {
        for (JSONObject a : store.mine(store.addresses, u.getIntValue("user_id"))) {
            if (a.getIntValue("id") == id) {
                return a;
            }
        }
        return null;
    }

    /** Adds an address (id null) or edits one; zt=1, or a user's first address, makes it the only default. */
    private Object saveAddress(Req q, String id) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        JSONObject a = id == null ? new JSONObject() : ownAddress(u, q.i("address_id"));
        if (a == null) {
            return err("地址不存在");
        }
        for (String k : new String[]{"user_name", "user_phone", "user_address", "user_add"}) {
            if (q.s(k, "").isEmpty()) {
                return err("请填写完整的收货信息");
            }
            a.put(k, q.s(k));
        }
        int uid = u.getIntValue("user_id");
        boolean first = store.mine(store.addresses, uid).isEmpty();
        if ("1".equals(q.s("zt")) || first) {
            for (JSONObject other : store.mine(store.addresses, uid)) {
                other.put("zt", 0);
            }
            a.put("zt", 1);
        } else {
            a.put("zt", 0);
        }
        if (id == null) {
            store.addresses.add(a.fluentPut("id", store.nextId()).fluentPut("user_id", uid));
        }
        return ok(null);
    }

    private Object deleteAddress(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        JSONObject a = ownAddress(u, q.s("id") != null ? q.i("id") : q.i("addressUid"));
        if (a == null) {
            return err("地址不存在");
        }
        store.addresses.remove(a);
        List<JSONObject> rest = store.mine(store.addresses, u.getIntValue("user_id"));
        if (a.getIntValue("zt") == 1 && !rest.isEmpty()) {
            rest.get(0).put("zt", 1);
        }
        return ok(null);
    }

    private List<JSONObject> regions(String provinceId, String cityId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : list(store.seed, "regions")) {
            if (provinceId == null && cityId == null) {
                out.add(new JSONObject().fluentPut("provinceId", p.getString("id")).fluentPut("provinceName", p.getString("name")));
            }
            for (JSONObject c : list(p, "cities")) {
                if (p.getString("id").equals(provinceId)) {
                    out.add(new JSONObject().fluentPut("cityId", c.getString("id")).fluentPut("cityName", c.getString("name")));
                }
                for (JSONObject county : list(c, "counties")) {
                    if (c.getString("id").equals(cityId)) {
                        out.add(new JSONObject().fluentPut("countyId", county.getString("id")).fluentPut("countyName", county.getString("name")));
                    }
                }
            }
        }
        return out;
    }
}
