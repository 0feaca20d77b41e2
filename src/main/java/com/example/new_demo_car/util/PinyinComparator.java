package com.example.new_demo_car.util;

import com.example.new_demo_car.bean.CarType;

import java.util.Comparator;

/**
 * Orders car types by their sort letters, A to Z, with "#" after all letters as in SideBar.
 */
public class PinyinComparator implements Comparator<CarType> {

	@Override
	public int compare(CarType first, CarType second) {
		boolean firstHash = "#".equals(first.getSortLetters());
		boolean secondHash = "#".equals(second.getSortLetters());
		// Plain compareTo would put "#" before "A", as it comes earlier in Unicode; two "#"
		// compare equal (1 - 1 = 0).
		if (firstHash || secondHash) {
			return (firstHash ? 1 : 0) - (secondHash ? 1 : 0);
		}
		return first.getSortLetters().compareTo(second.getSortLetters());
	}
}
