/*
 * Follows the app's start the way the launcher does it: the package manager's launch intent is
 * built into an activity, and each intent it starts is built in turn. Every screen reached goes
 * through show, which lays out the decor view at 720x1280, draws it into a bitmap and writes it as
 * a PNG named after the activity's simple class name. next() polls for the intent a screen starts,
 * and start() turns that intent's component class name into a built activity. The tests check the
 * routes splash, guide, main on a first launch and straight to main on a second one, and that a
 * logged-out tap on a tab other than Home starts the login screen.
 */
package com.solvaren.ouyi.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.robolectric.RuntimeEnvironment;

import com.solvaren.ouyi.R;
import com.solvaren.ouyi.TestServer;
import com.solvaren.ouyi.ui.login.GuideActivity;
import com.solvaren.ouyi.ui.login.SplashActivity;
import com.solvaren.ouyi.ui.login.login.PwdLoginActivity;
import com.solvaren.ouyi.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start as the host starts it: the manifest's launcher activity routes (splash → guide on
 * first launch, else main). Each screen reached is printed and saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() {
        TestServer.get();
    }

    /** Launches the manifest's launcher activity and follows where it routes, screen by screen. */
    static Activity launch() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // This is the intent for the activity that the manifest marks as launcher; if there were
        // none it would be null and start would throw.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(launcher);
    }

    /** Waits for the activity to start the next screen (or finish), then builds that screen. */
    static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the polled value is stored in
        // a one-element array that the lambda can write to.
        TestServer.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    static Activity start(Intent intent) {
        try {
            // Resolves the intent's component class by name; asSubclass throws ClassCastException
            // if that class is not an Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return show(Robolectric.buildActivity(cls, intent).setup().get());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static Activity show(Activity activity) {
        String name = activity.getClass().getSimpleName();
        System.out.println("[start] screen: " + name);
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at a fixed exact 720x1280 gives the view tree a real size
        // before drawing, whatever the emulated screen size.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs is a no-op when the folder exists. Files are named by simple class name, so
        // screens reached again on the second launch overwrite the first launch's images.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return activity;
    }

    @Test
    public void firstLaunchGoesThroughGuideThenSecondLaunchStraightToMain() {
        // With checkActivities on, Robolectric throws if an activity that is not declared in the
        // manifest gets started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        Activity guide = next(splash);
        assertTrue(guide instanceof GuideActivity);
        assertTrue(splash.isFinishing());
        View start = guide.findViewById(R.id.tvStart);
        ((android.support.v4.view.ViewPager) guide.findViewById(R.id.mViewPager)).setCurrentItem(2);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertTrue(next(guide) instanceof MainActivity);

        // On the second launch the splash screen routes straight to MainActivity, without the
        // guide.
        Activity again = launch();
        assertTrue(next(again) instanceof MainActivity);
    }

    @Test
    public void loggedOutTabOtherThanHomeOpensLoginAndKeepsHome() {
        // No login happens in this test, so the main screen is built with no user.
        Activity main = show(Robolectric.buildActivity(MainActivity.class).setup().get());
        RadioGroup tabs = main.findViewById(R.id.mRadioGroup);
        assertEquals(R.id.mRbHome, tabs.getCheckedRadioButtonId());
        ((RadioButton) main.findViewById(R.id.mRbMine)).performClick();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(PwdLoginActivity.class.getName(), login.getComponent().getClassName());
        // Home stays the checked tab after the login screen is started.
        assertEquals(R.id.mRbHome, tabs.getCheckedRadioButtonId());
    }
}
