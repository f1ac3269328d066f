/*
 * Shows points-exchange goods in a RecyclerView, binding each JifenBean from a list taken out of a
 * JifenGoodsListBean to a JifenHolder. setData replaces the list and addData appends a further
 * page to it, so setData must run before addData can add anything. Each position gets its own view
 * type, which lets the click listener built when a row is created report that row's position to
 * the RecyclerItemClickListener.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.activity.JifenGoodsListBean;
import com.example.petsupplies.petsupplies.bean.JifenBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.viewholder.JifenHolder;

import java.util.List;

public class JifenGoodslistAdapter extends RecyclerView.Adapter<JifenHolder> {
    List<JifenBean> data;
    RecyclerItemClickListener listener;

    public JifenGoodslistAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public JifenHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertview = View.inflate(parent.getContext(), R.layout.item_jifen_goodslist, null);
        convertview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // viewType equals the row position here, since getItemViewType returns the
                    // position; the second argument is always an empty string.
                    listener.onRecyclerItemClick(viewType,"");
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
        // Returns 0 instead of throwing while no list has been set.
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

    public void setData(JifenGoodsListBean data) {
        // Keeps a reference to the bean's own list, so later addData calls append into that same
        // list.
        this.data = data.getResult().getData();
        notifyDataSetChanged();
    }

    /**
     * Returns how many items were appended, or 0 when either list is null and the exception is
     * swallowed; e.g. appending a page of 10 to 20 shown rows returns 10 and the count becomes 30.
     */
    public int addData(JifenGoodsListBean data) {
        int size = 0;
        try {
            this.data.addAll(data.getResult().getData());
            notifyDataSetChanged();
            size = data.getResult().getData().size();
        } catch (Exception e) {
        }
        return size;
    }

}
