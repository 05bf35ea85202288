/*
 * Runs the launch chain in one Robolectric process. Each screen is built from the intent the
 * previous screen started, which is taken from the application's shadow, so the order splash,
 * permissions, main cannot change. Location is granted first so that the permissions screen is
 * expected to start MainActivity at once. The poll then waits for the feeds before it prints the
 * main screen's labels.
 */
package edu.synevex.eclipse;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start runner (not part of the test suite): starts the launcher under Robolectric, grants location,
 * follows the splash and permission screens to MainActivity and prints what that screen shows.
 * Run with: mvn test -Dtest=StartApp (the README's start command points it at the local feed server).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the main looper's clock on three seconds, so that any delayed start the splash
        // posts within that time runs; the next line reads the intent it queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent toPermissions = shadowOf(app).getNextStartedActivity();
        Robolectric.buildActivity(PermissionsActivity.class, toPermissions).setup();
        Intent toMain = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The feeds arrive on Volley's threads and are delivered through the main looper
        for (int i = 0; i < 150 && (text(main, R.id.txtTimerSecond).isEmpty()
                || text(main, R.id.tvVideo_Title).isEmpty() || text(main, R.id.tvMap_Title).isEmpty()); i++) {
            // The loop runs at most 150 rounds of 100 ms, about 15 seconds, and stops once the
            // seconds, video title and map title all hold text. The real sleep lets the background
            // threads post their results, and the idle then runs what they posted.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("Video: " + text(main, R.id.tvVideo_Title));
        System.out.println("Map: " + text(main, R.id.tvMap_Title));
        System.out.println("Countdown: " + text(main, R.id.txtTimerDay) + " days " + text(main, R.id.txtTimerHour)
                + " h " + text(main, R.id.txtTimerMinute) + " min " + text(main, R.id.txtTimerSecond) + " s");
    }

    /**
     * Reads a label of the built activity; a view that is not a TextView would throw
     * ClassCastException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
