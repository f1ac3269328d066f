/*
 * Lists the goods of an order being placed, one row per OrderGoodsListBean, showing image, title,
 * spec, price and quantity. The caller supplies the list through one of the setListData overloads;
 * the two-argument form also sets whether rows show the market price or the selling price, while
 * the one-argument form keeps the previous choice. Clicks report the bound position to the
 * RecyclerItemClickListener, and getIdByPosition and getShulByPosition let the caller read back
 * the id and quantity of that row.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.OrderGoodsListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

public class MakeOrderAdapter extends RecyclerView.Adapter<MakeOrderAdapter.ViewHolder> {
    private List<OrderGoodsListBean> listData;
    /**
     * When true, rows show the market price, otherwise the selling price; false until the
     * two-argument setListData sets it.
     */
    boolean isMarket;
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_make_order, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        OrderGoodsListBean itemBean = listData.get(position);
        // The listener is replaced on every bind, so a recycled row reports the position it is
        // currently showing; the second argument is always 0.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRecyclerItemClick(position,0);
                }
            }
        });
        // The stored logo path is appended to a fixed host prefix to form the image URL, with
        // icon_158 as the placeholder.
        ImagLoaderUtils.showImage("http://203.0.113.10"+itemBean.getGoods_logo(),holder.iv_goods,R.mipmap.icon_158);
        holder.tv_goods.setText(itemBean.getGoods_title());
        holder.tv_type.setText(itemBean.getGoods_spec());
        if(isMarket){
            holder.tv_price.setText("¥"+itemBean.getMarket_price());
        }else{
            holder.tv_price.setText("¥"+itemBean.getSelling_price());
        }
        holder.tv_count.setText("x"+itemBean.getGoods_shul());

    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set.
        int count=0;
        try{
            count = listData.size();
        }catch (Exception e){

        }
        return count;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View checkview;
        ImageView iv_goods;
        TextView tv_goods;
        TextView tv_type;
        TextView tv_price;
        TextView tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            checkview = itemView.findViewById(R.id.checkview);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_goods = (TextView) itemView.findViewById(R.id.tv_goods);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    public void setListData(List<OrderGoodsListBean> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public int getIdByPosition(int position) {
        return listData.get(position).getId();
    }
    /**
     * Reads the quantity that the row shows after the "x".
     */
    public int getShulByPosition(int position){
        return listData.get(position).getGoods_shul();
    }

    public MakeOrderAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }
    RecyclerItemClickListener listener;
    /**
     * The list and the price mode change together, followed by one full refresh.
     */
    public void setListData(List<OrderGoodsListBean> goods, boolean isMarket) {
        this.listData =goods;
        this.isMarket = isMarket;
        notifyDataSetChanged();
    }
}
