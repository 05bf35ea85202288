/*
 * Volley success callback that fills the program dialog shown over the Twitter screen with three
 * programs from the response's "Programs" object. All nine Name, Start_Time and Date values are
 * read before any view changes. A single missing key therefore ends the callback in the catch,
 * which shows a toast and leaves the dialog as it was. Each start time is joined to the activity's
 * liveDate and converted with its formatDateTime. The activity's typeface, programStartUtc,
 * program1..3LocalTime and timeZoneLabel fields are overwritten along the way.
 */
package edu.synevex.eclipse;

import android.app.Dialog;
import android.graphics.Typeface;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

class TwitterProgramInfoListener implements Response.Listener<JSONObject> {
    TwitterProgramInfoListener(TwitterActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Activity whose shared fields receive the results and whose helpers format dates and times.
     */
    final TwitterActivity activity;
    /**
     * Dialog holding the program layout; each view id used below must exist in it.
     */
    final Dialog dialog;

    @Override
    public void onResponse(JSONObject response) {

        String program1Name;
        String program1StartTime;
        String program1Date;
        String program2Name;
        String program2StartTime;
        String program2Date;
        String program3Name;
        String program3StartTime;
        String program3Date;

        Log.d(activity.TAG, response.toString());
        try {
            JSONObject programsObj = response.getJSONObject("Programs");

            // Eleven trailing spaces are appended, and nothing here checks for a blank name, so a
            // blank one shows as an empty title.
            program1Name = programsObj.getJSONObject("Program1").getString("Name") + "           ";
            program1StartTime = programsObj.getJSONObject("Program1").getString("Start_Time");
            program1Date = programsObj.getJSONObject("Program1").getString("Date");

            // Program2 and Program3 are required here: a missing object or key throws straight to
            // the catch.
            program2Name = programsObj.getJSONObject("Program2").getString("Name") + "           ";
            program2StartTime = programsObj.getJSONObject("Program2").getString("Start_Time");
            program2Date = programsObj.getJSONObject("Program2").getString("Date");

            program3Name = programsObj.getJSONObject("Program3").getString("Name") + "           ";
            program3StartTime = programsObj.getJSONObject("Program3").getString("Start_Time");
            program3Date = programsObj.getJSONObject("Program3").getString("Date");

            // The font is loaded from assets on each response and stored on the activity.
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Explo-Medi.otf");

            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
            dialogTitle.setTypeface(activity.typeface);

            TextView thisProgram1 = (TextView) dialog.findViewById(R.id.program1_title);
            // Titles keep the padding spaces when displayed.
            thisProgram1.setText(program1Name);
            thisProgram1.setTypeface(activity.typeface);

            // The raw UTC start time is shown as received, without validation.
            TextView program1StartTimeTextView = (TextView) dialog.findViewById(R.id.program1_utc);
            program1StartTimeTextView.setText(program1StartTime);
            program1StartTimeTextView.setTypeface(activity.typeface);

            // Program2 and Program3 rows are filled unconditionally, since their values were all
            // read above.
            TextView thisProgram2 = (TextView) dialog.findViewById(R.id.program2_title);
            thisProgram2.setText(program2Name);
            thisProgram2.setTypeface(activity.typeface);

            TextView program2StartTimeTextView = (TextView) dialog.findViewById(R.id.program2_utc);
            program2StartTimeTextView.setText(program2StartTime);
            program2StartTimeTextView.setTypeface(activity.typeface);

            TextView thisProgram3 = (TextView) dialog.findViewById(R.id.program3_title);
            thisProgram3.setText(program3Name);
            thisProgram3.setTypeface(activity.typeface);

            TextView program3StartTimeTextView = (TextView) dialog.findViewById(R.id.program3_utc);
            program3StartTimeTextView.setText(program3StartTime);
            program3StartTimeTextView.setTypeface(activity.typeface);

            Boolean daylightSavingsTime = false;

            Log.d(activity.TAG, "WhentoWatch LiveDate mylivedate = " + activity.liveDate);
            // A Start_Time of "17:15" gives liveDate followed by " 17:15:00". That matches the
            // "yyyy-MM-dd HH:mm:ss" pattern the parser below expects, provided liveDate is in
            // yyyy-MM-dd form.
            activity.programStartUtc = activity.liveDate + " " + program1StartTime + ":00";
            // programStartUtc is overwritten for Program2 and Program3 further down, so each
            // formatDateTime call must come right after its own reassignment.
            activity.program1LocalTime = activity.formatDateTime(activity.programStartUtc);

            // A UTC parser reads that string back into an instant solely for the daylight test.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateEclipseStarts = null;
            try {
                dateEclipseStarts = sdf.parse(activity.programStartUtc);
            } catch (Exception e) {
                // leave the date unset when it cannot be parsed
            }

            // Daylight time is judged from Program1's start only, and the resulting abbreviation
            // labels all three rows. An unset date counts as standard time.
            if (dateEclipseStarts != null && TimeZone.getDefault().inDaylightTime(dateEclipseStarts)) {
                daylightSavingsTime = true;
            }
            // The abbreviation comes from the device's default zone and the flag above, not from
            // the program data.
            activity.timeZoneLabel = TimeZone.getDefault().getDisplayName(daylightSavingsTime, TimeZone.SHORT);
            Log.d(activity.TAG, "WhentoWatch LiveDate timezone = " + activity.timeZoneLabel);

            TextView program1DateTextView = (TextView) dialog.findViewById(R.id.program1_date);
            // The raw Date string is formatted by the activity's formatDate; the local time shown
            // next to it was computed earlier.
            program1DateTextView.setText(activity.formatDate(program1Date));
            program1DateTextView.setTypeface(activity.typeface);
            TextView program1_local_datetimeTextView = (TextView) dialog.findViewById(R.id.program1_localdatetime);
            program1_local_datetimeTextView.setText(activity.program1LocalTime);
            program1_local_datetimeTextView.setTypeface(activity.typeface);
            TextView tz_label = (TextView) dialog.findViewById(R.id.program1_tz_label);
            tz_label.setText(activity.timeZoneLabel);
            tz_label.setTypeface(activity.typeface);

            // Program1's string is lost from here on; anything that needs it must read
            // program1LocalTime.
            activity.programStartUtc = activity.liveDate + " " + program2StartTime + ":00";
            Log.d(activity.TAG, "WhentoWatch LiveDate Program2 = " + activity.programStartUtc);
            TextView program2DateTextView = (TextView) dialog.findViewById(R.id.program2_date);
            program2DateTextView.setText(activity.formatDate(program2Date));
            program2DateTextView.setTypeface(activity.typeface);
            activity.program2LocalTime = activity.formatDateTime(activity.programStartUtc);
            TextView program2_local_datetimeTextView = (TextView) dialog.findViewById(R.id.program2_localdatetime);
            program2_local_datetimeTextView.setText(activity.program2LocalTime);
            program2_local_datetimeTextView.setTypeface(activity.typeface);
            TextView tz2_label = (TextView) dialog.findViewById(R.id.program2_tz_label);
            tz2_label.setText(activity.timeZoneLabel);
            tz2_label.setTypeface(activity.typeface);

            // Overwritten once more; after this line programStartUtc keeps Program3's string for
            // any later reader.
            activity.programStartUtc = activity.liveDate + " " + program3StartTime + ":00";
            Log.d(activity.TAG, "WhentoWatch LiveDate Program3 = " + activity.programStartUtc);
            TextView program3DateTextView = (TextView) dialog.findViewById(R.id.program3_date);
            program3DateTextView.setText(activity.formatDate(program3Date));
            program3DateTextView.setTypeface(activity.typeface);
            // Program3 follows the same order: date row, then local time from the just-built
            // string, then zone label.
            activity.program3LocalTime = activity.formatDateTime(activity.programStartUtc);
            TextView program3_local_datetimeTextView = (TextView) dialog.findViewById(R.id.program3_localdatetime);
            program3_local_datetimeTextView.setText(activity.program3LocalTime);
            program3_local_datetimeTextView.setTypeface(activity.typeface);
            TextView tz3_label = (TextView) dialog.findViewById(R.id.program3_tz_label);
            tz3_label.setText(activity.timeZoneLabel);
            tz3_label.setTypeface(activity.typeface);

        } catch (JSONException ex) {
            // Only the JSON reads at the top throw JSONException, so reaching here means no view
            // was changed; other exceptions are not caught.
            ex.printStackTrace();
            Toast.makeText(activity.getApplicationContext(),
                    "Error: " + ex.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

}
