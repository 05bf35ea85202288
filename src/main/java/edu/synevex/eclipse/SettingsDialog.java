/*
 * Shows a full-screen Settings panel with two checkboxes backed by the "wifionly" and "GATracking"
 * preferences; a checked tracking box means opted out. onCreate fills the window and sends a
 * "Settings" screen-view hit unless opted out. It sets one asset font on every label, registers
 * SettingsPreferenceListener and shows the stored values. Only then does it attach the check
 * listeners. tracker, gaTracking, screenName and logTag are package-visible because
 * SettingsPreferenceListener reads and overwrites them.
 */
package edu.synevex.eclipse;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class SettingsDialog extends Dialog {

	final String logTag = SettingsDialog.class.getSimpleName();
	private ImageView closeButton;
	private CheckBox wifiOnlyCheckBox;
	private CheckBox trackingCheckBox;
	private TextView wifiHeader;
	private Typeface typeface;
	private TextView trackingHeader;
	private TextView trackingInfo;
	private String text = "";
	private String flag = "no";
	Tracker tracker;
	String screenName = "Settings";
	private final String prefsName = "TotalSolarEclipsePreferences";
	// SharedPreferences holds its listeners weakly, so this field keeps the listener alive
	private final SettingsPreferenceListener preferenceListener = new SettingsPreferenceListener(this);

	Context context;
	Boolean gaTracking = false;

	public TotalSolarEclipse app;

	/**
	 * The context must be an Activity whose Application is a TotalSolarEclipse; otherwise the
	 * casts throw ClassCastException.
	 */
	public SettingsDialog(Context context) {
		super(context, R.style.full_screen_dialog);
		this.context = context;
		app = (TotalSolarEclipse) ((Activity) (context))
				.getApplication();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_settings);

		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);

		SharedPreferences preferences = getContext().getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		// True means opted out, matching how SettingsPreferenceListener calls setAppOptOut. When
		// true, no tracker is fetched here, and dialog.tracker stays null until the listener sets
		// it.
		gaTracking = preferences.getBoolean("GATracking", false);

		if (!gaTracking) {
			tracker = app.getTracker();
			Log.i(logTag, "onCreate: Setting screen name About: " + screenName);
			tracker.setScreenName(screenName);
			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}

		closeButton = (ImageView) findViewById(R.id.clear);
		closeButton.setImageResource(R.drawable.ic_clear_white_24dp);
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(new SettingsDismissListener(this));

		wifiHeader = (TextView) findViewById(R.id.videowifi_header);
		typeface = Typeface.createFromAsset(getContext().getAssets() ,
				"fonts/Explo-Medi.otf");
		wifiHeader.setTypeface(typeface);

		wifiOnlyCheckBox = (CheckBox) findViewById(R.id.CheckboxWifiOnly);
		wifiOnlyCheckBox.setTypeface(typeface);

		trackingCheckBox = (CheckBox) findViewById(R.id.CheckboxTracking);
		trackingCheckBox.setTypeface(typeface);

		trackingHeader = (TextView) findViewById(R.id.tracking_header);
		trackingHeader.setTypeface(typeface);

		trackingInfo = (TextView) findViewById(R.id.tracking_info);
		trackingInfo.setTypeface(typeface);

		// From here on, every change to any key in this preferences file is delivered to
		// preferenceListener, which acts only on GATracking.
		preferences.registerOnSharedPreferenceChangeListener(preferenceListener);

		// Both keys default to false, so with nothing stored the Wi-Fi-only box shows unchecked
		// and tracking shows as not opted out.
		boolean wifionlyset = preferences.getBoolean("wifionly", false);
		boolean trackingoptoutset = preferences.getBoolean("GATracking", false);


		if (wifionlyset) {
			wifiOnlyCheckBox.setChecked(true);
		} else {
			wifiOnlyCheckBox.setChecked(false);
		}

		if (trackingoptoutset) {
			trackingCheckBox.setChecked(true);
		} else {
			trackingCheckBox.setChecked(false);
		}

		// The check listeners are attached only after setChecked has restored the stored state, so
		// restoring the state does not fire them.
		wifiOnlyCheckBox
				.setOnCheckedChangeListener(new DialogWifiOnlyCheckListener(this));

		trackingCheckBox
				.setOnCheckedChangeListener(new DialogTrackingOptOutCheckListener(this));

		TextView settingsLabel = (TextView) findViewById(R.id.settings_label);
		settingsLabel.setTypeface(typeface);

	}
}
