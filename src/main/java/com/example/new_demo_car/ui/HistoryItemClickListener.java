package com.example.new_demo_car.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.new_demo_car.bean.HistoryRecords;
import com.example.new_demo_car.storage.AppPrefs;

/**
 * After a saved car is picked, stores it as the current car and returns to the page named by
 * fromPage.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener
{
	final CarRecordHandler owner;

	HistoryItemClickListener(CarRecordHandler paramCarRecordHandler)
	{
		this.owner = paramCarRecordHandler;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// The record is read by list position four times; all four fields come from the same
		// entry.
		AppPrefs.saveCarInfo(this.owner.activity, ((HistoryRecords)this.owner.activity.records.get(paramInt)).AccountVehicleId, ((HistoryRecords)this.owner.activity.records.get(paramInt)).BrandId, ((HistoryRecords)this.owner.activity.records.get(paramInt)).BrandName, ((HistoryRecords)this.owner.activity.records.get(paramInt)).VehicleName);
		// The branches are independent checks, not else-if; fromPage is expected to match one of
		// them, and a value matching none leaves this screen open.
		if (this.owner.activity.fromPage.equals("HomeFragment"))
		{
			Intent localIntent4 = new Intent(this.owner.activity, MainActivity.class);
			// FLAG_ACTIVITY_CLEAR_TOP, so the existing target is reused and the screens above it
			// are closed.
			localIntent4.setFlags(67108864);
			this.owner.activity.startActivity(localIntent4);
			this.owner.activity.finish();
		}
		if (this.owner.activity.fromPage.equals("HomeService"))
		{
			Intent localIntent3 = new Intent(this.owner.activity, HomeOrderInfoActivity.class);
			localIntent3.putStringArrayListExtra("IdList", this.owner.activity.homeServiceIds);
			localIntent3.putStringArrayListExtra("nameArray", this.owner.activity.homeServiceNames);
			localIntent3.setFlags(67108864);
			this.owner.activity.startActivity(localIntent3);
			this.owner.activity.finish();
		}
		if (this.owner.activity.fromPage.equals("HomeStore"))
		{
			// Without selected project ids, go back to choosing a project; otherwise carry the
			// selection on to store choice.
			if (this.owner.activity.projectNameIds == null)
			{
				Intent localIntent2 = new Intent(this.owner.activity, ProjectSecondActivity.class);
				localIntent2.putExtra("Id", this.owner.activity.projectId);
				localIntent2.putExtra("TopTitle", this.owner.activity.topTitle);
				localIntent2.setFlags(67108864);
				this.owner.activity.startActivity(localIntent2);
				this.owner.activity.finish();
			}
			else
			{
				Intent localIntent1 = new Intent(this.owner.activity, StoreSelectActivity.class);
				localIntent1.putStringArrayListExtra("ProjectNameId", this.owner.activity.projectNameIds);
				localIntent1.putStringArrayListExtra("ProjectName", this.owner.activity.projectNames);
				localIntent1.setFlags(67108864);
				this.owner.activity.startActivity(localIntent1);
				this.owner.activity.finish();
			}
		}
	}
}
