/*
 * The constructor builds the whole layout in code and sets the animation resource as the image's
 * background. onStart starts the frame animation each time the dialog shows, and onStop stops it
 * when the dialog goes away.
 */
package com.example.new_demo_car.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a frame animation above a message; the animation runs while the dialog shows.
 */
public class LoadingDialog extends Dialog {
	private ImageView imageView;

	public LoadingDialog(Context context, String message, int animRes) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// 16 dp of padding, converted to pixels with the screen density.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		imageView = new ImageView(context);
		// Set as the background, so getBackground in onStart and onStop returns the animation
		// drawable.
		imageView.setBackgroundResource(animRes);
		layout.addView(imageView);
		TextView textView = new TextView(context);
		textView.setText(message);
		layout.addView(textView);
		setContentView(layout);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Drawable background = imageView.getBackground();
		// A resource that is not a frame animation is simply shown as a still image.
		if (background instanceof AnimationDrawable) {
			((AnimationDrawable) background).start();
		}
	}

	@Override
	protected void onStop() {
		Drawable background = imageView.getBackground();
		if (background instanceof AnimationDrawable) {
			((AnimationDrawable) background).stop();
		}
		// The animation is stopped before the dialog finishes stopping.
		super.onStop();
	}
}
