package com.example.new_demo_car.adapter;

/**
 * Holds a reference to one selection panel.
 */
class PanelRef {
    final SelectionPanel panel;

    PanelRef(SelectionPanel panel) {
        this.panel = panel;
    }
}
