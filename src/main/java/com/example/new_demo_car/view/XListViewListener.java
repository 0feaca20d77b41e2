package com.example.new_demo_car.view;

/**
 * Told by XListView when the list is pulled down at its top or pulled up at its end.
 */
public interface XListViewListener {
	/**
	 * Called once per pull; not again until XListView.stopRefresh is called.
	 */
	void onRefresh();

	void onLoadMore();
}
