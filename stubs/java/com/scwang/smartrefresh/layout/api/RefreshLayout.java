// Replacement for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh:SmartRefreshLayout, not
// served): the type the refresh and load-more listeners receive (see SmartRefreshLayout).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
