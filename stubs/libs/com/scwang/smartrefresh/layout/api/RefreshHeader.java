/* Stand-in for SmartRefreshLayout's header contract (com.scwang.smartrefresh:SmartRefreshLayout, not
   served by any registry): the view shown above the content while it is pulled down, told each state. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    int PULL_TO_REFRESH = 0;
    int RELEASE_TO_REFRESH = 1;
    int REFRESHING = 2;

    View getView();

    void onStateChanged(int state);
}
