/*
 * Shows one goods item whose selling price appears as a jifen amount, next to a market price that
 * is struck through.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.JifenBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

public class JifenHolder extends BaseViewHolder{
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.jifen)
    TextView jifen;
    @Bind(R.id.price)
    TextView price;
    public JifenHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }

    /**
     * Each call rewrites every bound view. OR-ing the strike flag in twice has no further effect,
     * so binding a recycled holder again leaves the flags as they were.
     */
    public void setjifengoods(JifenBean resultBean) {
        title.setText(resultBean.getGoods_title());
        ImagLoaderUtils.showImage("http://203.0.113.1"+resultBean.getGoods_logo(), image, R.mipmap.icon_158);
        // The selling price is followed by a label text, and the market price is preceded by a
        // label and the ¥ sign.
        jifen.setText(resultBean.getSelling_price()+"积分");
        price.setText("市场价：¥"+resultBean.getMarket_price());
        // Strike-through is added to the paint's flags, keeping anti-aliasing.
        price.getPaint().setFlags(price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
