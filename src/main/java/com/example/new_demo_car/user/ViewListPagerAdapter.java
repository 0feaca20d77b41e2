/*
 * Pages through a fixed list of AutoGridView pages supplied by the caller, one page per entry,
 * with each view serving as its own page object.
 */
package com.example.new_demo_car.user;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.new_demo_car.view.AutoGridView;

import java.util.List;

class ViewListPagerAdapter extends PagerAdapter {
    final HomeFragment fragment;
    private int mode;
    private List<AutoGridView> views ;
    private Context context;

    public ViewListPagerAdapter(HomeFragment fragment, Context context, List<AutoGridView> views, int mode){
        this.fragment = fragment;
        this.context = context;
        this.views = views;
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // The count follows the list's size on every call, so the caller must call
        // notifyDataSetChanged after changing the list.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the very view it added.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        View view = views.get(position);
        ((ViewPager)container).addView(views.get(position));
        return view;
    }
}
