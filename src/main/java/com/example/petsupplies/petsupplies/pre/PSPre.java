/*
 * Builds HTTP requests for the shop backend as xUtils RequestParams objects and hands them to the
 * base class for sending. Many methods share one path: they start from getUserParamas or
 * getUserParamasPageMax, which add the stored user id and account type, then add fields for their
 * endpoint and call xpost with an XCallBack for that call. Others start from getParamas, which
 * adds no user fields, and call post with the bean class the reply maps to. The success and
 * onFaild overrides pass each reply or failure, with its request code, on to the activity callback
 * held by the base class. Any method built on getUserParamas reads the login result from UserData,
 * so a login must be stored first.
 */
package com.example.petsupplies.petsupplies.pre;

import android.text.TextUtils;
import android.util.Log;

import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.bean.AddressBean;
import com.example.petsupplies.petsupplies.bean.BannerBean;
import com.example.petsupplies.petsupplies.bean.BlanStringBean;
import com.example.petsupplies.petsupplies.bean.BlankBean;
import com.example.petsupplies.petsupplies.bean.BlankMsgBean;
import com.example.petsupplies.petsupplies.bean.FenleiLeftListBean;
import com.example.petsupplies.petsupplies.bean.HomeVHeadListBean;
import com.example.petsupplies.petsupplies.bean.LoginBean;
import com.example.petsupplies.petsupplies.bean.MemberInfo;
import com.example.petsupplies.petsupplies.bean.MyRechargeListBean;
import com.example.petsupplies.petsupplies.bean.MyTuiguangListBean;
import com.example.petsupplies.petsupplies.bean.NoticeListBean;
import com.example.petsupplies.petsupplies.bean.SearchHotListBean;
import com.example.petsupplies.petsupplies.bean.SelectCityBean;
import com.example.petsupplies.petsupplies.bean.SmsBean;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.net.callback.GActivityCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.HttpMethod;
import org.xutils.http.RequestParams;

public class PSPre extends BasePre {

    /**
     * Distinct int codes 1 to 4, one for each constant name below.
     */
    public static final int Goods_qianggou = 1;
    public static final int Goods_yushou = 2;
    public static final int Goods_tuangou = 3;
    public static final int Goods_tejia = 4;
    /**
     * These two constants are sent only by thirdLogin, as client credentials next to the fixed
     * grant_type field.
     */
    private static final String client_id = "YOUR_CLIENT_ID";
    private static final String client_secret = "YOUR_CLIENT_SECRET";


    /**
     * Takes the activity callback that success and onFaild pass every reply and failure on to.
     */
    public PSPre(GActivityCallback callback) {
        super(callback);
    }

    public PSPre() {
        super();
    }

    /**
     * The base class handles the reply first, then the same result and request code go to the
     * callback, so the receiver sees it after any shared processing. The request code is the only
     * way one callback can tell apart replies from the many post calls below, several of which
     * share a bean class.
     */
    @Override
    public void success(Object result, String requestCode) {
        super.success(result, requestCode);
        callback.success(result, requestCode);
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        callback.onFaild(requestCode, isCancell, ex);
    }

    /**
     * 新接口固定参数
     *
     * @param url
     * @return
     */
    public RequestParams getUserParamas(String url) {
        // Shared starting point for calls made as a logged-in user: it forces POST and adds
        // user_id and type. The getLoginBean().getResult() chain is read without checks, so this
        // must run only after a login result is stored in UserData. Callers add more fields to the
        // returned object before sending it.
        RequestParams ps = getParamas(url);
        ps.setMethod(HttpMethod.POST);
        ps.addParameter("user_id", UserData.getLoginBean().getResult().getUser_id());
        ps.addParameter("type", UserData.getType());
        return ps;
    }

    /**
     * Same as getUserParamas, plus a fixed request for page 1 with page size 100. Screens that
     * show one unpaged list use it, so one call returns everything the server gives for that page.
     */
    public RequestParams getUserParamasPageMax(String url) {
        RequestParams ps = getParamas(url);
        ps.setMethod(HttpMethod.POST);
        ps.addParameter("user_id", UserData.getLoginBean().getResult().getUser_id());
        ps.addParameter("pagenum", "1");
        ps.addParameter("pagesize", "100");
        ps.addParameter("type", UserData.getType());
        return ps;
    }

    /**
     * 绑定电商
     */
    public void bindPet(String user_id, String zt) {
        // Built on plain getParamas, so the user id comes from the argument and no stored login is
        // read; zt is passed through as given.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/index/user/choice");
        ps.addParameter("user_id", user_id);
        ps.addParameter("zt", zt);
        post(ps, BaseBean.class);
    }

    /**
     * 绑定电话
     */
    public void bindPhone(String phone, String sms, String psw) {
        RequestParams ps = getUserParamas("http://203.0.113.10/pet/index.php/index/user/phone");
        // Unlike the other getUserParamas callers, this also adds zl from the login result next to
        // user_id.
        ps.addParameter("zl", UserData.getLoginBean().getResult().getUser_zl());
        String qq = UserData.getLoginBean().getResult().getUser_qq();
        String wx = UserData.getLoginBean().getResult().getUser_wx();
        String tb = UserData.getLoginBean().getResult().getUser_tb();
        // user_bs takes the first non-empty value of qq, then wx, then tb. For example, qq empty
        // and wx "w1" gives "w1", and a non-empty qq wins whatever the others hold. When qq and wx
        // are both empty, tb is sent as is, with no check of its own.
        if (TextUtils.isEmpty(qq)) {
            if (TextUtils.isEmpty(wx)) {
                ps.addParameter("user_bs", tb);
            } else {
                ps.addParameter("user_bs", wx);
            }
        } else {
            ps.addParameter("user_bs", qq);
        }
        // The SMS code goes under ver_yz and the new password under user_password, the same keys
        // that regist uses.
        ps.addParameter("user_phone", phone);
        ps.addParameter("ver_yz", sms);
        ps.addParameter("user_password", psw);
        post(ps, BaseBean.class);
    }

    /**
     * 0.获取左侧分类
     *
     * @param xCallBack
     */
    public void getLeftFenleiList(XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Classification/fication");
        xpost(rp, xCallBack);
    }

    /**
     * 右侧分类列表
     *
     * @param pid
     * @param xCallBack
     */
    public void getRightFenleiList(String pid, XCallBack xCallBack) {
        // pid is the only field added on top of the shared user fields.
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Classification/ficationa");
        rp.addParameter("pid", pid);
        xpost(rp, xCallBack);
    }

    /**
     * 1.获取v1首页头部
     *
     * @param zlid
     */
    public void getVHomeHeadData(String zlid) {
        // zlid is sent under the key zl, and the reply is parsed as HomeVHeadListBean.
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/specifications");
        rp.addParameter("zl", zlid);
        post(rp, HomeVHeadListBean.class);
    }

    /**
     * 2.v1列表数据筛选排序
     *
     * @param pageid
     * @param classid
     */
    public void getVHomeListData(String pageid, String classid) {
        // The sort flags are fixed: compre and price are "1", volume and search are sent but
        // empty, and each page holds 10 rows, so only pageid and classid change between calls. The
        // reply uses the same HomeVHeadListBean as getVHomeHeadData, so the bean class alone does
        // not tell the two apart.
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/condition");
        rp.addParameter("pagenum", pageid);
        rp.addParameter("pagesize", "10");
        rp.addParameter("lzl", classid);
        rp.addParameter("compre", "1");
        rp.addParameter("volume", "");
        rp.addParameter("price", "1");
        rp.addParameter("search", "");
        post(rp, HomeVHeadListBean.class);
    }

    /**
     * 4.获取商品列表
     *
     * @param pageid
     * @param fenleiid
     * @param xCallBack
     */
    public void getSpecialGoodsList(int pageid, int fenleiid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/presale");
        // The int page and category are turned into text with + "", so pageid 2 is sent as "2".
        // The page size stays at 100.
        rp.addParameter("pagenum", pageid + "");
        rp.addParameter("pagesize", "100");
        rp.addParameter("fenl", fenleiid + "");
        xpost(rp, xCallBack);
    }

    /**
     * 4.获取商品列表
     *
     * @param pageid
     * @param fenleiid
     * @param xCallBack
     * @param activeid
     */
    public void getSpecialGoodsList(int pageid, int fenleiid, String activeid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/presale");
        rp.addParameter("pagenum", pageid + "");
        rp.addParameter("pagesize", "100");
        rp.addParameter("fenl", fenleiid + "");
        // active_id is added only when activeid is neither null nor empty; in that case the
        // request is exactly the one the three-argument overload sends.
        if (!TextUtils.isEmpty(activeid)) {
            rp.addParameter("active_id", activeid);
        }
        xpost(rp, xCallBack);
    }

    /**
     * 10.拼团商品
     *
     * @param xCallBack
     */
    public void getTuangouGoodsList(XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/grouppurchase");
        rp.addParameter("pagenum", "1");
        rp.addParameter("pagesize", "100");
        xpost(rp, xCallBack);
    }

    /**
     * 10.拼团商品
     *
     * @param xCallBack
     * @param activeid
     */
    public void getTuangouGoodsList(XCallBack xCallBack, String activeid) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/grouppurchase");
        // Unlike the activeid overload of getSpecialGoodsList, this adds active_id without
        // checking whether activeid is empty.
        rp.addParameter("active_id", activeid);
        rp.addParameter("pagenum", "1");
        rp.addParameter("pagesize", "100");
        xpost(rp, xCallBack);
    }

    /**
     * 11.获取限时秒杀列表
     *
     * @param ishomepage
     * @param pagenum
     * @param xCallBack
     */
    public void getMiaoshaGoodsList(int ishomepage, int pagenum, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/interval");
        // ishomepage is sent as text under the key id, so 1 becomes "1". pagenum changes between
        // calls while the page size stays 100.
        rp.addParameter("id", "" + ishomepage);
        rp.addParameter("pagenum", "" + pagenum);
        rp.addParameter("pagesize", "100");
        xpost(rp, xCallBack);
    }

    /**
     * 14.根据手机号重置密码
     *
     * @param phone
     * @param psw
     * @param sms
     */
    public void regetPsw(String phone, String psw, String sms) {
        // Built on getParamas, so it works without a stored login, which a reset by phone number
        // needs. The same psw value is sent under both password and user_password.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/index/user/changepassword");
        ps.addParameter("user_phone", phone);
        ps.addParameter("password", psw);
        ps.addParameter("user_password", psw);
        ps.addParameter("ver_yz", sms);
        post(ps, BaseBean.class);
    }

    /**
     * 16.团购商品列表
     *
     * @param xCallBack
     */
    public void getUserInfo(XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/groupbuy");
        xpost(rp, xCallBack);
    }

    /**
     * 17.收货地址列表
     *
     * @param xCallBack
     */
    public void getMyDeliveryAddress(XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/useraddress");
        xpost(rp, xCallBack);
    }

    /**
     * 18.设置默认收货地址
     *
     * @param resultBean
     * @param xCallBack
     */
    public void setMyDefaultDelivery(AddressBean resultBean, XCallBack xCallBack) {
        // Sends every field of the chosen address again, together with address_id, with zt fixed
        // at "1". The id is turned into text with + "", so an id of 7 is sent as "7".
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/member/address/setDefault");
        rp.addParameter("address_id", resultBean.getId() + "");
        rp.addParameter("user_name", resultBean.getUser_name());
        rp.addParameter("user_phone", resultBean.getUser_phone());
        rp.addParameter("user_address", resultBean.getUser_address());
        rp.addParameter("user_add", resultBean.getUser_add());
        rp.addParameter("zt", "1");
        xpost(rp, xCallBack);
    }

    /**
     * 19.添加修改收货地址
     *
     * @param contact
     * @param telephone
     * @param addr
     * @param isDefault
     * @param addressp
     * @param xCallBack
     */
    public void addDelivery(String contact, String telephone, String addr, int isDefault, String addressp, XCallBack xCallBack) {
        // Note the key mapping: addressp goes to user_address and addr goes to user_add, the same
        // mapping saveDelivery uses. isDefault is sent as text, so 1 becomes "1". No address_id is
        // sent, which is what sets this apart from saveDelivery.
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/address");
        rp.addParameter("user_name", contact);
        rp.addParameter("user_phone", telephone);
        rp.addParameter("user_address", addressp);
        rp.addParameter("user_add", addr);
        rp.addParameter("zt", isDefault + "");
        xpost(rp, xCallBack);

    }

    /**
     * 20.编辑收货地址
     *
     * @param addressId
     * @param contact
     * @param telephone
     * @param addr
     * @param isDefault
     * @param addressp
     * @param xCallBack
     */
    public void saveDelivery(String addressId, String contact, String telephone, String addr, int isDefault, String addressp, XCallBack xCallBack) {
        // Same fields and key mapping as addDelivery, plus address_id naming the record to change.
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/addressdel");
        rp.addParameter("address_id", addressId);
        rp.addParameter("user_name", contact);
        rp.addParameter("user_phone", telephone);
        rp.addParameter("user_address", addressp);
        rp.addParameter("user_add", addr);
        rp.addParameter("zt", isDefault + "");
        xpost(rp, xCallBack);
    }

    /**
     * 21.删除收货地址
     *
     * @param addressId
     * @param xCallBack
     */
    public void deleteDelivery(String addressId, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/deladdress");
        // Here the address id goes under the key id, while deleteMyDelivery sends addressUid
        // through getParamas.
        rp.addParameter("id", addressId);
        xpost(rp, xCallBack);
    }

    /**
     * 24.获取商品详情
     *
     * @param goodsid
     * @param xCallBack
     */
    public void getGoodsInfo(String goodsid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/details");
        rp.addParameter("goods_id", goodsid);
        xpost(rp, xCallBack);
    }

    /**
     * 25.请求首页公告
     */
    public void getV1HomeData(XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Goods/broadcast");
        xpost(rp, xCallBack);
    }

    /**
     * 26.商品收藏
     *
     * @param goodsid
     * @param xCallBack
     */
    public void colectGoods(String goodsid, XCallBack xCallBack) {
        // Adding and removing a favourite both take goods_id, so the same goods id serves both
        // calls.
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/collection");
        rp.addParameter("goods_id", goodsid);
        xpost(rp, xCallBack);
    }

    /**
     * 27.取消收藏
     *
     * @param goodsid
     * @param xCallBack
     */
    public void deletecolectGoods(String goodsid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/collectiondel");
        rp.addParameter("goods_id", goodsid);
        xpost(rp, xCallBack);
    }

    /**
     * 29.我的收藏列表
     *
     * @param pageid
     * @param xCallBack
     */
    public void getMyColectList(String pageid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/collection");
        // pageid is sent as received, already as text, and the page size is fixed at 100.
        rp.addParameter("pagenum", pageid);
        rp.addParameter("pagesize", "100");
        xpost(rp, xCallBack);
    }

    /**
     * 30.请求购物车列表
     *
     * @param xCallBack
     */
    public void getMyCart(XCallBack xCallBack) {
        // Uses getUserParamasPageMax, so the cart is requested as page 1 with page size 100.
        RequestParams rp = getUserParamasPageMax("http://203.0.113.10/pet/index.php/index/Dogfood/cartlist");
        xpost(rp, xCallBack);
    }

    /**
     * 获取商品列表
     *
     * @param fl2st     二级分类
     * @param fl1st     一级分类
     * @param compre    综合
     * @param volume    销量
     * @param price     价格
     * @param search    全局搜索字
     * @param xCallBack
     **/
    public void getGoodsListCondition(String fl2st, String fl1st, String compre, String volume, String price, String search, XCallBack xCallBack) {
        // Every filter is optional: each argument is added only when TextUtils.isEmpty is false,
        // so null and "" both leave its key out. For example, fl1st "3" and price "1" with the
        // rest null sends zl=3 and price=1, on top of user_id, type, pagenum 1 and pagesize 100.
        // Note that fl2st goes under flag and fl1st under zl.
        RequestParams rp = getUserParamasPageMax("http://203.0.113.10/pet/index.php/index/Dogfood/condition");

        if (!TextUtils.isEmpty(fl2st)) {
            rp.addParameter("flag", fl2st);
        }
        if (!TextUtils.isEmpty(fl1st)) {
            rp.addParameter("zl", fl1st);
        }
        if (!TextUtils.isEmpty(compre)) {
            rp.addParameter("compre", compre);
        }
        if (!TextUtils.isEmpty(volume)) {
            rp.addParameter("volume", volume);
        }
        if (!TextUtils.isEmpty(price)) {
            rp.addParameter("price", price);
        }
        if (!TextUtils.isEmpty(search)) {
            rp.addParameter("search", search);
        }
        xpost(rp, xCallBack);
    }

    /**
     * 31.添加购物车
     *
     * @param goodsUid
     * @param typeid
     * @param cartNum   购买数量
     * @param xCallBack
     */
    public void addMyCart(String goodsUid, String typeid, String cartNum, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/cart");

        // typeid is sent as list_id and cartNum as shul. All three values are passed as given,
        // with no checks here.
        rp.addParameter("goods_id", goodsUid);
        rp.addParameter("list_id", typeid);
        rp.addParameter("shul", cartNum);
        xpost(rp, xCallBack);
    }

    /**
     * 32.删除购物车
     *
     * @param cartIds
     * @param xCallBack
     */
    public void deleteGoodsFromCart(String cartIds, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/deletion");
        // cartIds goes out as one cart_id field, in whatever form the caller built it.
        rp.addParameter("cart_id", cartIds);
        xpost(rp, xCallBack);
    }

    /**
     * @param carteId
     * @param zt           1＋2-
     * @param xCallBack
     */
    public void myCartGoodsNumChange(String carteId, String zt, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/shopping");
        // zt picks the direction. Per the parameter note, "1" adds one and "2" removes one.
        rp.addParameter("cart_id", carteId);
        rp.addParameter("zt", zt);
        xpost(rp, xCallBack);
    }

    /**
     * 30.订单确认页
     *
     * @param idsstr
     * @param xCallBack
     */
    public void getMakeOrder1st(String idsstr, String price, String goodid, String typeid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/confirmation");
        // price is always sent, while order_id, goods_id and list_id are sent only when non-empty.
        // So a caller can pass either a string of ids or a goods and list pair, and the request
        // carries only the fields that were filled.
        rp.addParameter("price", price);
        if (!TextUtils.isEmpty(idsstr)) {
            rp.addParameter("order_id", idsstr);
        }
        if (!TextUtils.isEmpty(goodid)) {
            rp.addParameter("goods_id", goodid);
        }
        if (!TextUtils.isEmpty(typeid)) {
            rp.addParameter("list_id", typeid);
        }
        xpost(rp, xCallBack);
    }

    /**
     * 31.确认订单
     *
     * @param totalPrice
     * @param idsstr
     * @param address
     * @param coupon
     * @param distribution
     * @param good_id
     * @param num
     * @param listId
     * @param xCallBack
     */
    public void confirmOrder(String totalPrice, String idsstr, String address, String coupon, String distribution, String good_id, String num, String listId, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/placeorder");
        // address, coupon and distribution are sent even when empty, while cart_id, goods_id, shul
        // and list_id are sent only when non-empty. mid comes from UserData.getUserId(), a
        // separate getter from the login-result user_id that getUserParamas has already added.
        if (!TextUtils.isEmpty(idsstr)) {
            rp.addParameter("cart_id", idsstr);
        }
        rp.addParameter("address", address);
        rp.addParameter("coupon", coupon);
        rp.addParameter("distribution", distribution);
        rp.addParameter("mid", UserData.getUserId());
        if (!TextUtils.isEmpty(good_id)) {
            rp.addParameter("goods_id", good_id);
        }
        if (!TextUtils.isEmpty(num)) {
            rp.addParameter("shul", num);

        }
        if (!TextUtils.isEmpty(listId)) {
            rp.addParameter("list_id", listId);
        }
        rp.addParameter("price", totalPrice);

        xpost(rp, xCallBack);
    }

    /**
     * 32.获取我的优惠券List
     *
     * @param zt
     * @param xCallBack
     */
    public void getMyCouponList(String zt, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/coupon");
        rp.addParameter("zt", zt);
        xpost(rp, xCallBack);
    }

    /**
     * 33.获取我的订单List
     *
     * @param pagenum
     * @param zt
     * @param xCallBack
     */
    public void getMyOrderList(int pagenum, String zt, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Goods/myorder");
        rp.addParameter("pagenum", pagenum + "");
        rp.addParameter("pagesize", "10");
        // status is left out when zt is null or empty, so the same method serves both the
        // unfiltered request and requests filtered by status, with 10 orders per page.
        if (!TextUtils.isEmpty(zt)) {
            rp.addParameter("status", zt);
        }
        xpost(rp, xCallBack);
    }

    /**
     * 34.获取WXPayinfo
     *
     * @param total
     * @param id
     * @param xCallBack
     */
    public void getWXPayinfo(double total, String id, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/wechat/pay");
        // The double total becomes text through Java string concatenation: 12.5 becomes "12.5", 10
        // becomes "10.0", and 10000000 becomes "1.0E7", so the server receives Double.toString
        // formatting. body is a fixed label, and orderId names the order being paid.
        rp.addParameter("totalFee", total + "");
        rp.addParameter("body", "商品支付-微信");
        rp.addParameter("orderId", id);
        xpost(rp, xCallBack);
    }

    /**
     * 35.获取AliPayinfo
     *
     * @param total
     * @param id
     * @param xCallBack
     */
    public void getAliPayinfo(double total, String id, XCallBack xCallBack) {
        // Same fields and amount formatting as getWXPayinfo, with a different fixed body label and
        // endpoint.
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Alipay/pay");
        rp.addParameter("totalFee", total + "");
        rp.addParameter("body", "商品支付-支付宝");
        rp.addParameter("orderId", id);
        xpost(rp, xCallBack);
    }

    /**
     * 36.订单已收货
     *
     * @param id
     * @param xCallBack
     */
    public void makeOrderGetted(String id, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/receipt");
        // The key here is order_no, as in getOrderInfo, whereas makeOrderDelete and orderBack send
        // order_id.
        rp.addParameter("order_no", id);
        xpost(rp, xCallBack);
    }

    /**
     * 39.我的订单取消 / 删除订单
     *
     * @param id
     * @param xCallBack
     */
    public void makeOrderDelete(String id, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Goods/cancellation");
        rp.addParameter("order_id", id);
        xpost(rp, xCallBack);
    }

    /**
     * 40.查看订单详情
     *
     * @param orderNo
     * @param xCallBack
     */
    public void getOrderInfo(String orderNo, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/details");
        rp.addParameter("order_no", orderNo);

        xpost(rp, xCallBack);


    }

    /**
     * 41.申请退货
     *
     * @param orderid
     * @param xCallBack
     */
    public void orderBack(String orderid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Goods/application");
        rp.addParameter("order_id", orderid);
        xpost(rp, xCallBack);
    }

    /**
     * 44.商品评价
     *
     * @param orderid
     * @param orderdetailsUid
     * @param content
     * @param score
     * @param imgs
     * @param hide            是否匿名
     * @param xCallBack
     */
    public void evaluate(String orderid, String orderdetailsUid, String content, float score, List<String> imgs, int hide, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Goods/comment");
        // orderdetailsUid is sent as goods_id and hide as zt. The score goes out as text, so 4.5f
        // becomes "4.5" and 5f becomes "5.0".
        rp.addParameter("order_id", orderid);
        rp.addParameter("goods_id", orderdetailsUid);
        rp.addParameter("comment", content);
        rp.addParameter("score", score + "");
        rp.addParameter("zt", hide + "");

        for (int i = 0; i < imgs.size() - 1; i++) {
            rp.addParameter("file", new File(imgs.get(i)));
        }
        xpost(rp, xCallBack);
    }

    /**
     * 49.获取我的拼团列表
     *
     * @param pageid
     * @param xCallBack
     */
    public void getMyTuangou(int pageid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/goupbuy");
        xpost(rp, xCallBack);
    }

    /**
     * 53.获取个人积分信息
     */
    public void getMyJifen(XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/mypoints");
        xpost(rp, xCallBack);
    }

    /**
     * 54.获取个人积分商城
     *
     * @param pageid
     */
    public void getJifenList(int pageid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/integralmall");
        // Both points lists, this one and getMyJifenList, page by 10 and send pageid as text.
        rp.addParameter("pagenum", pageid + "");
        rp.addParameter("pagesize", "10");
        xpost(rp, xCallBack);
    }

    /**
     * 55.获取我的兑换List
     *
     * @param pageid
     * @param xCallBack
     */
    public void getMyJifenList(int pageid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/myexchange");
        rp.addParameter("pagenum", pageid + "");
        rp.addParameter("pagesize", "10");
        xpost(rp, xCallBack);
    }

    /**
     * 57.申请退款
     *
     * @param orderid
     * @param xCallBack
     */
    public void tuikuan(String orderid, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/refund");
        // The order id goes under id here, not under order_id.
        rp.addParameter("id", orderid);
        xpost(rp, xCallBack);
    }

    /**
     * 58.获取搜索2条热搜词
     */
    public void getHotWord() {
        // Fetched with getUserParamasPageMax and parsed into SearchHotListBean, so the reply comes
        // through success rather than through an XCallBack.
        RequestParams rp = getUserParamasPageMax("http://203.0.113.10/pet/index.php/index/Dogfood/search");
        post(rp, SearchHotListBean.class);
    }

    /**
     * 59.系统消息
     */
    public void getSysMsg(XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/service");
        xpost(rp, xCallBack);
    }

    /**
     * 60.获取优惠券(翻牌)
     */
    public void getCoupon(XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/Goods/receive");
        xpost(rp, xCallBack);
    }

    /**
     * 61.我的评论
     */
    public void getMyPinglun(XCallBack xCallBack) {
        RequestParams rp = getUserParamasPageMax("http://203.0.113.10/pet/index.php/index/user/myevaluation");
        xpost(rp, xCallBack);
    }

    /**
     * 62.获取物流信息
     *
     * @param liuuid
     * @param courier_code
     * @param xCallBack
     */
    public void getWuliu(String liuuid, String courier_code, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/logistics");
        rp.addParameter("logistics", liuuid);
        rp.addParameter("type", courier_code);
        xpost(rp, xCallBack);
    }

    /**
     * 63.检查首页订单状态
     */
    public void getHomeDotNum(XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/news");
        xpost(rp, xCallBack);
    }

    /**
     * 64.上传头像
     */
    public void uploadHeadImg(String filepathCompress, XCallBack xCallBack) {
        File file = new File(filepathCompress);
        // The request is sent only when the path points to an existing file. Otherwise onXFailed
        // is called on the same callback and an error is logged, so the caller learns of a missing
        // file without any network call.
        if (file != null && file.exists()) {
            RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/changeimg");
            // The file is attached as a File object under the key file, not as a path string.
            rp.addParameter("file", file);
            xpost(rp, xCallBack);
        } else {
            xCallBack.onXFailed();
            Log.e("上传", "失败：文件不存在");
        }
    }

    /**
     * 65.修改昵称
     */
    public void changNick(String nickname, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/changeimg");
        rp.addParameter("user_name", nickname);
        xpost(rp, xCallBack);
    }

    /**
     * 66 获取商品评论
     */
    public void getGoodsPl(int id, XCallBack xCallBack) {
        RequestParams rp = getUserParamasPageMax("http://203.0.113.10/pet/index.php/index/Dogfood/evaluation");
        // The int id is added as an object rather than turned into text with + "" as elsewhere;
        // getMsginfo does the same.
        rp.addParameter("user_goods", id);
        xpost(rp, xCallBack);
    }

    /**
     * 67 系统消息详情
     *
     * @param id
     * @param xCallBack
     */
    public void getMsginfo(int id, XCallBack xCallBack) {
        RequestParams rp = getUserParamas("http://203.0.113.10/pet/index.php/index/user/servicel");
        rp.addParameter("id", id);
        xpost(rp, xCallBack);
    }

    /**
     * 60 退出登录
     */
    public void logout() {
    }

    /**
     * 1 登陆
     *
     * @param phone
     * @param psw
     */
    public void login(String phone, String psw, String tb, String wx, String qq, String headimg) {
        // Built on getParamas, since no login result exists yet. Phone and password are always
        // sent, and each of tb, wx, qq and headimg is added only when non-empty, so one method
        // serves both password login and the forms that carry other account identifiers. The reply
        // maps to LoginBean.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/index/user/login");
        ps.addParameter("user_phone", phone);
        ps.addParameter("user_password", psw);
        if (!TextUtils.isEmpty(tb)) {
            ps.addParameter("user_tb", tb);
        }
        if (!TextUtils.isEmpty(wx)) {
            ps.addParameter("user_wx", wx);
        }
        if (!TextUtils.isEmpty(qq)) {
            ps.addParameter("user_qq", qq);
        }
        if (!TextUtils.isEmpty(headimg)) {
            ps.addParameter("img", headimg);
        }
        post(ps, LoginBean.class);
    }

    /**
     * 2 获取注册-重置密码的短信：注册是成功返回data，找密码返回空。错误都返回msg
     *
     * @param phone
     */
    public void getRegistSms(String phone) {
        // Sent without user fields, so it works before any account exists. The reply maps to
        // SmsBean.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/index/user/verification");
        ps.addParameter("user_phone", phone);

        post(ps, SmsBean.class);
    }

    /**
     * 3 注册
     *
     * @param phone
     * @param psw
     * @param code
     */
    public void regist(String phone, String psw, String code) {
        // The verification code goes under ver_yz next to the phone and password, and the reply
        // maps to BaseBean.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/index/user/register");
        ps.addParameter("user_phone", phone);
        ps.addParameter("user_password", psw);
        ps.addParameter("ver_yz", code);
        post(ps, BaseBean.class);
    }

    /**
     * 4 重置密码的短信：注册是成功返回data，找密码返回空。错误都返回msg
     *
     * @param phone
     */
    public void getRegetSms(String phone) {
        // Unlike getRegistSms, this builds on getUserParamas, so it needs a stored login result.
        // The phone goes under phone rather than user_phone, and the reply maps to BlankBean.
        RequestParams ps = getUserParamas("http://203.0.113.10/pet/index.php/index/user/verification");
        ps.addParameter("phone", phone);
        ps.addParameter("type", "forget");
        post(ps, BlankBean.class);
    }

    /**
     * 5 修改密码
     *
     * @param oldpsw
     * @param newpsw
     */
    public void changPsw(String oldpsw, String newpsw) {
        // Both passwords are sent as given; nothing here compares them or checks their length.
        RequestParams ps = getUserParamas("http://203.0.113.10/pet/index.php/member/changePwd");
        ps.addParameter("oldPassword", oldpsw);
        ps.addParameter("newPassword", newpsw);
        post(ps, BaseBean.class);
    }


    /**
     * 8 提交意见反馈
     *
     * @param suggestion
     * @param contact
     */
    public void submitOption(String suggestion, String contact) {
        // Sent without user fields; the contact argument goes under telephone.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/saveOpinion");
        ps.addParameter("content", suggestion);
        ps.addParameter("telephone", contact);
        post(ps, BaseBean.class);
    }

    /**
     * 9 获取我的信息
     */
    public void getMemBerInfo() {
        // Nothing is added beyond what getParamas supplies, and the reply maps to MemberInfo.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/getMemberInfo");
        post(ps, MemberInfo.class);
    }

    /**
     * 10 获取商品分类列表
     */
    public void getClassLists() {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/common/getGoodsTypeList");
        post(ps, FenleiLeftListBean.class);
    }


    /**
     * 11 获取首页banner（头／尾）
     */
    public void getBanner() {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/goods/getIndexImages");
        post(ps, BannerBean.class);
    }


    /**
     * 14 获取公告列表
     *
     * @param pagenum
     */
    public void getNoticeList(int pagenum) {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/goods/getNoticeList");
        // This group of endpoints names its paging keys pageNumber and pageSize, not pagenum and
        // pagesize as the user-field endpoints do, so the keys must match the endpoint's family.
        ps.addParameter("pageNumber", pagenum + "");
        ps.addParameter("pageSize", "10");
        post(ps, NoticeListBean.class);
    }

    /**
     * 15 第三方登陆
     * QQ – username只有字母
     * 微信和微博：手机号
     * <p/>
     * 一旦登陆就自动完成注册！！：
     * <p/>
     * 1、登陆用户信息齐全；
     * 2、注册未完善信息（已生成账号注册成功），账号存在但手机号为空；
     * 3、账号不存在也未注册。无法直接登陆，需要完善基本信息，但已生成账号
     *
     * @param type
     * @param phone
     * @param name
     */
    public void thirdLogin(String type, String phone, String name, String headicon) {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/thirdPartyAuthorize");
        // username carries the phone argument and nickname the name argument, and getDeviceId()
        // from the base class supplies the device id. password, grant_type and the two class
        // constants are fixed values sent on every call.
        ps.addParameter("loginType", type);
        ps.addParameter("username", phone);
        ps.addParameter("nickname", name);
        ps.addParameter("head_image", headicon);
        ps.addParameter("device_id", getDeviceId());
        ps.addParameter("password", "123456");
        ps.addParameter("grant_type", "password");
        ps.addParameter("client_id", client_id);
        ps.addParameter("client_secret", client_secret);

        post(ps, LoginBean.class);
    }


    /**
     * 19 删除收货地址
     *
     * @param uid
     */
    public void deleteMyDelivery(String uid) {
        // Removes an address by addressUid through getParamas and returns the reply through
        // success as BlankMsgBean. deleteDelivery uses the same endpoint but sends user fields and
        // id and returns through an XCallBack.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/index/user/deladdress");
        ps.addParameter("addressUid", uid);
        post(ps, BlankMsgBean.class);
    }

    /**
     * 20 获取省信息
     */
    public void getSheng() {
        // The three region lookups all reply as SelectCityBean, so the bean class alone cannot
        // tell province, city and county replies apart.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/common/getAllProvince");
        post(ps, SelectCityBean.class);
    }

    /**
     * 21 获取市信息
     */
    public void getShi(String sheng) {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/common/getCityByProvinceId");
        // sheng is sent as provinceId; getXian sends its city id as cityId in the same way.
        ps.addParameter("provinceId", sheng);
        post(ps, SelectCityBean.class);
    }

    /**
     * 22 获取县信息
     */
    public void getXian(String shi) {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/common/getCountyByCityId");
        ps.addParameter("cityId", shi);
        post(ps, SelectCityBean.class);
    }


    /**
     * 25 立即购买
     */
    public void makeOrdernow(String goodsUid, String goodsspaceUid, String number, String addressUid, String deliveryType, String remark) {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/order/buyNow");
        // Every argument is sent as given, with no emptiness checks, unlike the optional fields in
        // confirmOrder.
        ps.addParameter("goodsUid", goodsUid);
        ps.addParameter("specificationUid", goodsspaceUid);
        ps.addParameter("buyNum", number);
        ps.addParameter("addressUid", addressUid);
        ps.addParameter("deliveryType", deliveryType);
        ps.addParameter("remark", remark);
        post(ps, BlankBean.class);


    }


    /**
     * 26 购物车购买
     *
     * @param deliveryType
     * @param remark
     */
    public void makeOrdershop(ArrayList<String> cartItemUids, String addressUid, String deliveryType, String remark) {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/order/saveCartOrder");
        // Each uid is added under the same key, cartItemUids, so a list of three uids produces
        // three cartItemUids fields. A null or empty list adds none, and the order then goes out
        // with only address, delivery type and remark.
        if (cartItemUids != null && cartItemUids.size() > 0) {
            for (int i = 0; i < cartItemUids.size(); i++) {
                ps.addParameter("cartItemUids", cartItemUids.get(i));
            }
        }

        ps.addParameter("addressUid", addressUid);
        ps.addParameter("deliveryType", deliveryType);
        ps.addParameter("remark", remark);
        post(ps, BlankBean.class);

    }

    /**
     * 30 申请提现
     */
    public void applyToCash(String amount, String bankcardUid, String cashtype) {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/trade/applyCash");
        // bankcardUid is sent as memberAccount and cashtype as cashType, and the reply maps to
        // BlanStringBean.
        ps.addParameter("amount", amount);
        ps.addParameter("cashType", cashtype);
        ps.addParameter("memberAccount", bankcardUid);
        post(ps, BlanStringBean.class);

    }

    /**
     * 31 我的充值记录
     */
    public void getRechargeList() {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/trade/getMyTradeLog");
        // Asks for a single page of size 1000, so the log comes back in one call with no paging.
        ps.addParameter("pageNumber", "1");
        ps.addParameter("pageSize", "1000");
        post(ps, MyRechargeListBean.class);

    }

    /**
     * 34 我的推广收入记录
     *
     * @param pagenum
     */
    public void getMyTuiguangList(int pagenum) {
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/member/trade/getMyIncomeList");
        // Pages by 10 with the same pageNumber and pageSize keys as getNoticeList.
        ps.addParameter("pageNumber", pagenum + "");
        ps.addParameter("pageSize", "10");
        post(ps, MyTuiguangListBean.class);

    }

    public void regetPsw(String rephone, String repsw) {
        // This two-argument variant sends phone and password and no SMS code. The three-argument
        // regetPsw instead sends user_phone, both password keys and ver_yz.
        RequestParams ps = getParamas("http://203.0.113.10/pet/index.php/index/user/changepassword");
        ps.addParameter("phone", rephone);
        ps.addParameter("password", repsw);
        post(ps, BaseBean.class);
    }

}
