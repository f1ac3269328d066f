/*
 * Row click callback; TuangouFragment reads objects[0] as an int naming the control.
 */
package com.example.petsupplies.petsupplies.impl;

public interface RecyclerItemClickListener {
    void onRecyclerItemClick(int position, Object... objects);
}
