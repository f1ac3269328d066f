/*
 * Lists goods on the group-buy screen, binding each PetGoodsBean through
 * TuangouFViewholder.setTuangouData. Each position has its own view type, so click handlers are
 * attached once in onCreateViewHolder with that position: code 1 for the whole card and code 2 for
 * the tv_2tuangou button. setData replaces the data, from either a GoodsSpecialListBean or a plain
 * list, and addData extends it and returns how many items it added.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.TuangouFViewholder;

import java.util.List;

public class FTuangouAdapter extends RecyclerView.Adapter<TuangouFViewholder> {

    RecyclerItemClickListener listener;
    private List<PetGoodsBean> data;

    public FTuangouAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TuangouFViewholder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.item_tuangou, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemClick(viewType, 1);
                }
            }
        });
        // Sends code 2 for this button so the host can tell it from a tap on the rest of the card,
        // which sends code 1.
        view.findViewById(R.id.tv_2tuangou).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemClick(viewType, 2);
                }
            }
        });
        TuangouFViewholder viewHolder = new TuangouFViewholder(view);
        return viewHolder;
    }

    // The view type is the position, so the click listeners above know their item
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(TuangouFViewholder holder, int position) {
        // Reached only when data is non-null, because a null list makes getItemCount return 0.
        holder.setTuangouData(data.get(position));
    }

    @Override
    public int getItemCount() {
        int ret = 0;
        try {
            // A null list counts as empty.
            ret = data.size();
        } catch (Exception e) {
        }
        return ret;

    }

    public int getItemIdByPosition(int position) {
        return data.get(position).getId();
    }

    public PetGoodsBean getItemByPosition(int position) {
        return data.get(position);
    }

    public void setData(GoodsSpecialListBean data) {
        // Keeps a reference to the bean's inner list, so later addData calls grow that same list.
        this.data = data.getResult().getData();
        notifyDataSetChanged();
    }

    /**
     * Passing null empties the adapter, since getItemCount treats null as zero items.
     */
    public void setData(List<PetGoodsBean> list) {
        this.data = list;
        notifyDataSetChanged();
    }

    /**
     * Returns the number of goods appended, for example 10 for a page of 10, which the caller can
     * test. Any exception, including a null current list or a null result, returns 0 and appends
     * nothing.
     */
    public int addData(GoodsSpecialListBean data) {
        try {
            this.data.addAll(data.getResult().getData());
            notifyDataSetChanged();
            return data.getResult().getData().size();
        } catch (Exception e) {
            return 0;
        }
    }

}
