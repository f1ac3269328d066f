/*
 * Wraps a result list of goods entries; each setter stores the given reference as is and each
 * getter hands back that same object, so edits to a returned list change this bean.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class GoodsListBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Price is kept as text, not a number, so sorting or summing needs the caller to parse it
         * first.
         */
        private String price;
        private String goodsName;
        private String goodsUid;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsUid() {
            return goodsUid;
        }

        public void setGoodsUid(String goodsUid) {
            this.goodsUid = goodsUid;
        }
    }
}
