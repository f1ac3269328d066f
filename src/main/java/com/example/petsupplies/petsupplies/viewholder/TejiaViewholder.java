/*
 * Shows one discounted goods item: logo, title, selling price, an optional discount tag and the
 * amount saved. The constructor binds the views through ButterKnife. setTejiaData then writes all
 * of them from a PetGoodsBean, loading the logo from a fixed host plus the bean's relative path.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

public class TejiaViewholder extends BaseViewHolder {
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.specialoffer)
    TextView specialoffer;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.pro_price)
    TextView proPrice;

    public TejiaViewholder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The discount tag is hidden when goods_pir is null or empty and shown otherwise. That reset
     * matters because recycled rows reuse the same TextView.
     */
    public void setTejiaData(PetGoodsBean dataBean) {
        ImagLoaderUtils.showImage("http://203.0.113.10" + dataBean.getGoods_logo(), image, R.mipmap.icon_158);
        title.setText(dataBean.getGoods_title());
        // Appending "" turns the number into text, so it is not passed to a numeric setText
        // overload.
        price.setText(dataBean.getSelling_price() + "");
        String goods_pir = dataBean.getGoods_pir();
        if (TextUtils.isEmpty(goods_pir)) {
            specialoffer.setVisibility(View.GONE);
        } else {
            specialoffer.setVisibility(View.VISIBLE);
            // Keeps at most three characters before appending "折". For example, "8.5" (length 3)
            // shows as "8.5折", and "8.55" is cut to "8.5折".
            switch (goods_pir.length()) {
                case 1:
                case 2:
                case 3:
                    specialoffer.setText(goods_pir + "折");
                    break;
                default:
                    specialoffer.setText(goods_pir.substring(0, 3) + "折");
                    break;
            }
        }
        // The subtraction runs before the string concatenation because the operators evaluate left
        // to right. A market price of 100 and a selling price of 80 therefore show "20".
        proPrice.setText(dataBean.getMarket_price() - dataBean.getSelling_price() + "");

    }
}
