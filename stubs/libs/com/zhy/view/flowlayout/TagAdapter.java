/* Stand-in for hongyang's TagAdapter (com.zhy:flowlayout-lib, not served by any registry): makes the
   view of each tag of a TagFlowLayout and keeps which tags are selected. */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    final Set<Integer> selected = new HashSet<>();
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    int getCount() {
        return datas.size();
    }

    View createView(FlowLayout parent, int position) {
        return getView(parent, position, datas.get(position));
    }

    public void setSelectedList(int... positions) {
        selected.clear();
        for (int position : positions) {
            selected.add(position);
        }
        if (layout != null) {
            layout.showSelection();
        }
    }

    /**
     * This replaces the selection with this one position. In the library it only reports whether a
     * tag starts selected.
     */
    public void setSelected(int position, T t) {
        setSelectedList(position);
    }
}
