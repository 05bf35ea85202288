/*
 * Tests the countdown, the When to watch dialog and the calendar entries on the main and Twitter
 * screens. Each test pins the JVM default time zone to America/Chicago and restores it afterwards,
 * so local times and the CDT label are fixed. Feeds are handed to the listeners as JSON built from
 * the shared constants, and expected instants come from the utc helper. The countdown is driven
 * directly through startCountdown with dates far in the past or future, so the results don't
 * depend on when the test runs.
 */
package edu.synevex.eclipse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4 (countdown), 5 (when to watch) and 6 (add to calendar). */
@RunWith(RobolectricTestRunner.class)
public class WhenToWatchTest {

    // The eclipse day, 08-21-17, from 17:15 to 20:30 UTC: long past
    static final String COUNTDOWN = "{\"Countdown\":{\"Countdown1\":{\"Date\":\"082117\","
            + "\"Start_Time\":\"17:15\",\"End_Time\":\"20:30\",\"Active\":\"Yes\"}}}";
    /**
     * Dates are MMddyy: 082117 is 21 August 2017, which the dialog shows as 8/21/2017.
     */
    static final String P1 = "\"Program1\":{\"Name\":\"Pre-show\",\"Start_Time\":\"17:15\",\"Date\":\"082117\"}";
    static final String P2 = "\"Program2\":{\"Name\":\"Totality\",\"Start_Time\":\"18:30\",\"Date\":\"082117\"}";
    static final String P3 = "\"Program3\":{\"Name\":\"Wrap-up\",\"Start_Time\":\"20:00\",\"Date\":\"082117\"}";

    /**
     * Holds the JVM-wide default so restoreZone can put it back; without that, later tests in the
     * same JVM would inherit Chicago.
     */
    private TimeZone savedZone;

    @Before
    public void fixZone() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago")); // UTC-5 in August (CDT)
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Generic, so one helper builds either MainActivity or TwitterActivity with the first video
     * and autoplay off.
     */
    static <T extends Activity> T start(Class<T> cls) {
        Intent intent = new Intent().putExtra("currentvideo", "0").putExtra("startvideo", "no");
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String text(Object host, int id) {
        // Dialog and Activity share no findViewById supertype, so the host is tested and cast; any
        // other type throws ClassCastException. Trimming lets labels compare without surrounding
        // whitespace.
        View v = host instanceof Dialog ? ((Dialog) host).findViewById(id) : ((Activity) host).findViewById(id);
        return ((TextView) v).getText().toString().trim();
    }

    static void assertTimerHidden(Activity a) {
        for (int id : new int[] {R.id.txtTimerDay, R.id.txtTimerHour, R.id.txtTimerMinute, R.id.txtTimerSecond,
                R.id.tvhappyevent, R.id.howtowatch}) {
            // After the event, all four counters, the happy-event label and the watch icon must be
            // GONE.
            assertEquals(View.GONE, a.findViewById(id).getVisibility());
        }
        NavigationView nav = (NavigationView) a.findViewById(R.id.nav_view);
        // The drawer's time help item is hidden as well.
        assertFalse(nav.getMenu().findItem(R.id.nav_timehelp).isVisible());
    }

    static Dialog openTimeHelp(MainActivity main) {
        NavigationView nav = (NavigationView) main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_timehelp));
        // Calling onNavigationItemSelected directly skips opening the drawer; the dialog it shows
        // is the latest one Robolectric recorded.
        return ShadowDialog.getLatestDialog();
    }

    static long utc(int year, int month, int day, int hour, int minute) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // clear() wipes the current seconds and milliseconds, which set() would otherwise keep.
        // Months are zero-based, so Calendar.AUGUST is 7.
        c.clear();
        c.set(year, month, day, hour, minute);
        return c.getTimeInMillis();
    }

    @Test
    public void countdownFeedHidesTheTimerAfterTheEvent() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The 2017 window ended long ago, so one simulated second of the timer is enough for the
        // end phase to hide everything.
        new MainLiveDateListener(main).onResponse(new JSONObject(COUNTDOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTimerHidden(main);
    }

    @Test
    public void countdownPhasesAndActiveFlag() throws Exception {
        MainActivity main = start(MainActivity.class);
        // Not "Yes": no timer starts, the views keep their state
        new MainLiveDateListener(main).onResponse(new JSONObject(COUNTDOWN.replace("Yes", "No")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.txtTimerDay).getVisibility());

        // Before the start: days/hours/minutes/seconds left
        tick(main, "2099-01-05 12:00", "2099-01-05 15:00");
        // Seconds left until the 2099 start, taken slightly after the screen's tick.
        long left = (utc(2099, Calendar.JANUARY, 5, 12, 0) - System.currentTimeMillis()) / 1000;
        long shown = 0; // ((days * 24 + hours) * 60 + minutes) * 60 + seconds
        for (int id : new int[] {R.id.txtTimerDay, R.id.txtTimerHour, R.id.txtTimerMinute, R.id.txtTimerSecond}) {
            // Rebuilds the total seconds from the four fields: hours multiply by 24, minutes and
            // seconds by 60. For example, 1 d 2 h 3 min 4 s gives ((1×24+2)×60+3)×60+4 = 93784.
            shown = shown * (id == R.id.txtTimerHour ? 24 : 60) + Long.parseLong(text(main, id));
        }
        // Two seconds of slack cover the clock moving on between the screen's tick and this
        // computation.
        assertTrue("shown " + shown + " left " + left, Math.abs(shown - left) <= 2);
        // Its icon opens When to watch (LiveClickListener)
        main.findViewById(R.id.howtowatch).performClick();
        // The dialog is recognised as When to watch by its calendar button label.
        assertEquals("Add to calendar", text(ShadowDialog.getLatestDialog(), R.id.buttonCalendar));

        // Between start and end
        tick(main, "2000-01-05 12:00", "2099-01-05 15:00");
        // Start past and end future: the seconds field carries the live label, the day field is
        // hidden and the watch icon stays.
        assertEquals("LIVE NOW", text(main, R.id.txtTimerSecond));
        assertEquals(View.GONE, main.findViewById(R.id.txtTimerDay).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.howtowatch).getVisibility());

        // After the end
        tick(main, "2000-01-05 12:00", "2000-01-05 15:00");
        // Both ends past: the same hidden state as after the 2017 feed.
        assertTimerHidden(main);
    }

    private static void tick(MainActivity main, String startUtc, String endUtc) {
        // handler is null before any countdown has run; clearing it keeps two timers from writing
        // the same views.
        if (main.handler != null) {
            main.handler.removeCallbacksAndMessages(null); // stop the previous timer
        }
        main.startCountdown(startUtc, endUtc, null);
        // One simulated second lets the first tick run and update the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void countdownFeedOnTwitterScreen() throws Exception {
        TwitterActivity twitter = start(TwitterActivity.class);
        // The Twitter screen's listener must reach the same end state as the main one.
        new TwitterLiveDateListener(twitter).onResponse(new JSONObject(COUNTDOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTimerHidden(twitter);
    }

    @Test
    public void drawerItemShowsWhenToWatch() throws Exception {
        MainActivity main = start(MainActivity.class);
        new MainLiveDateListener(main).onResponse(new JSONObject(COUNTDOWN));
        Dialog dialog = openTimeHelp(main);
        assertTrue(dialog.isShowing());
        // The listener fills the dialog that is already showing.
        new MainProgramInfoListener(main, dialog).onResponse(
                new JSONObject("{\"Programs\":{" + P1 + "," + P2 + "," + P3 + "}}"));
        assertEquals("Pre-show", text(dialog, R.id.program1_title));
        assertEquals("17:15", text(dialog, R.id.program1_utc));
        assertEquals("8/21/2017", text(dialog, R.id.program1_date));
        // 17:15 UTC on 8/21/2017 is 12:15 PM in Chicago, at UTC−5 under daylight saving; likewise
        // 18:30 becomes 1:30 PM and 20:00 becomes 3:00 PM.
        assertEquals("8/21/2017 12:15 PM", text(dialog, R.id.program1_localdatetime));
        assertEquals("CDT", text(dialog, R.id.program1_tz_label));
        assertEquals("Totality", text(dialog, R.id.program2_title));
        assertEquals("8/21/2017 1:30 PM", text(dialog, R.id.program2_localdatetime));
        assertEquals("Wrap-up", text(dialog, R.id.program3_title));
        assertEquals("8/21/2017 3:00 PM", text(dialog, R.id.program3_localdatetime));
    }

    // Opened before the countdown feed gives the date: the rows still fill on both screens
    @Test
    public void programsFillBeforeTheCountdownFeed() throws Exception {
        JSONObject programs = new JSONObject("{\"Programs\":{" + P1 + "," + P2 + "," + P3 + "}}");
        MainActivity main = start(MainActivity.class);
        Dialog dialog = openTimeHelp(main);
        // No countdown feed has been given on either screen before the programs arrive.
        new MainProgramInfoListener(main, dialog).onResponse(programs);
        assertEquals("8/21/2017", text(dialog, R.id.program1_date));
        TwitterActivity twitter = start(TwitterActivity.class);
        NavigationView nav = (NavigationView) twitter.findViewById(R.id.nav_view);
        twitter.onNavigationItemSelected(nav.getMenu().findItem(R.id.nav_timehelp));
        dialog = ShadowDialog.getLatestDialog();
        new TwitterProgramInfoListener(twitter, dialog).onResponse(programs);
        assertEquals("8/21/2017", text(dialog, R.id.program3_date));
    }

    @Test
    public void missingProgramsLeaveRowsOrShowError() throws Exception {
        MainActivity main = start(MainActivity.class);
        new MainLiveDateListener(main).onResponse(new JSONObject(COUNTDOWN));
        // Program2 missing: its row stays empty, Program3 still fills
        Dialog dialog = openTimeHelp(main);
        new MainProgramInfoListener(main, dialog).onResponse(new JSONObject("{\"Programs\":{" + P1 + "," + P3 + "}}"));
        assertEquals("", text(dialog, R.id.program2_title));
        assertEquals("", text(dialog, R.id.program2_localdatetime));
        assertEquals("Wrap-up", text(dialog, R.id.program3_title));
        // Program1 missing: an error toast, the dialog untouched
        dialog = openTimeHelp(main);
        new MainProgramInfoListener(main, dialog).onResponse(new JSONObject("{\"Programs\":{" + P2 + "," + P3 + "}}"));
        // Only the prefix is checked, since the rest of the toast is the failure's message.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertEquals("", text(dialog, R.id.program1_title));
        assertEquals("", text(dialog, R.id.program2_title));
    }

    @Test
    public void calendarButtonOpensTheCalendarEditScreen() throws Exception {
        MainActivity main = start(MainActivity.class);
        new MainLiveDateListener(main).onResponse(new JSONObject(COUNTDOWN));
        View button = openTimeHelp(main).findViewById(R.id.buttonCalendar);
        // The click starts the calendar request; the listener is then taken out so the response
        // can be fed to it directly.
        button.performClick();
        MainCalendarClickListener click = (MainCalendarClickListener) shadowOf(button).getOnClickListener();
        // 18:30 UTC is 1:30 PM in Chicago: read back as 13:30, not 01:30 ("hh:mm a", not "HH:mm a")
        new MainCalendarResponseListener(click).onResponse(new JSONObject("{\"Calendar\":{\"Event1\":{"
                + "\"Title\":\"Eclipse live\",\"Date\":\"082117\",\"Start_Time\":\"18:30\",\"End_Time\":\"21:45\"}}}"));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        // This MIME type addresses the calendar's event editor.
        assertEquals("vnd.android.cursor.item/event", intent.getType());
        assertEquals("Eclipse live", intent.getStringExtra("title"));
        assertEquals(utc(2017, Calendar.AUGUST, 21, 18, 30), intent.getLongExtra("beginTime", 0));
        // 21:45 UTC is 4:45 PM in Chicago, so the end time checks the same round trip as the
        // start.
        assertEquals(utc(2017, Calendar.AUGUST, 21, 21, 45), intent.getLongExtra("endTime", 0));
    }

    @Test
    public void settingsButtonAddsTheFixedAllDayEvent() {
        // Built without extras; the event's date comes from the screen itself, not from a feed.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.add_to_calendar).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, intent.getAction());
        assertTrue(intent.getBooleanExtra("allDay", false));
        long midnight = utc(2017, Calendar.AUGUST, 21, 5, 0); // local midnight of 08-21-2017 in Chicago
        assertEquals(midnight, intent.getLongExtra("beginTime", 0));
        // The end is one hour (3600000 ms) after local midnight, even though the event is flagged
        // all-day.
        assertEquals(midnight + 3600000, intent.getLongExtra("endTime", 0));
        assertTrue(intent.getStringExtra("title").startsWith("Total Solar Eclipse"));
    }
}
