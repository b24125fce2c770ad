/*
 * Drives the app's screens in Robolectric tests. launch builds the launcher activity from the
 * manifest's launch intent, nextStarted polls the shadow application for the next started intent,
 * and open checks that intent's target class before building and resuming the activity.
 * mainActivity chains these to reach the main screen, and idleFor advances the paused main looper
 * so posted and delayed tasks run.
 */
package com.privaria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: starts the app from the manifest's launcher activity, as a user does, and opens
 * the screens that it starts.
 */
final class AppStart {

    private AppStart() {
    }

    /** Launches the launcher activity; its own thread starts the next screen two seconds later. */
    static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(Splash_Activiy.class, intent);
    }

    /** The next activity the app started, waiting in real time (up to 5 s) for a background start. */
    static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Polls fifty times at 100 ms, because the start can come from another thread that idling
        // the looper does not drive; getNextStartedActivity removes the intent it returns, so each
        // call consumes one start.
        for (int i = 0; i < 50 && intent == null; i++) {
            Thread.sleep(100);
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("no activity was started", intent);
        return intent;
    }

    /** The main screen, as the launcher activity opens it. */
    static MainActivity mainActivity() throws InterruptedException {
        launch();
        return open(MainActivity.class, nextStarted());
    }

    /** Clicks each view in turn and returns the intent that each click started. */
    static List<Intent> clickEach(View... views) throws InterruptedException {
        List<Intent> started = new ArrayList<>();
        for (View view : views) {
            view.performClick();
            started.add(nextStarted());
        }
        return started;
    }

    /** Builds the activity that the intent names, which must be of class cls. */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        // Comparing class names catches a screen that started some other activity, before that
        // activity is built.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the main thread's tasks due within the given time. */
    static void idleFor(long millis) {
        // A zero duration still runs tasks that are already due, which the tests use to flush
        // click handlers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
