// Stand-in for SmartRefreshLayout 1.x RefreshLayout: what refresh listeners get to work with.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshLayout finishRefresh();
}
