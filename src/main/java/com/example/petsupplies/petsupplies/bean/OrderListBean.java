/*
 * Carries a reply listing orders, each with its order_no, a status, a pay_price and its goods
 * lines as OrderGoodsListBean. status is a String here, while OrderGoodsListBean keeps its own
 * status as an int.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class OrderListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String order_no;
        /**
         * Compared as text, so a check against "1" needs equals, and an int status from a goods
         * line won't match without conversion.
         */
        private String status;
        private double pay_price;
        private List<OrderGoodsListBean> order_list;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getPay_price() {
            return pay_price;
        }

        public void setPay_price(double pay_price) {
            this.pay_price = pay_price;
        }

        public List<OrderGoodsListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderGoodsListBean> order_list) {
            this.order_list = order_list;
        }
    }
}
