/*
 * Supplies one province to the picker: its name is the label text, and its cities each carry area
 * names.
 */
package com.example.petsupplies.petsupplies.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province.json, read by Gson: {"name":..,"city":[{"name":..,"area":[..]}]}.
 */
public class JsonBean implements IPickerViewData {

    /**
     * There are no setters, so these fields are filled only by reflective parsing; a province
     * without a city key leaves city null.
     */
    private String name;
    private List<CityBean> city;

    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {

        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
