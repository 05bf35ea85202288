/*
 * Runs on the Volley response for the Twitter screen. It reads the first event from the JSON,
 * converts its start time to local text through the activity's formatDateTime and derives an end
 * time, then launches a calendar edit intent. A JSON error or a date parse error ends in a long
 * error toast, and no intent is started; the activity is reached through the owning click
 * listener.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Twitter screen: turns the calendar response into a prefilled event-insert screen for the device
 * calendar, using the first event only.
 */
class CalendarResponseListener implements Response.Listener<JSONObject> {

    final CalendarClickListener owner;

    CalendarResponseListener(CalendarClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The whole response is logged before parsing, so malformed data still shows in the log
        // when parsing fails.
        Log.d(owner.activity.TAG, "JSON Calendar response=" + response.toString());

        try {
            // Expected shape is {"Calendar":{"Event1":{"Title","Date","Start_Time","End_Time"}}};
            // any missing key throws and ends in the error toast below.
            JSONObject event = response.getJSONObject("Calendar").getJSONObject("Event1");
            String calEventTitle = event.getString("Title");
            String calEventDate = event.getString("Date");
            String calEventStartTime = event.getString("Start_Time");
            String calEventEndTime = event.getString("End_Time");
            Log.d(owner.activity.TAG, "JSON timehelp CalEventTitle = " + calEventTitle);
            Log.d(owner.activity.TAG, "JSON timehelp CalEventDate = " + calEventDate);
            Log.d(owner.activity.TAG, "JSON timehelp CalEventStartTime = " + calEventStartTime);
            Log.d(owner.activity.TAG, "JSON timehelp CalEventEndTime = " + calEventEndTime);

            try {
                // The event starts at Start_Time (UTC) on the live date, shown in local time
                String calEventStartLocal = owner.activity.formatDateTime(
                        owner.activity.liveDate + " " + calEventStartTime + ":00");
                Log.d(owner.activity.TAG, "WhentoWatch timehelp CalEvent_start_local = " + calEventStartLocal);

                // Matches the 12-hour text formatDateTime returns, such as "3/08/2016 07:30 PM"; a
                // mismatch throws ParseException, which shows an error toast instead of the calendar.
                Date startDate = new SimpleDateFormat("MM/dd/yyyy hh:mm a").parse(calEventStartLocal);
                // With no time zone set, SimpleDateFormat reads the text in the device's default
                // zone, so getTime is the epoch instant of that local wall time.
                long startMillis = startDate.getTime();
                // 10800000 ms is 3 h and 900000 ms is 15 min, so a 19:30 start ends at 22:45.
                long endMillis = startMillis + 10800000 + 900000; // 3 hour and 15 minute duration

                // ACTION_EDIT with the event item MIME type opens a calendar editor prefilled from
                // the beginTime, endTime, title and description extras; both times are epoch
                // milliseconds.
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra("beginTime", startMillis);
                intent.putExtra("endTime", endMillis);
                intent.putExtra("title", calEventTitle);
                intent.putExtra("description", "The Skyview Museum's live video coverage and telescopic views of the total solar eclipse.\n\nWatch with the Total Solar Eclipse app or online at https://www.skyviewmuseum.example/eclipse");
                // Started from the application context, which has no task of its own, so NEW_TASK
                // is required.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                owner.activity.getApplicationContext().startActivity(intent);
            } catch (ParseException e) {
                // A parse failure is logged with its stack trace under the tag "log", then its
                // message is shown to the user; nothing is retried.
                Log.e("log", e.getMessage(), e);
                Toast.makeText(owner.activity.getApplicationContext(),
                        "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            // A JSON failure skips the date step entirely, so no calendar screen opens.
            e.printStackTrace();
            Toast.makeText(owner.activity.getApplicationContext(),
                    "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
