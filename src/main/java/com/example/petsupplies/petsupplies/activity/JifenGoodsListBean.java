/*
 * Server answer for the points goods list. It has the BaseBean status and message, plus a result
 * with an img string and a list of JifenBean items, laid out with getters and setters for JSON
 * binding.
 */
package com.example.petsupplies.petsupplies.activity;

import com.dalvirex.baseproject.BaseBean;
import com.example.petsupplies.petsupplies.bean.JifenBean;

import java.util.List;

public class JifenGoodsListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String img;
        private List<JifenBean> data;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<JifenBean> getData() {
            return data;
        }

        public void setData(List<JifenBean> data) {
            this.data = data;
        }
    }
}
