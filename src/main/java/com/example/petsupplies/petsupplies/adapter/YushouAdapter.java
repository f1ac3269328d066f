/*
 * Binds a list of PetGoodsBean into RecyclerView rows and reports taps to a
 * RecyclerItemClickListener. getItemViewType returns the position, so onCreateViewHolder receives
 * each row's position as its viewType and captures it in its two click handlers. The listener gets
 * that position plus a code for the part tapped, and can look the item up with getItemByPosition
 * or getItemIdByPosition. setData replaces the data, while addData appends a page.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.YushouViewHolder;

import java.util.List;

public class YushouAdapter extends RecyclerView.Adapter<YushouViewHolder> {


    /**
     * Null until setData is called; getItemCount reports 0 meanwhile.
     */
    private List<PetGoodsBean> data;
    /**
     * May be null, in which case taps are ignored.
     */
    RecyclerItemClickListener listener;

    public YushouAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public YushouViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View convertView = View.inflate(parent.getContext(), R.layout.item_homev2, null);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecyclerItemClick(viewType, 1);//1: 点击整项
                }
            }
        });
        convertView.findViewById(R.id.iv_2shop).setOnClickListener(new View.OnClickListener() {//购物车
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecyclerItemClick(viewType, 2);//2: 点击购物车按钮
                }
            }
        });
        return new YushouViewHolder(convertView);
    }

    @Override
    public int getItemViewType(int position) {
        // Since each position is its own view type, RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;//返回位置,点击事件用它定位数据.
    }

    @Override
    public void onBindViewHolder(YushouViewHolder holder, int position) {
        holder.setYushouData(data.get(position));
    }

    @Override
    public int getItemCount() {
        int c = 0;
        // A null data list throws here; the exception is caught, giving 0.
        try {
            c = data.size();
        } catch (Exception e) {

        }
        return c;
    }

    public void setData(GoodsSpecialListBean listBean) {
        this.data = listBean.getResult().getData();
        notifyDataSetChanged();
    }
    public void setData(List<PetGoodsBean> listBean) {
        // Keeps the caller's list itself, so a later addData appends to that same list.
        this.data = listBean;
        notifyDataSetChanged();
    }
    /**
     * Returns how many items were appended, e.g. 10 for a page of ten. It returns 0 and adds
     * nothing when data was never set or the response has no result, because the exception is
     * swallowed.
     */
    public int addData(GoodsSpecialListBean data) {
        int c=0;
        try {
            this.data.addAll(data.getResult().getData());
            notifyDataSetChanged();
            c =  data.getResult().getData().size();

        }catch (Exception e){

        }

        return c;
    }

    /**
     * 通过位置去取id
     */
    public int getItemIdByPosition(int position){
        // Throws IndexOutOfBoundsException for a position outside the list.
        return this.data.get(position).getId();
    }

    public PetGoodsBean getItemByPosition(int position){
        return this.data.get(position);
    }
}
