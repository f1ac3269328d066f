/*
 * Shows the goods inside one order: each row renders an OrderGoodsListBean from the list passed to
 * setListData. Depending on the item's status, the row also shows the tv_pingjia and tv_tuikuan
 * action views. A click on either view calls RecyclerItemClickListener with the row position, an
 * action code (1 for tv_pingjia, 2 for tv_tuikuan), the order id, the logo path and the goods id
 * as text. When built with inOrderList set, the adapter serves as a nested list inside an order
 * row: both action views stay hidden, and a row click reports only the outer order position.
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

/**
 * 订单中的商品列表
 */

public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.ListVieHolder> {

    /**
     * Held by reference, not copied. It is null until setListData runs, and in that state
     * getItemCount returns 0.
     */
    List<OrderGoodsListBean> datas;

    /**
     * When inOrderList is set, the action buttons are hidden and any row click reports
     * orderPosition, the position of the order row that holds this list, instead of the row's own
     * position.
     */
    boolean inOrderList=false;
    int orderPosition=0;
    RecyclerItemClickListener recyclerItemClickListener;
    /**
     * Leaves inOrderList false, so the status-driven action views are shown.
     */
    public GoodsListAdapter(RecyclerItemClickListener recyclerItemClickListener) {
        this.recyclerItemClickListener=recyclerItemClickListener;
    }

    public GoodsListAdapter(RecyclerItemClickListener recyclerItemClickListener,boolean inOrderList,int orderPosition) {
        this.recyclerItemClickListener=recyclerItemClickListener;
        this.inOrderList=inOrderList;
        this.orderPosition=orderPosition;
    }
    @Override
    public ListVieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_order_detail_goods, null);
        return new ListVieHolder(view);
    }

    @Override
    public void onBindViewHolder(ListVieHolder listVieHolder, final int position) {
        // Fixed host prefix plus the stored logo path.
        ImagLoaderUtils.showImage("http://203.0.113.1"+datas.get(position).getGoods_logo(), listVieHolder.listgoodsimg, R.mipmap.icon_158);
        listVieHolder.listgodstitle.setText(datas.get(position).getGoods_title());
        listVieHolder.listgoodstype.setText("类型："+datas.get(position).getGoods_spec());
        // Shows getPay_price, whereas the cart adapter shows the selling price.
        listVieHolder.listprice.setText("¥"+datas.get(position).getPay_price());
        listVieHolder.listnum.setText("x"+datas.get(position).getGoods_shul());

        int status=datas.get(position).getStatus();
            // Both views are hidden first, so a rebound holder does not keep a button from an
            // earlier status; only the switch turns them back on.
            listVieHolder.tv_pingjia.setVisibility(View.GONE);
            listVieHolder.tv_tuikuan.setVisibility(View.GONE);

            // status 4 falls through to also show the refund button
            switch (status){
                // Status 4 shows both views, status 2 shows only tv_tuikuan, and any other status
                // shows neither.
                case 4:
                    listVieHolder.tv_pingjia.setVisibility(View.VISIBLE);
                    // Without a listener the view is still shown, but it has no click handler.
                    if(recyclerItemClickListener!=null)
                        listVieHolder.tv_pingjia.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // These values are read from datas when the click happens, at the
                                // captured position, so they reflect whatever list is set at that
                                // moment.
                                String order_id=datas.get(position).getOrder_id();
                                String goodsLogo=datas.get(position).getGoods_logo();
                                String goodsID=datas.get(position).getId()+"";
                                recyclerItemClickListener.onRecyclerItemClick(position,1,order_id,goodsLogo,goodsID);
                            }
                        });
                case 2:
                    listVieHolder.tv_tuikuan.setVisibility(View.VISIBLE);
                    if(recyclerItemClickListener!=null)
                        listVieHolder.tv_tuikuan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String order_id=datas.get(position).getOrder_id();
                                String goodsLogo=datas.get(position).getGoods_logo();
                                String goodsID=datas.get(position).getId()+"";
                                recyclerItemClickListener.onRecyclerItemClick(position,2,order_id,goodsLogo,goodsID);
                            }
                        });
                    break;
            }
        // Runs after the switch, so it overrides whatever the status turned on; any click handlers
        // already set on the now-hidden views stay attached.
        if(inOrderList){
            listVieHolder.tv_pingjia.setVisibility(View.GONE);
            listVieHolder.tv_tuikuan.setVisibility(View.GONE);
            if(recyclerItemClickListener!=null)
                listVieHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls the single-argument overload with the outer order position, so every
                    // goods row in the same order reports the same value.
                    recyclerItemClickListener.onRecyclerItemClick(orderPosition);
                }
            });

        }
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Throws if datas is null or the position is out of range.
     */
    public OrderGoodsListBean getItemByPosition(int position) {
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        try {
            count = datas.size();
        } catch (Exception e) {

        }
        return count;
    }

    public void setListData(List<OrderGoodsListBean> listData) {
        this.datas = listData;
        notifyDataSetChanged();
    }

    public class ListVieHolder extends RecyclerView.ViewHolder {
        ImageView listgoodsimg;
        TextView listgodstitle,listgoodstype,listprice,listnum;
        View tv_pingjia,tv_tuikuan;
        public ListVieHolder(View convertView) {
            super(convertView);
            listgoodsimg= (ImageView) convertView.findViewById(R.id.iv_goods);
            listgodstitle=(TextView)convertView.findViewById(R.id.tv_goods_title);
            listgoodstype=(TextView)convertView.findViewById(R.id.tv_goods_type);
            listprice=(TextView)convertView.findViewById(R.id.tv_price);
            listnum=(TextView)convertView.findViewById(R.id.tv_num);
            tv_pingjia=convertView.findViewById(R.id.tv_pingjia);
            tv_tuikuan=convertView.findViewById(R.id.tv_tuikuan);
        }
    }
}
