/*
 * Checks the app's start under Robolectric. The application object must be HApplication, and push
 * registration must have stored a device token. SplashActivity, once set up and run for two
 * seconds, must hand over to MainActivity and finish. screenText flattens the shown view tree into
 * text, so the test can look for the tab labels and print what MainActivity displays.
 */
package com.renlenor.xianji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlenor.xianji.bean.PassWordBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import utils.MySharedData;

/** The start: HApplication's set-up, the launcher SplashActivity, on to MainActivity. */
public class StartTest extends JobTest {
    /** What the screen shows: the texts of the visible text views, top to bottom. */
    static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString().trim();
    }

    private static void collect(View v, StringBuilder out) {
        // A view that is not VISIBLE ends the walk at that point, so nothing under a GONE or
        // INVISIBLE parent is collected, even a child that is itself visible.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped so blank views add no empty lines; each text ends with a
        // newline, and screenText trims the last one.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void launcherReachesMainActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof HApplication);
        // The splash is only built once the stored token is non-empty, so the start runs with
        // registration already done.
        waitUntil("push registration", () -> !MySharedData.getAllDate(HApplication.app, new PassWordBean()).getDeviceToken().isEmpty());
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of run time give the splash its time to hand over before MainActivity is
        // looked for.
        runFor(2000);
        MainActivity main = follow(MainActivity.class);
        String screen = screenText(main);
        System.out.println("== MainActivity shows:\n" + screen);
        assertTrue(splash.isFinishing());
        // Passing the screen text as the failure message shows what was on screen when a tab label
        // is missing.
        assertTrue(screen, screen.contains(main.tvIndex.getText()) && screen.contains(main.tvMy.getText()));
        assertEquals(View.VISIBLE, main.llBottom.getVisibility());
    }
}
