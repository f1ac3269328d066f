/*
 * Shows the left-hand category column: each row is a category title from a FenleiLeftListBean, and
 * the row at currenttab is drawn selected. A row tap only reports the position to the listener,
 * and the highlight moves only when setCurrentTab is called. setListBean also calls the listener
 * for the current tab, so the host handles the starting selection without a tap.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.FenleiLeftListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;

public class FenleiLeftAdapter extends RecyclerView.Adapter<FenleiLeftAdapter.ViewHolder> {

    RecyclerItemClickListener listener;
    /**
     * Index of the highlighted row. It starts at 0 and is not reset when new data arrives.
     */
    int currenttab = 0;
    private FenleiLeftListBean listBean;

    public FenleiLeftAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_fenlei_left, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Set on every bind because holders are recycled and would otherwise keep a stale selected
        // state.
        holder.itemView.setSelected(currenttab == position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemClick(position);
                }
            }
        });

        FenleiLeftListBean.ResultBean resultBean = listBean.getResult().get(position);
        holder.item_class_tv.setText(resultBean.getCate_title());
    }

    @Override
    public int getItemCount() {
        int ret = 0;
        try {
            ret = listBean.getResult().size();
        } catch (Exception e) {
        }
        return ret;
    }

    public void setCurrentTab(int tab) {
        // Both the old and the new row are rebound. With currenttab 2 and tab 5, row 2 loses its
        // selected state and row 5 gains it, and the other rows are not redrawn.
        int t = currenttab;
        currenttab = tab;
        notifyItemChanged(t);
        notifyItemChanged(currenttab);
    }

    public void setListBean(FenleiLeftListBean listBean) {
        this.listBean = listBean;
        // Called with the current tab before the redraw, as if that row had just been tapped.
        if (listener != null)
            listener.onRecyclerItemClick(currenttab);
        notifyDataSetChanged();
    }

    public FenleiLeftListBean.ResultBean getCurrentItem() {
        // Needs data with more than currenttab entries; otherwise get throws.
        return listBean.getResult().get(currenttab);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView item_class_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            item_class_tv = (TextView) itemView.findViewById(R.id.item_class_tv);
        }
    }

}
