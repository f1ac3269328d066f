/*
 * Lists recharge and withdrawal records from a MyRechargeListBean, one row per entry of its result
 * list, showing amount, time and a trade-type label. setListData replaces the whole bean and
 * triggers a full refresh; until then the adapter has no rows.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.MyRechargeListBean;

public class MyAccountAdapter extends RecyclerView.Adapter<MyAccountAdapter.ViewHolder> {
    private MyRechargeListBean listData;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_myaccount, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyRechargeListBean.ResultBean resultBean = listData.getResult().get(position);
        holder.tv_money.setText("¥"+resultBean.getAmount());
        holder.tv_time.setText(resultBean.getAddTime());
        // Trade type 1 gets one label; every other value, including unknown ones, gets the second.
        holder.tv_type.setText(resultBean.getTradeType()==1?"充值":"提现");
    }

    @Override
    public int getItemCount() {
        // Returns 0 while the bean or its result list is null.
        int count=0;
        try{
            count=listData.getResult().size();
        }catch (Exception e){

        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_money;
        TextView tv_time;
        TextView tv_type;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_money = (TextView) itemView.findViewById(R.id.tv_money);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }

    public void setListData(MyRechargeListBean listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

}
