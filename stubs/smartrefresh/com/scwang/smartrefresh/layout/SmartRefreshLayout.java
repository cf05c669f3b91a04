// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh.layout), which is not
// served: a FrameLayout around one list. Dragging down by more than PULL px while the list is at its
// top starts a refresh; scrolling the RecyclerView child to its end, or dragging up by more than
// PULL px there, loads more (when enabled, not ended by setNoMoreData, and no refresh or load is
// running). setNoMoreData(true) also ends a running load. Each pull-down starts a refresh, which
// clears the load state and the no-more-data mark, as page one is loaded again. Nothing is drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int PULL = 100;

    private OnRefreshLoadMoreListener listener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private boolean gestureUsed;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View list = getChildCount() > 0 ? getChildAt(0) : null;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            gestureUsed = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && list != null && !gestureUsed) {
            float dy = ev.getY() - downY;
            // The refresh starts mid-drag as soon as the finger passes a fixed 100 px. The library
            // instead waits for the finger to lift after the drag passes its header's trigger
            // height.
            if (dy > PULL && !list.canScrollVertically(-1)) {
                gestureUsed = true;
                refresh();
            } else if (dy < -PULL && !list.canScrollVertically(1)) {
                gestureUsed = true;
                loadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void refresh() {
        if (listener == null) {
            return;
        }
        refreshing = true;
        loading = false;
        noMoreData = false;
        listener.onRefresh(this);
    }

    private void loadMore() {
        if (!enableLoadMore || noMoreData || loading || refreshing || listener == null) {
            return;
        }
        loading = true;
        listener.onLoadMore(this);
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) {
            loading = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // The flag drops at once here, whereas the library first animates its header closed.
        refreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
