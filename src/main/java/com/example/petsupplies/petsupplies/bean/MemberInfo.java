/*
 * Carries a result record that mixes text and numbers: user_name and img as strings, coupon and
 * user_jf as ints, and balance as a double.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

public class MemberInfo extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String user_name;
        private String img;
        /**
         * Unset numeric fields read as 0 or 0.0, so a record missing coupon looks the same as one
         * whose coupon is 0.
         */
        private int coupon;
        private int user_jf;
        /**
         * Because balance is a double, showing two decimal places needs formatting; for example,
         * 12.5 prints as "12.5", not "12.50".
         */
        private double balance;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getCoupon() {
            return coupon;
        }

        public void setCoupon(int coupon) {
            this.coupon = coupon;
        }

        public int getUser_jf() {
            return user_jf;
        }

        public void setUser_jf(int user_jf) {
            this.user_jf = user_jf;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }
    }
}
