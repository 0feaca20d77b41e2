/*
 * Updates the map's location marker when a location fix arrives and centres the map on the first
 * one, using the activity's shared baiduMap and isFirstLocate.
 */
package com.example.new_demo_car.ui;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

public class MapLocationListener implements BDLocationListener {
        final StoreSelectActivity activity;
        Context context;
        double latitude;
        double longitude;

        public MapLocationListener(StoreSelectActivity activity, Context context, double latitude, double longitude)
        {
        this.activity = activity;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
        }

        public void onReceiveLocation(BDLocation location)
        {
        // The fix is only checked for null; the marker uses the latitude and longitude given to
        // the constructor. Nothing is drawn once mapView is null.
        if ((location != null) && (this.activity.mapView != null))
        {
        MyLocationData locationData = new MyLocationData.Builder().latitude(latitude).longitude(longitude).build();
        activity.baiduMap.setMyLocationData(locationData);
        // isFirstLocate is cleared before animating, so later fixes move only the marker, not the
        // view.
        if (activity.isFirstLocate)
        {
        activity.isFirstLocate = false;
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        activity.baiduMap.animateMapStatus(statusUpdate);
        }
        }
        }
        }
