// Stand-in for SmartRefreshLayout 1.x's RefreshState (the states a pull goes through).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish
}
