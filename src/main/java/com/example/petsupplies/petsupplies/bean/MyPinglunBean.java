/*
 * Holds a result list of records, each joining user fields (name, time, comment, img and a list of
 * user_image strings) with goods fields (title, spec, logo, a double selling_price and an int
 * goods_shul). Everything is stored as given with no checks, and the list getters return the
 * stored object itself.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyPinglunBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * id and goods_shul are 0 and selling_price is 0.0 until set, so a record missing them
         * shows zeros rather than failing.
         */
        private int id;
        private String user_name;
        private String user_time;
        private String user_comment;
        private String goods_title;
        private String goods_spec;
        /**
         * selling_price here is a double, while JifenBean keeps its selling_price as a string, so
         * the same-named value needs converting between the two.
         */
        private double selling_price;
        private int goods_shul;
        private String img;
        private String goods_logo;
        /**
         * user_image may be null or empty; code that loops over it or reads the first entry must
         * check both, since get(0) on an empty list throws.
         */
        private List<String> user_image;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_time() {
            return user_time;
        }

        public void setUser_time(String user_time) {
            this.user_time = user_time;
        }

        public String getUser_comment() {
            return user_comment;
        }

        public void setUser_comment(String user_comment) {
            this.user_comment = user_comment;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_spec() {
            return goods_spec;
        }

        public void setGoods_spec(String goods_spec) {
            this.goods_spec = goods_spec;
        }

        public double getSelling_price() {
            return selling_price;
        }

        public void setSelling_price(double selling_price) {
            this.selling_price = selling_price;
        }

        public int getGoods_shul() {
            return goods_shul;
        }

        public void setGoods_shul(int goods_shul) {
            this.goods_shul = goods_shul;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public void setGoods_logo(String goods_logo) {
            this.goods_logo = goods_logo;
        }

        public List<String> getUser_image() {
            return user_image;
        }

        public void setUser_image(List<String> user_image) {
            this.user_image = user_image;
        }
    }
}
