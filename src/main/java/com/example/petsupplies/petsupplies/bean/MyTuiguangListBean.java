/*
 * Carries a server reply whose result is a list of rows, each holding a head image, a phone and
 * two doubles, amount and incomeIntegral. BaseBean holds the rest of the reply, and each property
 * binds to the JSON key of the same name through its getter and setter.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyTuiguangListBean extends BaseBean {

    /**
     * Null until a reply or setter fills it, so readers must check it before looping.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private String headImage;
        private String phone;
        private double amount;
        private double incomeIntegral;

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getIncomeIntegral() {
            return incomeIntegral;
        }

        public void setIncomeIntegral(double incomeIntegral) {
            this.incomeIntegral = incomeIntegral;
        }
    }
}
