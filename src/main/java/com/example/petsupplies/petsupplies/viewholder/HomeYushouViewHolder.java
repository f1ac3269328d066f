/*
 * Shows an item's image from getActive_img. While the item's start time still lies in the future,
 * it also shows that start time as text.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.TimeUtils;

public class HomeYushouViewHolder extends BaseViewHolder {
	@Bind(R.id.image)
	ImageView image;
	@Bind(R.id.tv_start_time)
	TextView tvStartTime;

	public HomeYushouViewHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void setYushouData(PetGoodsBean dataBean) {
        ImagLoaderUtils.showImage("http://203.0.113.1"+dataBean.getActive_img(),image,R.mipmap.bg_375_189);
        String starttime=dataBean.getActive_time_b();
        // The start string is parsed with the pattern yyyy-MM-dd HH:mm:ss into epoch milliseconds,
        // so that it can be compared with the system clock.
        long start=TimeUtils.get().parse(starttime,TimeUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        long current=System.currentTimeMillis();
        // Once the start time is reached or passed, the view turns INVISIBLE rather than GONE, so
        // it still keeps its layout space.
        if (current<start){
            tvStartTime.setText(starttime);
            tvStartTime.setVisibility(View.VISIBLE);
        }else{
            tvStartTime.setVisibility(View.INVISIBLE);
        }
	}
}
