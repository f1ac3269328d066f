/*
 * Holds a String result and an int zt alongside BaseBean's own state; zt reads 0 and result reads
 * null until set.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

public class SmsBean extends BaseBean {


    private String result;
    private int zt;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getZt() {
        return zt;
    }

    public void setZt(int zt) {
        this.zt = zt;
    }
}
