package com.example.new_demo_car;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.new_demo_car.ui.MainActivity;
import com.example.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app (not a test): `mvn -q test -Dtest=Launch`. Robolectric is the host: it starts the backend
 * stand-in on this machine, creates the application and its launcher activity as Android would, lets the
 * main looper run so the first loads come back, saves a picture of the window to target/launch.png and
 * prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		// shop.port defaults to 0; the port actually used is read back from start.
		int port = ShopServer.start(Integer.getInteger("shop.port", 0));
		// Set before the activity is built, since its first loads go out during setup.
		System.setProperty("shop.api.url", "http://127.0.0.1:" + port + "/api/");
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Loads run on other threads: the real sleeps let them finish and idling the main looper
		// delivers their results, 30 rounds of 100 ms each.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		View root = activity.getWindow().getDecorView();
		// Needs the window laid out by setup; a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture of the window: target/launch.png");
		printTexts(root);
		ShopServer.stop();
	}

	private static void printTexts(View view) {
		// A hidden view's whole subtree is skipped, so only what is on screen gets printed.
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
		}
	}
}
