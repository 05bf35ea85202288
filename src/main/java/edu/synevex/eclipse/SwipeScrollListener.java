/*
 * Scroll listener for TwitterActivity's tweet list that turns pull-to-refresh on only while the
 * list sits at its very top, recomputing atTop on every scroll from the list's own child views.
 */
package edu.synevex.eclipse;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AbsListView;
import android.widget.ListView;

class SwipeScrollListener implements AbsListView.OnScrollListener {

    final TwitterActivity activity;
    final ListView listView;
    final SwipeRefreshLayout swipeLayout;
    boolean atTop;

    SwipeScrollListener(
            TwitterActivity activityref,
            ListView listViewRef,
            SwipeRefreshLayout swipeLayoutRef) {
        activity = activityref;
        listView = listViewRef;
        swipeLayout = swipeLayoutRef;
        atTop = false;
    }

    // Enable pull-to-refresh only while the list is scrolled to the top
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // All checks must pass: an empty list gives false, and a first item whose top is -20
        // (partly scrolled off) gives false, so refresh stays off.
        atTop = listView != null && listView.getChildCount() > 0
                && listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= 0;
        swipeLayout.setEnabled(atTop);
    }

    /**
     * Scroll state changes are ignored; only onScroll drives the flag.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

}
