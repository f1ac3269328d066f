/*
 * Backs a home goods list: HomeYushouViewHolder.setYushouData draws each PetGoodsBean. The list
 * can be replaced through either setData overload, or extended one page at a time with addData. As
 * in HomeV2Adapter, getItemViewType returns the position, so the row listener set in
 * onCreateViewHolder reports the row position with code 1. getItemIdByPosition or
 * getItemByPosition then resolves that position to a goods item.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.HomeYushouViewHolder;

import java.util.List;

/**
 * 首页 预售 适配器
 */

public class HomeYushouAdapter extends RecyclerView.Adapter<HomeYushouViewHolder> {
    private List<PetGoodsBean> data;
    RecyclerItemClickListener listener;

    public HomeYushouAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HomeYushouViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View convertview = View.inflate(parent.getContext(), R.layout.item_homev1_yushou, null);
        convertview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onRecyclerItemClick(viewType, 1);
            }
        });

        return new HomeYushouViewHolder(convertview);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(HomeYushouViewHolder holder, int position) {
        holder.setYushouData(data.get(position));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            count = data.size();
        } catch (Exception e) {

        }
        return count;
    }

    public void setData(GoodsSpecialListBean data) {
        // Unwraps getResult().getData(); a null bean or a null result throws here.
        this.data = data.getResult().getData();
        notifyDataSetChanged();
    }
    public void setData(List<PetGoodsBean> data) {
        // Keeps the caller's list by reference, so a later addData appends into that same list.
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     * Returns the number of items appended, for example 10 for a ten-item page. If anything fails,
     * such as no data having been set yet or a null page list, it returns 0 and nothing is
     * redrawn.
     */
    public int addData(GoodsSpecialListBean data) {
        int size = 0;
        try {
            this.data.addAll(data.getResult().getData());
            notifyDataSetChanged();
            size = data.getResult().getData().size();
        } catch (Exception e) {

        }
        return size;
    }
    public int getItemIdByPosition(int position) {
        return data.get(position).getId();
    }
    public PetGoodsBean getItemByPosition(int position) {
        return  data.get(position);
    }
}
