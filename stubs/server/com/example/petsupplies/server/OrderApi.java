/* Stand-in for the shop's server (see ShopServer): the cart, checkout, orders, reviews, tracking and payment requests. */
package com.example.petsupplies.server;

import com.alibaba.fastjson.JSONObject;
import com.example.petsupplies.server.ShopServer.Req;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.example.petsupplies.server.Store.err;
import static com.example.petsupplies.server.Store.list;
import static com.example.petsupplies.server.Store.ok;

class OrderApi {
    private static final String P = "/pet/index.php/";
    private final Store store;

    OrderApi(Store store) {
        this.store = store;
    }

    void register(ShopServer s) {
        s.route(P + "index/Dogfood/cart", this::addToCart);
        s.route(P + "index/Dogfood/cartlist", this::cartList);
        s.route(P + "index/Dogfood/deletion", this::deleteFromCart);
        s.route(P + "index/Dogfood/shopping", this::changeQuantity);
        s.route(P + "index/Dogfood/confirmation", this::preview);
        s.route(P + "index/Dogfood/placeorder", this::placeOrder);
        s.route(P + "member/order/buyNow", q -> payFromBalance(q, lines(store.user(q), q.ids("cartItemUids"),
                q.i("goodsUid"), q.i("specificationUid"), q.i("buyNum"))));
        s.route(P + "member/order/saveCartOrder", q -> payFromBalance(q, lines(store.user(q), q.ids("cartItemUids"), 0, 0, 0)));
        s.route(P + "index/Goods/myorder", this::myOrders);
        s.route(P + "index/user/details", this::orderDetail);
        s.route(P + "index/user/receipt", this::receipt);
        s.route(P + "index/Goods/cancellation", this::cancel);
        s.route(P + "index/user/refund", q -> refund(q, q.s("id")));
        s.route(P + "index/Goods/application", q -> refund(q, q.s("order_id")));
        s.route(P + "index/Goods/comment", this::comment);
        s.route(P + "index/user/myevaluation", this::myComments);
        s.route(P + "index/user/logistics", this::tracking);
        s.route(P + "index/wechat/pay", q -> payRequest(q, "wechat"));
        s.route(P + "index/Alipay/pay", q -> payRequest(q, "alipay"));
    }

    private JSONObject cartRow(JSONObject u, int cartId) {
        for (JSONObject row : store.mine(store.cart, u.getIntValue("user_id"))) {
            if (row.getIntValue("cart_id") == cartId) {
                return row;
            }
        }
        return null;
    }

    private JSONObject cartLine(JSONObject row) {
        JSONObject g = store.goods.get(row.getIntValue("goods_id"));
        return store.line(g, store.sku(g, row.getIntValue("list_id")), row.getIntValue("shul")).fluentPut("cart_id", row.getIntValue("cart_id"));
    }

    /** The lines to buy: the given cart rows, else one goods item and its spec (buy now). */
    private List<JSONObject> lines(JSONObject u, List<Integer> cartIds, int goodsId, int listId, int qty) {
        List<JSONObject> out = new ArrayList<>();
        for (int id : cartIds) {
            JSONObject row = u == null ? null : cartRow(u, id);
            if (row != null) {
                out.add(cartLine(row));
            }
        }
        JSONObject g = store.goods.get(goodsId);
        if (out.isEmpty() && g != null) {
            out.add(store.line(g, store.sku(g, listId), Math.max(qty, 1)));
        }
        return out;
    }

    private Object addToCart(Req q) {
        JSONObject u = store.user(q), g = store.goods.get(q.i("goods_id"));
        if (u == null) {
            return err("请先登录");
        }
        if (g == null || g.getBooleanValue("points")) {
            return err("商品不存在");
        }
        if (q.i("shul") < 1) {
            return err("请选择购买数量");
        }
        JSONObject sku = store.sku(g, q.i("list_id")), row = null;
        for (JSONObject r : store.mine(store.cart, u.getIntValue("user_id"))) {
            if (r.getIntValue("goods_id") == g.getIntValue("id") && r.getIntValue("list_id") == sku.getIntValue("list_id")) {
                row = r;
            }
        }
        int qty = q.i("shul") + (row == null ? 0 : row.getIntValue("shul"));
        if (qty > sku.getIntValue("stock")) {
            return err("库存不足");
        }
        if (row == null) {
            store.cart.add(new JSONObject().fluentPut("cart_id", store.nextId()).fluentPut("user_id", u.getIntValue("user_id"))
                    .fluentPut("goods_id", g.getIntValue("id")).fluentPut("list_id", sku.getIntValue("list_id")).fluentPut("shul", qty));
        } else {
            row.put("shul", qty);
        }
        return ok(null);
    }

    private Object cartList(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        List<JSONObject> lines = new ArrayList<>(), groups = new ArrayList<>();
        for (JSONObject row : store.mine(store.cart, u.getIntValue("user_id"))) {
            lines.add(cartLine(row));
        }
        if (!lines.isEmpty()) {
            groups.add(new JSONObject().fluentPut("order_list", lines));
        }
        return ok(groups);
    }

    private Object deleteFromCart(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        int removed = 0;
        for (int id : q.ids("cart_id")) {
            if (store.cart.remove(cartRow(u, id))) {
                removed++;
            }
        }
        return removed == 0 ? err("购物车中没有该商品") : ok(null);
    }

    private Object changeQuantity(Req q) {
        JSONObject u = store.user(q);
        JSONObject row = u == null ? null : cartRow(u, q.i("cart_id"));
        if (row == null) {
            return err("购物车中没有该商品");
        }
        int qty = row.getIntValue("shul") + ("1".equals(q.s("zt")) ? 1 : -1);
        if (qty < 1) {
            return err("数量不能少于1件");
        }
        if (qty > store.sku(store.goods.get(row.getIntValue("goods_id")), row.getIntValue("list_id")).getIntValue("stock")) {
            return err("库存不足");
        }
        row.put("shul", qty);
        return ok(null);
    }

    private List<JSONObject> usableCoupons(JSONObject u) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : store.mine(store.coupons, u.getIntValue("user_id"))) {
            if (MemberApi.couponState(c) == 0) {
                out.add(MemberApi.couponRow(c));
            }
        }
        return out;
    }

    private Object preview(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        List<JSONObject> lines = lines(u, q.ids("order_id"), q.i("goods_id"), q.i("list_id"), 1);
        if (lines.isEmpty()) {
            return err("商品不存在");
        }
        return ok(new JSONObject().fluentPut("goods", lines).fluentPut("address", MemberApi.addresses(store, u))
                .fluentPut("coupona", usableCoupons(u)).fluentPut("distribution", list(store.seed, "distribution")));
    }

    private JSONObject distribution(int id) {
        for (JSONObject d : list(store.seed, "distribution")) {
            if (d.getIntValue("id") == id) {
                return d;
            }
        }
        return null;
    }

    private JSONObject ownAddress(JSONObject u, int id) {
        for (JSONObject a : store.mine(store.addresses, u.getIntValue("user_id"))) {
            if (a.getIntValue("id") == id) {
                return a;
            }
        }
        return null;
    }

    private String stockProblem(List<JSONObject> lines) {
        for (JSONObject l : lines) {
            if (l.getIntValue("goods_shul") > store.sku(store.goods.get(l.getIntValue("id")), l.getIntValue("list_id")).getIntValue("stock")) {
                return l.getString("goods_title") + "库存不足";
            }
        }
        return null;
    }

    /** Stores a new order of these lines (status "1"), takes the stock and empties the cart rows bought. */
    private JSONObject newOrder(JSONObject u, List<JSONObject> lines, JSONObject address, JSONObject dist, boolean market) {
        String no = "P" + Store.date(System.currentTimeMillis(), "yyyyMMddHHmmss") + store.nextId();
        double total = 0;
        int points = 0;
        for (JSONObject l : lines) {
            double pay = Store.money((market ? l.getDoubleValue("market_price") : l.getDoubleValue("selling_price")) * l.getIntValue("goods_shul"));
            l.fluentPut("order_id", no).fluentPut("pay_price", pay).fluentPut("status", 1);
            total += pay + l.getDoubleValue("postage");
            points += l.getIntValue("jifen");
            JSONObject sku = store.sku(store.goods.get(l.getIntValue("id")), l.getIntValue("list_id"));
            sku.put("stock", sku.getIntValue("stock") - l.getIntValue("goods_shul"));
            if (l.containsKey("cart_id")) {
                store.cart.remove(cartRow(u, l.getIntValue("cart_id")));
            }
        }
        JSONObject o = new JSONObject().fluentPut("order_no", no).fluentPut("user_id", u.getIntValue("user_id")).fluentPut("status", "1")
                .fluentPut("pay_price", Store.money(total)).fluentPut("coupon", 0).fluentPut("points", points)
                .fluentPut("express_title", dist == null ? "" : dist.getString("express_title"))
                .fluentPut("time", Store.now()).fluentPut("timea", "").fluentPut("timeb", "").fluentPut("pay_no", "").fluentPut("logistics", "")
                .fluentPut("tracks", new ArrayList<>()).fluentPut("order_list", lines)
                .fluentPut("address", new JSONObject().fluentPut("user_name", address.getString("user_name"))
                        .fluentPut("user_phone", address.getString("user_phone")).fluentPut("user_address", address.getString("user_address"))
                        .fluentPut("user_add", address.getString("user_add")));
        store.orders.put(no, o);
        return o;
    }

    private void paid(JSONObject o, String payNo) {
        o.put("status", "2");
        o.put("timea", Store.now());
        o.put("pay_no", payNo);
        store.setLines(o, 2);
    }

    private Object placeOrder(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        List<JSONObject> lines = lines(u, q.ids("cart_id"), q.i("goods_id"), q.i("list_id"), q.i("shul"));
        JSONObject address = ownAddress(u, q.i("address")), dist = distribution(q.i("distribution"));
        if (lines.isEmpty()) {
            return err("请选择商品");
        }
        if (address == null) {
            return err("请选择收货地址");
        }
        if (dist == null) {
            return err("请选择配送方式");
        }
        if (stockProblem(lines) != null) {
            return err(stockProblem(lines));
        }
        double selling = 0, market = 0, postage = 0, price = q.d("price");
        for (JSONObject l : lines) {
            selling += l.getDoubleValue("selling_price") * l.getIntValue("goods_shul");
            market += l.getDoubleValue("market_price") * l.getIntValue("goods_shul");
            postage += l.getDoubleValue("postage");
        }
        if (store.goods.get(lines.get(0).getIntValue("id")).getBooleanValue("points")) {
            int cost = (int) Math.round(selling);
            if (u.getIntValue("points") < cost) {
                return err("积分不足");
            }
            store.addPoints(u, -cost, "兑换" + lines.get(0).getString("goods_title"));
            JSONObject g = store.goods.get(lines.get(0).getIntValue("id"));
            g.put("package_sale", g.getIntValue("package_sale") + lines.get(0).getIntValue("goods_shul"));
            store.exchanges.add(new JSONObject().fluentPut("user_id", u.getIntValue("user_id")).fluentPut("goods_id", g.getIntValue("id")));
            JSONObject o = newOrder(u, lines, address, dist, false).fluentPut("points", 0);
            paid(o, "JF" + o.getString("order_no"));
            return new JSONObject().fluentPut("status", 201).fluentPut("msg", "兑换成功")
                    .fluentPut("result", new JSONObject().fluentPut("order_no", o.getString("order_no")));
        }
        JSONObject coupon = null;
        for (JSONObject c : store.mine(store.coupons, u.getIntValue("user_id"))) {
            if (c.getIntValue("id") == q.i("coupon") && MemberApi.couponState(c) == 0) {
                coupon = c;
            }
        }
        if (q.i("coupon") != 0 && coupon == null) {
            return err("优惠券不可用");
        }
        double off = coupon == null ? 0 : coupon.getDoubleValue("coupon_jiazhi");
        boolean atMarket = Math.abs(price - (selling + postage - off)) > 0.005 && Math.abs(price - (market + postage - off)) <= 0.005;
        if (!atMarket && Math.abs(price - (selling + postage - off)) > 0.005) {
            return err("订单金额有误，请重新下单");
        }
        if (coupon != null && (atMarket ? market : selling) < coupon.getDoubleValue("coupon_mj")) {
            return err("未达到优惠券使用条件");
        }
        JSONObject o = newOrder(u, lines, address, dist, atMarket);
        if (coupon != null) {
            coupon.put("used", true);
            o.put("coupon", coupon.getIntValue("id"));
            o.put("pay_price", Store.money(o.getDoubleValue("pay_price") - off));
        }
        for (JSONObject l : lines) {
            JSONObject g = store.goods.get(l.getIntValue("id"));
            // only a group purchase joins: bought by itself (not from the cart) at the group price
            if (!atMarket && !l.containsKey("cart_id") && CatalogApi.ids(store.seed.getJSONObject("group"), "goods").contains(g.getIntValue("id"))) {
                g.put("sum", g.getIntValue("sum") + 1);
                store.groupJoins.add(new JSONObject().fluentPut("user_id", u.getIntValue("user_id")).fluentPut("goods_id", g.getIntValue("id"))
                        .fluentPut("order_no", o.getString("order_no")));
            }
        }
        return ok(new JSONObject().fluentPut("order_no", o.getString("order_no")));
    }

    private Object payFromBalance(Req q, List<JSONObject> lines) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        JSONObject address = ownAddress(u, q.i("addressUid")), dist = distribution(q.i("deliveryType"));
        if (lines.isEmpty()) {
            return err("请选择商品");
        }
        if (address == null) {
            return err("请选择收货地址");
        }
        if (stockProblem(lines) != null) {
            return err(stockProblem(lines));
        }
        double total = 0;
        for (JSONObject l : lines) {
            total += l.getDoubleValue("selling_price") * l.getIntValue("goods_shul") + l.getDoubleValue("postage");
        }
        if (u.getDoubleValue("balance") < total) {
            return err("余额不足");
        }
        u.put("balance", Store.money(u.getDoubleValue("balance") - total));
        JSONObject o = newOrder(u, lines, address, dist, false);
        o.put("remark", q.s("remark", ""));
        paid(o, "YE" + o.getString("order_no"));
        return ok(null);
    }

    private JSONObject ownOrder(Req q, String no) {
        JSONObject u = store.user(q), o = no == null ? null : store.orders.get(no);
        return o == null || u == null || o.getIntValue("user_id") != u.getIntValue("user_id") || o.getBooleanValue("deleted") ? null : o;
    }

    private static JSONObject orderRow(JSONObject o) {
        return new JSONObject().fluentPut("order_no", o.getString("order_no")).fluentPut("pay_price", o.getDoubleValue("pay_price"))
                .fluentPut("status", o.getString("status")).fluentPut("order_list", o.get("order_list"));
    }

    private Object myOrders(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        String filter = q.s("status", "");
        List<String> wanted = filter.equals("1") ? Arrays.asList("1", "10") : filter.equals("6") ? Arrays.asList("6", "8", "9")
                : Arrays.asList(filter);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : store.mine(new ArrayList<>(store.orders.values()), u.getIntValue("user_id"))) {
            if (!o.getBooleanValue("deleted") && (filter.isEmpty() || wanted.contains(o.getString("status")))) {
                rows.add(0, orderRow(o));
            }
        }
        return ok(Store.page(rows, q, 10));
    }

    private Object orderDetail(Req q) {
        JSONObject o = ownOrder(q, q.s("order_no"));
        if (o == null) {
            return err("订单不存在");
        }
        JSONObject order = new JSONObject();
        for (String k : new String[]{"order_no", "pay_price", "time", "timea", "timeb", "pay_no", "logistics", "express_title"}) {
            order.put(k, o.get(k));
        }
        List<JSONObject> address = new ArrayList<>();
        address.add(o.getJSONObject("address"));
        return ok(new JSONObject().fluentPut("goods", o.get("order_list")).fluentPut("address", address).fluentPut("order", order));
    }

    private Object receipt(Req q) {
        JSONObject o = ownOrder(q, q.s("order_no"));
        if (o == null || !"3".equals(o.getString("status"))) {
            return err("该订单不能确认收货");
        }
        JSONObject u = store.user(q);
        o.put("status", "4");
        store.setLines(o, 4);
        if (o.getIntValue("points") > 0) {
            store.addPoints(u, o.getIntValue("points"), "订单完成奖励");
        }
        store.message(u.getIntValue("user_id"), "订单已签收", "您的订单" + o.getString("order_no") + "已确认收货。");
        return ok(null);
    }

    private Object cancel(Req q) {
        JSONObject o = ownOrder(q, q.s("order_id"));
        String status = o == null ? null : o.getString("status");
        if ("1".equals(status) || "10".equals(status)) {
            o.put("status", "0");
            store.setLines(o, 0);
            for (JSONObject l : list(o, "order_list")) {
                JSONObject sku = store.sku(store.goods.get(l.getIntValue("id")), l.getIntValue("list_id"));
                sku.put("stock", sku.getIntValue("stock") + l.getIntValue("goods_shul"));
            }
            for (JSONObject c : store.coupons) {
                if (c.getIntValue("id") == o.getIntValue("coupon")) {
                    c.put("used", false);
                }
            }
        } else if ("2".equals(status)) {
            o.put("status", "8");
            store.setLines(o, 8);
        } else if (Arrays.asList("0", "5", "6", "7", "").contains(status)) {
            o.put("deleted", true);
        } else {
            return err("该订单不能取消");
        }
        return ok(null);
    }

    private Object refund(Req q, String no) {
        JSONObject o = ownOrder(q, no);
        if (o == null || !Arrays.asList("2", "3", "4").contains(o.getString("status"))) {
            return err("该订单不能申请退款");
        }
        o.put("status", "8");
        store.setLines(o, 8);
        return ok(null);
    }

    private Object comment(Req q) {
        JSONObject u = store.user(q), o = ownOrder(q, q.s("order_id")), line = null;
        for (JSONObject l : o == null ? new ArrayList<JSONObject>() : list(o, "order_list")) {
            if (l.getIntValue("id") == q.i("goods_id") && l.getIntValue("status") == 4) {
                line = l;
            }
        }
        if (line == null) {
            return err("该商品不能评价");
        }
        if (q.s("comment", "").isEmpty()) {
            return err("请输入评价内容");
        }
        if (q.d("score") <= 0) {
            return err("请评分");
        }
        int id = store.nextId();
        List<String> images = new ArrayList<>();
        for (byte[] f : q.files) {
            String path = "/uploads/comment/" + id + "-" + images.size() + ".jpg";
            store.files.put(path, f);
            images.add(path);
        }
        store.comments.add(new JSONObject().fluentPut("id", id).fluentPut("user_id", u.getIntValue("user_id"))
                .fluentPut("goods_id", line.getIntValue("id")).fluentPut("order_no", o.getString("order_no")).fluentPut("score", q.d("score"))
                .fluentPut("comment", q.s("comment")).fluentPut("images", images).fluentPut("anonymous", "1".equals(q.s("zt")))
                .fluentPut("time", Store.now()).fluentPut("goods_spec", line.getString("goods_spec"))
                .fluentPut("goods_shul", line.getIntValue("goods_shul")).fluentPut("selling_price", line.getDoubleValue("selling_price")));
        JSONObject g = store.goods.get(line.getIntValue("id"));
        g.put("package_pl", g.getIntValue("package_pl") + 1);
        if (q.d("score") >= 4) {
            g.put("package_ok", g.getIntValue("package_ok") + 1);
        }
        line.put("status", 5);
        boolean all = true;
        for (JSONObject l : list(o, "order_list")) {
            all &= l.getIntValue("status") == 5;
        }
        if (all) {
            o.put("status", "7");
        }
        return ok(null);
    }

    private Object myComments(Req q) {
        JSONObject u = store.user(q);
        if (u == null) {
            return err("请先登录");
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : store.mine(store.comments, u.getIntValue("user_id"))) {
            JSONObject g = store.goods.get(c.getIntValue("goods_id"));
            out.add(0, new JSONObject().fluentPut("id", g.getIntValue("id")).fluentPut("user_name", u.getString("user_name"))
                    .fluentPut("img", u.getString("img")).fluentPut("user_time", c.getString("time"))
                    .fluentPut("user_comment", c.getString("comment")).fluentPut("user_image", c.get("images"))
                    .fluentPut("goods_title", g.getString("goods_title")).fluentPut("goods_logo", "/uploads/goods/" + g.getIntValue("id") + ".jpg")
                    .fluentPut("selling_price", c.getDoubleValue("selling_price")).fluentPut("goods_spec", c.getString("goods_spec"))
                    .fluentPut("goods_shul", c.getIntValue("goods_shul")));
        }
        return ok(Store.page(out, q, 100));
    }

    private Object tracking(Req q) {
        JSONObject u = store.user(q);
        for (JSONObject o : store.orders.values()) {
            if (u != null && o.getIntValue("user_id") == u.getIntValue("user_id") && !q.s("logistics", "").isEmpty()
                    && q.s("logistics").equals(o.getString("logistics")) && !list(o, "tracks").isEmpty()) {
                return new JSONObject().fluentPut("status", "0").fluentPut("msg", "ok")
                        .fluentPut("result", new JSONObject().fluentPut("list", o.get("tracks")));
            }
        }
        return new JSONObject().fluentPut("status", "205").fluentPut("msg", "暂无物流信息");
    }

    /** The payment provider's order for the app's SDK. Billing: it never marks the order paid. */
    private Object payRequest(Req q, String channel) {
        JSONObject u = store.user(q);
        String no = q.s("orderId");
        if (u == null) {
            return err("请先登录");
        }
        if (no != null) {
            JSONObject o = ownOrder(q, no);
            if (o == null) {
                return err("订单不存在");
            }
            if (!"1".equals(o.getString("status")) && !"10".equals(o.getString("status"))) {
                return err("该订单无需支付");
            }
        }
        String tradeNo = no == null ? "R" + store.nextId() : no;
        store.payments.add(new JSONObject().fluentPut("user_id", u.getIntValue("user_id")).fluentPut("channel", channel)
                .fluentPut("orderId", tradeNo).fluentPut("totalFee", q.s("totalFee")).fluentPut("body", q.s("body")));
        if (channel.equals("alipay")) {
            return ok(new JSONObject().fluentPut("order_id", tradeNo));
        }
        // The prepay_id here is built from the trade number and sign is a fixed word. WeChat Pay
        // only accepts a prepay_id issued by its own ordering API, and a signature over these
        // fields made with the merchant key. So a payment started in the app from this data cannot
        // complete.
        JSONObject data = new JSONObject().fluentPut("appId", "wx0000000000000000").fluentPut("partnerid", "1900000000")
                .fluentPut("prepay_id", "wx" + tradeNo).fluentPut("nonceStr", Integer.toHexString(store.nextId()))
                .fluentPut("timeStamp", "" + System.currentTimeMillis() / 1000).fluentPut("package", "Sign=WXPay").fluentPut("sign", "STANDIN");
        return ok(new JSONObject().fluentPut("data", data));
    }
}
