// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** First colour: header background; second: header text. */
    RefreshLayout setPrimaryColors(int... colors);
}
