/*
 * Horizontal scroll view that places a menu and a content panel side by side and slides between
 * them, scaling and fading both as it scrolls. Its only child must be a LinearLayout whose first
 * child is the menu and second child the content. Scroll 0 shows the whole menu, and maxScrollX
 * (screen width minus menuPadding) hides it. onMeasure sizes both panels once, onLayout then jumps
 * to the hidden position, onScrollChanged maps the scroll to visual effects, and lifting the
 * finger snaps to the nearer end.
 */
package com.example.new_demo_car.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.example.new_demo_car.R;
import com.example.new_demo_car.util.ScreenUtil;
import com.nineoldandroids.view.ViewHelper;

public class SlidingMenu extends HorizontalScrollView{

    private int screenWidth;
    private int menuPadding;
    private int maxScrollX;
    private int midScrollX;
    private boolean measured;
    private boolean isMenuOpen;
    private ViewGroup menuView;
    private ViewGroup contentView;
    public static int menuState = 0;

    public SlidingMenu(Context context) {
        this(context, null, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        screenWidth = ScreenUtil.getScreenWidth(context);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SlidingMenu, defStyleAttr, 0);
        // The default gap is 50 dp in pixels, which is 100 px at density 2.
        menuPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        int indexCount = typedArray.getIndexCount();
        for(int i = 0; i < indexCount; i++){
            int item = typedArray.getIndex(i);
            switch (item){
                // getIndexCount covers only attributes that are set. If this one is absent, the
                // loop never reaches it and menuPadding keeps the 50 dp default set above.
                case R.styleable.SlidingMenu_rightPadding:
                    menuPadding = typedArray.getDimensionPixelSize(item, menuPadding);
                    break;
            }
        }
        typedArray.recycle();
    }

    public void setTouchModeAbove(int mode) {}

    //打开左菜单
    public void openMenu() {
        if (!isMenuOpen) {
            // Scroll 0 is fully open; isMenuOpen changes at once, before the smooth scroll
            // finishes.
            smoothScrollTo(0, 0);
            isMenuOpen = true;
        }
    }

    //关闭左菜单
    public void closeMenu() {
        if (isMenuOpen) {
            smoothScrollTo(maxScrollX, 0);
            isMenuOpen = false;
        }
    }

    //切换菜单显隐状态
    public void toggle() {
        if (isMenuOpen)
            closeMenu();
        else
            openMenu();
    }

    //布局发生变化时，滚动到隐藏左菜单的位置
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Acts only when the layout changed, so other layout passes leave the scroll alone.
        // measured stops onMeasure from re-reading children and resetting widths.
        if (changed) {
            scrollTo(maxScrollX, 0);
            isMenuOpen = false;
            measured = true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // menuView and contentView are assigned only here, so onScrollChanged depends on a measure
        // pass having run first.
        if (!measured) {
            LinearLayout layout = (LinearLayout) getChildAt(0);
            menuView = (ViewGroup) layout.getChildAt(0);
            contentView = (ViewGroup) layout.getChildAt(1);
            // For example, a 1080 px screen and 100 px padding give a 980 px menu, maxScrollX 980
            // and midScrollX 490.
            maxScrollX = screenWidth - menuPadding;
            midScrollX = maxScrollX / 2;
            //设置菜单为屏幕宽度 - menuPadding
            menuView.getLayoutParams().width = maxScrollX;
            //设置主页面的宽度为屏幕宽度
            contentView.getLayoutParams().width = screenWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        //ratio 在0~1之间，打开时为0，关闭时为1
        float ratio = l * 1.0f / maxScrollX;
        //左菜单缩放效果，范围在0.7~1之间
        float leftMenuScale = 1.0f - 0.3f * ratio;
        //右侧主页面缩放效果，范围在0.8~1之间
        float rightMenuScale = 0.8f + ratio * 0.2f;
        //左菜单透明度
        float alpha = 0.6f + (1 - ratio) * 0.4f;
        //设置缩放效果
        ViewHelper.setScaleX(menuView, leftMenuScale);
        ViewHelper.setScaleY(menuView, leftMenuScale);
        ViewHelper.setAlpha(menuView, alpha);
        //设置平移效果
        ViewHelper.setTranslationX(menuView, maxScrollX * ratio * 0.7f);
        //设置主页的缩放枢纽
        ViewHelper.setPivotX(contentView, 0);
        // With the pivot at the left edge and vertical middle, the content shrinks toward the menu
        // side and stays vertically centered.
        ViewHelper.setPivotY(contentView, contentView.getHeight() / 2);
        //右侧主页面缩放效果
        ViewHelper.setScaleX(contentView, rightMenuScale);
        ViewHelper.setScaleY(contentView, rightMenuScale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            // On release the menu snaps to the nearer end; with midScrollX 490, scroll 600 closes
            // and 300 opens. Returning true keeps the UP from HorizontalScrollView's own handling.
            case MotionEvent.ACTION_UP:
                //判断当前左菜单的隐藏程度
                if (getScrollX() > midScrollX) {
                    //隐藏
                    smoothScrollTo(maxScrollX, 0);
                    isMenuOpen = false;
                } else {
                    smoothScrollTo(0, 0);
                    isMenuOpen = true;
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
