/*
 * Drives a once-per-second countdown on a TwitterActivity. Each run reschedules itself on the
 * activity's handler, parses the start and end times as UTC, and switches the timer views between
 * three states. Before the start it shows the days, hours, minutes and seconds remaining. Between
 * start and end it shows LIVE NOW, and after the end it hides the timer views. Until the end it
 * also shows the how-to-watch icon, wired to a CountdownClickListener; after the end it hides that
 * icon and the time help menu entry. The runnable has to be posted once to begin, and the shown
 * code never removes it from the handler.
 */
package edu.synevex.eclipse;

import android.support.design.widget.NavigationView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class CountdownRunnable implements Runnable
{
	/**
	 * Supplies the handler used for rescheduling and every view this runnable shows, hides or
	 * fills.
	 */
	final TwitterActivity activity;
	/**
	 * Expected as "yyyy-MM-dd HH:mm" with no seconds or zone, because run appends ":00 UTC" before
	 * parsing; endTime follows the same rule.
	 */
	final String startTime;
	final String endTime;

	CountdownRunnable(final TwitterActivity activity, final String startTime, final String endTime)
	{
		this.activity = activity;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	/**
	 * Reposting comes first, so the next tick is already queued even when parsing below throws and
	 * the rest of this run is skipped.
	 */
	@Override
	public void run()
	{
		// Refresh once per second
		activity.handler.postDelayed(this, 1000L);

		try
		{
			// The pattern and Locale.US fix the parse to ASCII digits and a literal zone name,
			// whatever the device locale is.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z", Locale.US);
			Date dateStartTime = sdf.parse(this.startTime + ":00 UTC");
			Date dateEndTime = sdf.parse(this.endTime + ":00 UTC");
			Date currentTime = new Date();

			// All four units are derived from one millisecond difference by repeated division and
			// subtraction.
			long different, elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds;

			// If we haven't passed the event time
			if (!currentTime.after(dateStartTime))
			{
				// At exactly the start instant the countdown branch still runs, because only a
				// time strictly after the start leaves it, so the display reads all zeros for that
				// tick.
				different = dateStartTime.getTime() - currentTime.getTime();

				// Each tick sets these views visible again, which undoes any GONE left by an
				// earlier tick.
				activity.happyEventText.setVisibility(View.VISIBLE);
				activity.timerSecondText.setVisibility(View.VISIBLE);
				activity.findViewById(R.id.txtTimerDay).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.txt_TimerDay).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.txtTimerHour).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.txt_TimerHour).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.txtTimerMinute).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.txt_TimerMinute).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.txt_TimerSecond).setVisibility(View.VISIBLE);
				activity.findViewById(R.id.howtowatch).setVisibility(View.VISIBLE);

				// Worked example: a difference of 90061000 ms gives 1 day, leaving 3661000; then 1
				// hour, leaving 61000; then 1 minute, leaving 1000; then 1 second.
				elapsedDays    = different / 86400000L;
				different      = different - (elapsedDays * 86400000L);
				elapsedHours   = different / 3600000L;
				different      = different - (elapsedHours * 3600000L);
				elapsedMinutes = different / 60000L;
				different      = different - (elapsedMinutes * 60000L);
				elapsedSeconds = different / 1000L;

				// "%02d" pads to two digits but never truncates, so 123 days shows as 123.
				activity.timerDayText.setText	(String.format(Locale.US, "%02d", elapsedDays));
				activity.timerHourText.setText	(String.format(Locale.US, "%02d", elapsedHours));
				activity.timerMinuteText.setText(String.format(Locale.US, "%02d", elapsedMinutes));
				activity.timerSecondText.setText(String.format(Locale.US, "%02d", elapsedSeconds));
			} else if (currentTime.before(dateEndTime))
			{
				// Live phase: from just after the start until before the end, the seconds field
				// carries the LIVE NOW text instead of a number.
				activity.happyEventText.setVisibility(View.VISIBLE);
				activity.happyEventText.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
				activity.timerSecondText.setText("LIVE NOW");
				activity.hideCountdownViews();
			} else
			{
				// After the end every timer view, including the how-to-watch icon, is set GONE.
				activity.happyEventText.setVisibility(View.GONE);
				activity.timerSecondText.setVisibility(View.GONE);
				activity.findViewById(R.id.txtTimerDay).setVisibility(View.GONE);
				activity.findViewById(R.id.txt_TimerDay).setVisibility(View.GONE);
				activity.findViewById(R.id.txtTimerHour).setVisibility(View.GONE);
				activity.findViewById(R.id.txt_TimerHour).setVisibility(View.GONE);
				activity.findViewById(R.id.txtTimerMinute).setVisibility(View.GONE);
				activity.findViewById(R.id.txt_TimerMinute).setVisibility(View.GONE);
				activity.findViewById(R.id.txt_TimerSecond).setVisibility(View.GONE);
				activity.findViewById(R.id.howtowatch).setVisibility(View.GONE);
			}

			// Adds the "How to watch" icon
			if (currentTime.before(dateEndTime))
			{
				// Show help icon for the timer
				activity.howToWatchIcon = (ImageView) activity.findViewById(R.id.howtowatch);
				// A new CountdownClickListener replaces the previous one on every tick before the
				// end.
				activity.howToWatchIcon.setImageResource(R.drawable.ic_event_white_24dp);
				activity.howToWatchIcon.setVisibility(View.VISIBLE);
				activity.howToWatchIcon.setOnClickListener(new CountdownClickListener(this));
			} else
			{
				// This branch uses the icon reference stored on the activity by an earlier tick,
				// and also hides the time help entry in the drawer menu.
				activity.howToWatchIcon.setVisibility(View.GONE);
				NavigationView navigationView = (NavigationView) activity.findViewById(R.id.nav_view);
				navigationView.getMenu().findItem(R.id.nav_timehelp).setVisible(false);
			}

		} catch (Exception e) {
			// Any parse or view error is only printed, and the tick already posted above keeps the
			// loop running.
			e.printStackTrace();
		}
	}
}
