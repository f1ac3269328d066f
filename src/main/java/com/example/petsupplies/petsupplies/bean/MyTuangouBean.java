/*
 * Holds a list of PetGoodsBean records in result, alongside BaseBean's own state; the list stays
 * null until set.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyTuangouBean extends BaseBean {


    private List<PetGoodsBean> result;

    public List<PetGoodsBean> getResult() {
        return result;
    }

    public void setResult(List<PetGoodsBean> result) {
        this.result = result;
    }
}
