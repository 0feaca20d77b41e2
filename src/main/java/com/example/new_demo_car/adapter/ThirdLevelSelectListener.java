/*
 * Handles a choice in one part row's spinner. The row's name and price views show the picked part,
 * with a price of 120 shown as "120.00". Its price, id and code go to the PricePrefs, IdPrefs and
 * ModelStore setters numbered 5, 4 and 5.
 */
package com.example.new_demo_car.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.storage.IdPrefs;
import com.example.new_demo_car.storage.ModelStore;
import com.example.new_demo_car.storage.PricePrefs;

import java.util.ArrayList;

/**
 * 零件Spinner的OnItemSelectedListener
 */
class ThirdLevelSelectListener implements AdapterView.OnItemSelectedListener {
    private final SpinnerViewHolder holder;
    /**
     * These are parallel lists, so entry pos in each describes the same part. prices must hold
     * Integer values and ids and codes must hold String values, or the casts in onItemSelected
     * throw ClassCastException.
     */
    private final ArrayList names, prices, ids, codes;
    /**
     * The row position in PartAdapter that this listener serves; selectedIndexes stores the chosen
     * spinner index under this key.
     */
    private final int position;

    final PartAdapter owner;

    ThirdLevelSelectListener(PartAdapter owner, SpinnerViewHolder holder, ArrayList names, ArrayList prices, ArrayList ids, ArrayList codes, int position) {
        this.owner = owner;
        this.holder = holder;
        this.names = names;
        this.prices = prices;
        this.ids = ids;
        this.codes = codes;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        holder.nameView.setText((CharSequence) names.get(pos));
        holder.priceView.setText(prices.get(pos) + ".00");

        // 设置选中的零件单价
        PricePrefs.setPrice5(owner.context, (Integer) prices.get(pos));
        // 设置单条零件的ID
        IdPrefs.setIdInfo4(owner.context, (String) ids.get(pos));
        // 设置零件的编码
        ModelStore.setProjectId5(owner.context, (String) codes.get(pos));

        holder.spinner.setSelection(pos);
        owner.selectedIndexes.put(position, pos);
        System.out.println(owner.selectedIndexes.get(pos) + "*****"
                + owner.selectedIndexes.size());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
