/*
 * Keeps notices in its own list: setListBean replaces the rows with a reply's result, and
 * addListBean appends one, for example a following page. Each bound row gets a click handler that
 * passes its position to the listener, and getNoticeurl turns that position back into the notice's
 * url.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.NoticeListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shop notices, a title and a time per row; a tap reports the position.
 */
public class ShopNoticeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null; clicks are then ignored.
     */
    RecyclerItemClickListener listener;
    private List<NoticeListBean.ResultBean> data = new ArrayList<>();

    public ShopNoticeAdapter(RecyclerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_shop_notice, null);
        // View.inflate with a null parent leaves the root without layout params, so full width and
        // wrapped height are set here.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        NoticeListBean.ResultBean notice = data.get(position);
        viewHolder.tvTitle.setText(notice.getTitle());
        viewHolder.tvTime.setText(notice.getTime());
        // The handler captures the position of this bind; every data change calls
        // notifyDataSetChanged, which rebinds the rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecyclerItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setListBean(NoticeListBean listBean) {
        // Clearing first makes this a replace, where addListBean alone would append.
        data.clear();
        addListBean(listBean);
    }

    /**
     * listBean and its result list must not be null.
     */
    public void addListBean(NoticeListBean listBean) {
        data.addAll(listBean.getResult());
        notifyDataSetChanged();
    }

    public String getNoticeurl(int position) {
        return data.get(position).getUrl();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }
}
