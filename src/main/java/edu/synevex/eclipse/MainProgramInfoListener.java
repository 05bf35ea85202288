/*
 * Volley success callback that fills a schedule dialog with up to three programs from the
 * response's "Programs" object, each carrying Name, Start_Time and Date. Program1 is required: if
 * it or the Programs object is missing, the outer catch shows a toast before any view has changed.
 * Program2 and Program3 are each read in their own try, so a gap there blanks only that program's
 * date and leaves its rows to the checks further down. Start times are taken as UTC on the
 * activity's liveDate and converted with formatUtcToLocal. Along the way the listener writes the
 * activity's shared typeface, programStartUtc, program1..3LocalTime and timeZoneLabel fields.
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

class MainProgramInfoListener implements Response.Listener<JSONObject> {
    MainProgramInfoListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    final MainActivity activity;
    /**
     * The dialog holding the program layout; every view id used below must exist in it.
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

            // A missing "Programs" object ends the whole callback at the outer catch.
            JSONObject programsObj = response.getJSONObject("Programs");

            // Eleven trailing spaces are appended, so even a blank Name yields a non-empty string;
            // the Program1 check below trims before testing.
            program1Name = programsObj.getJSONObject("Program1").getString("Name") + "           ";
            program1StartTime = programsObj.getJSONObject("Program1").getString("Start_Time");
            program1Date = programsObj.getJSONObject("Program1").getString("Date");

            // Fields read before a failure keep their values
            program2Name = "";
            program2StartTime = "";
            try {
                program2Name = programsObj.getJSONObject("Program2").getString("Name") + "           ";
                program2StartTime = programsObj.getJSONObject("Program2").getString("Start_Time");
                program2Date = programsObj.getJSONObject("Program2").getString("Date");
            } catch (JSONException e) {
                // program2Date must be definitely assigned on every path before its use below;
                // blanking it skips this program's date, local-time and zone rows even when its
                // name was read.
                program2Date = "";
                e.printStackTrace();
            }

            program3Name = "";
            program3StartTime = "";
            try {
                program3Name = programsObj.getJSONObject("Program3").getString("Name") + "           ";
                program3StartTime = programsObj.getJSONObject("Program3").getString("Start_Time");
                program3Date = programsObj.getJSONObject("Program3").getString("Date");
            } catch (JSONException e) {
                program3Date = "";
                e.printStackTrace();
            }

            // The font is loaded from assets on every response and stored on the activity.
            activity.typeface = Typeface.createFromAsset(activity.getAssets(), "fonts/Explo-Medi.otf");

            TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
            dialogTitle.setTypeface(activity.typeface);

            TextView thisProgram1 = (TextView) dialog.findViewById(R.id.program1_title);

            // A blank Program1 name shows a placeholder and leaves the UTC fields as they were;
            // the date row further down is decided separately by Date.
            if(program1Name.trim().equals("")) {
                thisProgram1.setText("Check back for updated information");
            } else {
                thisProgram1.setText(program1Name);
                thisProgram1.setTypeface(activity.typeface);

                TextView program1StartTimeTextView = (TextView) dialog.findViewById(R.id.program1_utc);
                program1StartTimeTextView.setText(program1StartTime);
                program1StartTimeTextView.setTypeface(activity.typeface);

                // Label the start time as UTC
                TextView program1UTCTextView = (TextView) dialog.findViewById(R.id.program1_utc_label);
                program1UTCTextView.setText("UTC");
                program1UTCTextView.setTypeface(activity.typeface);
            }

            // No trim here: a Program2 whose Name is present but blank still passes, because the
            // padding makes it non-empty, and its rows are filled with the spaces and its start
            // time.
            if(!program2Name.equals("")) {
                TextView thisProgram2 = (TextView) dialog.findViewById(R.id.program2_title);
                thisProgram2.setText(program2Name);
                thisProgram2.setTypeface(activity.typeface);

                TextView program2StartTimeTextView = (TextView) dialog.findViewById(R.id.program2_utc);
                program2StartTimeTextView.setText(program2StartTime);
                program2StartTimeTextView.setTypeface(activity.typeface);

                // Label the start time as UTC
                TextView program2UTCTextView = (TextView) dialog.findViewById(R.id.program2_utc_label);
                program2UTCTextView.setText("UTC");
                program2UTCTextView.setTypeface(activity.typeface);
            }

            // Same test as for Program2, so a present but blank name also fills these rows.
            if(!program3Name.equals("")) {
                TextView thisProgram3 = (TextView) dialog.findViewById(R.id.program3_title);
                thisProgram3.setText(program3Name);
                thisProgram3.setTypeface(activity.typeface);

                TextView program3StartTimeTextView = (TextView) dialog.findViewById(R.id.program3_utc);
                program3StartTimeTextView.setText(program3StartTime);
                program3StartTimeTextView.setTypeface(activity.typeface);

                // Label the start time as UTC
                TextView program3UTCTextView = (TextView) dialog.findViewById(R.id.program3_utc_label);
                program3UTCTextView.setText("UTC");
                program3UTCTextView.setTypeface(activity.typeface);
            }

            Boolean daylightSavingsTime = false;

            Log.d(activity.TAG, "WhentoWatch LiveDate mylivedate = " + activity.liveDate);
            // liveDate supplies the date part: a start time of "17:15" gives "<liveDate>
            // 17:15:00", the pattern the UTC parser expects.
            activity.programStartUtc = activity.liveDate + " " + program1StartTime + ":00";
            // Program1's local time is computed whether or not its Date is present, while Program2
            // and Program3 compute theirs only inside their date checks.
            activity.program1LocalTime = activity.formatUtcToLocal(activity.programStartUtc);

            // A second parser, set to UTC, reads the same string back into an instant solely for
            // the daylight test below.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date dateEclipseStarts = null;
            try {
                dateEclipseStarts = sdf.parse(activity.programStartUtc);
            } catch (Exception e) {
                // leave the date unset when it cannot be parsed
            }

            // Daylight time is judged from Program1's instant only, and timeZoneLabel then labels
            // all three rows. An unset date counts as standard time.
            if (dateEclipseStarts != null && TimeZone.getDefault().inDaylightTime(dateEclipseStarts)) {
                daylightSavingsTime = true;
            }
            // The short name is taken from the device's default zone and the flag above, not from
            // the program data.
            activity.timeZoneLabel = TimeZone.getDefault().getDisplayName(daylightSavingsTime, TimeZone.SHORT);
            Log.d(activity.TAG, "WhentoWatch LiveDate timezone = " + activity.timeZoneLabel);

            // Program1's date row depends only on Date being non-empty, independent of the name
            // check above.
            if(!program1Date.equals("")) {
                TextView program1DateTextView = (TextView) dialog.findViewById(R.id.program1_date);
                String formattedDate = activity.formatCountdownDate(program1Date);
                program1DateTextView.setText(formattedDate);
                program1DateTextView.setTypeface(activity.typeface);
                TextView program1_local_datetimeTextView = (TextView) dialog.findViewById(R.id.program1_localdatetime);
                program1_local_datetimeTextView.setText(activity.program1LocalTime);
                program1_local_datetimeTextView.setTypeface(activity.typeface);
                TextView tz_label = (TextView) dialog.findViewById(R.id.program1_tz_label);
                tz_label.setText(activity.timeZoneLabel);
                tz_label.setTypeface(activity.typeface);
            }

            // This is built even when Program2 is absent. An empty Start_Time yields liveDate
            // followed by " :00", which is only logged, because the date check below then fails.
            activity.programStartUtc = activity.liveDate + " " + program2StartTime + ":00";
            Log.d(activity.TAG, "WhentoWatch LiveDate Program2 = " + activity.programStartUtc);

            // When Program2 lacked only its Date, its title and UTC time are already shown above
            // but this block is skipped.
            if(!program2Date.equals("")) {
                TextView program2DateTextView = (TextView) dialog.findViewById(R.id.program2_date);
                program2DateTextView.setText(activity.formatCountdownDate(program2Date));
                program2DateTextView.setTypeface(activity.typeface);
                // The local time is computed only when a date is present, so program2LocalTime
                // keeps its previous value otherwise.
                activity.program2LocalTime = activity.formatUtcToLocal(activity.programStartUtc);
                TextView program2_local_datetimeTextView = (TextView) dialog.findViewById(R.id.program2_localdatetime);
                program2_local_datetimeTextView.setText(activity.program2LocalTime);
                program2_local_datetimeTextView.setTypeface(activity.typeface);
                TextView tz2_label = (TextView) dialog.findViewById(R.id.program2_tz_label);
                tz2_label.setText(activity.timeZoneLabel);
                tz2_label.setTypeface(activity.typeface);
            }

            // Overwrites the Program2 string; after this only the stored local times keep earlier
            // results.
            activity.programStartUtc = activity.liveDate + " " + program3StartTime + ":00";
            Log.d(activity.TAG, "WhentoWatch LiveDate Program3 = " + activity.programStartUtc);
            if(!program3Date.equals("")) {
                TextView program3DateTextView = (TextView) dialog.findViewById(R.id.program3_date);
                program3DateTextView.setText(activity.formatCountdownDate(program3Date));
                program3DateTextView.setTypeface(activity.typeface);
                // As with Program2, program3LocalTime keeps its previous value when this block is
                // skipped.
                activity.program3LocalTime = activity.formatUtcToLocal(activity.programStartUtc);
                TextView program3_local_datetimeTextView = (TextView) dialog.findViewById(R.id.program3_localdatetime);
                program3_local_datetimeTextView.setText(activity.program3LocalTime);
                program3_local_datetimeTextView.setTypeface(activity.typeface);
                TextView tz3_label = (TextView) dialog.findViewById(R.id.program3_tz_label);
                tz3_label.setText(activity.timeZoneLabel);
                tz3_label.setTypeface(activity.typeface);
            }

        } catch (JSONException ex) {
            // Only the Programs and Program1 lookups can throw to here, and all of them run before
            // any view is touched, so the dialog is left as it was; exceptions other than
            // JSONException are not caught.
            ex.printStackTrace();
            Toast.makeText(activity.getApplicationContext(),
                    "Error: " + ex.getMessage(),
                    Toast.LENGTH_LONG).show();
        }
    }

}
