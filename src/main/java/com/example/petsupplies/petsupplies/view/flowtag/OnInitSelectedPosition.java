/*
 * Callback that decides, for each position, whether a tag starts out selected.
 */
package com.example.petsupplies.petsupplies.view.flowtag;

/**
 * 方便设置默认选中的position
 */

public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
