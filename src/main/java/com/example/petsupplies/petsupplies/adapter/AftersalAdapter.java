/*
 * Shows a list of orders, one row per result in an OrderListBean, each with its order number and a
 * nested list of that order's goods shown by a GoodsListAdapter. The host fills the list with
 * setListData and appends pages with addListData, and both redraw the whole list. A tap on a row
 * or on its nested list reaches the multi-click listener with the row position and code 1. The
 * nested goods adapter is given a listener with an empty body.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.OrderListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.impl.RecyclerItemMultiClickListener;
import com.example.petsupplies.petsupplies.utils.FullyLinearLayoutManager;

public class AftersalAdapter extends RecyclerView.Adapter<AftersalAdapter.ViewHolder> {

    /**
     * May be null; every click handler checks it before calling.
     */
    RecyclerItemMultiClickListener listener;
    private OrderListBean listData;

    String flag ="";

    public AftersalAdapter(RecyclerItemMultiClickListener listener, String flag) {
        this.listener = listener;
        this.flag = flag;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(View.inflate(parent.getContext(), R.layout.item_aftersal, null));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Code 1 is the only action code this adapter sends, so the host tells rows
                    // apart by position alone.
                    listener.onRecyclerItemMultiClick(position,1);
                }
            }
        });
        // The nested list covers part of the row, so it gets the same handler, and a tap on it
        // sends the same (position, 1) event as a tap elsewhere on the row.
        holder.reclerview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemMultiClick(position,1);
                }
            }
        });
        // This runs only for positions below getItemCount, which is 0 while listData is unset, so
        // a bind happens only after setListData has supplied a non-null result.
        OrderListBean.ResultBean resultBean = listData.getResult().get(position);
        holder.tv_ordersn.setText(resultBean.getOrder_no());
        // The nested adapter stays with the holder, so each bind replaces its goods with this
        // order's list.
        holder.adapter.setListData(resultBean.getOrder_list());

    }

    @Override
    public int getItemCount() {
        // Any exception, such as listData or its result being null, gives 0 rows instead of a
        // crash.
        int ret = 0;
        try {
            ret = listData.getResult().size();
        } catch (Exception e) {
        }
        return ret;
    }

    public void addListData(OrderListBean listBeanAdd) {

        // If listData is still null or either result is null, the exception is swallowed and
        // nothing is appended, but the list is still redrawn; setListData must come first for an
        // append to take effect.
        try {
            listData.getResult().addAll(listBeanAdd.getResult());
        } catch (Exception e) {

        }
        notifyDataSetChanged();
    }

    public void setListData(OrderListBean listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    /**
     * Reads the live result list, so the position must be within the current data or get throws.
     */
    public OrderListBean.ResultBean getItemByPosition(int position) {
        return listData.getResult().get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_ordersn;
        TextView tv_orderstate;
        TextView tv_item_price;
        View tv_pingjia;
        View tv_cancel;
        View tv_topay;
        View tv_confirm;
        RecyclerView reclerview;
        GoodsListAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_ordersn = (TextView) itemView.findViewById(R.id.tv_ordersn);
            tv_orderstate =  (TextView) itemView.findViewById(R.id.tv_orderstate);
            tv_item_price = (TextView) itemView.findViewById(R.id.tv_item_price);
            tv_pingjia = itemView.findViewById(R.id.tv_pingjia);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            tv_topay = itemView.findViewById(R.id.tv_topay);
            tv_confirm = itemView.findViewById(R.id.tv_confirm);
            // Goods taps inside an after-sale row go to this empty listener, so they raise no
            // event here.
            adapter=new GoodsListAdapter(new RecyclerItemClickListener() {
                @Override
                public void onRecyclerItemClick(int position, Object... objects) {

                }
            });
            reclerview = (RecyclerView) itemView.findViewById(R.id.reclerview);
            reclerview.setLayoutManager(new FullyLinearLayoutManager(itemView.getContext()));
            reclerview.setAdapter(adapter);
        }
    }

}
