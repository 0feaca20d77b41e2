/*
 * Fills a list widget with one row per HistoryRecords entry, showing a brand icon, the plate
 * number and a combined vehicle name. The constructor keeps the caller's list and builds a
 * brand-id-to-drawable table once, before any row is drawn. getView inflates a row layout only
 * when no recycled view is passed in, keeps the row's child views in a CarRecordViewHolder stored
 * as the view's tag, and then fills those views from the record at that position.
 */
package com.example.new_demo_car.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.bean.HistoryRecords;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 历史购买记录 Adapter
 */
public class CarRecordAdapter extends BaseAdapter {

    /**
     * Used only to get the LayoutInflater that builds new rows.
     */
    private Context context;
    /**
     * The caller's list, kept by reference: getCount, getItem and getView read it each time they
     * run, so changes to it show up once the widget asks for rows again, for example after
     * notifyDataSetChanged.
     */
    private List<HistoryRecords> records;

    /**
     * Brand id strings "1" to "73" mapped to drawable resource ids, and several ids share one
     * drawable. Keys are matched as exact strings, so "7" finds an entry while "07" or " 7" does
     * not and falls back to the default icon.
     */
    private Map<String, Integer> iconIds = new HashMap<String, Integer>();

    public CarRecordAdapter(Context context, List<HistoryRecords> records) {
        this.context = context;
        this.records = records;

        fillIconIds();
    }

    private void fillIconIds() {
        iconIds.put("1", R.drawable.s33);
        iconIds.put("2", R.drawable.s33);
        iconIds.put("3", R.drawable.s32);
        iconIds.put("4", R.drawable.s32);
        iconIds.put("5", R.drawable.s37);
        iconIds.put("6", R.drawable.s10);
        iconIds.put("7", R.drawable.s31);
        iconIds.put("8", R.drawable.s31);
        iconIds.put("9", R.drawable.s28);
        iconIds.put("10", R.drawable.s1);
        iconIds.put("11", R.drawable.s1);
        iconIds.put("12", R.drawable.s1);
        iconIds.put("13", R.drawable.s12);
        iconIds.put("14", R.drawable.s13);
        iconIds.put("15", R.drawable.s13);
        iconIds.put("16", R.drawable.s2);
        iconIds.put("17", R.drawable.s2);
        iconIds.put("18", R.drawable.s3);
        iconIds.put("19", R.drawable.s3);
        iconIds.put("20", R.drawable.s3);
        iconIds.put("21", R.drawable.s53);
        iconIds.put("22", R.drawable.s56);
        iconIds.put("23", R.drawable.s48);
        iconIds.put("24", R.drawable.s4);
        iconIds.put("25", R.drawable.s4);
        iconIds.put("26", R.drawable.s4);
        iconIds.put("27", R.drawable.s5);
        iconIds.put("28", R.drawable.s5);
        iconIds.put("29", R.drawable.s51);
        iconIds.put("30", R.drawable.s50);
        iconIds.put("31", R.drawable.s17);
        iconIds.put("32", R.drawable.s49);
        iconIds.put("33", R.drawable.s16);
        iconIds.put("34", R.drawable.s18);
        iconIds.put("35", R.drawable.s52);
        iconIds.put("36", R.drawable.s45);
        iconIds.put("37", R.drawable.s45);
        iconIds.put("38", R.drawable.s46);
        iconIds.put("39", R.drawable.s19);
        iconIds.put("40", R.drawable.s54);
        iconIds.put("41", R.drawable.s54);
        iconIds.put("42", R.drawable.s54);
        iconIds.put("43", R.drawable.s43);
        iconIds.put("44", R.drawable.s43);
        iconIds.put("45", R.drawable.s43);
        iconIds.put("46", R.drawable.s20);
        iconIds.put("47", R.drawable.s35);
        iconIds.put("48", R.drawable.s21);
        iconIds.put("49", R.drawable.s6);
        iconIds.put("50", R.drawable.s6);
        iconIds.put("51", R.drawable.s6);
        iconIds.put("52", R.drawable.s23);
        iconIds.put("53", R.drawable.s23);
        iconIds.put("54", R.drawable.s23);
        iconIds.put("55", R.drawable.s24);
        iconIds.put("56", R.drawable.s25);
        iconIds.put("57", R.drawable.s25);
        iconIds.put("58", R.drawable.s25);
        iconIds.put("59", R.drawable.s26);
        iconIds.put("60", R.drawable.s27);
        iconIds.put("61", R.drawable.s34);
        iconIds.put("62", R.drawable.s34);
        iconIds.put("63", R.drawable.s7);
        iconIds.put("64", R.drawable.s7);
        iconIds.put("65", R.drawable.s8);
        iconIds.put("66", R.drawable.s8);
        iconIds.put("67", R.drawable.s9);
        iconIds.put("68", R.drawable.s9);
        iconIds.put("69", R.drawable.s28);
        iconIds.put("70", R.drawable.s41);
        iconIds.put("71", R.drawable.s14);
        iconIds.put("72", R.drawable.s55);
        iconIds.put("73", R.drawable.s30);
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list gives an empty widget and a null list
        // throws here.
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the HistoryRecords object itself; a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so a row's id changes when records are inserted or removed
        // ahead of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarRecordViewHolder holder;

        // A null convertView means there is no recycled row, so item_car_record is inflated and
        // its child views are looked up once and kept in a new holder.
        if (convertView == null) {
            holder = new CarRecordViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_car_record, null);

            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_car_icon);
            holder.plateView = (TextView) convertView.findViewById(R.id.tv_car_number);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_car_name);
            holder.distanceView = (TextView) convertView.findViewById(R.id.tv_drive_distance);
            holder.timeView = (TextView) convertView.findViewById(R.id.tv_buy_time);

            // The holder stays on the view as its tag, so the else branch can reuse it for a
            // recycled row without calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (CarRecordViewHolder) convertView.getTag();
        }

        // A recycled holder may still show an earlier record, so the icon, plate and name views
        // are rewritten for this position every time.
        HistoryRecords record = records.get(position);
        // BrandId "74", and any id not in iconIds, shows the default picture. BrandId must be
        // non-null, or equals throws NullPointerException.
        if (record.BrandId.equals("74") || !iconIds.containsKey(record.BrandId)) {
            holder.iconView.setBackgroundResource(R.drawable.icon);
        } else {
            // For example, BrandId "10" maps to R.drawable.s1, which becomes the ImageView's
            // background rather than its image content.
            holder.iconView.setBackgroundResource(iconIds.get(record.BrandId));
        }
        holder.plateView.setText(record.PlateNumber); // 车牌号
        // The non-greedy pattern strips each bracketed part of the brand name, so "Brand(X)(Y)"
        // becomes "Brand". With nesting, "A(b(c))" becomes "A)" because the match stops at the
        // first ")". The model and vehicle names follow, each after a single space; a null model
        // or vehicle name prints as "null", and a null BrandName throws.
        holder.nameView.setText(record.BrandName.replaceAll("\\(.*?\\)", "")
                + " " + record.ModelName + " " + record.VehicleName); // 车型名称

        // The returned view is either newly inflated or the reused convertView, now bound to this
        // position.
        return convertView;
    }
}
