// Stand-in for SmartRefreshLayout 1.x's OnRefreshLoadMoreListener: one listener for both directions.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
