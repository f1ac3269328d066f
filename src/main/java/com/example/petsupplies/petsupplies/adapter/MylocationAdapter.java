/*
 * Lists delivery addresses from a MyDeliveryListBean in a ListView, reusing each row's views
 * through a ViewHolder kept in the row's tag. Taps on a row's delete icon, edit icon or body all
 * go to one RecyclerItemMultiClickListener, as the row position plus the DELETE, EDITE or ITEM
 * code. The caller turns that position back into an AddressBean with getItemByPosition.
 * setListData must be called before rows can show; until then the list reports zero rows.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.AddressBean;
import com.example.petsupplies.petsupplies.bean.MyDeliveryListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemMultiClickListener;

/**
 * 我的收货地址列表
 */

public class MylocationAdapter extends BaseAdapter {
    /**
     * Null until setListData is called; getCount treats null as an empty list.
     */
    private MyDeliveryListBean listData;
    RecyclerItemMultiClickListener listener;
    /**
     * When this is 1, every row hides its edit icon.
     */
    int isShop;
    /**
     * These codes are passed as the second argument of onRecyclerItemMultiClick, so the listener
     * can tell which part of a row was tapped.
     */
    public static final int DELETE = 11;
    public static final int DEFAULT = 12;
    public static final int EDITE = 13;
    public static final int ITEM = 14;

    public MylocationAdapter(RecyclerItemMultiClickListener listener, int isShop) {
        this.listener = listener;
        this.isShop = isShop;
    }

    @Override
    public int getCount() {
        // Any exception, such as a null listData or a null result list, gives zero rows instead of
        // a crash.
        int count = 0;
        try {
            count = listData.getResult().size();
        } catch (Exception e) {

        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A view is inflated only when none is offered for reuse; a reused view must carry a
        // ViewHolder in its tag, or the cast below fails.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_mylocation, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressBean resultBean = listData.getResult().get(position);
        holder.tvName.setText(resultBean.getUser_name());
        holder.tvPhone.setText(resultBean.getUser_phone());
        // The detail part follows the region part with no separator, so "A" and "B" display as
        // "AB".
        holder.tvLocation.setText(resultBean.getUser_address() + resultBean.getUser_add());
        // Only zt == 1 shows the default label. Both outcomes are set because a reused row keeps
        // whatever visibility the previous row left.
        holder.tvIsdefault.setVisibility(resultBean.getZt() == 1 ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind so that the captured position matches the row now
        // shown in this reused view.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecyclerItemMultiClick(position, DELETE);
                }
            }
        });
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecyclerItemMultiClick(position, EDITE);

                }
            }
        });
        holder.itemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRecyclerItemMultiClick(position, ITEM);

                }
            }
        });
        // editing is not offered when opened from the shop
        if (isShop == 1) {
            // No branch resets this to VISIBLE, and none is needed: isShop is set only in the
            // constructor, so every row gets the same setting.
            holder.ivEdit.setVisibility(View.GONE);
        }
        return convertView;

    }

    /**
     * Caches the row's views, found once when the row is inflated; itemview is the whole row and
     * receives the ITEM click.
     */
    public class ViewHolder {
        TextView tvName;
        TextView tvPhone;
        TextView tvLocation;
        ImageView ivDelete;
        ImageView ivEdit;
        TextView tvIsdefault;
        View itemview;

        public ViewHolder(View itemview) {
            this.itemview = itemview;
            tvName = (TextView) itemview.findViewById(R.id.tv_name);
            tvPhone = (TextView) itemview.findViewById(R.id.tv_phone);
            tvIsdefault = (TextView) itemview.findViewById(R.id.tv_isdefault);
            tvLocation = (TextView) itemview.findViewById(R.id.tv_location);
            ivEdit = (ImageView) itemview.findViewById(R.id.iv_edit);
            ivDelete = (ImageView) itemview.findViewById(R.id.iv_delete);
        }
    }

    public void setListData(MyDeliveryListBean listData) {
        this.listData = listData;
        // Invalidating, rather than notifying a change, tells the ListView that the old data is
        // gone.
        notifyDataSetInvalidated();
    }

    /**
     * Unlike getCount, this throws if listData is null or the position is out of range.
     */
    public AddressBean getItemByPosition(int position) {
        return listData.getResult().get(position);
    }
}
