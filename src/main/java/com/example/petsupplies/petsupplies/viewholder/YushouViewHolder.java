/*
 * Shows one presale goods item: logo, title, price, buyer count, a rating line and a countdown
 * until sale starts. setYushouData fills every view from a PetGoodsBean after the constructor's
 * ButterKnife binding. It compares the parsed start time with the current clock and, before sale
 * starts, shows the presale views.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.TimeUtils;

public class YushouViewHolder extends BaseViewHolder {
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.getnum)
    TextView getnum;
    @Bind(R.id.haopingnum)
    TextView haopingnum;
    @Bind(R.id.tv_yushou_tag)
    TextView tvYushouTag;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.yushou_ll)
    LinearLayout yushou_ll;

    public YushouViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setYushouData(PetGoodsBean dataBean) {
        ImagLoaderUtils.showImage("http://203.0.113.10" + dataBean.getGoods_logo(), image, R.mipmap.icon_158);
        title.setText(dataBean.getGoods_title());
        price.setText("¥" + dataBean.getSelling_price());
        getnum.setText(dataBean.getPackage_sale() + "人收货");
        int plok = dataBean.getPackage_ok();
        int plall = dataBean.getPackage_pl();
        // A zero review count shows a fixed message instead of dividing by zero.
        if (plall==0) {
            haopingnum.setText("暂无评论");
        } else {
            // The rate uses integer math, multiplying first: 7 good reviews out of 9 gives 700 / 9
            // = 77, so it shows "77%".
            haopingnum.setText(dataBean.getPackage_ok() + "条好评" + plok * 100 / plall + "%好评率");
        }
        String starttime = dataBean.getActive_time_b();
        // The start time must be text in "yyyy-MM-dd HH:mm:ss" form. It is parsed to milliseconds
        // so it can be compared with System.currentTimeMillis().
        long start = TimeUtils.get().parse(starttime, TimeUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        long current = System.currentTimeMillis();
        // When the start time equals the current time, the else branch runs, hiding the countdown.
        // Otherwise the remaining milliseconds are formatted and shown.
        if (current < start) {
            //未开始
            yushou_ll.setVisibility(View.VISIBLE);
            tvStartTime.setText("距离开售还有"+TimeUtils.formatmillTime(start-current));
            tvStartTime.setVisibility(View.VISIBLE);
            tvYushouTag.setVisibility(View.VISIBLE);
        } else {
            yushou_ll.setVisibility(View.GONE);
            tvStartTime.setVisibility(View.INVISIBLE);
            tvYushouTag.setVisibility(View.INVISIBLE);
        }


    }
}
