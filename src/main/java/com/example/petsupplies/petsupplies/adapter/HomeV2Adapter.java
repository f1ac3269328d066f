/*
 * Lists home goods from a HomeV2GoodsBean and hands each PetGoodsBean to
 * HomeV2Viewholder.setHomeV2Data for display. Because getItemViewType returns the position,
 * onCreateViewHolder receives the row's position as viewType. The click listeners attached there
 * report that position with code 1 for a whole-row tap and code 2 for a tap on iv_2shop.
 * getIdByPosition and getItemByPosition let the host map the position back to a goods item.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.HomeV2GoodsBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.HomeV2Viewholder;

/**
 * 首页限时抢购适配器
 */

public class HomeV2Adapter extends RecyclerView.Adapter<HomeV2Viewholder> {
    private HomeV2GoodsBean data;

    RecyclerItemClickListener listener;

    /**
     * With no listener set, both click handlers do nothing.
     */
    public HomeV2Adapter() {
    }
    public HomeV2Adapter(RecyclerItemClickListener listener) {
        this.listener=listener;
    }
    @Override
    public HomeV2Viewholder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Listeners are attached once, when the holder is created. The captured viewType stays
        // correct at bind time, because a holder of this type is only ever bound at the same
        // position.
        View convertview= View.inflate(parent.getContext(),R.layout.item_homev2,null);
        convertview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null)
                    listener.onRecyclerItemClick(viewType,1);
            }
        });
        convertview.findViewById(R.id.iv_2shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null)
                    listener.onRecyclerItemClick(viewType,2);
            }
        });
        return new HomeV2Viewholder(convertview);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(HomeV2Viewholder holder, int position) {
        holder.setHomeV2Data(data.getResult().get(position));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            count = data.getResult().size();
        } catch (Exception e) {

        }
        return count;
    }

    public void setData(HomeV2GoodsBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Throws if no data was set or the position is out of range.
     */
    public int getIdByPosition(int position) {
        return data.getResult().get(position).getId();
    }

    public PetGoodsBean getItemByPosition(int position){
        return data.getResult().get(position);
    }
}
