/*
 * Adapter for the comment list: setData replaces the list and redraws, and getView reuses rows
 * through a ViewHolder kept in the row's tag. The photo strip is rebuilt on each bind. Avatars and
 * photos go through ImagLoaderUtils with the same placeholder.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.GoodsInfoBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;

import java.util.List;

/**
 * Goods comments: avatar, name, time, score, text and the photos, each a square a sixth of the
 * screen wide.
 */
public class GoodsDetailPLAdapter extends BaseAdapter {
    /**
     * Null until setData is called, and getCount reports 0 until then.
     */
    private List<GoodsInfoBean.ResultBean.CommentBean> data;

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when there is no row to reuse; otherwise the stored holder is used and
            // findViewById is not called again.
            convertView = View.inflate(parent.getContext(), R.layout.item_goods_detail_pl, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsInfoBean.ResultBean.CommentBean comment = data.get(position);
        // The server sends relative image paths, so a fixed server root is put in front of each.
        ImagLoaderUtils.showImage("http://203.0.113.10" + comment.getImg(), holder.ivHead, R.mipmap.icon_158);
        holder.tvName.setText(comment.getUser_name());
        holder.tvTime.setText(comment.getUser_time());
        holder.ratingBar.setRating(comment.getScore());
        holder.tvContent.setText(comment.getUser_comment());
        // A reused row still holds the previous comment's photos, so they are removed before this
        // comment's photos are added.
        holder.llImages.removeAllViews();
        if (comment.getUser_image() != null) {
            // For example, a 1080 px wide screen gives 180 px squares with an 18 px gap on the
            // right.
            int wh = ScreenUtils.getScreenWidth(parent.getContext()) / 6;
            for (String img : comment.getUser_image()) {
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wh, wh);
                params.rightMargin = wh / 10;
                holder.llImages.addView(imageView, params);
                // Each photo gets a new ImageView, so its request cannot clash with an older one
                // in the loader's per-view check.
                ImagLoaderUtils.showImage("http://203.0.113.10" + img, imageView, R.mipmap.icon_158);
            }
        }
        return convertView;
    }

    public void setData(List<GoodsInfoBean.ResultBean.CommentBean> data) {
        this.data = data;
        // Tells the list to ask for its rows again, so the new data is shown.
        notifyDataSetChanged();
    }

    public class ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        RatingBar ratingBar;
        TextView tvContent;
        LinearLayout llImages;

        public ViewHolder(View itemview) {
            ivHead = (ImageView) itemview.findViewById(R.id.iv_head);
            tvName = (TextView) itemview.findViewById(R.id.tv_name);
            tvTime = (TextView) itemview.findViewById(R.id.tv_time);
            ratingBar = (RatingBar) itemview.findViewById(R.id.ratingbar);
            tvContent = (TextView) itemview.findViewById(R.id.tv_content);
            llImages = (LinearLayout) itemview.findViewById(R.id.ll_images);
        }
    }
}
