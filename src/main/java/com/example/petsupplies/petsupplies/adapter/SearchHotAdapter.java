/*
 * Lists hot search keywords as a ranked list, numbering the rows from 1 and giving each of the
 * first three ranks its own colour. Keywords are kept in an internal list: onlyAddAll appends to
 * it, clearAndAddAll replaces it and clear empties it, and each one refreshes the view. getKeyWord
 * maps a tapped position back to its keyword, and the OnInitSelectedPosition answer marks even
 * positions as selected at the start.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.view.flowtag.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

public class SearchHotAdapter extends BaseAdapter implements OnInitSelectedPosition {
    /**
     * Created empty in the constructor, so the methods shown here never find it null.
     */
    List<String> data;
    Context context;

    public SearchHotAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        int i = 0;
        try {

            i = data.size();
        } catch (Exception e) {

        }
        return i;
    }

    @Override
    public Object getItem(int position) {

        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_hot, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The rank is the position plus one, so position 0 shows "1".
        holder.tv_num.setText((position + 1) + "");
        // Every branch sets a colour, so a reused row never keeps the colour of its previous rank;
        // ranks from the fourth on all share one colour.
        switch (position) {
            case 0:
                holder.tv_num.setTextColor(Color.parseColor("#FF3945"));
                break;
            case 1:
                holder.tv_num.setTextColor(Color.parseColor("#FF9639"));
                break;
            case 2:
                holder.tv_num.setTextColor(Color.parseColor("#E9C000"));
                break;
            default:
                holder.tv_num.setTextColor(Color.parseColor("#999999"));
                break;

        }
        holder.tv.setText(data.get(position));

        return convertView;
    }

    public class ViewHolder {

        TextView tv;
        TextView tv_num;

        public ViewHolder(View v) {


            tv = (TextView) v.findViewById(R.id.item_search_tv);
            tv_num = (TextView) v.findViewById(R.id.tv_num);
        }
    }

    /**
     * Returns null instead of throwing when the position is out of range.
     */
    public String getKeyWord(int position) {
        String key = null;
        try {
            key = data.get(position);
        } catch (Exception e) {

        }
        return key;
    }

    public void onlyAddAll(List<String> datas) {
        data.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Clears first, then lets onlyAddAll add the new items and send one refresh.
     */
    public void clearAndAddAll(List<String> datas) {
        data.clear();
        onlyAddAll(datas);
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // Even positions, such as 0 and 2, return true; odd positions return false.
        return position % 2 == 0;
    }
}
