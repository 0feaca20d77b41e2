/*
 * ViewPager for banners nested in scrolling parents. It takes every touch for itself, keeps the
 * parent from claiming mostly horizontal drags, and reports short taps to a BannerClickListener.
 * downPoint holds where the gesture began and currentPoint holds the latest event; their
 * difference decides both drag direction and tap.
 */
package com.example.new_demo_car.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyViewPager extends ViewPager{

    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();
    BannerClickListener touchListener;

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepting sends the whole gesture to onTouchEvent below, even when it started
        // on a child.
        return true;
    }

    public void notifySingleTap() {
        // The listener is optional; without one, a tap is still consumed.
        if (null != this.touchListener)
            this.touchListener.onSingleTap();
    }

    /**
     * 重写该方法,解决ViewPager嵌套问题
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        currentPoint.x = ev.getX();
        currentPoint.y = ev.getY();
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            downPoint.x = ev.getX();
            downPoint.y = ev.getY();
            //请求父View不要拦截Touch事件
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if(ev.getAction() == MotionEvent.ACTION_MOVE){
            float dx = currentPoint.x - downPoint.x;
            float dy = currentPoint.y - downPoint.y;
            // A mostly horizontal drag keeps the parent out, while a mostly vertical or diagonal
            // one lets it scroll; for example, dx 30 with dy 5 stays with the pager.
            if(Math.abs(dx) > Math.abs(dy)){
                //请求父View不要拦截Touch事件
                getParent().requestDisallowInterceptTouchEvent(true);
            }else{
                //允许父View拦截Touch事件
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        if(ev.getAction() == MotionEvent.ACTION_UP){
            float dx = currentPoint.x - downPoint.x;
            float dy = currentPoint.y - downPoint.y;
            //这里做单击事件的判断
            if(((dx > -10) && (dx < 10)) && ((dy > -10) && (dy < 10))){
                //通知单击事件并消费该事件
                notifySingleTap();
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }

    public void setOnSingleTouchListener(BannerClickListener listener) {
        touchListener = listener;
    }

}
