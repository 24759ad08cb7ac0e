// Replacement for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not
// served): called when the user pulls up at the end of the content, or scrolls to its end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
