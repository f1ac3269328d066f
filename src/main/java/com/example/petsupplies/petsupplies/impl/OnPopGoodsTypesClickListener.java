/*
 * Callback passing an int num, a String fen and any extra objects.
 */
package com.example.petsupplies.petsupplies.impl;

public interface OnPopGoodsTypesClickListener {
    void popGoodsTypesSelect(int num, String fen, Object... objects);
}
