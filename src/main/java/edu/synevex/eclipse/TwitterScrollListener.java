/*
 * Scroll listener that turns pull-to-refresh on only while the list is scrolled fully to its top.
 * This keeps a downward swipe in mid-list scrolling the list rather than triggering a refresh.
 */
package edu.synevex.eclipse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

class TwitterScrollListener implements AbsListView.OnScrollListener {

    private final TwitterActivityBackup backup;
    private final ListView listView;
    private final SwipeRefreshLayout refreshLayout;

    boolean atTop;

    TwitterScrollListener(TwitterActivityBackup backup, ListView listView, SwipeRefreshLayout refreshLayout) {
        this.backup = backup;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        atTop = false;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listView != null && listView.getChildCount() > 0) {
            // Being at top needs both the first adapter position and the first child starting at
            // or below the list's top edge. For example, scrolled 10 px into the first row gives
            // top -10 and so false.
            atTop = listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() >= 0;
        } else {
            // An empty or missing list counts as not at the top, so refresh stays disabled.
            atTop = false;
        }
        refreshLayout.setEnabled(atTop);
    }
}
