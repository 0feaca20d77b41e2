package com.example.new_demo_car.ui;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * Puts the location marker at the coordinates given at construction and centres the map once.
 */
public class MapLocationListener implements BDLocationListener {
        final StoreSelectActivity activity;
        Context context;
        double latitude;
        double longitude;

        public MapLocationListener(StoreSelectActivity paramStoreSelectActivity, Context paramContext, double paramDouble1, double paramDouble2)
        {
        this.activity = paramStoreSelectActivity;
        this.context = paramContext;
        this.latitude = paramDouble1;
        this.longitude = paramDouble2;
        }

        public void onReceiveLocation(BDLocation paramBDLocation)
        {
        // The received fix is only checked for null; its own coordinates are not used.
        if ((paramBDLocation != null) && (this.activity.mapView != null))
        {
        MyLocationData localMyLocationData = new MyLocationData.Builder().latitude(latitude).longitude(longitude).build();
        activity.baiduMap.setMyLocationData(localMyLocationData);
        // The flag lives on the activity, so later callbacks move only the marker and not the
        // camera.
        if (activity.isFirstLocate)
        {
        activity.isFirstLocate = false;
        MapStatusUpdate localMapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        activity.baiduMap.animateMapStatus(localMapStatusUpdate);
        }
        }
        }
        }
