/*
 * Forwards RatingBar's own change callback to an OnRatingChangeListener, passing this bar and the
 * new rating, whether the change came from code or the user, and dropping the fromUser flag. The
 * constructor installs that inner callback, so any later setOnRatingBarChangeListener call
 * replaces it and forwarding stops.
 */
package com.example.petsupplies.petsupplies.view.materialratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * RatingBar that reports each new rating to an OnRatingChangeListener, whether set by code or by
 * the user.
 */
public class MaterialRatingBar extends RatingBar {
    /**
     * While null, rating changes are simply not reported.
     */
    private OnRatingChangeListener onRatingChangeListener;

    public MaterialRatingBar(Context context) {
        this(context, null);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChanged(MaterialRatingBar.this, rating);
                }
            }
        });
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(MaterialRatingBar ratingBar, float rating);
    }
}
