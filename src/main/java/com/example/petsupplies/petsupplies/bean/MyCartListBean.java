/*
 * Models a cart response as result groups, each holding an order_list of OrderGoodsListBean items.
 * From these groups it derives all item ids as strings, a total price and a one-level item list.
 * Its getters swap a null list for a new empty one, so the loops here run zero times on missing
 * data instead of throwing.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyCartListBean extends BaseBean implements Serializable {

    private List<ResultBean> result;
    /**
     * Stays null, leaving getOrder_list empty, until changeTo1List runs; setResult does not
     * refresh it.
     */
    private List<OrderGoodsListBean> order_list;

    /**
     * 获取购物车Uids列表
     */
    public ArrayList<String> getCartUids(){
        // Ids come out group by group in list order, e.g. groups [[3,7],[9]] give ["3","7","9"].
        ArrayList<String> cartUids = new ArrayList<>();
        for (int i = 0; i < getResult().size(); i++) {
            for (int j = 0; j < getResult().get(i).getOrder_list().size(); j++) {
                cartUids.add(""+getResult().get(i).getOrder_list().get(j).getId());
            }
        }
        return cartUids;
    }

    /**
     * Adds each item's market_price, not selling_price, once per item: items priced 10.0, 5.5 and
     * 2.0 give 17.5.
     */
    public double getPrice(){
        double price = 0;
        for (int i = 0; i < getResult().size(); i++) {
            for (int j = 0; j < getResult().get(i).getOrder_list().size(); j++) {
                 price+=getResult().get(i).getOrder_list().get(j).getMarket_price();
            }
        }

        return price;
    }

    /**
     * changeTo1List()生成的一维列表
     */
    public List<OrderGoodsListBean> getOrder_list() {
        // Anything added to the empty list returned for null is lost, because that list is not
        // stored.
        return order_list == null?new ArrayList<OrderGoodsListBean>():order_list;
    }


    public void changeTo1List() {
        // Starts a new list on each call, so calling it again after setResult replaces the flat
        // list rather than appending to it.
        order_list = new ArrayList<>();
        for (int i = 0; i < getResult().size(); i++) {
            for (int j = 0; j < getResult().get(i).getOrder_list().size(); j++) {
                order_list.add(getResult().get(i).getOrder_list().get(j));
            }
        }
    }

    public List<ResultBean> getResult() {
        return result == null ? new ArrayList<ResultBean>() : result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private List<OrderGoodsListBean> order_list;

        public List<OrderGoodsListBean> getOrder_list() {
            return order_list == null ? new ArrayList<OrderGoodsListBean>() : order_list;
        }

        public void setOrder_list(List<OrderGoodsListBean> order_list) {
            this.order_list = order_list;
        }

    }


}
