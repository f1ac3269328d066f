/*
 * Shows the user's group-buy orders as a list of PetGoodsBean, bound by TuangouFViewholder, with a
 * status label set on each bind. The list comes either from a MyTuangouBean's result or straight
 * from the caller, and addData appends a further page into whichever list is held. Each position
 * has its own view type, so the click listener fixed at creation reports that row's position.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.MyTuangouBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.TuangouFViewholder;

import java.util.List;

public class MyTuangouAdapter extends RecyclerView.Adapter<TuangouFViewholder> {
    private List<PetGoodsBean> data;

    public MyTuangouAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    RecyclerItemClickListener listener;

    @Override
    public TuangouFViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_mytuangou, null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // viewType equals the position; the second argument is always an empty string.
                    listener.onRecyclerItemClick(viewType, "");
                }
            }
        });
        return new TuangouFViewholder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(TuangouFViewholder holder, int position) {
        holder.setMyTuangouData(data.get(position));
        // Set on every bind, so a refreshed list shows each group's current status.
        TextView tvstatus = (TextView) holder.itemView.findViewById(R.id.tv_status);
        // Status 0 gets the failure label; any other value gets the success label.
        tvstatus.setText(data.get(position).getStatus() == 0 ? "拼团失败" : "拼团成功");
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list is set.
        int i = 0;
        try {
            i = data.size();
        } catch (Exception e) {

        }
        return i;
    }

    public int getItemIdByPosition(int position) {
        return data.get(position).getId();
    }

    public void setData(MyTuangouBean data) {
        this.data = data.getResult();
        notifyDataSetChanged();
    }

    /**
     * Holds the caller's list itself, so addData will append into that list.
     */
    public void setData(List<PetGoodsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Returns the count appended, or 0 when no list is held or the bean has no result; e.g. adding
     * 10 items to 10 rows returns 10 and gives 20 rows.
     */
    public int addData(MyTuangouBean data) {
        int size = 0;
        try {
            this.data.addAll(data.getResult());
            notifyDataSetChanged();
            size = data.getResult().size();
        } catch (Exception e) {

        }
        return size;
    }
}
