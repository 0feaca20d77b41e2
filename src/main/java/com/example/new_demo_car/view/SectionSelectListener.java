package com.example.new_demo_car.view;

/**
 * Told by SideBar which letter the finger is on.
 */
public interface SectionSelectListener {
	/**
	 * Gets one of "A" to "Z" or "#", only when the letter under the finger changes.
	 */
	void onSectionSelected(String section);
}
