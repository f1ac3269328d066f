/*
 * Feeds a ViewPager from a list of image addresses: each page is a new center-cropped ImageView
 * that is added to the container and loaded through ImagLoaderUtils, and destroyItem removes it
 * again, so pages are never reused.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.petsupplies.petsupplies.R;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

/**
 * Goods detail pictures, one page per image address.
 */
public class GoodsDetailPagerAdapter extends PagerAdapter {
    private List<String> images;
    private Context context;

    public GoodsDetailPagerAdapter(List<String> images, Context context) {
        // The list is kept by reference and getCount reads its size, so it must not be null, and
        // changes to it need notifyDataSetChanged.
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the ImageView itself, so the page and its key are
        // the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        container.addView(imageView);
        ImagLoaderUtils.showImage(images.get(position), imageView, R.mipmap.icon_158);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
