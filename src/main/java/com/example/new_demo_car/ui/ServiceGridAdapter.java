/*
 * Backs the service grid with twelve fixed services. Each service has an icon, a name and a code,
 * held at the same index in three lists, plus one selected flag per cell. A tap toggles the flag,
 * adds or removes the code and name in the activity's selectedIds and selectedNames, and then
 * redraws. getView paints selected cells with a highlight and enforces the rule that the large
 * service clears the small one.
 */
package com.example.new_demo_car.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ScreenUtil;

import java.util.ArrayList;

public class ServiceGridAdapter extends BaseAdapter {
    final HomeServiceActivity activity;
    private Context context;
    private ArrayList<Integer> icons = new ArrayList<Integer>();
    private ArrayList<String> names = new ArrayList<String>();
    private ArrayList<String> codes = new ArrayList<String>();
    /**
     * There is one flag per icon, so selected has the same length and indexing as the three lists.
     */
    private boolean[] selected;

    public ServiceGridAdapter(HomeServiceActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
        initItems();
        selected = new boolean[icons.size()];
        for (int i = 0; i < icons.size(); i++) {
            selected[i] = false;
        }
    }

    /**
     * The three lists must keep the same length and order, because position i in each describes
     * the same service.
     */
    private void initItems() {
        icons.add(Integer.valueOf(R.drawable.function1));
        icons.add(Integer.valueOf(R.drawable.function2));
        icons.add(Integer.valueOf(R.drawable.function3));
        icons.add(Integer.valueOf(R.drawable.function11));
        icons.add(Integer.valueOf(R.drawable.function4));
        icons.add(Integer.valueOf(R.drawable.function5));
        icons.add(Integer.valueOf(R.drawable.function12));
        icons.add(Integer.valueOf(R.drawable.function6));
        icons.add(Integer.valueOf(R.drawable.function7));
        icons.add(Integer.valueOf(R.drawable.function8));
        icons.add(Integer.valueOf(R.drawable.function9));
        icons.add(Integer.valueOf(R.drawable.function10));
        names.add("小保养");
        names.add("大保养");
        names.add("防霾空滤");
        names.add("雨刮片更换");
        names.add("空调清洗");
        names.add("空调杀菌除臭");
        names.add("电瓶更换");
        names.add("玻璃防雨镀膜");
        names.add("发动机舱深度养护");
        names.add("车门养护");
        names.add("车轮养护");
        names.add("全车检查");
        codes.add("1");
        codes.add("2");
        codes.add("3");
        codes.add("4");
        codes.add("5");
        codes.add("6");
        codes.add("7");
        codes.add("8");
        codes.add("9");
        // Codes do not follow position here: position 9 has code "11" and position 10 has code
        // "10".
        codes.add("11");
        codes.add("10");
        codes.add("12");
    }

    /**
     * Precondition: position is between 0 and 11. This flips the flag and mirrors it into the
     * activity's lists. Example: tapping position 1 once adds "2" and "大保养", and tapping it again
     * removes both.
     */
    public void toggleSelection(int position) {
        selected[position] = !selected[position];
        if (selected[position]) {
            activity.selectedIds.add("" + codes.get(position));
            activity.selectedNames.add(names.get(position));
        } else {
            activity.selectedIds.remove("" + codes.get(position));
            activity.selectedNames.remove("" + names.get(position));
        }
        // The redraw runs getView for the visible cells, and getView is where the rule that clears
        // the small service is applied.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceGridHolder holder;
        View view;
        // New cells are inflated and sized once; recycled cells keep these sizes and only need
        // their content reset.
        if (convertView == null) {
            holder = new ServiceGridHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.item_home_service, null);
            holder.container = (LinearLayout) view.findViewById(R.id.ll);
            LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams) holder.container.getLayoutParams();
            containerParams.width = ScreenUtil.scale(140);
            containerParams.height = ScreenUtil.scale(120);

            holder.icon = (ImageView) view.findViewById(R.id.iv_icon);
            LinearLayout.LayoutParams iconParams = (LinearLayout.LayoutParams) holder.icon.getLayoutParams();
            iconParams.width = ScreenUtil.scale(100);
            iconParams.height = ScreenUtil.scale(100);

            holder.name = (TextView) view.findViewById(R.id.tv_name);
            LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) holder.name.getLayoutParams();
            nameParams.width = ScreenUtil.scale(140);
            // The text size is given in pixels, so it scales by the same factor as the cell.
            holder.name.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ScreenUtil.scale(25));

            view.setTag(holder);
        } else {
            holder = (ServiceGridHolder) convertView.getTag();
            view = convertView;
        }
        // The large service includes the small one, so selecting it clears the small service
        // before the small one's cell is drawn
        if (selected[1]) {
            selected[0] = false;
            activity.selectedIds.remove("1");
            activity.selectedNames.remove("小保养");
        }
        holder.icon.setBackgroundResource(icons.get(position).intValue());
        holder.name.setText(names.get(position));
        // Both branches set a background, because a recycled cell keeps the background from its
        // earlier position.
        if (selected[position]) {
            holder.container.setBackgroundResource(R.drawable.project_select);
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        return view;
    }
}
