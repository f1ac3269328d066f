/*
 * Shows the user's collected goods from a MyColectListBean, each row with image, market price and
 * title. Two click targets per row report through RecyclerItemMultiClickListener with the row
 * position and an action code: DELETE for the delete view and NORMARL for the row itself. The
 * caller can then read the item with getItemByPosition and drop it with removeItem, which edits
 * the bean's list in place.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.MyColectListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemMultiClickListener;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

public class MyColectAdapter extends RecyclerView.Adapter<MyColectAdapter.ViewHolder> {
    private MyColectListBean listData;
    RecyclerItemMultiClickListener listener;

    /**
     * Action codes passed as the second argument of onRecyclerItemMultiClick; they only need to
     * differ from each other.
     */
    public static final int DELETE =11;
    public static final int NORMARL =12;

    public MyColectAdapter(RecyclerItemMultiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_mycolect,null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The logo path is appended to a fixed host prefix to form the image URL, with icon_158
        // shown as the placeholder.
        ImagLoaderUtils.showImage("http://203.0.113.10"+listData.getResult().get(position).getGoods_logo(),holder.image, R.mipmap.icon_158);
        holder.price.setText("¥"+listData.getResult().get(position).getMarket_price());
        holder.title.setText(listData.getResult().get(position).getGoods_title());
        // Both listeners capture the position at bind time and are replaced on every bind, so
        // after removeItem's full refresh each row reports its new position.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRecyclerItemMultiClick(position,DELETE);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onRecyclerItemMultiClick(position,NORMARL);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        int count=0;
        try{
            // Returns 0 while no bean or result list has been set.
            count = listData.getResult().size();
        }catch (Exception e){

        }
        return count;
    }

    public void setListData(MyColectListBean listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView price;
        TextView title;
        ImageView image;
        View iv_delete;
        public ViewHolder(View itemView) {
            super(itemView);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            price = (TextView) itemView.findViewById(R.id.price);
            title = (TextView) itemView.findViewById(R.id.title);
            image = (ImageView) itemView.findViewById(R.id.imge);
        }
    }

    public MyColectListBean.ResultBean getItemByPosition(int position){
        return listData.getResult().get(position);
    }

    /**
     * Takes a position, not an id; e.g. removing position 2 from five items shifts the last two up
     * to positions 2 and 3.
     */
    public void removeItem(int current) {
        listData.getResult().remove(current);
        notifyDataSetChanged();
    }
}
