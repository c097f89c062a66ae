// Stand-in for SmartRefreshLayout 1.x, built on androidx SwipeRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull down: onRefresh. Load more: the first RecyclerView inside, once scrolled away from its top,
 * shows its last item (or a drag starts there) -> onLoadMore, once until finishLoadMore(),
 * and not after setNoMoreData(true).
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private RecyclerView recyclerView;
    private boolean loading;
    private boolean noMoreData;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                SmartRefreshLayout.this.listener.onRefresh(SmartRefreshLayout.this);
            }
        });
        if (recyclerView == null) {
            recyclerView = findRecyclerView(this);
            if (recyclerView != null) {
                watch(recyclerView);
            }
        }
    }

    private void watch(final RecyclerView list) {
        // the list sits inside a FrameLayout, so ask the list itself whether a pull is a scroll
        setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, View child) {
                return list.canScrollVertically(-1);
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // onScrolled(0, 0) also follows a layout: a list still at its top was not scrolled
                if (recyclerView.canScrollVertically(-1) && atEnd(recyclerView)) {
                    loadMore();
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // a list shorter than the screen cannot scroll: a drag on it asks for more
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && atEnd(recyclerView)) {
                    loadMore();
                }
            }
        });
    }

    private static boolean atEnd(RecyclerView list) {
        RecyclerView.LayoutManager manager = list.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            int count = manager.getItemCount();
            return count > 0 && ((LinearLayoutManager) manager).findLastVisibleItemPosition() == count - 1;
        }
        return !list.canScrollVertically(1);
    }

    private void loadMore() {
        if (listener == null || loading || noMoreData || isRefreshing()) {
            return;
        }
        loading = true;
        listener.onLoadMore(this);
    }

    private static RecyclerView findRecyclerView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }
}
