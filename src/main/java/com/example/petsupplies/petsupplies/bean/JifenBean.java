/*
 * Holds a goods record with id, title, logo and two prices kept as strings; it does not extend
 * BaseBean, so it inherits none of that base's members.
 */
package com.example.petsupplies.petsupplies.bean;

public class JifenBean {

    private int id;
    private String goods_title;
    private String goods_logo;
    /**
     * Both prices stay text, so comparing 9.5 against 12 needs parsing first, because string order
     * puts "12" before "9.5".
     */
    private String selling_price;
    private String market_price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }
}
