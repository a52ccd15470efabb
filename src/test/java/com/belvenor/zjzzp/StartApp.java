package com.belvenor.zjzzp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belvenor.zjzzp.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: SplashActivity under Robolectric against the replacement server,
 * privacy dialog accepted, MainActivity on the home tab; once the banner and kind pictures are
 * shown, prints the texts on screen and writes target/home-screen.png. Run with:
 * mvn -B test -Dtest=StartApp -Dmaven.test.redirectTestOutputToFile=false
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.splash_policy_btn).performClick();
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        View screen = activity.getWindow().getDecorView();
        // the banner comes from the server and the kind icons from the app, both through Glide
        waitFor(() -> texts(screen).contains("全部场景") && screen.findViewById(R.id.home_banner_img) != null
                && picturesShown(screen));

        System.out.println("---- texts on screen ----");
        System.out.print(texts(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/home-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- screenshot: " + png.getAbsolutePath());
    }

    /** True when the banner and every kind icon under the view show a picture. */
    private static boolean picturesShown(View view) {
        if (view.getId() == R.id.home_banner_img || view.getId() == R.id.akind_icon) {
            return ((ImageView) view).getDrawable() != null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (!picturesShown(group.getChildAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }
}
