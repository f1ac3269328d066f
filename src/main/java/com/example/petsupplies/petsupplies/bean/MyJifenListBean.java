/*
 * Wraps a response whose result is a list of JifenBean, null until set.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyJifenListBean extends BaseBean {

    private List<JifenBean> result;

    public List<JifenBean> getResult() {
        return result;
    }

    public void setResult(List<JifenBean> result) {
        this.result = result;
    }


}
