/*
 * A compound sort tab for a search sort bar: it inflates a layout with a title, an optional count
 * and a direction arrow into itself, and reports taps to a listener along with the index its owner
 * assigned. Selection is driven from outside through setSelectedButton, which recolors both texts
 * and, when the arrow is enabled, steps the sort state that getSort turns into "1" or "2".
 * setHasArrow must be called before selection for that state to change, because the state stays at
 * 0 while hasArrow is false.
 */
package com.example.petsupplies.petsupplies.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;

public class NativeSortButton extends FrameLayout {
    /**
     * Value handed to the listener on every tap; it stays 0 until setIndex is called.
     */
    private int mIndex;
    private Context mContext;
    /**
     * Sort state: 0 is reset, 1 and 2 are the two directions; only setOrder(boolean) changes it.
     */
    private int sort;
    /**
     * Plain string held for the caller through setOrder(String) and getOrder; getSort does not
     * read it.
     */
    private String order;
    /**
     * False by default, which keeps setOrder(boolean) from touching sort or the arrow image.
     */
    private boolean hasArrow;

    private ImageView sort_iv;
    private TextView sort_text ,sort_number;
    private String text;


    private onSortClikLister listener;

    public onSortClikLister getListener() {
        return listener;
    }

    public void setListener(onSortClikLister listener) {
        this.listener = listener;
    }

    /**
     * 创建当前view
     */
    public NativeSortButton(Context context) {
        // Passes null attributes down the chain so all setup happens in the three-argument
        // constructor.
        this(context, null);
    }

    public NativeSortButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeSortButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;

        // Taps anywhere on this view report mIndex; with no listener set they do nothing.
        OnClickListener clickListner = new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) listener.onSortClikLister(mIndex);
            }
        };

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this FrameLayout makes the inflated views children of this view, so the
        // findViewById calls below can find them.
        inflater.inflate(R.layout.shop_weight_search_sort_button, this, true);
        sort_iv = (ImageView) findViewById(R.id.sort_arrow);
        sort_text = (TextView) findViewById(R.id.sort_text);
        sort_number = (TextView) findViewById(R.id.sort_number);
        setOnClickListener(clickListner);
    }

    public void setIndex(int index) {
        this.mIndex = index;
    }

    public void setHasArrow(boolean has) {
        this.hasArrow = has;
        sort_iv.setVisibility(hasArrow ? VISIBLE : GONE);
    }

    private void setSelectedColor(Boolean selected) {
        if (selected) {
            sort_text.setTextColor(getResources().getColor(R.color.red));
            sort_number.setTextColor(getResources().getColor(R.color.red));
        } else {
            sort_text.setTextColor(getResources().getColor(R.color.contentcolor));
            sort_number.setTextColor(getResources().getColor(R.color.contentcolor));
        }
    }

    public void setSelectedButton(Boolean selected) {
        // Color first, then order: with the arrow enabled, calling this with true twice from reset
        // moves sort 0 to 1 to 2, so getSort returns "1" and then "2".
        setSelectedColor(selected);
        setOrder(selected);
    }

    public void setTitle(String title) {
        this.sort_text.setText(title);
    }

    public void setTitleSize(int sp) {
        // Sized in scaled pixels, so the user's font scale setting also applies.
        this.sort_text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }
    
    public void setSortNumber(String number) {
        // Makes the count view visible as well as filling it; no method here hides it again.
        this.sort_number.setVisibility(VISIBLE);
        this.sort_number.setText(number);
    }

    /**
     * With selected true each call toggles 1 and 2, starting at 1 from the reset state: 0 to 1, 1
     * to 2, 2 to 1. With selected false it resets to 0. Without an arrow nothing changes.
     */
    public void setOrder(boolean selected) {
        if (hasArrow) {
            if (selected) {
                switch (sort) {
                    // 重置
                    case 0:
                        sort = 1;
                        sort_iv.setImageResource(R.mipmap.icon_order_down);
                        break;

                    // 降序
                    case 1:
                        sort = 2;
                        sort_iv.setImageResource(R.mipmap.icon_order_up);
                        break;

                    //升序
                    case 2:
                        sort = 1;
                        sort_iv.setImageResource(R.mipmap.icon_order_down);
                        break;
                    default:
                        break;
                }
            } else {
                sort_iv.setImageResource(R.mipmap.icon_order_defalut);
                sort = 0;
            }
        }
    }

    public String getSort() {
        String result = "1";
        // Case 2 sets "2" and falls through into case 1; states 0 and 1 both keep the default, so
        // a reset button also reports "1".
        switch (sort) {
            case 2:
                result = "2";
            case 1:
            default:
                break;
        }
        return result;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    /**
     * Implemented by whoever owns a set of these buttons, to learn which index was tapped.
     */
    public interface onSortClikLister {
        abstract public void onSortClikLister(int index);
    }

}
