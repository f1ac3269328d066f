/*
 * Callback taking a row position and an int type set by the caller.
 */
package com.example.petsupplies.petsupplies.impl;

public interface ItemClickListener {
    void itemClick(int position, int type);
}
