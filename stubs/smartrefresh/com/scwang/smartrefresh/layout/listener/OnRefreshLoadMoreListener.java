// Stand-in for the SmartRefreshLayout library's OnRefreshLoadMoreListener
// (com.scwang.smartrefresh.layout.listener), which is not served: what the screens implement.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    void onRefresh(RefreshLayout refreshLayout);

    void onLoadMore(RefreshLayout refreshLayout);
}
