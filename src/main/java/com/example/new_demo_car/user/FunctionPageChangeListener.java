/*
 * Keeps HomeFragment's two indicator dots, dotFirst and dotSecond, in step with the page selected
 * in the pager this listener is attached to; the scroll callbacks do nothing.
 */
package com.example.new_demo_car.user;

import android.support.v4.view.ViewPager;

import com.example.new_demo_car.R;

class FunctionPageChangeListener implements ViewPager.OnPageChangeListener {

    final HomeFragment fragment;
    FunctionPageChangeListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    /**
     * 选中的Page变化
     * 当滑动页面后，把当前显示的页面对应底部的ImageView对象设置选中状态
     */
    @Override
    public void onPageSelected(int position) {
        // Each pass ends in the same state because the second if/else decides last. Position 1
        // highlights dotSecond, and every other position, 0 included, highlights dotFirst.
        for (int i = 0; i < 2; i++) {
            if (position == 0) {
                fragment.dotFirst.setBackgroundResource(R.drawable.focus_on);
                fragment.dotSecond.setBackgroundResource(R.drawable.focus_off);
            }

            if (position == 1) {
                fragment.dotFirst.setBackgroundResource(R.drawable.focus_off);
                fragment.dotSecond.setBackgroundResource(R.drawable.focus_on);
            } else {
                fragment.dotFirst.setBackgroundResource(R.drawable.focus_on);
                fragment.dotSecond.setBackgroundResource(R.drawable.focus_off);
            }
        }
    }

    /**
     * 当滑动状态改变时调用
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * 当前页面被滑动时调用
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //position :当前页面，及你点击滑动的页面
        //positionOffset:当前页面偏移的百分比
        //positionOffsetPixels:当前页面偏移的像素位置
    }
}
