package com.example.new_demo_car.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Sizes a ListView to show all its rows at once, for lists nested in a scrolling parent.
 */
public class ListViewUtils {

	/**
	 * Sets the height to the sum of the row heights plus the dividers between them. Does nothing
	 * while the list has no adapter.
	 */
	public static void adjustHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		// Before the first layout the width is 0, so rows are measured with no width limit; text
		// that would wrap on screen can then measure shorter than it shows.
		int widthSpec = listView.getWidth() > 0
				? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			// An unspecified height lets each row report its full natural height.
			row.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		// Dividers lie only between rows: 3 rows with 2 px dividers add 2 × 2 = 4 px, and 0 or 1
		// row adds none.
		if (adapter.getCount() > 1) {
			height += listView.getDividerHeight() * (adapter.getCount() - 1);
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = height;
		listView.setLayoutParams(params);
	}

	public static void setListViewHeight(ListView listView) {
		adjustHeight(listView);
	}
}
