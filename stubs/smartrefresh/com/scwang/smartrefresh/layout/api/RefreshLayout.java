// Stand-in for the SmartRefreshLayout library's RefreshLayout (com.scwang.smartrefresh.layout.api),
// which is not served: the refresh/load-more controls the app calls; SmartRefreshLayout is the one
// implementation and the listener gets it back.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
