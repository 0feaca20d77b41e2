/*
 * Handles the spinner pick for one PartAdapter row. It first records the chosen index in
 * outer.selectedIndexes under the row position. It then shows the chosen name and price and saves
 * the id through IdPrefs.setId, the price through PricePrefs slot 1 and the code through
 * ModelStore slot 1.
 */
package com.example.new_demo_car.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.storage.IdPrefs;
import com.example.new_demo_car.storage.ModelStore;
import com.example.new_demo_car.storage.PricePrefs;

import java.util.ArrayList;

class FirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    final PartAdapter outer;
    /**
     * These lists are indexed alike by spinner position. Strings are expected in names, ids and
     * codes, and Integers in prices.
     */
    private final ArrayList names, prices, ids, codes;
    private final SpinnerViewHolder holder;
    private final int position;

    FirstSpinnerListener(PartAdapter outer, int position, SpinnerViewHolder holder,
                         ArrayList names, ArrayList prices, ArrayList ids, ArrayList codes) {
        this.outer = outer;
        this.position = position;
        this.holder = holder;
        this.names = names;
        this.prices = prices;
        this.ids = ids;
        this.codes = codes;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Keyed by the row position given at construction, not by the spinner index.
        outer.selectedIndexes.put(this.position, position);
        holder.nameView.setText((String) names.get(position));
        // An Integer price of 80 shows as "80.00".
        holder.priceView.setText(prices.get(position) + ".00");
        IdPrefs.setId(outer.context, (String) ids.get(position));
        PricePrefs.setPrice1(outer.context, (Integer) prices.get(position));

        ModelStore.setProjectId1(outer.context, (String) codes.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
