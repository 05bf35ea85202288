/*
 * A repeating one-second tick compares the device clock with an event's UTC start and end, and
 * switches the activity's countdown views among three states: counting down, live, and ended. Each
 * run reposts itself on the activity's handler before doing any other work. As a result the loop
 * keeps going even after a parse failure, until its callbacks are removed from that handler. The
 * start and end strings must be in "yyyy-MM-dd HH:mm" form, because seconds and the zone are
 * appended before parsing.
 */
package edu.synevex.eclipse;

import android.support.design.widget.NavigationView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class CountdownUpdater implements Runnable {

    CountdownUpdater(MainActivity activity, String startTime, String endTime) {
        this.activity = activity;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    final MainActivity activity;
    /**
     * Event start in UTC as "yyyy-MM-dd HH:mm"; the countdown runs until this instant.
     */
    final String startTime;
    /**
     * Event end in the same form; the live state lasts from the start until this instant.
     */
    final String endTime;

    @Override
    public void run() {

        long day;
        long hour;
        long minute;
        long second;

        // Run again in one second to keep the countdown timer current
		activity.handler.postDelayed(this, 1000);
		// Parse errors and any other exception are printed and the tick ends there; the repost
		// above has already queued the next try.
		try {
            // Set up date formatter
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US);

			// These date strings are in UTC
			Date curCalDate = formatter.parse(startTime+":00 UTC");

            Date curCalDateEnd = formatter.parse(endTime+":00 UTC");

            // Determine the local device time: get the current date and time
			Date curDate = new Date();

			// The start instant itself still counts as countdown, since only a time strictly after
			// the start leaves this branch.
			if(!curDate.after(curCalDate)) {
                // Use this outcome for event_start_datetime - NOW > 0
                // This is the countdown to umbral shadow
                activity.happyEventText.setVisibility(View.VISIBLE);
                activity.secondText.setVisibility(View.VISIBLE);
                activity.findViewById(R.id.txtTimerDay).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.txt_TimerDay).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.txtTimerHour).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.txt_TimerHour).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.txtTimerMinute).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.txt_TimerMinute).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.txt_TimerSecond).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.howtowatch).setVisibility(View.VISIBLE);

                long diff = curCalDate.getTime() - curDate.getTime();

                // Calculate the number of days, hours, minutes and seconds until Moon shadow
                day = diff / (24 * 60 * 60 * 1000);
                // Each step strips the whole units already counted. A diff of 90,061,000 ms gives
                // 1 day, leaving 3,661,000, then 1 hour, leaving 61,000, then 1 minute and 1
                // second; integer division drops the leftover milliseconds.
                diff -= day * 24 * 60 * 60 * 1000;
                hour = diff / (60 * 60 * 1000);
                diff -= hour * 60 * 60 * 1000;
                minute = diff / (60 * 1000);
                diff -= minute * 60 * 1000;
                second = diff / 1000;

                // Values are padded to two digits; a count of 100 days or more shows all its
                // digits.
                activity.dayText.setText(String.format(Locale.US, "%02d", day));
                activity.hourText.setText(String.format(Locale.US, "%02d", hour));
                activity.minuteText.setText(String.format(Locale.US, "%02d", minute));
                activity.secondText.setText(String.format(Locale.US, "%02d", second));

			} else if(curDate.before(curCalDateEnd)) {
                // Use this outcome for event_end_datetime - NOW > 0
                // This happens during the eclipse
                activity.happyEventText.setVisibility(View.VISIBLE);
                activity.happyEventText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                // The seconds field doubles as the live label.
                activity.secondText.setText("LIVE NOW");
                activity.hideCountdownViews();

			} else {
                // Use this outcome for NOW > event_end_datetime
                // This happens after the eclipse has happened
                activity.happyEventText.setVisibility(View.GONE);
                activity.secondText.setVisibility(View.GONE);
                activity.findViewById(R.id.txtTimerDay).setVisibility(View.GONE);
                activity.findViewById(R.id.txt_TimerDay).setVisibility(View.GONE);
                activity.findViewById(R.id.txtTimerHour).setVisibility(View.GONE);
                activity.findViewById(R.id.txt_TimerHour).setVisibility(View.GONE);
                activity.findViewById(R.id.txtTimerMinute).setVisibility(View.GONE);
                activity.findViewById(R.id.txt_TimerMinute).setVisibility(View.GONE);
                activity.findViewById(R.id.txt_TimerSecond).setVisibility(View.GONE);
                activity.findViewById(R.id.howtowatch).setVisibility(View.GONE);

			}

            // Until the event has ended, show the how-to-watch button
            if(curDate.before(curCalDateEnd)) {

                // While the event has not ended, every tick looks up the button again and attaches
                // a fresh LiveClickListener wrapping this updater.
                activity.shareIcon = (ImageView) activity.findViewById(R.id.howtowatch);
                activity.shareIcon.setImageResource(R.drawable.ic_event_white_24dp);
                activity.shareIcon.setVisibility(View.VISIBLE);
                activity.shareIcon.setOnClickListener(new LiveClickListener(this));

            } else {
                activity.findViewById(R.id.howtowatch).setVisibility(View.GONE);
                // After the end, the drawer's time-help entry is hidden as well.
                NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
                Menu navMenu = navigationView.getMenu();
                MenuItem navItem = navMenu.findItem(R.id.nav_timehelp);
                navItem.setVisible(false);
            }
		} catch(Exception ex) {
			ex.printStackTrace();
        }
	}
}
