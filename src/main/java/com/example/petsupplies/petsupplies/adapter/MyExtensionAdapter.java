/*
 * Lists promotion records from a MyTuiguangListBean, each row showing an avatar, phone number,
 * amount and earned points. setListData replaces the bean and addListData appends a further page
 * into its result list; both refresh the whole list. Appending does nothing while no bean has been
 * set.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.MyTuiguangListBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

public class MyExtensionAdapter extends RecyclerView.Adapter<MyExtensionAdapter.ViewHolder> {
    private MyTuiguangListBean listData;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(View.inflate(parent.getContext(), R.layout.item_myextension, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String headImage =listData.getResult().get(position).getHeadImage();
        // The avatar is loaded only when the string is non-empty and contains "http"; otherwise
        // the image view is left as it is.
        if(!TextUtils.isEmpty(headImage)&&headImage.contains("http")){
            ImagLoaderUtils.showImage(headImage, holder.imge, R.mipmap.icon_158);
        }

        holder.phone.setText(listData.getResult().get(position).getPhone());


        // Amount and income are both shown with a "¥" prefix.
        holder.money.setText("¥"+listData.getResult().get(position).getAmount());


        holder.getmoney.setText("¥"+listData.getResult().get(position).getIncomeIntegral());

    }

    @Override
    public int getItemCount() {
        // Returns 0 while the bean or its result list is null.
        int count=0;
        try{
            count = listData.getResult().size();
        }catch (Exception e){

        }
        return count;
    }

    /**
     * Appends into the list owned by the bean given to setListData; any exception, such as from a
     * null bean, is swallowed and nothing changes.
     */
    public void addListData(MyTuiguangListBean listBean) {
        try{
            listData.getResult().addAll(listBean.getResult());
            notifyDataSetChanged();
        }catch (Exception e){

        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imge;
        TextView phone;
        TextView money;
        TextView getmoney;

        public ViewHolder(View itemView) {
            super(itemView);
            imge = (ImageView) itemView.findViewById(R.id.imge);
            phone = (TextView) itemView.findViewById(R.id.phone);
            money = (TextView) itemView.findViewById(R.id.money);
            getmoney = (TextView) itemView.findViewById(R.id.getmoney);
        }
    }

    public void setListData(MyTuiguangListBean listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

}
