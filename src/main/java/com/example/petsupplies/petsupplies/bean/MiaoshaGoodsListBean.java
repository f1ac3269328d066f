/*
 * Wraps a single list of PetGoodsBean entries in its result; getData returns null until set and
 * hands back the stored list itself, so edits through it change this bean.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MiaoshaGoodsListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<PetGoodsBean> data;

        public List<PetGoodsBean> getData() {
            return data;
        }

        public void setData(List<PetGoodsBean> data) {
            this.data = data;
        }
    }
}
