/*
 * Carries a result made of a single user record of nine string fields, including ids, name, phone
 * and an image. Every value, even user_id, is a string, so numeric comparisons need parsing, and
 * an absent field stays null rather than 0.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

public class LoginBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Held as text, so "7" and "07" compare unequal with equals even if both stand for the
         * same number.
         */
        private String user_id;
        private String user_name;
        private String user_phone;
        /**
         * user_zt, user_zl, user_qq, user_wx and user_tb are plain strings with no checks; the
         * setters store null or empty values exactly as given.
         */
        private String user_zt;
        private String user_zl;
        private String user_qq;
        private String user_wx;
        private String user_tb;
        private String img;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getUser_zt() {
            return user_zt;
        }

        public void setUser_zt(String user_zt) {
            this.user_zt = user_zt;
        }

        public String getUser_zl() {
            return user_zl;
        }

        public void setUser_zl(String user_zl) {
            this.user_zl = user_zl;
        }

        public String getUser_qq() {
            return user_qq;
        }

        public void setUser_qq(String user_qq) {
            this.user_qq = user_qq;
        }

        public String getUser_wx() {
            return user_wx;
        }

        public void setUser_wx(String user_wx) {
            this.user_wx = user_wx;
        }

        public String getUser_tb() {
            return user_tb;
        }

        public void setUser_tb(String user_tb) {
            this.user_tb = user_tb;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
