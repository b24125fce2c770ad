/*
 * Each hop resolves the intent's target class by name, builds and resumes the activity with
 * Robolectric, and dumps its title and texts. The next intent comes from polling the shadow
 * application, so the walk ends when nothing new starts.
 */
package com.privaria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: "starts the app" under Robolectric. Launches the manifest's launcher activity,
 * prints the texts it shows, then follows up to 3 activities it starts (within 5 s each).
 * Run: mvn test -Dtest=StartApp   (a plain "mvn test" skips it: the name does not end in Test)
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int hop = 0; intent != null && hop < 4; hop++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            System.out.println("== " + cls.getSimpleName() + " \"" + activity.getTitle() + "\"");
            print(activity.getWindow().getDecorView());
            // Cleared before polling, so a start that never comes ends the loop instead of
            // replaying the last intent.
            intent = null;
            for (int i = 0; i < 50 && intent == null; i++) {
                Thread.sleep(100);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
    }

    private static void print(View v) {
        // An invisible or gone view is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only TextView and its subclasses, such as Button, are printed, and only when they hold
        // text.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            System.out.println("   " + v.getClass().getSimpleName() + ": " + ((TextView) v).getText());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
