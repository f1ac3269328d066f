/*
 * Holds a result object with three separate lists: hour entries, PetGoodsBean goods entries and
 * image entries. Nothing here links one list to another, so any pairing between an hour entry and
 * goods must be made by the caller. Each list stays null until set.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class GoodsSpecialListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<HourBean> hour;
        private List<PetGoodsBean> data;
        private List<ImgBean> img;

        public List<HourBean> getHour() {
            return hour;
        }

        public void setHour(List<HourBean> hour) {
            this.hour = hour;
        }

        public List<PetGoodsBean> getData() {
            return data;
        }

        public void setData(List<PetGoodsBean> data) {
            this.data = data;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public void setImg(List<ImgBean> img) {
            this.img = img;
        }

        public static class HourBean {

            /**
             * Each entry pairs an int id and zt with time text; unset ints read as 0, so a missing
             * value cannot be told from a real 0.
             */
            private int id;
            private int zt;
            private String time;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getZt() {
                return zt;
            }

            public void setZt(int zt) {
                this.zt = zt;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Wraps a single img string, so a list of these is a list of one-field objects rather than
         * a plain list of strings.
         */
        public static class ImgBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
