/*
 * Carries a result that holds an int user value beside a list of integral entries, each recording
 * time, zt, number and source. Nothing here sums the entries' number fields or checks them against
 * user; both are stored as given.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyJifenBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int user;
        private List<IntegralBean> integral;

        public int getUser() {
            return user;
        }

        public void setUser(int user) {
            this.user = user;
        }

        public List<IntegralBean> getIntegral() {
            return integral;
        }

        public void setIntegral(List<IntegralBean> integral) {
            this.integral = integral;
        }

        public static class IntegralBean {

            private String time;
            /**
             * zt and number are ints that read 0 when unset, so an entry missing zt can't be told
             * from one with zt 0.
             */
            private int zt;
            private int number;
            private String source;

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getZt() {
                return zt;
            }

            public void setZt(int zt) {
                this.zt = zt;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }
    }
}
