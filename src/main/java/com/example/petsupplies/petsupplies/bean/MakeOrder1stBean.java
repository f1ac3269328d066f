/*
 * Gathers four lists in its result: goods, addresses, coupona entries and distribution choices.
 * DistributionBean is nested in the outer class rather than in ResultBean, so outside code names
 * it MakeOrder1stBean.DistributionBean.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MakeOrder1stBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<OrderGoodsListBean> goods;
        private List<AddressBean> address;
        private List<CouponaBean> coupona;
        /**
         * Each list is null until set; calling get(0) on a null list throws NullPointerException,
         * and on an empty one IndexOutOfBoundsException, so check both before reading a first
         * entry.
         */
        private List<DistributionBean> distribution;

        public List<OrderGoodsListBean> getGoods() {
            return goods;
        }

        public void setGoods(List<OrderGoodsListBean> goods) {
            this.goods = goods;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public void setAddress(List<AddressBean> address) {
            this.address = address;
        }

        public List<CouponaBean> getCoupona() {
            return coupona;
        }

        public void setCoupona(List<CouponaBean> coupona) {
            this.coupona = coupona;
        }

        public List<DistributionBean> getDistribution() {
            return distribution;
        }

        public void setDistribution(List<DistributionBean> distribution) {
            this.distribution = distribution;
        }
    }

    /**
     * Pairs an int id, which is 0 until set, with express_title text.
     */
    public static class DistributionBean {

        private int id;
        private String express_title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getExpress_title() {
            return express_title;
        }

        public void setExpress_title(String express_title) {
            this.express_title = express_title;
        }
    }
}
