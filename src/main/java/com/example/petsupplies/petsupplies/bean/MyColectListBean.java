/*
 * Holds a result list of goods entries, each with an int id, logo and title text, and a double
 * market_price.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyColectListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private String goods_logo;
        private String goods_title;
        /**
         * Unlike JifenBean, which keeps market_price as a string, this one is a double, so values
         * from the two beans can't be compared without converting one side; an unset price reads
         * 0.0.
         */
        private double market_price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public double getMarket_price() {
            return market_price;
        }

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }
    }
}
