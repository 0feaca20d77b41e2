/*
 * Handles a spinner pick in one PartAdapter row. It shows the chosen name and price and writes
 * that choice's price, id and code to PricePrefs slot 10, IdPrefs slot 9 and ModelStore slot 10.
 * It then stores the chosen index in outer.selectedIndexes under the row position.
 */
package com.example.new_demo_car.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.storage.IdPrefs;
import com.example.new_demo_car.storage.ModelStore;
import com.example.new_demo_car.storage.PricePrefs;

import java.util.ArrayList;

class ThirdSpinnerListener implements AdapterView.OnItemSelectedListener {

    final PartAdapter outer;
    /**
     * These are parallel lists sharing the spinner index. names, ids and codes must hold Strings
     * and prices must hold Integers, or the casts below throw.
     */
    private final ArrayList names, prices, ids, codes;
    private final SpinnerViewHolder holder;
    /**
     * This is the row's position in PartAdapter and the selectedIndexes key. The callback
     * parameter of the same name shadows it.
     */
    private final int position;

    ThirdSpinnerListener(PartAdapter outer, SpinnerViewHolder holder,
                         ArrayList names, ArrayList prices, ArrayList ids, ArrayList codes,
                         int position) {
        this.outer = outer;
        this.holder = holder;
        this.names = names;
        this.prices = prices;
        this.ids = ids;
        this.codes = codes;
        this.position = position;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        holder.nameView.setText((String) names.get(position));
        // An Integer price of 75 shows as "75.00".
        holder.priceView.setText(prices.get(position) + ".00");
        PricePrefs.setPrice10(outer.context, (Integer) prices.get(position));
        IdPrefs.setIdInfo9(outer.context, (String) ids.get(position));
        ModelStore.setProjectId10(outer.context, (String) codes.get(position));

        holder.spinner.setSelection(position);
        outer.selectedIndexes.put(this.position, position);
        System.out.println(outer.selectedIndexes.get(position) + "*****" + outer.selectedIndexes.size());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) { }
}
