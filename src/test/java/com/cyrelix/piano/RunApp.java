package com.cyrelix.piano;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric as Android would (its launcher activity), runs the main looper until full's
 * activity_create is done, prints what the screen shows and saves a screenshot to target/screenshot.png.
 * Run: mvn -q test -Dtest=RunApp (add -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=N to reach the price stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The launcher activity is read from the manifest rather than named here.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The class is loaded by name. The loop below casts it to full.
        Class<? extends android.app.Activity> c = Class.forName(launcher.activityInfo.name).asSubclass(android.app.Activity.class);
        android.app.Activity a = Robolectric.buildActivity(c, launch).setup().get();
        // activity_create runs after the first layout; then give the price request up to 3 s to be answered.
        for (int i = 0; i < 300 && (((full) a).activityBA == null || (!full._list5.IsInitialized() && AppTest.logs("B4A").isEmpty())); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
            // The real sleep lets the price request be answered; 300 rounds allow about 3s.
            Thread.sleep(10);
        }
        // Another 500ms of looper time lets posted layouts and animations settle before the
        // screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(500, TimeUnit.MILLISECONDS);
        View decor = a.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        AppTest.texts(decor, texts);
        System.out.println("Activity: " + a.getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
        System.out.println("Price from the server: " + (full._list5.IsInitialized() ? ((full._data) full._list5.Get(0)).buy : "none"));
        System.out.println("Screen texts:");
        // Empty texts are not printed.
        for (String t : texts) if (!t.isEmpty()) System.out.println("  " + t);
        // createBitmap throws on a zero width or height, so the decor must have been laid out.
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        // The path is relative to the working directory.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
