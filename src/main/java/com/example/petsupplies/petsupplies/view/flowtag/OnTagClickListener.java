/*
 * Callback that receives a tag click, with its layout, its view and its position.
 */
package com.example.petsupplies.petsupplies.view.flowtag;

import android.view.View;

public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
