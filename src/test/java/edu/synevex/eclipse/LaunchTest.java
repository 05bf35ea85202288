/*
 * Robolectric tests of the launch path: the splash hands off to the permissions screen after its
 * delay, and that screen goes on to the main screen once fine location is granted.
 * splashToPermissions drives and checks the first hop and returns its intent, which each test
 * feeds into a fresh PermissionsActivity. assertMainStarted then checks the second hop. Started
 * activities are read from the application's queue oldest first, so each read consumes one intent.
 */
package edu.synevex.eclipse;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent splashToPermissions() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing has started before the looper advances, which shows the hand-off waits for the
        // splash delay.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Advancing the paused main looper by two seconds runs the delayed runnable. A shorter
        // idle would leave the started queue empty and the next read null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent toPermissions = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionsActivity.class.getName(), toPermissions.getComponent().getClassName());
        // The splash always opens video 0 with autoplay, and assertMainStarted checks that these
        // extras reach the main screen unchanged.
        assertEquals("0", toPermissions.getStringExtra("currentvideo"));
        assertEquals("yes", toPermissions.getStringExtra("startvideo"));
        return toPermissions;
    }

    private void assertMainStarted(PermissionsActivity permissions) {
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals("0", toMain.getStringExtra("currentvideo"));
        assertEquals("yes", toMain.getStringExtra("startvideo"));
        assertTrue(permissions.isFinishing());
    }

    // Job 1: splash, then location already granted: straight on to MainActivity
    @Test
    public void grantedLaunchOpensMain() {
        // The permission is granted before the splash runs, so the permissions screen sees it at
        // creation and starts the main screen without asking.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION);
        Intent toPermissions = splashToPermissions();
        assertMainStarted(Robolectric.buildActivity(PermissionsActivity.class, toPermissions).setup().get());
    }

    // Job 1: refused: the dialog's retry asks again; granting then goes on to MainActivity
    @Test
    public void refusedLocationRetryAsksAgain() {
        PermissionsActivity permissions =
                Robolectric.buildActivity(PermissionsActivity.class, splashToPermissions()).setup().get();
        PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertEquals(ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // Clearing the queue drops the permission prompt's intent, so it is not read as the next
        // screen later.
        shadowOf(app).clearNextStartedActivities(); // the system's permission request

        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PERMISSION_DENIED});
        // A refusal shows an explanation dialog and starts no screen.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button click can post work, so the looper is idled before reading the new request.
        shadowOf(Looper.getMainLooper()).idle();
        PermissionsRequest retry = shadowOf(permissions).getLastRequestedPermission();
        // The retry asks with request code 3, and the grant below answers with that same code.
        assertEquals(3, retry.requestCode);
        assertEquals(ACCESS_FINE_LOCATION, retry.requestedPermissions[0]);
        shadowOf(app).clearNextStartedActivities();

        permissions.onRequestPermissionsResult(3, retry.requestedPermissions, new int[]{PERMISSION_GRANTED});
        assertMainStarted(permissions);
    }
}
