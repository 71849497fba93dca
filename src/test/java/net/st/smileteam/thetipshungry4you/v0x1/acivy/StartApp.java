/*
 * Holds helpers shared with AppTest and a start test that runs the launcher activity, then the
 * menu it opens, and prints the menu's view tree. runMainLooperUntil takes the place of the
 * device's message loop: it polls a condition, sleeping and then draining the main looper, so work
 * that background threads post gets run. runLauncherActivity relies on it to wait for the splash
 * to finish.
 */
package net.st.smileteam.thetipshungry4you.v0x1.acivy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** README's start: the app in its host, outside the default test run. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Runs the main looper, as the device would, until done or 20 seconds have passed. */
    static void runMainLooperUntil(Callable<Boolean> done) throws Exception {
        // The condition is checked before each round, so one already true returns at once without
        // idling; after 20 seconds it returns without error, leaving the caller's assertion to
        // fail.
        for (long end = System.currentTimeMillis() + 20000; !done.call() && System.currentTimeMillis() < end; ) {
            // The sleep lets background threads run and post to the looper between drains.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Starts the manifest's launcher activity with the launcher's intent and runs it until it finishes. */
    static Activity runLauncherActivity() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Built from the manifest's MAIN and LAUNCHER entry; getLaunchIntentForPackage gives null
        // when the package declares none.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        runMainLooperUntil(splash::isFinishing);
        return splash;
    }

    @Test
    public void start() throws Exception {
        Intent next = shadowOf(runLauncherActivity()).getNextStartedActivity();
        // The menu is started with the intent the splash sent, as the device would.
        print(Robolectric.buildActivity(MyActivity.class, next).setup().get().getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // One line per view: its simple class name, plus the text in quotes for TextViews, which
        // include buttons and edit boxes, indented two spaces per level.
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        // Only ViewGroups pass the loop condition, so a plain View ends the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
