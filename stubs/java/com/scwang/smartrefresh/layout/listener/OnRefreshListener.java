// Replacement for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not
// served): called when the user pulls the content down to refresh it.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
