/*
 * Adapts a MyPinglunBean's result list to MyPinglunHolder rows and reports each row tap to a
 * RecyclerItemClickListener by position. setMyPinglunBean swaps the whole bean and refreshes all
 * rows; there is no incremental add.
 */
package com.example.petsupplies.petsupplies.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.MyPinglunBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.MyPinglunHolder;

public class MyPinglunAdapter extends RecyclerView.Adapter<MyPinglunHolder> {

    MyPinglunBean myPinglunBean;
    RecyclerItemClickListener listener;

    public MyPinglunAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public void setMyPinglunBean(MyPinglunBean myPinglunBean) {
        this.myPinglunBean = myPinglunBean;
        notifyDataSetChanged();
    }

    @Override
    public MyPinglunHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyPinglunHolder(View.inflate(parent.getContext(), R.layout.item_my_pinglun, null));
    }

    @Override
    public void onBindViewHolder(MyPinglunHolder holder, final int position) {
        // Each row is filled from the result entry at the same index, which is the index
        // getItemByPosition also uses.
        holder.setPinglun(myPinglunBean.getResult().get(position));
        holder.setItemclick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener ignores taps. The position passed is the one captured when this
                // row was bound, and no extra objects are passed to the varargs method.
                if (listener != null)
                    listener.onRecyclerItemClick(position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Before any bean is set, or if its result list is null, the count is 0 rather than an
        // exception.
        int size = 0;
        try {
            size = myPinglunBean.getResult().size();
        } catch (Exception e) {
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public MyPinglunBean.ResultBean getItemByPosition(int i) {
        return myPinglunBean.getResult().get(i);
    }
}
