/*
 * Shows system messages from a SystemMsgBean in a RecyclerView, each row showing the message name
 * as its title plus the content and time. Tapping a row passes its position to the listener, and
 * getItemAId turns that position into the message id. setData replaces the whole data set and
 * refreshes the list.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.SystemMsgBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.BaseViewHolder;

public class SystemMsgAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private SystemMsgBean data;
    private RecyclerItemClickListener listener;

    public SystemMsgAdapter(RecyclerItemClickListener listener) {

        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = new BaseViewHolder(View.inflate(parent.getContext(), R.layout.item_system_msg, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The four text views are looked up in itemView on every bind rather than cached.
        TextView tvtitle = (TextView) holder.itemView.findViewById(R.id.tvtitle);
        TextView tvmsg = (TextView) holder.itemView.findViewById(R.id.tvmsg);
        TextView tvtype = (TextView) holder.itemView.findViewById(R.id.tvtype);
        TextView tvtime = (TextView) holder.itemView.findViewById(R.id.tvtime);
        SystemMsgBean.ResultBean resultBean = data.getResult().get(position);
        tvmsg.setText(resultBean.getContent());
        tvtime.setText(resultBean.getTime());
        tvtitle.setText(resultBean.getName());

        // A click listener is attached only when a listener was given; it reports the position
        // captured at bind time.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onRecyclerItemClick(position);
                }
            });
        }

    }


    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are never shared
        // between positions.
        return position;
    }

    @Override
    public int getItemCount() {
        // Null data or a null result list gives zero rows.
        int count = 0;
        try {
            count = data.getResult().size();
        } catch (Exception e) {
        }

        return count;
    }

    public void setData(SystemMsgBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Throws if data is null or the position is out of range.
     */
    public int getItemAId(int position) {
        return data.getResult().get(position).getId();
    }
}
