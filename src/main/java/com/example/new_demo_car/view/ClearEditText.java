/*
 * Text field with a clear icon in its right compound-drawable slot. The icon shows only while the
 * field has focus and holds text; the focus and text listeners the field registers on itself keep
 * this up to date, and releasing a touch over the icon empties the text. The icon comes from the
 * layout's right drawable or a default resource, and setClearIconVisible shows or hides it by
 * swapping that slot between the icon and null.
 */
package com.example.new_demo_car.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.example.new_demo_car.R;

public class ClearEditText extends EditText implements TextWatcher, View.OnFocusChangeListener{

    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        //默认使用editTextStyle
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initClearIcon();
    }
    private void initClearIcon() {
        //得到删除X按钮图片资源
        clearIcon = getCompoundDrawables()[2];
        //没有设置右侧图片时使用默认的删除图标
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.drawable.emotionstore_progresscancelbtn);
        }
        //setBounds():指定对象要的大小;这里指定了左上右下的边框和间距
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        //默认设置清除图标为不可见，有字符的时候再显示
        setClearIconVisible(false);
        //设置焦点改变的监听
        setOnFocusChangeListener(this);
        //设置输入框里面内容发生改变的监听
        addTextChangedListener(this);
    }
    /**
     * 因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟它
     * 当我们按下的位置在  EditText的宽度 - 图标左边缘到整个EditText的右边缘     和EditText的宽度 -图标到EditText的右边缘之间我们就算点击了图标，
     * 竖直方向就没有考虑
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The right slot is non-null only while the icon is visible, so a hidden icon can never be
        // hit; the test runs only on ACTION_UP.
        if (getCompoundDrawables()[2] != null && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit test checks x alone. For example, width 300, right padding 10 and icon width
            // 40 accept x strictly between 250 and 290.
            boolean touchable = event.getX() > (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth()) && (event.getX() < ((getWidth() - getPaddingRight())));
            if (touchable) {
                this.setText("");
            }
        }
        // The event still reaches EditText after the text is cleared, so normal touch handling
        // goes on.
        return super.onTouchEvent(event);
    }

    /**
     * 当ClearEditText焦点发生变化的时候，判断里面字符串长度值，设置清除图标是否显示
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // This local shadows the field; null removes only the right drawable and keeps the other
        // three.
        Drawable clearIcon = visible ? this.clearIcon : null;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], clearIcon, getCompoundDrawables()[3]);
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setClearIconVisible(s.length() > 0);
    }
    @Override
    public void afterTextChanged(Editable s) {
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
