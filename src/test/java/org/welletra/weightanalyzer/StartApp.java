/*
 * Boots the app the way a home-screen launcher would and follows it to its first real screen. The
 * launcher activity is looked up from the package manager, not named, and driven to resumed. The
 * test then polls until that activity starts another one, and replays the captured intent to build
 * MainActivity. Its decor view is measured and laid out at a fixed size, so that the text walk and
 * the drawing both see real view sizes.
 */
package org.welletra.weightanalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.welletra.weightanalyzer.analytics.AppPreferences;
import org.welletra.weightanalyzer.app.MyApplication;
import org.welletra.weightanalyzer.ui.activities.MainActivity;

/**
 * Starts the program under Robolectric: the real MyApplication, then the manifest's LAUNCHER
 * activity (SplashActivity), whose presenter hands over to MainActivity after 1.5 s. Prints the
 * visible texts of the start screen and writes it as a PNG to target/start-screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * A relative path, so it is resolved against the JVM's working directory.
     */
    static final String SHOT = "target/start-screen.png";
    /**
     * Both measure specs use EXACTLY, so the root gets exactly 480 by 800 pixels whatever its
     * layout asks for.
     */
    static final int WIDTH = 480, HEIGHT = 800;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // If the package had no launcher entry this would be null, and the next line would fail
        // the test.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String launcher = launch.getComponent().getClassName();
        System.out.println("Launcher activity: " + launcher);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher);
        // setup() drives create, start, postCreate, resume and visible, so the splash presenter is
        // running.
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();

        // The hand-over runs on a java.util.Timer thread after 1.5 s and posts to the main looper.
        Intent next = null;
        // Polls at most 100 times at 100 ms, about 10 s of wall time. The sleep lets the timer
        // fire in real time, and idle() then runs what it posted to the main looper.
        for (int waited = 0; next == null && waited < 10000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash screen handed over to no screen", next);
        System.out.println("Next activity: " + next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Building from the captured intent gives MainActivity whatever extras the splash put in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Start section: " + AppPreferences.getInstance().getStartFragment()
                + ", title: " + main.getTitle());

        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        // Layout must follow measure; otherwise child positions stay at zero and the drawing comes
        // out empty.
        root.layout(0, 0, WIDTH, HEIGHT);
        System.out.println("Visible texts:");
        printTexts(root);

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(SHOT);
        // The path has a parent, "target", so getParentFile() is not null here.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + file.getAbsolutePath());
    }

    private static void printTexts(View v) {
        // isShown() is false when this view or any ancestor is not VISIBLE, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so their non-empty texts are printed
        // too.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
