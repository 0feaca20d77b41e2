/*
 * Toggles the checkbox of a tapped project row and keeps the shared checked-state map and the
 * activity's selected name and id lists in step with it.
 */
package com.example.new_demo_car.ui;

import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.adapter.CheckableItemHolder;
import com.example.new_demo_car.adapter.CheckableProjectAdapter;

class ProjectSecondItemClickListener implements AdapterView.OnItemClickListener {
	final ProjectSecondActivity activity;
	ProjectSecondItemClickListener(ProjectSecondActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// Relies on the row view's tag being a CheckableItemHolder; any other tag makes this cast
    	// throw.
    	CheckableItemHolder holder = (CheckableItemHolder)view.getTag();
    	holder.checkBox.toggle();
        CheckableProjectAdapter.checkedStates.put(position, holder.checkBox.isChecked());
        if(holder.checkBox.isChecked()){//选中以后
     	   	activity.selectedNames.add(activity.projects.get(position).Name+"项目预约");
     	   	activity.selectedIds.add(activity.projects.get(position).Id);
        }else {
     	   // Removal rebuilds the same name-plus-suffix string, so it matches the entry that was
     	   // added when the row was checked.
     	   activity.selectedNames.remove(activity.projects.get(position).Name+"项目预约");
     	   activity.selectedIds.remove(activity.projects.get(position).Id);
		}
	}
}
