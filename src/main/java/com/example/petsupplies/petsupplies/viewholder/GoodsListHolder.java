/*
 * Holder with no fields of its own; it relies on the base class.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.view.View;

public class GoodsListHolder extends BaseViewHolder{
    public GoodsListHolder(View itemView) {
        super(itemView);
    }
}
