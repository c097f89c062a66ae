// Stand-in for SmartRefreshLayout 1.x: what a listener may call back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** true: reaching the list's end no longer loads more */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
