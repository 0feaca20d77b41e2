/*
 * Fires the listener's onRefresh when a touch goes down while the list is at its top and ends more
 * than 60 dp lower. The refreshing flag blocks further calls until stopRefresh clears it.
 */
package com.example.new_demo_car.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView that asks its listener to refresh when it is dragged down from its top. A refresh runs
 * until stopRefresh is called.
 */
public class XListView extends ListView {
	private static final int PULL_DP = 60;
	private XListViewListener listener;
	private boolean refreshing;
	private float downY;
	private boolean downAtTop;

	public XListView(Context context) {
		super(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setXListViewListener(XListViewListener listener) {
		this.listener = listener;
	}

	public void stopRefresh() {
		refreshing = false;
	}

	private boolean isAtTop() {
		// An empty list counts as at the top; otherwise the first child must not sit above the top
		// padding.
		return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getY();
			downAtTop = isAtTop();
			break;
		case MotionEvent.ACTION_UP:
			// 60 dp in pixels: at density 2 the release must be over 120 px below the down point.
			float pull = PULL_DP * getResources().getDisplayMetrics().density;
			float dy = ev.getY() - downY;
			if (listener != null && dy > pull && downAtTop && !refreshing) {
				refreshing = true;
				listener.onRefresh();
			}
			break;
		default:
			break;
		}
		// The list still gets every event and scrolls as usual; the pull check only watches.
		return super.dispatchTouchEvent(ev);
	}
}
