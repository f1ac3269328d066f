/*
 * Backs the shopping-cart list: each row shows one OrderGoodsListBean from the MyCartListBean
 * passed to setListData. The select flag on each bean is the only selection state, and the totals,
 * id-string and select-all queries all read it back. A row tap flips that flag, while the minus
 * and plus buttons only forward the row position to OnMyCartItemClickListener; setCurrentItemCount
 * is the method that writes a quantity. Each change to selection or quantity redraws every row and
 * then calls ItemClickListener.itemClick, after which the host can re-read getSelectedGoodsPrice
 * and isAllSelect.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.MyCartListBean;
import com.example.petsupplies.petsupplies.bean.OrderGoodsListBean;
import com.example.petsupplies.petsupplies.impl.ItemClickListener;
import com.example.petsupplies.petsupplies.impl.OnMyCartItemClickListener;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

/**
 * 购物车商品列表
 */

public class FragmentShopAdapter extends RecyclerView.Adapter<FragmentShopAdapter.ViewHolder> {

    public static final int TOBUY=1;
    public static final int DELETE=2;

    OnMyCartItemClickListener listener;
    ItemClickListener itemClickListener;


    /**
     * Null until setListData runs. The query methods below use it without a check and throw if
     * called first, while getItemCount reports 0.
     */
    private MyCartListBean listData;

    public FragmentShopAdapter(OnMyCartItemClickListener listener,ItemClickListener itemClickListener) {
        this.listener=listener;
        this.itemClickListener=itemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_fragmentshop, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listeners below capture this bean and position at bind time. Each mutation in this
        // class calls notifyDataSetChanged, which rebinds the rows and refreshes those captured
        // values.
        final OrderGoodsListBean itemBean = listData.getOrder_list().get(position);
        // Selection is mirrored onto the whole row's selected state on every bind.
        holder.itemView.setSelected(itemBean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bean directly, redraws all rows, then reports this row's position
                // with 0 as the second argument.
                itemBean.setSelect(!itemBean.isSelect());
                FragmentShopAdapter.this.notifyDataSetChanged();
                if(itemClickListener!=null)
                    itemClickListener.itemClick(position,0);
            }
        });

        // The stored logo path is appended to a fixed host prefix to form the image address.
        ImagLoaderUtils.showImage("http://203.0.113.1" + itemBean.getGoods_logo(), holder.iv_goods, R.mipmap.icon_158);
        holder.tv_goods.setText(itemBean.getGoods_title());
        holder.tv_type.setText(itemBean.getGoods_spec());
        holder.tv_price.setText("¥"+itemBean.getSelling_price());
        // Appending "" turns the numeric quantity into text; passing an int to setText would
        // instead be read as a string resource id.
        holder.tv_count.setText(itemBean.getGoods_shul() + "");
        holder.iv_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.OnCartItemMinus(position);
            }
        });
        holder.iv_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null)
                    listener.OnCartItemAdd(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Any exception, such as a null listData or a null order list before the first
        // setListData, is swallowed and yields 0 rows.
        int count = 0;
        try {
            count = listData.getOrder_list().size();
        } catch (Exception e) {

        }
        return count;
    }

    /**
     * 切换成删除模式
     */
    public void showDelete() {
        notifyDataSetChanged();
    }

    /**
     * 切换成去结算模式
     */
    public void showBuy() {
        notifyDataSetChanged();
    }


    public void setListData(MyCartListBean listData) {
        // changeTo1List runs on the incoming bean before it is stored, so a null argument throws
        // here.
        listData.changeTo1List();
        this.listData = listData;
        notifyDataSetChanged();
    }

    /**
     * 全选 反选
     */
    public void selectAll(boolean select) {
        // On an empty list no bean changes, but the redraw and itemClick(0,0) still happen.
        for (int i = 0; i < listData.getOrder_list().size(); i++) {
            OrderGoodsListBean data = listData.getOrder_list().get(i);
            data.setSelect(select);
        }
        notifyDataSetChanged();
        if(itemClickListener!=null)
            itemClickListener.itemClick(0,0);
    }

    public String getSelectedCartIDstr(){
        // Builds a comma-joined string of the selected cart ids. With ids 5 and 9 selected it
        // builds "5,9," and then cuts the trailing comma to give "5,9"; with nothing selected it
        // returns the empty string.
        String uids="";
        for (int i = 0; i < listData.getOrder_list().size(); i++) {
            OrderGoodsListBean data = listData.getOrder_list().get(i);
            if(data.isSelect())
                uids+=data.getCart_id()+",";
        }
        if(uids.endsWith(","))
            uids=uids.substring(0,uids.length()-1);
        return uids;
    }

    /**
     * Joins the same way as getSelectedCartIDstr, but uses getId instead of getCart_id.
     */
    public String getSelectedGoodsIDstr(){
        String uids="";
        for (int i = 0; i < listData.getOrder_list().size(); i++) {
            OrderGoodsListBean data = listData.getOrder_list().get(i);
            if(data.isSelect())
                uids+=data.getId()+",";
        }
        if(uids.endsWith(","))
            uids=uids.substring(0,uids.length()-1);
        return uids;
    }

    /**
     * Returns true for an empty list, because the loop finds no unselected bean.
     */
    public boolean isAllSelect(){
        for (int i = 0; i < listData.getOrder_list().size(); i++) {
            OrderGoodsListBean data = listData.getOrder_list().get(i);
            if(!data.isSelect())
                return false;
        }
        return true;
    }

    /**
     * Sums selling price times quantity over the selected beans and, as a side effect, recounts
     * selectCount. For example, selected items at 12.5 x 2 and 3.0 x 1 give 28.0 and a count of 2.
     * The sum is kept as a double, so totals can carry binary rounding.
     */
    public double getSelectedGoodsPrice(){
        double price=0;
        selectCount=0;
        for (int i = 0; i < listData.getOrder_list().size(); i++) {
            OrderGoodsListBean data = listData.getOrder_list().get(i);
            if(data.isSelect()){
                price+=data.getSelling_price()*data.getGoods_shul();
                selectCount++;
            }
        }
        return price;
    }

    /**
     * Only getSelectedGoodsPrice writes this value, so it lags behind selection changes until that
     * method runs again.
     */
    int selectCount=0;
    public int getSelectCount(){
        return selectCount;
    }

    public OrderGoodsListBean getCurrentItem(int position){
        return listData.getOrder_list().get(position);
    }

    /**
     * Stores the new quantity without a range check; an out-of-range position throws from the list
     * get.
     */
    public void setCurrentItemCount(int position,int count){
        listData.getOrder_list().get(position).setGoods_shul(count);
        notifyDataSetChanged();
        if(itemClickListener!=null)
            itemClickListener.itemClick(0,0);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View checkview;
        ImageView iv_goods;
        TextView tv_goods, tv_type, tv_price, tv_count;
        View iv_plus,iv_minus;

        public ViewHolder(View itemView) {
            super(itemView);
            checkview=itemView.findViewById(R.id.checkview);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_goods = (TextView) itemView.findViewById(R.id.tv_goods);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            iv_minus=itemView.findViewById(R.id.iv_minus);
            iv_plus=itemView.findViewById(R.id.iv_plus);
        }
    }
}
