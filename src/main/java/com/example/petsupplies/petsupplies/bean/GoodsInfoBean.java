/*
 * Reply for one goods item: result carries its scalar fields plus three lists. The lists are
 * choice, whose ChoiceBean entries each hold a classification and its specifications; price, a
 * list of PriceBean rows; and comment, a list of CommentBean. All types are plain data with
 * getters and setters and no logic. Numbers come in mixed types, some doubles, some ints and some
 * strings, so callers convert each value as its getter's type dictates.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.io.Serializable;
import java.util.List;

public class GoodsInfoBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Serializable here and on every nested class, since Java serialization fails on any object it
     * reaches that lacks it.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private String goods_title;
        private String goods_logo;
        private String goods_content;
        /**
         * list_id is a String here but an int in PriceBean, so matching the two needs a
         * conversion.
         */
        private String list_id;
        /**
         * selling_price is text here, while market_price beside it and both prices in PriceBean
         * are doubles; parse it before any arithmetic.
         */
        private String selling_price;
        /**
         * market_price and goods_deposit are doubles and default to 0.0 when never set.
         */
        private double market_price;
        private double goods_deposit;
        /**
         * The int fields default to 0 when never set, so 0 and an absent value look the same.
         */
        private int user_jf;
        private int package_pl;
        private int package_ok;
        private int package_sale;
        private int collection;
        private String sum;
        private int groupa;
        private int goods_shul;
        /**
         * The three lists stay null when the reply omits them; an empty list and a missing one are
         * different.
         */
        private List<ChoiceBean> choice;
        private List<PriceBean> price;
        /**
         * Same element type as GoodsCommentListBean's list, so code that shows one can show the
         * other.
         */
        private List<CommentBean> comment;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGoods_title() {
            return goods_title;
        }

        public void setGoods_title(String goods_title) {
            this.goods_title = goods_title;
        }

        public String getGoods_logo() {
            return goods_logo;
        }

        public void setGoods_logo(String goods_logo) {
            this.goods_logo = goods_logo;
        }

        public String getGoods_content() {
            return goods_content;
        }

        public void setGoods_content(String goods_content) {
            this.goods_content = goods_content;
        }

        public String getList_id() {
            return list_id;
        }

        public void setList_id(String list_id) {
            this.list_id = list_id;
        }

        public String getSelling_price() {
            return selling_price;
        }

        public void setSelling_price(String selling_price) {
            this.selling_price = selling_price;
        }

        public double getMarket_price() {
            return market_price;
        }

        public void setMarket_price(double market_price) {
            this.market_price = market_price;
        }

        public double getGoods_deposit() {
            return goods_deposit;
        }

        public void setGoods_deposit(double goods_deposit) {
            this.goods_deposit = goods_deposit;
        }

        public int getUser_jf() {
            return user_jf;
        }

        public void setUser_jf(int user_jf) {
            this.user_jf = user_jf;
        }

        public int getPackage_pl() {
            return package_pl;
        }

        public void setPackage_pl(int package_pl) {
            this.package_pl = package_pl;
        }

        public int getPackage_ok() {
            return package_ok;
        }

        public void setPackage_ok(int package_ok) {
            this.package_ok = package_ok;
        }

        public int getPackage_sale() {
            return package_sale;
        }

        public void setPackage_sale(int package_sale) {
            this.package_sale = package_sale;
        }

        public int getCollection() {
            return collection;
        }

        public void setCollection(int collection) {
            this.collection = collection;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public int getGroupa() {
            return groupa;
        }

        public void setGroupa(int groupa) {
            this.groupa = groupa;
        }

        public int getGoods_shul() {
            return goods_shul;
        }

        public void setGoods_shul(int goods_shul) {
            this.goods_shul = goods_shul;
        }

        public List<ChoiceBean> getChoice() {
            return choice;
        }

        public void setChoice(List<ChoiceBean> choice) {
            this.choice = choice;
        }

        public List<PriceBean> getPrice() {
            return price;
        }

        public void setPrice(List<PriceBean> price) {
            this.price = price;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public void setComment(List<CommentBean> comment) {
            this.comment = comment;
        }

        /**
         * One classification label with its list of SpecificationsBean entries.
         */
        public static class ChoiceBean implements Serializable {

            private String classification;
            /**
             * May be null or empty when the reply gives no entries for this classification.
             */
            private List<SpecificationsBean> specifications;

            public String getClassification() {
                return classification;
            }

            public void setClassification(String classification) {
                this.classification = classification;
            }

            public List<SpecificationsBean> getSpecifications() {
                return specifications;
            }

            public void setSpecifications(List<SpecificationsBean> specifications) {
                this.specifications = specifications;
            }

            /**
             * Each entry pairs a String last with an int sign, stored with no checks on either.
             */
            public static class SpecificationsBean implements Serializable {

                private String last;
                private int sign;

                public String getLast() {
                    return last;
                }

                public void setLast(String last) {
                    this.last = last;
                }

                public int getSign() {
                    return sign;
                }

                public void setSign(int sign) {
                    this.sign = sign;
                }
            }
        }

        /**
         * One row of the price list: ids and labels, two double prices, and number kept as a
         * String.
         */
        public static class PriceBean implements Serializable {

            private int list_id;
            private String list_fen;
            /**
             * goods_spec and list_fen are plain text, passed through unchanged.
             */
            private String goods_spec;
            private double market_price;
            /**
             * Both prices are doubles, so a value such as 19.9 is held only to binary precision;
             * format it before showing.
             */
            private double selling_price;
            /**
             * number is a String, so arithmetic on it needs parsing first, and a non-numeric value
             * fails only there.
             */
            private String number;

            public int getList_id() {
                return list_id;
            }

            public void setList_id(int list_id) {
                this.list_id = list_id;
            }

            public String getList_fen() {
                return list_fen;
            }

            public void setList_fen(String list_fen) {
                this.list_fen = list_fen;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
            }

            public double getMarket_price() {
                return market_price;
            }

            public void setMarket_price(double market_price) {
                this.market_price = market_price;
            }

            public double getSelling_price() {
                return selling_price;
            }

            public void setSelling_price(double selling_price) {
                this.selling_price = selling_price;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }
        }

        /**
         * Also the element type of GoodsCommentListBean's comment list.
         */
        public static class CommentBean implements Serializable {

            private String user_name;
            /**
             * img is a plain string stored as received; nothing here prefixes a host to it.
             */
            private String img;
            /**
             * user_time is text and is not parsed here.
             */
            private String user_time;
            private String user_comment;
            /**
             * A list of image strings, null when the reply omits it.
             */
            private List<String> user_image;
            /**
             * A float, so fractional scores such as 4.5 are kept.
             */
            private float score;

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

            public String getUser_time() {
                return user_time;
            }

            public void setUser_time(String user_time) {
                this.user_time = user_time;
            }

            public String getUser_comment() {
                return user_comment;
            }

            public void setUser_comment(String user_comment) {
                this.user_comment = user_comment;
            }

            public List<String> getUser_image() {
                return user_image;
            }

            public void setUser_image(List<String> user_image) {
                this.user_image = user_image;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }
        }
    }
}
