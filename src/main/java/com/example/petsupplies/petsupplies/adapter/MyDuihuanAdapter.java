/*
 * Lists the user's redeemed points goods, binding each JifenBean from a MyJifenListBean's result
 * list to a JifenHolder. setData replaces the list with the bean's own list and addData appends a
 * further page into it. Since every position has its own view type, the click listener created
 * with each row reports that row's position.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.JifenBean;
import com.example.petsupplies.petsupplies.bean.MyJifenListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.JifenHolder;

import java.util.List;

public class MyDuihuanAdapter extends RecyclerView.Adapter<JifenHolder> {
    List<JifenBean> data;
    RecyclerItemClickListener listener;



    public MyDuihuanAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public JifenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertview = View.inflate(parent.getContext(), R.layout.item_myduihuan, null);
        convertview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // viewType is the row position here; the second argument is always an empty
                    // string.
                    listener.onRecyclerItemClick(viewType, "");
                }
            }
        });
        return new JifenHolder(convertview);
    }

    @Override
    public void onBindViewHolder(JifenHolder holder, int position) {
        holder.setjifengoods(data.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // Returns 0 before setData has supplied a list.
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

    public void setData(MyJifenListBean data) {
        this.data = data.getResult();
        notifyDataSetChanged();
    }

    /**
     * Returns the number of items appended; 0 if no list is set yet or the new bean has no result,
     * because the exception is swallowed and nothing is added.
     */
    public int addData(MyJifenListBean data) {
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
