/*
 * Handles a tap on a saved car: stores that car as current in AppPrefs, then returns to the screen
 * named by fromPage, reopening it with CLEAR_TOP and finishing this one. Lists carried through
 * this activity are passed back so the target can rebuild its state.
 */
package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.storage.AppPrefs;

class HistoryItemClickListener implements AdapterView.OnItemClickListener
{
	final CarRecordHandler owner;

	HistoryItemClickListener(CarRecordHandler owner)
	{
		this.owner = owner;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The car is saved before any branch runs, so it stays stored even when fromPage matches
		// none of the names below and no screen is opened.
		AppPrefs.saveCarInfo(this.owner.activity, this.owner.activity.records.get(position).AccountVehicleId, this.owner.activity.records.get(position).BrandId, this.owner.activity.records.get(position).BrandName, this.owner.activity.records.get(position).VehicleName);
		// fromPage must be non-null; the three names differ, so at most one branch runs.
		if (this.owner.activity.fromPage.equals("HomeFragment"))
		{
			Intent mainIntent = new Intent(this.owner.activity, MainActivity.class);
			// The existing target is reused and the screens above it are closed.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.owner.activity.startActivity(mainIntent);
			this.owner.activity.finish();
		}
		if (this.owner.activity.fromPage.equals("HomeService"))
		{
			Intent orderInfoIntent = new Intent(this.owner.activity, HomeOrderInfoActivity.class);
			orderInfoIntent.putStringArrayListExtra("IdList", this.owner.activity.homeServiceIds);
			orderInfoIntent.putStringArrayListExtra("nameArray", this.owner.activity.homeServiceNames);
			orderInfoIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			this.owner.activity.startActivity(orderInfoIntent);
			this.owner.activity.finish();
		}
		if (this.owner.activity.fromPage.equals("HomeStore"))
		{
			// A null projectNameIds selects the project screen; otherwise the chosen project ids
			// and names go to store selection.
			if (this.owner.activity.projectNameIds == null)
			{
				Intent projectIntent = new Intent(this.owner.activity, ProjectSecondActivity.class);
				projectIntent.putExtra("Id", this.owner.activity.projectId);
				projectIntent.putExtra("TopTitle", this.owner.activity.topTitle);
				projectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.owner.activity.startActivity(projectIntent);
				this.owner.activity.finish();
			}
			else
			{
				Intent storeSelectIntent = new Intent(this.owner.activity, StoreSelectActivity.class);
				storeSelectIntent.putStringArrayListExtra("ProjectNameId", this.owner.activity.projectNameIds);
				storeSelectIntent.putStringArrayListExtra("ProjectName", this.owner.activity.projectNames);
				storeSelectIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.owner.activity.startActivity(storeSelectIntent);
				this.owner.activity.finish();
			}
		}
	}
}
