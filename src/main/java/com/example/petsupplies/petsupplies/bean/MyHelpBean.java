/*
 * Holds a result list of groups: each group has one parent entry holding a name, plus a list of
 * sub entries, each with an int id and detaile_name text. Walking the result list and then each
 * group's subclass list gives a two-level tree of parent names over sub entries.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyHelpBean extends BaseBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * parentclass is a single object, not a list, so each group has exactly one name; it is
         * null until set.
         */
        private ParentclassBean parentclass;
        private List<SubclassBean> subclass;

        public ParentclassBean getParentclass() {
            return parentclass;
        }

        public void setParentclass(ParentclassBean parentclass) {
            this.parentclass = parentclass;
        }

        public List<SubclassBean> getSubclass() {
            return subclass;
        }

        public void setSubclass(List<SubclassBean> subclass) {
            this.subclass = subclass;
        }

        public static class ParentclassBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class SubclassBean {

            private int id;
            /**
             * detaile_name is used as spelled, and its getter and setter carry the same spelling.
             */
            private String detaile_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getDetaile_name() {
                return detaile_name;
            }

            public void setDetaile_name(String detaile_name) {
                this.detaile_name = detaile_name;
            }
        }
    }
}
