// Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the 1.x name of the served kernel's
// (refresh-layout-kernel 3.0.0-alpha) RefreshLayout, which it extends unchanged.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
