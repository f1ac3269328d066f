/*
 * Models the home screen response. result groups its sections, some as lists and some as single
 * objects, each a nested bean of plain getters and setters. A section that is never set keeps its
 * Java default, so lists and objects come back null and numbers 0. getImagUrls is the only method
 * with logic: it turns the banner entries into full image URLs.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class HomeV1DataBean extends BaseBean {


    /**
     * Null until set, so callers check it before reading any section.
     */
    private ResultBean result;


    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }


    /**
     * Holds the home screen sections. Broadcast is capitalised like its JSON key, and getImagUrls
     * reads it.
     */
    public static class ResultBean {

        /**
         * presale and group use the shared PetGoodsBean, the same type YushouAdapter binds, while
         * secondkill and clearing have their own smaller types.
         */
        private List<PetGoodsBean> presale;
        private TimelimitBean timelimit;
        private GrouplimitBean grouplimit;
        private BargainBean bargain;
        private CouponBean coupon;
        private SiteBean site;
        private List<BroadcastBean> Broadcast;
        private List<ClearingBean> clearing;
        private List<PetGoodsBean> group;
        private List<SecondkillBean> secondkill;





        /**
         * Builds a new list on every call, one URL per banner in Broadcast order. Each URL is a
         * fixed host string followed by the img value with no separator, so an img of "/up/1.jpg"
         * yields the host followed by "/up/1.jpg". A null Broadcast gives an empty list, never
         * null. A null img becomes the text "null" after the host.
         */
        public List<String> getImagUrls() {
            List<String> imags = new ArrayList<>();
            if (Broadcast != null) {
                for (int i = 0; i < Broadcast.size(); i++) {
                    imags.add("http://203.0.113.10" + Broadcast.get(i).getImg());
                }
            }
            return imags;
        }

        public List<PetGoodsBean> getPresale() {
            return presale;
        }

        public void setPresale(List<PetGoodsBean> presale) {
            this.presale = presale;
        }

        /**
         * Returns the stored list itself, whereas getImagUrls builds a fresh one.
         */
        public List<BroadcastBean> getBroadcast() {
            return Broadcast;
        }

        public void setBroadcast(List<BroadcastBean> broadcast) {
            Broadcast = broadcast;
        }

        public BargainBean getBargain() {
            return bargain;
        }

        public void setBargain(BargainBean bargain) {
            this.bargain = bargain;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public GrouplimitBean getGrouplimit() {
            return grouplimit;
        }

        public void setGrouplimit(GrouplimitBean grouplimit) {
            this.grouplimit = grouplimit;
        }

        public SiteBean getSite() {
            return site;
        }

        public void setSite(SiteBean site) {
            this.site = site;
        }

        public TimelimitBean getTimelimit() {
            return timelimit;
        }

        public void setTimelimit(TimelimitBean timelimit) {
            this.timelimit = timelimit;
        }

        public List<ClearingBean> getClearing() {
            return clearing;
        }

        public void setClearing(List<ClearingBean> clearing) {
            this.clearing = clearing;
        }

        public List<PetGoodsBean> getGroup() {
            return group;
        }

        public void setGroup(List<PetGoodsBean> group) {
            this.group = group;
        }

        public List<SecondkillBean> getSecondkill() {
            return secondkill;
        }

        public void setSecondkill(List<SecondkillBean> secondkill) {
            this.secondkill = secondkill;
        }

        /**
         * One secondkill goods entry; its prices are doubles, so sums of them can carry
         * floating-point rounding.
         */
        public static class SecondkillBean {

            private double market_price;
            private double selling_price;
            private String goods_logo;
            private String goods_title;
            private int id;

            public double getMarket_price() {
                return market_price;
            }

            public void setMarket_price(double market_price) {
                this.market_price = market_price;
            }

            public double getSelling_price() {
                return selling_price;
            }

            public void setSelling_price(double selling_price) {
                this.selling_price = selling_price;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public void setGoods_logo(String goods_logo) {
                this.goods_logo = goods_logo;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Same fields as SecondkillBean plus goods_pir, also a double. The two are separate
         * classes, so neither can be passed where the other is expected.
         */
        public static class ClearingBean {

            private String goods_logo;
            private double goods_pir;
            private String goods_title;
            private int id;
            private double market_price;
            private double selling_price;

            public double getSelling_price() {
                return selling_price;
            }

            public void setSelling_price(double selling_price) {
                this.selling_price = selling_price;
            }

            public String getGoods_logo() {
                return goods_logo;
            }

            public void setGoods_logo(String goods_logo) {
                this.goods_logo = goods_logo;
            }

            public double getGoods_pir() {
                return goods_pir;
            }

            public void setGoods_pir(double goods_pir) {
                this.goods_pir = goods_pir;
            }

            public String getGoods_title() {
                return goods_title;
            }

            public void setGoods_title(String goods_title) {
                this.goods_title = goods_title;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public double getMarket_price() {
                return market_price;
            }

            public void setMarket_price(double market_price) {
                this.market_price = market_price;
            }
        }

        /**
         * active_time_b and active_time_d are kept as raw strings and are not parsed here, while
         * active_lx and active_zt are ints.
         */
        public static class TimelimitBean {

            private String active_time_d;
            private String active_cc;
            private int active_lx;
            private String active_img;
            private int id;
            private String active_time_b;
            private int active_zt;

            public String getActive_time_d() {
                return active_time_d;
            }

            public void setActive_time_d(String active_time_d) {
                this.active_time_d = active_time_d;
            }

            public String getActive_cc() {
                return active_cc;
            }

            public void setActive_cc(String active_cc) {
                this.active_cc = active_cc;
            }

            public int getActive_lx() {
                return active_lx;
            }

            public void setActive_lx(int active_lx) {
                this.active_lx = active_lx;
            }

            public String getActive_img() {
                return active_img;
            }

            public void setActive_img(String active_img) {
                this.active_img = active_img;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getActive_time_b() {
                return active_time_b;
            }

            public void setActive_time_b(String active_time_b) {
                this.active_time_b = active_time_b;
            }

            public int getActive_zt() {
                return active_zt;
            }

            public void setActive_zt(int active_zt) {
                this.active_zt = active_zt;
            }
        }

        /**
         * Carries only active_lx and id, unlike the timelimit and bargain entries.
         */
        public static class GrouplimitBean {

            private int active_lx;
            private int id;

            public int getActive_lx() {
                return active_lx;
            }

            public void setActive_lx(int active_lx) {
                this.active_lx = active_lx;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        /**
         * Has the same fields and types as TimelimitBean, but as a separate class a BargainBean
         * cannot be used where a TimelimitBean is expected.
         */
        public static class BargainBean {

            private String active_time_d;
            private String active_cc;
            private int active_lx;
            private String active_img;
            private int id;
            private String active_time_b;
            private int active_zt;

            public String getActive_time_d() {
                return active_time_d;
            }

            public void setActive_time_d(String active_time_d) {
                this.active_time_d = active_time_d;
            }

            public String getActive_cc() {
                return active_cc;
            }

            public void setActive_cc(String active_cc) {
                this.active_cc = active_cc;
            }

            public int getActive_lx() {
                return active_lx;
            }

            public void setActive_lx(int active_lx) {
                this.active_lx = active_lx;
            }

            public String getActive_img() {
                return active_img;
            }

            public void setActive_img(String active_img) {
                this.active_img = active_img;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getActive_time_b() {
                return active_time_b;
            }

            public void setActive_time_b(String active_time_b) {
                this.active_time_b = active_time_b;
            }

            public int getActive_zt() {
                return active_zt;
            }

            public void setActive_zt(int active_zt) {
                this.active_zt = active_zt;
            }
        }

        /**
         * Every field is a String, including id, while the other beans here use int ids, so
         * comparing this id with one of those needs a parse.
         */
        public static class CouponBean {

            private String face;
            private String img;
            private String leixing;
            private String id;
            private String subtraction;
            private String time;

            public String getFace() {
                return face;
            }

            public void setFace(String face) {
                this.face = face;
            }

            public String getLeixing() {
                return leixing;
            }

            public void setLeixing(String leixing) {
                this.leixing = leixing;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getSubtraction() {
                return subtraction;
            }

            public void setSubtraction(String subtraction) {
                this.subtraction = subtraction;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Wraps the single string user_zl.
         */
        public static class SiteBean {

            private String user_zl;

            public String getUser_zl() {
                return user_zl;
            }

            public void setUser_zl(String user_zl) {
                this.user_zl = user_zl;
            }
        }

        /**
         * img is the part that getImagUrls appends to the host; id is not used there.
         */
        public static class BroadcastBean {

            private int id;
            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }


    }
}
