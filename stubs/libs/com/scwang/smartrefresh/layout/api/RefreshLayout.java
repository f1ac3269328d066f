/* Stand-in for SmartRefreshLayout's layout interface (com.scwang.smartrefresh:SmartRefreshLayout, not
   served by any registry). */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout setRefreshHeader(RefreshHeader header);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout finishRefresh(boolean success);
}
