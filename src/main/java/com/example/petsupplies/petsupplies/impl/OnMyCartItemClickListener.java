/*
 * Per-row callbacks: add, minus, and a click with a type and a flag.
 */
package com.example.petsupplies.petsupplies.impl;

public interface OnMyCartItemClickListener {
    void OnCartItemAdd(int position);

    void OnCartItemMinus(int position);

    void OnCartItemClick(int position, int type, boolean flag);
}
