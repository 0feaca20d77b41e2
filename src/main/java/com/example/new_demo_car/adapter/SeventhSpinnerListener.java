/*
 * Handles a spinner pick in a PartAdapter row. It shows the chosen name and price and stores that
 * choice through PricePrefs slot 14, IdPrefs slot 13 and ModelStore slot 14. It keeps no row
 * position and leaves selectedIndexes unchanged; the print only reads from it.
 */
package com.example.new_demo_car.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.storage.IdPrefs;
import com.example.new_demo_car.storage.ModelStore;
import com.example.new_demo_car.storage.PricePrefs;

import java.util.ArrayList;

class SeventhSpinnerListener implements AdapterView.OnItemSelectedListener {

    final PartAdapter outer;
    /**
     * These are parallel lists indexed by spinner position. names, ids and codes must hold Strings
     * and prices must hold Integers, or the casts throw.
     */
    private final ArrayList names, prices, ids, codes;
    private final SpinnerViewHolder holder;

    SeventhSpinnerListener(PartAdapter outer, SpinnerViewHolder holder,
                           ArrayList names, ArrayList prices, ArrayList ids, ArrayList codes) {
        this.outer = outer;
        this.holder = holder;
        this.names = names;
        this.prices = prices;
        this.ids = ids;
        this.codes = codes;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        holder.nameView.setText((String) names.get(position));
        // An Integer price of 90 shows as "90.00".
        holder.priceView.setText(prices.get(position) + ".00");
        PricePrefs.setPrice14(outer.context, (Integer) prices.get(position));
        IdPrefs.setIdInfo13(outer.context, (String) ids.get(position));
        ModelStore.setProjectId14(outer.context, (String) codes.get(position));

        holder.spinner.setSelection(position);
        System.out.println(outer.selectedIndexes.get(position) + "*****" + outer.selectedIndexes.size());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
