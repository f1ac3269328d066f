/*
 * Row click callback that passes an int id beside the position and extras.
 */
package com.example.petsupplies.petsupplies.impl;

public interface RecyclerItemMultiClickListener {
    void onRecyclerItemMultiClick(int position, int id, Object... objects);
}
