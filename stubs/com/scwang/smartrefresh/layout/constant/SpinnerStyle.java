// Stand-in for SmartRefreshLayout 1.x's SpinnerStyle: Translate = the header moves down with the content.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
