/*
 * Shows one group-buy goods item: logo, title, current price, market price and how many people
 * have joined. The constructor binds the views through ButterKnife. setTuangouData and
 * setMyTuangouData then fill the same views with identical text, with the logo loaded from a fixed
 * host plus the bean's relative path.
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

public class TuangouFViewholder extends BaseViewHolder {
    @Bind(R.id.imge)
    ImageView imge;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.price_past)
    TextView price_past;
    @Bind(R.id.personnum)
    TextView personnum;

    public TuangouFViewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setTuangouData(PetGoodsBean dataBean) {
        ImagLoaderUtils.showImage("http://203.0.113.10" + dataBean.getGoods_logo(), imge, R.mipmap.icon_158);
        title.setText(dataBean.getGoods_title());
        // Both prices get a "¥" prefix with no space, so 39 shows as "¥39".
        price.setText("¥" + dataBean.getSelling_price());
        price_past.setText("¥" + dataBean.getMarket_price());
        // getSum() is placed inside fixed Chinese text, so a sum of 12 reads "已12人参团".
        personnum.setText("已" + dataBean.getSum() + "人参团");
    }

    /**
     * Writes each view exactly as setTuangouData does. Both can be called on the same holder with
     * the same result.
     */
    public void setMyTuangouData(PetGoodsBean dataBean) {
        ImagLoaderUtils.showImage("http://203.0.113.10" + dataBean.getGoods_logo(), imge, R.mipmap.icon_158);
        title.setText(dataBean.getGoods_title());
        price.setText("¥" + dataBean.getSelling_price());
        price_past.setText("¥" + dataBean.getMarket_price());
        personnum.setText("已" + dataBean.getSum() + "人参团");
    }
}
