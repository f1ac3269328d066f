/*
 * Shows flash-sale goods from a MiaoshaGoodsListBean, handing each item and a shared status value
 * to MiaoshaViewholder. The whole bean is kept, and every read walks getResult().getData() to
 * reach the item list. setData replaces the bean and addData appends a further page into its list;
 * the overloads taking a status also change the status passed to every bound row. Because each
 * position has its own view type, the click listener fixed when a row is created reports the row's
 * position.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.MiaoshaGoodsListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.MiaoshaViewholder;

public class MiaoshaAdapter extends RecyclerView.Adapter<MiaoshaViewholder> {
    private MiaoshaGoodsListBean data;

    public MiaoshaAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    RecyclerItemClickListener listener;

    @Override
    public MiaoshaViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns the position, so the click reports the row's position.
        View convertview = View.inflate(parent.getContext(), R.layout.item_miaosha, null);
        convertview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The second argument is always an empty string.
                    listener.onRecyclerItemClick(viewType, "");
                }
            }
        });

        return new MiaoshaViewholder(convertview);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public int getItemIdByPosition(int position) {
        return data.getResult().getData().get(position).getId();
    }

    @Override
    public void onBindViewHolder(MiaoshaViewholder holder, int position) {
        // The same status is passed to every row, so changing it through setData or addData
        // affects all rows on their next bind.
        holder.setMiaoshaData(data.getResult().getData().get(position), status);
    }

    @Override
    public int getItemCount() {
        // Returns 0 if the bean, its result or its list is null.
        int i = 0;
        try {
            i = data.getResult().getData().size();
        } catch (Exception e) {
        }
        return i;
    }

    public void setData(MiaoshaGoodsListBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the number of items appended, or 0 if the current or new bean lacks a list, in which
     * case nothing is added.
     */
    public int addData(MiaoshaGoodsListBean data) {
        int size = 0;
        try {
            this.data.getResult().getData().addAll(data.getResult().getData());
            notifyDataSetChanged();
            size = data.getResult().getData().size();
        } catch (Exception e) {

        }
        return size;
    }

    /**
     * Shared by every row; stays 0 until an overload with a status is called.
     */
    int status;

    public void setData(MiaoshaGoodsListBean data, int status) {
        this.data = data;
        this.status = status;
        notifyDataSetChanged();
    }

    public int addData(MiaoshaGoodsListBean data, int status) {
        int size=0;
        try{
            // The status is set before the append, so it takes effect even when the append fails
            // and 0 is returned.
            this.status = status;
            this.data.getResult().getData().addAll(data.getResult().getData());
            notifyDataSetChanged();
            size = data.getResult().getData().size();
        }catch (Exception e){

        }

        return size;
    }

}
