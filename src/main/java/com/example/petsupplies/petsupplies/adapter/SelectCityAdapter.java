/*
 * Drives a three-step region picker in which the same list shows provinces, cities or counties,
 * depending on state. setListData sets state together with the data. getView, getItemName and
 * getIdByPosition all read the field for the current level from the same result entry. Names and
 * ids should therefore be read after the matching setListData call and before the next one.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.SelectCityBean;

/**
 * 选择地址页面
 */

public class SelectCityAdapter extends BaseAdapter {
    SelectCityBean cityBean;
    /**
     * Values for state: SHENG uses the province fields, SHI the city fields and XIAN the county
     * fields.
     */
    public final static int SHENG = 11;
    public final static int SHI = 12;
    public final static int XIAN = 13;
    /**
     * Starts at the province level until setListData says otherwise.
     */
    private int state = SHENG;

    @Override
    public int getCount() {
        int count = 0;
        try {
            count = cityBean.getResult().size();
        } catch (Exception e) {

        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated for every position and convertView is ignored, so no state carries
        // over from reused views.
        View v = View.inflate(parent.getContext(), R.layout.item_select_city, null);
        TextView tv_name = (TextView) v.findViewById(R.id.tv_name);
        // If state matches none of the three constants, the row's text is left unset.
        switch (state) {
            case SHENG:
                tv_name.setText(cityBean.getResult().get(position)
                        .getProvinceName());
                break;
            case SHI:
                tv_name.setText(cityBean.getResult().get(position)
                        .getCityName());
                break;
            case XIAN:
                tv_name.setText(cityBean.getResult().get(position).getCountyName
                        ());
                break;

        }

        return v;
    }

    public void setListData(SelectCityBean listData, int state) {
        this.cityBean = listData;
        this.state = state;
        notifyDataSetInvalidated();
    }

    /**
     * Returns null for an unknown state; throws if cityBean is null or the position is out of
     * range.
     */
    public String getItemName(int position) {
        String name = null;
        switch (state) {
            case SHENG:
                name = cityBean.getResult().get(position)
                        .getProvinceName();
                break;
            case SHI:
                name = cityBean.getResult().get(position)
                        .getCityName();
                break;
            case XIAN:
                name = cityBean.getResult().get(position)
                        .getCountyName();
                break;

        }
        return name;
    }

    /**
     * Returns the id for the current level; null if state matches no case.
     */
    public String getIdByPosition(int position) {
        String id = null;
        switch (state) {
            case SHENG:
                id = cityBean.getResult().get(position)
                        .getProvinceId();
                break;
            case SHI:
                id = cityBean.getResult().get(position)
                        .getCityId();
                break;
            case XIAN:
                id = cityBean.getResult().get(position)
                        .getCountyId();
                break;

        }
        return id;
    }
}
