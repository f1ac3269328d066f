/*
 * Shows one goods item in a RecyclerView row. The constructor binds the widget fields through
 * ButterKnife. setHomeV2Data then fills the title, image, sale count, review text and price from a
 * PetGoodsBean, and hides the tag view and the time view.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

public class HomeV2Viewholder extends RecyclerView.ViewHolder {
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
	@Bind(R.id.iv_2shop)
	ImageView iv_2shop;
	@Bind(R.id.tv_start_time)
	TextView tv_start_time;
	@Bind(R.id.tv_yushou_tag)
	TextView tv_yushou_tag;

	public HomeV2Viewholder(View itemView) {
		super(itemView);
		// Must run before setHomeV2Data, which uses the bound fields.
		ButterKnife.bind(this, itemView);
	}

	public void setHomeV2Data(PetGoodsBean resultBean) {
		title.setText(resultBean.getGoods_title());
		ImagLoaderUtils.showImage("http://203.0.113.1" + resultBean.getGoods_logo(),
				image,R.mipmap.icon_158 );
		getnum.setText(resultBean.getPackage_sale() + "人收货");
		int package_pl = resultBean.getPackage_pl();
		// A package_pl of zero skips the rate, so the integer division below never divides by
		// zero.
		if (package_pl == 0) {
			haopingnum.setText(resultBean.getPackage_ok() + "条好评");
		} else {
			// The rate is a whole percent with the fraction cut off: package_ok 7 and package_pl 9
			// give 700 / 9 = 77.
			haopingnum.setText(resultBean.getPackage_ok() + "条好评" + resultBean.getPackage_ok() * 100 / package_pl + "%好评率");
		}
		price.setText("¥" + resultBean.getSelling_price());
		// Both views are always hidden here, so a reused holder shows neither of them.
		tv_yushou_tag.setVisibility(View.GONE);
		tv_start_time.setVisibility(View.GONE);
	}
}
