/*
 * Backs a list of flash-sale time slots, each row showing a slot's time and a state label chosen
 * from its status value. One slot can be marked current, which draws its text in red and the rest
 * in the content colour. getView records the row width, and getPastX uses that width with the
 * current index to work out a horizontal offset for bringing the current slot into view.
 * setCurrent changes the mark without a redraw; setCurrentRefresh redraws as well.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.PSapp;
import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.dalvirex.baseproject.utils.ScreenUtils;

import java.util.List;

public class MiaoshaTimeAdapter extends BaseAdapter {
    List<GoodsSpecialListBean.ResultBean.HourBean> hour;

    @Override
    public int getCount() {
        int i=0;
        try{
            i=hour.size();
        }catch (Exception e){

        }
        return i;
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the slot; callers use getCurrentItem to get the
        // slot.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * -1 means no slot is current, which makes getPastX return 0.
     */
    int current=-1;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // The holder is stored as the view's tag on first inflation and read back when the view is
        // reused.
        if(view==null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_miaosha_time,null);
            holder= new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder=(ViewHolder)view.getTag();
        }
        holder.tv_time.setText(hour.get(i).getTime());
        // Status 0 and 1 each have their own label; any other value shows the third label.
        switch (hour.get(i).getZt()){
            case 0:
                holder.tv_state.setText("已结束");
                break;
            case 1:
                holder.tv_state.setText("秒杀中");
                break;
            default:
                holder.tv_state.setText("即将开始");
                break;
        }
        if(i==current){
            holder.tv_time.setTextColor(view.getContext().getResources().getColor(R.color.red));
            holder.tv_state.setTextColor(view.getContext().getResources().getColor(R.color.red));
        }else{
            holder.tv_time.setTextColor(view.getContext().getResources().getColor(R.color.contentcolor));
            holder.tv_state.setTextColor(view.getContext().getResources().getColor(R.color.contentcolor));
        }
        // Keeps the width of the last row returned, which is 0 if that view has not been laid out
        // yet; getPastX treats every row as this wide.
        width = view.getWidth();
        return  view;
    }

    public void setCurrent(int current) {
        this.current = current;
    }
    public void setCurrentRefresh(int current) {
        this.current = current;
        notifyDataSetChanged();
    }

    int width;

    public void setDatas(List<GoodsSpecialListBean.ResultBean.HourBean> hour){
        this.hour = hour;
        notifyDataSetChanged();
    }

    public int getCurrentId(int current){
        return hour.get(current).getId();
    }
    public GoodsSpecialListBean.ResultBean.HourBean getCurrentItem(int current){
        return hour.get(current);
    }
    /**
     * Returns 0 unless a slot is current and that slot's right edge, width × (current+1), reaches
     * at least half the screen width. Example: rows 200 wide, current 3 and a 1080 screen give an
     * edge of 800, which is at least 540 and below 1080, so x is 800 − 1080 = −280.
     */
    public int getPastX(){
        int x=0;
        if(current!=-1) {
            int screenWidth = ScreenUtils.getScreenWidth(PSapp.getApplication());
            int curentwidth = (this.width * (current+1));
            if (curentwidth >= screenWidth / 2) {
                if (curentwidth < screenWidth) {
                    x = curentwidth - screenWidth;
                } else {
                    // Once the edge passes the screen width the offset is positive; for example
                    // 2200 - 1080 gives 1120.
                    x = curentwidth - screenWidth;
                }
            }
        }
        return x;
    }

    class ViewHolder{
        View item;
        TextView tv_time;
        TextView tv_state;

        public ViewHolder(View item) {
            this.item = item;
            tv_time = (TextView)item.findViewById(R.id.tv_time);
            tv_state = (TextView)item.findViewById(R.id.tv_state);
        }
    }
}
