/*
 * Renders one row per First entry: a title from its care type's Name and a nested ListView of
 * parts fed by a PartAdapter. getView takes the first option of each part slot in partOptions and
 * passes one name/price pair per slot. It then has ListViewUtils resize the nested list to fit its
 * new rows. Each slot count from one to five has its own constructor call, and recycled rows reuse
 * the holder stored in the view tag.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.First;
import com.example.new_demo_car.util.ListViewUtils;

import java.util.ArrayList;

public class CarCareAdapter extends BaseAdapter {

	/**
	 * Holds the caller's list reference; the constructor replaces this empty initial list.
	 */
	private ArrayList<First> firsts = new ArrayList<First>();
	private Context context;

	public CarCareAdapter(Context context, ArrayList<First> firsts) {
		this.context = context;
		this.firsts = firsts;
	}

	@Override
	public int getCount() {
		return firsts.size();
	}

	@Override
	public Object getItem(int position) {
		return firsts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListPanelHolder holder;
		if (convertView == null) {
			// The holder is given this adapter and caches the title and nested list views, which
			// are found once per inflated row.
			holder = new ListPanelHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_order_info, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_name);
			holder.listView = (ListView) convertView.findViewById(R.id.listview);
			
			convertView.setTag(holder);
		} else {
			holder = (ListPanelHolder) convertView.getTag();
		}
		First first = firsts.get(position);
		// carCareTypeInfos must be non-null, since its Name titles the row.
		holder.titleView.setText(first.carCareTypeInfos.Name);
		// Gathers the web price of every option in every slot. For example, slots holding 3 and 2
		// options yield five prices, and the console lines report the slot count, each PartId and
		// the running total.
		ArrayList<String> prices = new ArrayList<String>();
		for (int i = 0; i < first.partOptions.size(); i++) {
			for (int j = 0; j < first.partOptions.get(i).item2s.size(); j++) {
				prices.add(first.partOptions.get(i).item2s.get(j).PriceForWeb);
				System.out.println(first.partOptions.size()+"项目ID："+ first.partOptions.get(i).item2s.get(j).PartId);
				System.out.println("价格数："+ prices.size());
			}
		}
		// Only the first option of each part slot is shown; each slot needs at least one entry in
		// item2s. A count that no block below takes (none, or more than five) leaves the list
		// empty instead of showing a recycled row's parts.
		holder.listView.setAdapter(null);
		// The size checks below exclude one another, so at most one adapter is installed. Pairs
		// are passed in slot order: three slots give part0..part2 and price0..price2, taken from
		// item2s.get(0) of slots 0, 1 and 2.
		if(first.partOptions.size()==1){
			String part0 = first.partOptions.get(0).item2s.get(0).PartName;
			String price0 = first.partOptions.get(0).item2s.get(0).PriceForWeb;

			// Besides the pairs, PartAdapter receives the whole firsts list and this row's
			// partTypeInfos, not just the current entry.
			holder.listView.setAdapter(new PartAdapter(context, firsts,
					first.carCareTypeInfos.partTypeInfos, part0, price0));
		}
		
		if(first.partOptions.size()==2){
			String part0 = first.partOptions.get(0).item2s.get(0).PartName;
			String price0 = first.partOptions.get(0).item2s.get(0).PriceForWeb;
			String part1 = first.partOptions.get(1).item2s.get(0).PartName;
			String price1 = first.partOptions.get(1).item2s.get(0).PriceForWeb;
			holder.listView.setAdapter(new PartAdapter(context, firsts,
					first.carCareTypeInfos.partTypeInfos, part0, price0, part1,
					price1));
		}
		if(first.partOptions.size()==3){
			String part0 = first.partOptions.get(0).item2s.get(0).PartName;
			String price0 = first.partOptions.get(0).item2s.get(0).PriceForWeb;
			String part1 = first.partOptions.get(1).item2s.get(0).PartName;
			String price1 = first.partOptions.get(1).item2s.get(0).PriceForWeb;
			String part2 = first.partOptions.get(2).item2s.get(0).PartName;
			String price2 = first.partOptions.get(2).item2s.get(0).PriceForWeb;
			holder.listView.setAdapter(new PartAdapter(context, firsts,
					first.carCareTypeInfos.partTypeInfos, part0, price0, part1,
					price1, part2, price2));
		}
		if(first.partOptions.size()==4){
			String part0 = first.partOptions.get(0).item2s.get(0).PartName;
			String price0 = first.partOptions.get(0).item2s.get(0).PriceForWeb;
			String part1 = first.partOptions.get(1).item2s.get(0).PartName;
			String price1 = first.partOptions.get(1).item2s.get(0).PriceForWeb;
			String part2 = first.partOptions.get(2).item2s.get(0).PartName;
			String price2 = first.partOptions.get(2).item2s.get(0).PriceForWeb;
			String part3 = first.partOptions.get(3).item2s.get(0).PartName;
			String price3 = first.partOptions.get(3).item2s.get(0).PriceForWeb;
			holder.listView.setAdapter(new PartAdapter(context, firsts,
					first.carCareTypeInfos.partTypeInfos, part0, price0, part1,
					price1, part2, price2, part3, price3));
		}
		// Five pairs is the most PartAdapter is handed here.
		if(first.partOptions.size()==5){
			String part0 = first.partOptions.get(0).item2s.get(0).PartName;
			String price0 = first.partOptions.get(0).item2s.get(0).PriceForWeb;
			String part1 = first.partOptions.get(1).item2s.get(0).PartName;
			String price1 = first.partOptions.get(1).item2s.get(0).PriceForWeb;
			String part2 = first.partOptions.get(2).item2s.get(0).PartName;
			String price2 = first.partOptions.get(2).item2s.get(0).PriceForWeb;
			String part3 = first.partOptions.get(3).item2s.get(0).PartName;
			String price3 = first.partOptions.get(3).item2s.get(0).PriceForWeb;
			String part4 = first.partOptions.get(4).item2s.get(0).PartName;
			String price4 = first.partOptions.get(4).item2s.get(0).PriceForWeb;
			holder.listView.setAdapter(new PartAdapter(context, firsts,
					first.carCareTypeInfos.partTypeInfos, part0, price0, part1,
					price1, part2, price2, part3, price3, part4, price4));
		}
		// Runs after the adapter choice, including the empty case, so the resizing sees the rows
		// now installed rather than those left from a recycled row.
		ListViewUtils.adjustHeight(holder.listView);
		return convertView;
	}

}
