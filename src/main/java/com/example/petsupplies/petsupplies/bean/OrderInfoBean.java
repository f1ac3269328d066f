/*
 * Carries the reply for one order's details: result bundles the order's goods lines as
 * OrderGoodsListBean, a list of address entries, and an OrderBean with the order's own fields.
 * Each level stays null until the parser or a setter fills it, so a reader walks result, then
 * goods, address or order, checking each step.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class OrderInfoBean extends BaseBean {

    /**
     * Null when the reply has no result, so getResult() must be checked before any nested read.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<OrderGoodsListBean> goods;
        /**
         * A List even though it belongs to one order, so showing an address means checking null
         * and size before get(0).
         */
        private List<AddressBean> address;
        private OrderBean order;

        public List<OrderGoodsListBean> getGoods() {
            return goods;
        }

        public void setGoods(List<OrderGoodsListBean> goods) {
            this.goods = goods;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        public void setAddress(List<AddressBean> address) {
            this.address = address;
        }

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        /**
         * All four fields are strings kept as received; none is trimmed or checked here.
         */
        public static class AddressBean {

            private String user_name;
            private String user_phone;
            private String user_address;
            private String user_add;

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

            public String getUser_address() {
                return user_address;
            }

            public void setUser_address(String user_address) {
                this.user_address = user_address;
            }

            public String getUser_add() {
                return user_add;
            }

            public void setUser_add(String user_add) {
                this.user_add = user_add;
            }
        }

        /**
         * The order's own fields; its goods and address sit beside it in ResultBean, not inside
         * it.
         */
        public static class OrderBean {

            /**
             * A double stored as received; nothing here checks it against the sum of the goods
             * lines.
             */
            private double pay_price;
            private String order_no;
            /**
             * time, timea and timeb are three separate strings; nothing here parses them or orders
             * them.
             */
            private String time;
            private String timea;
            private String timeb;
            /**
             * order_no and pay_no are strings, so leading zeros or letters are kept.
             */
            private String pay_no;
            private String logistics;
            private String express_title;

            public double getPay_price() {
                return pay_price;
            }

            public void setPay_price(double pay_price) {
                this.pay_price = pay_price;
            }

            public String getOrder_no() {
                return order_no;
            }

            public void setOrder_no(String order_no) {
                this.order_no = order_no;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTimea() {
                return timea;
            }

            public void setTimea(String timea) {
                this.timea = timea;
            }

            public String getTimeb() {
                return timeb;
            }

            public void setTimeb(String timeb) {
                this.timeb = timeb;
            }

            public String getPay_no() {
                return pay_no;
            }

            public void setPay_no(String pay_no) {
                this.pay_no = pay_no;
            }

            public String getLogistics() {
                return logistics;
            }

            public void setLogistics(String logistics) {
                this.logistics = logistics;
            }

            public String getExpress_title() {
                return express_title;
            }

            public void setExpress_title(String express_title) {
                this.express_title = express_title;
            }
        }
    }
}
