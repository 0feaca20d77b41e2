/*
 * Maps result codes from the project list loader to the UI: 1 binds the adapter, 2 says nothing is
 * available yet, 3 reports a server failure and 4 a network failure; other codes are ignored.
 */
package com.example.new_demo_car.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ProjectSecondHandler extends Handler {
	final ProjectSecondActivity activity;
	ProjectSecondHandler(ProjectSecondActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		{
			activity.bindAdapter();//绑定适配器
			}
			break;
		case 2:
			Toast.makeText(activity, "暂无可服务内容，敬请期待",Toast.LENGTH_SHORT).show();
			break;
		case 3:
			Toast.makeText(activity, "服务器连接失败，请重试",Toast.LENGTH_SHORT).show();
			break;
		case 4:
			Toast.makeText(activity, "网络连接失败",Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
