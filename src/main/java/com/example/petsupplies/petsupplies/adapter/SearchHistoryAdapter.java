/*
 * Holds the words in its own list: onlyAddAll appends, clear empties, and each change redraws;
 * getKeyWord returns the word at a position.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search history words shown as tags.
 */
public class SearchHistoryAdapter extends BaseAdapter {
    /**
     * Created empty in the constructor and never replaced, so getCount works before any words are
     * added.
     */
    List<String> data;
    Context context;

    public SearchHistoryAdapter(Context context) {
        this.context = context;
        data = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return data.size();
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
        if (convertView == null) {
            // The cast that follows needs the root of item_search_history to be a TextView.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, null);
        }
        ((TextView) convertView).setText(data.get(position));
        return convertView;
    }

    public String getKeyWord(int position) {
        return data.get(position);
    }

    /**
     * Appends without clearing and without dropping duplicates; call clear first to replace the
     * whole history.
     */
    public void onlyAddAll(List<String> datas) {
        data.addAll(datas);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
