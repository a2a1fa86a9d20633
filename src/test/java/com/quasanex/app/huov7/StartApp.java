/*
 * Launches the app under Robolectric against a local StubServer and captures its first screen. The
 * server's base URL replaces SdkConstant.BASE_URL before any activity is built. The splash
 * activity runs until it finishes, and the MainActivity is built from the intent the splash
 * started. That activity gets four seconds of looper time and is laid out at the display size; its
 * shown texts are then printed and a PNG drawn from its decor view is written under target/start.
 */
package com.quasanex.app.huov7;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.SplashActivity;
import com.quasanex.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test: surefire's default includes skip it). Runs the stand-in server on 127.0.0.1, then the
 * launcher activity (SplashActivity) with the real AileApplication and the MainActivity it opens; prints the first screen's visible texts and saves it as a PNG.
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        SdkConstant.BASE_URL = server.baseUrl();
        System.out.println("stand-in server: " + server.baseUrl());
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // The main looper is drained every 50 ms of wall time until the splash calls finish;
            // the loop has no time limit of its own.
            while (!splash.isFinishing()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            // getNextStartedActivity takes the intent the splash started, so MainActivity receives
            // the same extras the app would pass.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            long end = System.currentTimeMillis() + 4000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            View decor = activity.getWindow().getDecorView();
            int w = decor.getResources().getDisplayMetrics().widthPixels;
            int h = decor.getResources().getDisplayMetrics().heightPixels;
            // Measuring and laying out by hand gives the decor view real bounds before it is
            // drawn; at w360dp-h640dp-xhdpi the bitmap is 720 by 1280 pixels.
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
            System.out.println("---- visible texts of the first screen ----");
            printTexts(decor);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File png = new File(System.getProperty("user.dir"), "target/start/main.png");
            png.getParentFile().mkdirs();
            FileOutputStream out = new FileOutputStream(png);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("---- screenshot: " + png.getAbsolutePath());
        } finally {
            // Stopping the server in finally releases it even when building an activity or writing
            // the file throws.
            server.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
