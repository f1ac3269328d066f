/*
 * Shows image URLs as pages of a ViewPager with a dot indicator drawn over its bottom, and turns
 * to the next page every INTERVAL milliseconds. imageUrls is shared by the pager adapter, the
 * advance runnable and, through the adapter's count, the indicator. setImageUrls refreshes both
 * views and restarts the timer. Only schedule posts advance, and it does so only while the banner
 * is attached and holds more than one image. A drag cancels the timer and returning to idle
 * re-arms it, so the page is not turned under the user's finger.
 */
package com.example.petsupplies.petsupplies.view.homebanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.example.petsupplies.petsupplies.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Image banner: a ViewPager of the given image URLs with a row of dots at the bottom. It moves to
 * the next image every few seconds, wrapping to the first, and waits while the user drags. Unless
 * the layout gives it an exact height it keeps the 375:189 shape of the banner art.
 */
public class FunBanner extends RelativeLayout {
    /**
     * Milliseconds between automatic turns, counted again after each turn and after each drag
     * comes to rest.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager viewPager;
    private final DotIndicator indicator;
    private final List<String> imageUrls = new ArrayList<>();
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            // The modulo wraps from the last page to the first: with 4 images, page 3 goes to 0.
            // schedule posts this only when more than one URL is held.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageUrls.size());
            // Re-arms itself, so turns repeat until the callback is removed.
            schedule();
        }
    };

    public FunBanner(Context context) {
        this(context, null);
    }

    public FunBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new ImagePagerAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicator = new DotIndicator(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // Added after the pager, so the dots are drawn on top of the images.
        addView(indicator, params);
        // setViewPager makes the indicator the pager's page listener, so the banner's own listener
        // is passed to the indicator, which forwards every event to it.
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    removeCallbacks(advance);
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    schedule();
                }
            }
        });
    }

    public void setImageUrls(List<String> urls) {
        // Copies the URLs, so later changes to the caller's list do not reach the pager.
        imageUrls.clear();
        imageUrls.addAll(urls);
        // The adapter returns POSITION_NONE, so this recreates every page with the new URLs.
        viewPager.getAdapter().notifyDataSetChanged();
        // Jumps to page 0 without animation. notifyDataSetChanged is needed afterwards because the
        // indicator's width depends on the page count.
        indicator.setViewPager(viewPager, 0);
        indicator.notifyDataSetChanged();
        schedule();
    }

    private void schedule() {
        // Removing first keeps at most one pending turn, however often schedule is called.
        removeCallbacks(advance);
        // Nothing is posted while detached; onAttachedToWindow calls schedule again.
        if (imageUrls.size() > 1 && isAttachedToWindow()) {
            postDelayed(advance, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before super so no turn runs after the banner leaves the window.
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any non-exact height becomes width×189/375 with integer division. Example: width 750
        // gives 141750/375 = 378.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec) * 189 / 375, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Creates a new ImageView for each page and removes it on destroy; it reads imageUrls, so the
     * count follows setImageUrls.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImagLoaderUtils.showImage(imageUrls.get(position), image, R.mipmap.bg_375_189);
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Marks every page as stale on notifyDataSetChanged, which forces new URLs to be
            // shown.
            return POSITION_NONE;
        }
    }

    /**
     * One dot per page, the current one opaque.
     */
    private static class DotIndicator extends View implements PageIndicator {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius;
        private ViewPager viewPager;
        private ViewPager.OnPageChangeListener listener;
        /**
         * Index of the dot drawn opaque; kept in step by onPageSelected and setCurrentItem.
         */
        private int current;

        DotIndicator(Context context) {
            super(context);
            // A 3dp radius in pixels.
            radius = 3 * context.getResources().getDisplayMetrics().density;
        }

        private int count() {
            return viewPager == null ? 0 : viewPager.getAdapter().getCount();
        }

        @Override
        public void setViewPager(ViewPager viewPager) {
            // Registers only when the pager changes, so the repeated call from setImageUrls adds
            // no second listener.
            if (this.viewPager != viewPager) {
                viewPager.addOnPageChangeListener(this);
            }
            this.viewPager = viewPager;
            invalidate();
        }

        @Override
        public void setViewPager(ViewPager viewPager, int initialPosition) {
            setViewPager(viewPager);
            setCurrentItem(initialPosition);
        }

        @Override
        public void setCurrentItem(int item) {
            // Moves the pager itself as well as the dot; setViewPager must have been called first.
            viewPager.setCurrentItem(item, false);
            current = item;
            invalidate();
        }

        @Override
        public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void notifyDataSetChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Each dot gets a square cell four radii wide. Example: density 2 gives radius 6px and
            // step 24, so 5 pages measure 120×24; the specs are ignored.
            int step = (int) (radius * 4);
            setMeasuredDimension(step * count(), step);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float step = radius * 4;
            for (int i = 0; i < count(); i++) {
                // Current page in opaque white, others white with alpha 0x80.
                paint.setColor(i == current ? 0xFFFFFFFF : 0x80FFFFFF);
                canvas.drawCircle(step * i + step / 2, step / 2, radius, paint);
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Also fires for automatic turns, since advance moves the pager and the pager notifies
            // this listener.
            current = position;
            invalidate();
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }
    }
}
