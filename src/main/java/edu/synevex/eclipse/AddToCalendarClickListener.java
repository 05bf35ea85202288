/*
 * A click handler that opens the calendar's new-event editor for the eclipse webcast. It fills the
 * editor with an all-day event whose start is parsed from a fixed date string.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class AddToCalendarClickListener implements View.OnClickListener {

    private final SettingsActivity activity;

    AddToCalendarClickListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SimpleDateFormat df = new SimpleDateFormat("M-d-yyyy", Locale.US);
        Date date;
        try {
            // The "M-d-yyyy" pattern also accepts two-digit fields such as "08". Parsing uses the
            // device's default time zone, so the start is local midnight of that day. A
            // ParseException skips the intent and is only logged.
            date = df.parse("08-21-2017");
            long startTime = date.getTime();
            long endTime = System.currentTimeMillis();
            Log.v("2017Date milli:", "" + startTime);

            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setType("vnd.android.cursor.item/event");
            intent.putExtra("beginTime", startTime);
            intent.putExtra("allDay", true);
            // 60 * 60 * 1000 = 3,600,000 ms, so the end is one hour after the start.
            intent.putExtra("endTime", startTime + 60 * 60 * 1000);
            intent.putExtra("title", "Total Solar Eclipse: Live from the USA)");
            intent.putExtra("description", "The Science Center's live webcast with live coverage and telescopic views");
            activity.startActivity(intent);

        } catch (ParseException e) {
            Log.e("log", e.getMessage(), e);
        }
    }
}
