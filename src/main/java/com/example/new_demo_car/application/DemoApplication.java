package com.example.new_demo_car.application;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

/**
 * Registers the Baidu map SDK once per process, before any activity uses its components.
 */
public class DemoApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// 在使用 SDK 各组间之前初始化 context 信息，传入 ApplicationContext
		SDKInitializer.initialize(this);
	}
}
