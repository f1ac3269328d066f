/*
 * Reply shape for a WeChat pay order: BaseBean's fields, then result, whose data holds the
 * parameters of the pay request. Each layer has an implicit no-arg constructor and getter/setter
 * pairs, so a JSON mapper can fill the whole tree; any layer the reply lacks stays null.
 */
package com.example.petsupplies.petsupplies.activity.pay;

import com.alibaba.fastjson.annotation.JSONField;
import com.dalvirex.baseproject.BaseBean;

public class WXPayBean extends BaseBean {

    /**
     * Null when the reply carries no result.
     */
    private DataBean result;

    public DataBean getResult() {
        return result;
    }

    public void setResult(DataBean result) {
        this.result = result;
    }

    public static class DataBean {

        private ParamsBean data;

        public ParamsBean getData() {
            return data;
        }

        public void setData(ParamsBean data) {
            this.data = data;
        }

        /**
         * Every parameter is kept as a String, the timestamp included, so values pass on as
         * received with no number conversion.
         */
        public static class ParamsBean {

            private String appId;
            private String partnerid;
            private String prepay_id;
            private String nonceStr;
            private String timeStamp;
            /**
             * package is a Java keyword and cannot be a field name, so the field is packageX and
             * this annotation maps it to the JSON key package, both when reading and when writing.
             */
            @JSONField(name = "package")
            private String packageX;
            private String sign;

            public String getAppId() {
                return appId;
            }

            public void setAppId(String appId) {
                this.appId = appId;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepay_id() {
                return prepay_id;
            }

            public void setPrepay_id(String prepay_id) {
                this.prepay_id = prepay_id;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public void setNonceStr(String nonceStr) {
                this.nonceStr = nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public void setTimeStamp(String timeStamp) {
                this.timeStamp = timeStamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
