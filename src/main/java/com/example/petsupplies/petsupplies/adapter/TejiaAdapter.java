/*
 * Shows special-offer goods from a GoodsSpecialListBean in a RecyclerView, with paging: setData
 * replaces the data and addData appends the next page's items to the current list. Each row is
 * filled by TejiaViewholder.setTejiaData. Tapping a row reports its position, which
 * getIdByPosition turns into the goods id.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.TejiaViewholder;

public class TejiaAdapter extends RecyclerView.Adapter<TejiaViewholder> {
    private GoodsSpecialListBean data;

    public TejiaAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TejiaViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertview = View.inflate(parent.getContext(), R.layout.item_tejia, null);
        convertview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getItemViewType returns the position, so the click reports the row's position.
                    listener.onRecyclerItemClick(viewType, "");
                }
            }
        });
        return new TejiaViewholder(convertview);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public int getIdByPosition(int position) {
        // Reads the same nested list that the rows show; throws if the data is missing or the
        // position is out of range.
        return data.getResult().getData().get(position).getId();
    }

    RecyclerItemClickListener listener;


    @Override
    public void onBindViewHolder(TejiaViewholder holder, int position) {
        holder.setTejiaData(data.getResult().getData().get(position));

    }

    @Override
    public int getItemCount() {

        int i = 0;
        try {
            // Missing data, a missing result or a missing inner list gives zero rows.
            i = data.getResult().getData().size();
        } catch (Exception e) {

        }
        return i;
    }

    public void setData(GoodsSpecialListBean data) {
        this.data = data;
        notifyDataSetChanged();

    }

    /**
     * Returns the number of items appended. For example, a page of 10 returns 10. If setData was
     * never called, addAll throws, nothing is added and 0 is returned.
     */
    public int addData(GoodsSpecialListBean data) {

        int size = 0;
        try {
            // Appends into the list held by the current data, changing it in place, so setData
            // must have been called first.
            this.data.getResult().getData().addAll(data.getResult().getData());
            notifyDataSetChanged();
            size = data.getResult().getData().size();
        } catch (Exception e) {

        }

        return size;
    }


}
