/*
 * Callback that receives the tag layout and its list of selected positions.
 */
package com.example.petsupplies.petsupplies.view.flowtag;

import java.util.List;

public interface OnTagSelectListener {
    void onItemSelect(FlowTagLayout parent, List<Integer> selectedList);
}
