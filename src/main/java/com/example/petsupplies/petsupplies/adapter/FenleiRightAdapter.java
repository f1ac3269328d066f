/*
 * Shows the right-hand list of subcategories from a FenleiRightListBean, each row with a title and
 * an image loaded through ImagLoaderUtils. Each position is its own view type. The handler set in
 * onBindViewHolder replaces the one set at creation, so a tap reports only the position, through
 * the one-argument call. setListBean replaces all data and redraws.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.FenleiRightListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

public class FenleiRightAdapter extends RecyclerView.Adapter<FenleiRightAdapter.ViewHolder> {

    RecyclerItemClickListener listener;
    private FenleiRightListBean listBean;

    public FenleiRightAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View view = View.inflate(parent.getContext(), R.layout.item_fenlei_right, null);
        // This handler passes the position plus an empty string, but onBindViewHolder runs before
        // a row is shown and sets a new handler on the same view, which replaces this one.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemClick(viewType, "");
                }
            }
        });
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    // The view type is the position, so the click listener above knows its item
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Replaces the creation-time handler, so taps use the one-argument form with the bound
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onRecyclerItemClick(position);
                }
            }
        });

        // Reached only when listBean and its result are non-null, since getItemCount is otherwise
        // 0.
        FenleiRightListBean.ResultBean resultBean = listBean.getResult().get(position);
        holder.tv_goods.setText(resultBean.getCate_title());

        holder.iv_goods.getLayoutParams();
        // The image path of each result is appended to a fixed host prefix to form the full
        // address handed to the loader.
        ImagLoaderUtils.showImage("http://203.0.113.10" + listBean.getResult().get(position).getImg(), holder.iv_goods,
                R.mipmap.icon_158);
    }

    @Override
    public int getItemCount() {
        int ret = 0;
        try {
            // Null data counts as zero rows.
            ret = listBean.getResult().size();
        } catch (Exception e) {
        }
        return ret;
    }

    public void setListBean(FenleiRightListBean listBean) {
        this.listBean = listBean;
        notifyDataSetChanged();
    }

    public FenleiRightListBean.ResultBean getItemByPosition(int position) {
        // Reads the live result list, so the position must be within the current data.
        return listBean.getResult().get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_goods;
        ImageView iv_goods;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_goods = (TextView) itemView.findViewById(R.id.tv_goods);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
        }
    }

}
