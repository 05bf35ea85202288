/*
 * Reads Event1 from the calendar JSON and stores its start on the main activity as a UTC string.
 * It converts that string to local time with formatUtcToLocal, then opens the calendar editor with
 * a fixed 3 h 15 min event. Every failure ends in a long toast and no editor opens; the activity
 * is reached through the owning click listener.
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
 * Turns the calendar response into a prefilled event-insert screen for the device calendar, using
 * the first event only.
 */
class MainCalendarResponseListener implements Response.Listener<JSONObject> {
	
	final MainCalendarClickListener owner;
	
	MainCalendarResponseListener(MainCalendarClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {
		Log.d(owner.activity.TAG, response.toString());
		Log.d(owner.activity.TAG, "JSON Calendar response=" + response.toString());

		try {

			// Expected shape is {"Calendar":{"Event1":{"Title","Date","Start_Time","End_Time"}}};
			// any missing key throws and ends in the error toast below.
			JSONObject calendar = response.getJSONObject("Calendar");

			Log.d(owner.activity.TAG, "JSON Calendar array=" + calendar.toString());

			if (calendar != null) {

				// Event1 is looked up again for each field; a missing Event1 or key throws
				// JSONException at the first lookup that fails.
				String CalEventTitle   = calendar.getJSONObject("Event1").getString("Title");
				String CalEventDate    = calendar.getJSONObject("Event1").getString("Date");
				String CalEventStartTime = calendar.getJSONObject("Event1").getString("Start_Time");
				String CalEventEndTime = calendar.getJSONObject("Event1").getString("End_Time");
			
				Log.d(owner.activity.TAG, "JSON timehelp CalEventTitle = " + CalEventTitle);
				Log.d(owner.activity.TAG, "JSON timehelp CalEventDate = " + CalEventDate);  
				Log.d(owner.activity.TAG, "JSON timehelp CalEventStartTime = " + CalEventStartTime);  
				Log.d(owner.activity.TAG, "JSON timehelp CalEventEndTime = " + CalEventEndTime);		
											
				try {
					// Appends seconds to the start time; for a start time of "19:30" the string is
					// the liveDate text, a space, then "19:30:00".
					owner.activity.calendarStartUtc = owner.activity.liveDate + " " + CalEventStartTime + ":00";

					String CalEvent_start_local = owner.activity.formatUtcToLocal(owner.activity.calendarStartUtc);
					Log.d(owner.activity.TAG, "WhentoWatch timehelp CalEvent_start_local = " + CalEvent_start_local);

					// Must match the text formatUtcToLocal returns, such as "3/8/2016 7:30 PM"; a
					// mismatch throws ParseException, which shows an error toast instead of the
					// calendar.
					SimpleDateFormat startFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
					Date startDate;
					long startMillis = 0;
					// With no time zone set, the parser reads the text in the device's default
					// zone, so startMillis is the epoch instant of that local wall time.
					startDate = startFormat.parse(CalEvent_start_local);
					startMillis = startDate.getTime();

					// 10800000 ms is 3 h and 900000 ms is 15 min, so the event ends 11700000 ms
					// after it starts.
					long endMillis =  startMillis + 10800000 + 900000; // 3 hour and 15 minute duration
					Intent intent = new Intent(Intent.ACTION_EDIT);
					// ACTION_EDIT with the event item type opens the calendar editor. beginTime
					// and endTime are epoch milliseconds, and title and description prefill the
					// form.
					intent.setType("vnd.android.cursor.item/event");
					intent.putExtra("beginTime", startMillis);
					intent.putExtra("endTime", endMillis);
					intent.putExtra("title", CalEventTitle);
					intent.putExtra("description", "The Skyview Museum's live video coverage and telescopic views of the total solar eclipse.\n\nWatch with the Total Solar Eclipse app or online at https://www.skyviewmuseum.example/eclipse");
					// Started from the application context, which has no task of its own, so
					// NEW_TASK is required.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					owner.activity.getApplicationContext().startActivity(intent);

				} catch (ParseException e) {

					// Logged with its stack trace under the tag "log", then the message is shown
					// to the user.
					Log.e("log", e.getMessage(), e);
					Toast.makeText(owner.activity.getApplicationContext(),
							"Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
				}

			}
		} catch (JSONException e) {
			// A JSON failure skips the intent entirely: the stack trace goes to standard error and
			// the message to a toast.
			e.printStackTrace();
			Toast.makeText(owner.activity.getApplicationContext(),
					"Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
