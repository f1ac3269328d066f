/*
 * Wraps a response whose result is a flat list of PetGoodsBean; the success check comes from
 * BaseBean's isSuccess.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class HomeV2GoodsBean extends BaseBean {

    private List<PetGoodsBean> result;

    public List<PetGoodsBean> getResult() {
        return result;
    }

    public void setResult(List<PetGoodsBean> result) {
        this.result = result;
    }

}
