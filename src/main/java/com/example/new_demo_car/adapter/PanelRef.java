/*
 * Keeps one final reference to a CarCareAdapter.
 */
package com.example.new_demo_car.adapter;

class PanelRef {
    final CarCareAdapter panel;

    PanelRef(CarCareAdapter panel) {
        this.panel = panel;
    }
}
