/*
 * Feeds a home grid of goods from a GoodsListBean. setListData replaces the data, and addListData
 * appends another page's results to the same list. Each row shows the price and name at its
 * position in getResult(). A row click forwards only the position to RecyclerItemClickListener,
 * and getGoodsId turns that position into a goods id.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.GoodsListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.dalvirex.baseproject.utils.ScreenUtils;

/**
 * 首页的宠物食品列表
 */

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeHolder> {

    private GoodsListBean listData;

    RecyclerItemClickListener listener;

    public HomeAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public HomeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_home_grid, null);
        return new HomeHolder(view);
    }

    @Override
    public void onBindViewHolder(HomeHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null)
                    listener.onRecyclerItemClick(position);
            }
        });

        // Sizes the image as a square half the screen width wide on every bind; on a
        // 1080-pixel-wide screen that is 540 x 540.
        ViewGroup.LayoutParams layoutParams = holder.gridimag.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(holder.gridimag.getContext()) / 2;
        layoutParams.height = ScreenUtils.getScreenWidth(holder.gridimag.getContext()) / 2;
        holder.gridimag.setLayoutParams(layoutParams);
        holder.tv_price.setText("¥" + listData.getResult().get(position).getPrice());
        holder.tv_title.setText(listData.getResult().get(position).getGoodsName());
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            // A null bean or a null result is swallowed, giving 0 rows until setListData supplies
            // data.
            count = listData.getResult().size();
        } catch (Exception e) {

        }
        return count;
    }

    public class HomeHolder extends RecyclerView.ViewHolder {
        ImageView gridimag;
        TextView tv_title, tv_price;

        public HomeHolder(View itemView) {
            super(itemView);
          gridimag = (ImageView) itemView.findViewById(R.id.gridimag);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }

    public void setListData(GoodsListBean listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public void addListData(GoodsListBean listData) {
        // If setListData was never called, or either result list is null, the exception is
        // swallowed and nothing is appended or redrawn.
        try{
            this.listData.getResult().addAll(listData.getResult());
            notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    /**
     * Returns null instead of throwing when the position is out of range or the data is missing.
     */
    public String getGoodsId(int position){
        String id=null;
        try{
            id=this.listData.getResult().get(position).getGoodsUid();
        }catch (Exception e){

        }
        return id;
    }
}
