/*
 * Common RecyclerView holder base; it only passes the item view up.
 */
package com.example.petsupplies.petsupplies.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
