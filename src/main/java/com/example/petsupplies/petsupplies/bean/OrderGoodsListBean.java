/*
 * One goods line of an order: int ids, the order_id string, title, logo and spec strings, the pay,
 * selling and market prices and postage as doubles, goods_shul, status and jifen as ints, and a
 * select flag. Being Serializable, it can go into a Bundle or Intent extra whole; OrderInfoBean
 * and OrderListBean both hold lists of it.
 */
package com.example.petsupplies.petsupplies.bean;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the id is computed from the class shape, so adding or
 * removing a field makes copies serialized earlier unreadable.
 */
public class OrderGoodsListBean implements Serializable {

    private int id;
    private int cart_id;
    private int goods_id;
    /**
     * A String while the other ids are ints, so compare it with equals, not ==.
     */
    private String order_id;
    private String goods_title;
    private String goods_logo;
    private String goods_spec;
    /**
     * The prices are doubles, so adding several lines can show binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double pay_price;
    private double selling_price;
    private double market_price;
    private int goods_shul;
    private int status;
    private int jifen;
    private double postage;
    /**
     * False on every new instance; only setSelect changes it, and it is serialized along with the
     * rest.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCart_id() {
        return cart_id;
    }

    public void setCart_id(int cart_id) {
        this.cart_id = cart_id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_logo() {
        return goods_logo;
    }

    public void setGoods_logo(String goods_logo) {
        this.goods_logo = goods_logo;
    }

    public String getGoods_spec() {
        return goods_spec;
    }

    public void setGoods_spec(String goods_spec) {
        this.goods_spec = goods_spec;
    }

    public double getPay_price() {
        return pay_price;
    }

    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    public double getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(double selling_price) {
        this.selling_price = selling_price;
    }

    public double getMarket_price() {
        return market_price;
    }

    public void setMarket_price(double market_price) {
        this.market_price = market_price;
    }

    public int getGoods_shul() {
        return goods_shul;
    }

    public void setGoods_shul(int goods_shul) {
        this.goods_shul = goods_shul;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getJifen() {
        return jifen;
    }

    public void setJifen(int jifen) {
        this.jifen = jifen;
    }

    public double getPostage() {
        return postage;
    }

    public void setPostage(double postage) {
        this.postage = postage;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
