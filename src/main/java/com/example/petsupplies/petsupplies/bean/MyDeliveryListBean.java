/*
 * Wraps a response whose result is a list of AddressBean, and offers two static helpers for
 * address placeholders.
 */
package com.example.petsupplies.petsupplies.bean;

import com.dalvirex.baseproject.BaseBean;

import java.util.List;

public class MyDeliveryListBean extends BaseBean {

    private List<AddressBean> result;

    /**
     * Builds a new AddressBean with 0 or an empty string for each constructor argument.
     */
    public static AddressBean getEmptyBean(){
        return new AddressBean(0,0,"","","","","",0);
    }

    /**
     * Always returns null, so callers must handle a missing default address.
     */
    public static AddressBean getDefaultBean(){
        return null;
    }

    public List<AddressBean> getResult() {
        return result;
    }

    public void setResult(List<AddressBean> result) {
        this.result = result;
    }


}
