/*
 * Coupon data with no behaviour: an int id, two amounts as doubles and two times as strings, each
 * with a getter and a setter; it does not extend BaseBean.
 */
package com.example.petsupplies.petsupplies.bean;

public class CouponaBean {

    private int id;
    /**
     * Doubles, so amounts such as 9.9 can be held, though only to binary precision.
     */
    private double coupon_jiazhi;
    private double coupon_mj;
    /**
     * Both times stay text; nothing here compares or parses them.
     */
    private String begin_time;
    private String last_time;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getCoupon_jiazhi() {
        return coupon_jiazhi;
    }

    public void setCoupon_jiazhi(double coupon_jiazhi) {
        this.coupon_jiazhi = coupon_jiazhi;
    }

    public double getCoupon_mj() {
        return coupon_mj;
    }

    public void setCoupon_mj(double coupon_mj) {
        this.coupon_mj = coupon_mj;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }
}
