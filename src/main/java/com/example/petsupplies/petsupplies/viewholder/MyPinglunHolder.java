/*
 * Fills one comment row of a RecyclerView from a MyPinglunBean.ResultBean: the reviewer's name,
 * time and text, the reviewed goods with price, spec and quantity, and up to four photo
 * thumbnails. The constructor binds the fields through ButterKnife, so setPinglun and setItemclick
 * rely on it having run. Every image path from the bean is relative and is prefixed with the same
 * fixed host before ImagLoaderUtils loads it. The same icon_158 drawable is passed to every load.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.MyPinglunBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;

import java.util.List;

public class MyPinglunHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.head_img)
    ImageView headImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.iv4)
    ImageView iv4;
    @Bind(R.id.iv_goods)
    ImageView ivGoods;
    @Bind(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_goods_type)
    TextView tvGoodsType;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.ll_item)
    View ll_item;

    public MyPinglunHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }


    /**
     * Rows are recycled, so every view is set on each call, including the visibility of all four
     * photo slots. Otherwise an earlier item's state would show through.
     */
    public void setPinglun(MyPinglunBean.ResultBean pinglun) {
        tvName.setText(pinglun.getUser_name());
        tvTime.setText(pinglun.getUser_time());
        tvContent.setText(pinglun.getUser_comment());
        tvGoodsTitle.setText(pinglun.getGoods_title());
        // The price goes after a yen sign and a space, so a selling price of 59 shows as "¥ 59".
        tvPrice.setText("¥ "+pinglun.getSelling_price());

        tvGoodsType.setText(pinglun.getGoods_spec());
        // The quantity gets an "x" prefix, so 3 shows as "x3".
        tvNum.setText("x"+pinglun.getGoods_shul());


        ImagLoaderUtils.showImage("http://203.0.113.10"+pinglun.getImg(), headImg, R.mipmap.icon_158);
        ImagLoaderUtils.showImage("http://203.0.113.10"+pinglun.getGoods_logo(), ivGoods, R.mipmap.icon_158);

        // Each photo slot is a square one sixth of the screen width. Integer division drops the
        // remainder, so both 1080 and 1081 pixels give 180.
        int wh = ScreenUtils.getScreenWidth(iv1.getContext())/6;

        // The params object is changed in place and then handed back with setLayoutParams so the
        // new size takes effect. The same steps repeat for each slot.
        ViewGroup.LayoutParams layoutParams = iv1.getLayoutParams();
        layoutParams.width = wh;
        layoutParams.height = wh;
        iv1.setLayoutParams(layoutParams);

        layoutParams = iv2.getLayoutParams();
        layoutParams.width = wh;
        layoutParams.height = wh;
        iv2.setLayoutParams(layoutParams);

        layoutParams = iv3.getLayoutParams();
        layoutParams.width = wh;
        layoutParams.height = wh;
        iv3.setLayoutParams(layoutParams);

        layoutParams = iv4.getLayoutParams();
        layoutParams.width = wh;
        layoutParams.height = wh;
        iv4.setLayoutParams(layoutParams);

        // The list must not be null, because size() is called on it with no check. Paths past the
        // fourth are never shown.
        List<String> imgs = pinglun.getUser_image();
        // With no photos all four slots are GONE and the method returns early. A slot with a photo
        // is made VISIBLE again, since a recycled row may have hidden it.
        if (imgs.size()==0) {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
            return;
        }

        // Each slot has its own try so that a missing index affects only that slot. For example,
        // with two photos, get(2) and get(3) throw, which leaves iv3 and iv4 INVISIBLE while iv1
        // and iv2 are shown. INVISIBLE keeps their space, unlike the GONE used when there are no
        // photos.
        try {
            ImagLoaderUtils.showImage("http://203.0.113.10"+imgs.get(0), iv1, R.mipmap.icon_158);
            iv1.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            iv1.setVisibility(View.INVISIBLE);
        }

        try {
            ImagLoaderUtils.showImage("http://203.0.113.10"+imgs.get(1), iv2, R.mipmap.icon_158);
            iv2.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            iv2.setVisibility(View.INVISIBLE);
        }

        try {
            ImagLoaderUtils.showImage("http://203.0.113.10"+imgs.get(2), iv3, R.mipmap.icon_158);
            iv3.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            iv3.setVisibility(View.INVISIBLE);
        }

        try {
            ImagLoaderUtils.showImage("http://203.0.113.10"+imgs.get(3), iv4, R.mipmap.icon_158);
            iv4.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            iv4.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Only the ll_item view receives clicks. A later call replaces the listener set by an earlier
     * one.
     */
    public void setItemclick(View.OnClickListener listener) {
        ll_item.setOnClickListener(listener);
    }
}
