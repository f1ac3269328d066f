/*
 * Wraps a response whose result is a list of CouponaBean, null until set.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyCouponListBean extends BaseBean {

    private List<CouponaBean> result;

    public List<CouponaBean> getResult() {
        return result;
    }

    public void setResult(List<CouponaBean> result) {
        this.result = result;
    }


}
