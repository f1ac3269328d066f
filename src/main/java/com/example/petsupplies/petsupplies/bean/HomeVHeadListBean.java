/*
 * Carries a result that groups three lists: classification entries with id, title and image,
 * broadcast entries with only an image, and navigation entries with id and title. The field name
 * cate_title appears in two entry types, so the title for a classification entry and for a
 * navigation entry is read through the same-named getter on different classes. Every list is null
 * until set, and each getter returns the stored list itself rather than a copy.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class HomeVHeadListBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ClassificationBean> classification;
        private List<BroadcastBean> broadcast;
        private List<NavigationBean> navigation;

        public List<ClassificationBean> getClassification() {
            return classification;
        }

        public void setClassification(List<ClassificationBean> classification) {
            this.classification = classification;
        }

        public List<BroadcastBean> getBroadcast() {
            return broadcast;
        }

        public void setBroadcast(List<BroadcastBean> broadcast) {
            this.broadcast = broadcast;
        }

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public void setNavigation(List<NavigationBean> navigation) {
            this.navigation = navigation;
        }

        public static class BroadcastBean {

            private String img;

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        public static class ClassificationBean {

            /**
             * id defaults to 0 when never set, so 0 cannot be told apart from a missing id.
             */
            private int id;
            private String cate_title;
            private String img;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCate_title() {
                return cate_title;
            }

            public void setCate_title(String cate_title) {
                this.cate_title = cate_title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }

        /**
         * Same id and cate_title as ClassificationBean but without img, so code that shows both
         * kinds must not expect an image here.
         */
        public static class NavigationBean {

            private int id;
            private String cate_title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCate_title() {
                return cate_title;
            }

            public void setCate_title(String cate_title) {
                this.cate_title = cate_title;
            }
        }
    }
}
