/*
 * Shows the user's order list. Each row gives the order number, the pay price and a status text,
 * nests a GoodsListAdapter with the order's goods, and shows only the action buttons that suit the
 * status. Row and button taps go to the multi-click listener as the row position plus NORMAL,
 * CANCEL, TOPAY or CONFIRM. The item-click listener is handed to each row's nested goods adapter.
 * setListData replaces the data, addListData extends it, and both redraw the whole list.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.OrderGoodsListBean;
import com.example.petsupplies.petsupplies.bean.OrderListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.impl.RecyclerItemMultiClickListener;
import com.example.petsupplies.petsupplies.utils.FullyLinearLayoutManager;

import java.util.List;

public class FragmentOrderAdapter extends RecyclerView.Adapter<FragmentOrderAdapter.ViewHolder> {

    public static final int PINGJIA = 13;
    RecyclerItemMultiClickListener listener;
    /**
     * Passed only to each row's nested goods adapter, never called for row-level events.
     */
    RecyclerItemClickListener itemClickListener;
    private OrderListBean listData;
    /**
     * NORMAL, CONFIRM, CANCEL and TOPAY are sent as the second argument of
     * onRecyclerItemMultiClick to tell the host which part of the row was tapped.
     */
    public static final int NORMAL = 11;
    public static final int CONFIRM = 12;
    public static final int CANCEL = 14;
    public static final int TOPAY = 15;

    public FragmentOrderAdapter(RecyclerItemMultiClickListener listener, RecyclerItemClickListener itemClickListener) {
        this.listener = listener;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the row's position (getItemViewType below), which the nested goods adapter
        // reports on a goods tap.
        ViewHolder viewHolder = new ViewHolder(View.inflate(parent.getContext(), R.layout.item_fragment_order, null), itemClickListener, viewType);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A tap anywhere on the row outside its buttons reports NORMAL.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemMultiClick(position, NORMAL);
                }
            }
        });
        OrderListBean.ResultBean resultBean = listData.getResult().get(position);
        holder.tv_ordersn.setText(resultBean.getOrder_no());
        // Concatenating with an empty string turns the price into text before it reaches setText.
        holder.tv_item_price.setText(resultBean.getPay_price()+"");

        // A null status would make this string switch throw a NullPointerException. Each case sets
        // the label and the visibility of the cancel, pay and confirm buttons. A status with no
        // case, such as "11", leaves the label and buttons as the layout or the previous bind left
        // them.
        String status = resultBean.getStatus();
        switch (status){
            // An empty status is shown as a completed order, with all three buttons hidden.
            case "":
                holder.tv_orderstate.setText("已完成");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            case "0":
                holder.tv_orderstate.setText("无效订单");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            // Awaiting payment: the only status that shows both cancel and pay.
            case "1":
                holder.tv_orderstate.setText("等待付款");
                holder.tv_cancel.setVisibility(View.VISIBLE);
                holder.tv_topay.setVisibility(View.VISIBLE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            // Paid: cancel is the only button shown.
            case "2":
                holder.tv_orderstate.setText("买家已付款");
                holder.tv_cancel.setVisibility(View.VISIBLE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            case "4":
                holder.tv_orderstate.setText("已签收");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            // In transit: confirm is the only button shown.
            case "3":
                holder.tv_orderstate.setText("运输中");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.VISIBLE);
                break;
            case "5":
                holder.tv_orderstate.setText("交易成功");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            // Status 7 shows the same text and hidden buttons as status 5.
            case "7":
                holder.tv_orderstate.setText("交易成功");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            case "6":
                holder.tv_orderstate.setText("已退货/退款");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            case "8":
                holder.tv_orderstate.setText("已申请退款");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            case "9":
                holder.tv_orderstate.setText("申请退款失败");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.GONE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
            // Status 10 shows pay without cancel, unlike status 1.
            case "10":
                holder.tv_orderstate.setText("待付款");
                holder.tv_cancel.setVisibility(View.GONE);
                holder.tv_topay.setVisibility(View.VISIBLE);
                holder.tv_confirm.setVisibility(View.GONE);
                break;
        }

        List<OrderGoodsListBean> orderItems = resultBean.getOrder_list();
        // The nested adapter belongs to the holder, so each bind swaps in this order's goods.
        holder.adapter.setListData(orderItems);

        // Button handlers are reset on every bind with this row's position. A button hidden with
        // GONE cannot be tapped, so its handler matters only for statuses that show it.
        holder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemMultiClick(position, CANCEL);
                }
            }
        });

        holder.tv_topay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemMultiClick(position, TOPAY);
                }
            }
        });

        holder.tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemMultiClick(position, CONFIRM);
                }
            }
        });
    }

    /**
     * Each position gets its own type, so RecyclerView only reuses a holder at the position it was
     * created for, and the position fixed in its nested goods adapter stays correct. The cost is
     * that holders are never shared between rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        int ret = 0;
        try {
            // Null data or a null result counts as zero rows.
            ret = listData.getResult().size();
        } catch (Exception e) {
        }
        return ret;
    }

    public void addListData(OrderListBean listBeanAdd) {

        // If no data is set yet, or either bean has a null result, the exception is swallowed and
        // nothing is appended, but the list still redraws.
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

    public OrderListBean.ResultBean getItemByPosition(int position) {
        // Reads the live result list, so the position must be within the current data.
        return listData.getResult().get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_ordersn;
        TextView tv_orderstate;
        TextView tv_item_count;
        TextView tv_item_price;
        View tv_pingjia;
        View tv_cancel;
        View tv_topay;
        View tv_confirm;
        RecyclerView reclerview;
        GoodsListAdapter adapter;

        /**
         * The position argument is the view type from onCreateViewHolder and is given to the
         * nested goods adapter along with the listener.
         */
        public ViewHolder(View itemView, RecyclerItemClickListener listener, int position) {
            super(itemView);
            tv_ordersn = (TextView) itemView.findViewById(R.id.tv_ordersn);
            tv_orderstate =  (TextView) itemView.findViewById(R.id.tv_orderstate);
            tv_item_count = (TextView) itemView.findViewById(R.id.tv_item_count);
            tv_item_price = (TextView) itemView.findViewById(R.id.tv_item_price);
            tv_pingjia = itemView.findViewById(R.id.tv_pingjia);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            tv_topay = itemView.findViewById(R.id.tv_topay);
            tv_confirm = itemView.findViewById(R.id.tv_confirm);
            // The goods adapter receives the row click listener and the view type, which is the
            // row's position.
            adapter=new GoodsListAdapter(listener, true, position);
            reclerview = (RecyclerView) itemView.findViewById(R.id.reclerview);
            reclerview.setLayoutManager(new FullyLinearLayoutManager(itemView.getContext()));
            reclerview.setAdapter(adapter);
        }
    }

}
