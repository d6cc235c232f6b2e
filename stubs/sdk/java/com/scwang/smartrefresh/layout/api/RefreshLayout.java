/* Stand-in for SmartRefreshLayout's RefreshLayout interface: the refresh container as the listeners see it. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();
}
