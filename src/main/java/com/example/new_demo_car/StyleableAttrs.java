package com.example.new_demo_car;

/** Custom view attribute styleables. */
public final class StyleableAttrs {

    /**
     * Index of the right-padding attribute within the SlidingMenu array below.
     */
    public static final int SlidingMenu_rightPadding = 0;

    /**
     * Attribute id array; index 0 pairs with SlidingMenu_rightPadding above.
     */
    public static final int[] SlidingMenu = { 0x7f010000 };
}
