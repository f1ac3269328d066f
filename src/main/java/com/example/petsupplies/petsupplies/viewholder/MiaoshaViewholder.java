/*
 * Shows one goods item whose purchase state comes from a status code given by the caller. The
 * status sets the buy label text, and it sets whether both the tvbuy view and the whole row accept
 * clicks.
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

public class MiaoshaViewholder extends BaseViewHolder {
	@Bind(R.id.image)
	ImageView image;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.price)
	TextView price;
	@Bind(R.id.canyunum)
	TextView canyunum;
	@Bind(R.id.tvbuy)
	TextView  tvbuy;

	public MiaoshaViewholder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	public void setMiaoshaData(PetGoodsBean dataBean, int status) {
		// Only status 1 turns clicks on. Status 0 and every other value turn them off: for
		// example, status 2 falls to the default branch and shows the third label.
		switch (status){
			case 0:
				tvbuy.setText("已结束");
				tvbuy.setClickable(false);
				itemView.setClickable(false);
				break;
			case 1:
				tvbuy.setText("立即抢购");
				tvbuy.setClickable(true);
				itemView.setClickable(true);
				break;

			default:
				tvbuy.setText("即将开始");
				tvbuy.setClickable(false);
				itemView.setClickable(false);
				break;

		}
		// The image, title, price and getSum count are filled in whatever the status is.
		ImagLoaderUtils.showImage("http://203.0.113.1"+dataBean.getGoods_logo(),image,R.mipmap.icon_158);
		title.setText(dataBean.getGoods_title());
		price.setText("¥" + dataBean.getMarket_price());
        canyunum.setText("已"+dataBean.getSum()+"人参团");
	}
}
