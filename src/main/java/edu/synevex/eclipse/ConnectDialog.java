/*
 * Shows a full-screen Connect panel with a title, a logo and five social icons. The constructor
 * takes the application object from the hosting Activity. onCreate inflates the layout, stretches
 * the window, and sends a "Connect" screen-view hit unless the GATracking preference is true. It
 * then loads the label font from an asset, sets each image, and gives the logo, each icon and the
 * close button a click listener that receives this dialog. The view fields stay null until
 * onCreate has run.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class ConnectDialog extends Dialog {

	private final String logTag = ConnectDialog.class.getSimpleName();
	private ImageView closeButton;
	private ImageView logoImage;
	private ImageView facebookIcon;
	private ImageView twitterIcon;
	private ImageView instagramIcon;
	private ImageView tumblrIcon;
	private ImageView youtubeIcon;
	private ImageView logoView;
	private TextView connectLabel;
	private Typeface typeface;
	private String text = "";
	private String flag = "no";
	private Tracker tracker;
	private String screenName = "Connect";
	private Boolean gaTracking = false;
	private final String prefsName = "TotalSolarEclipsePreferences";
	Context context;

	public TotalSolarEclipse app;

	/**
	 * The context must be an Activity whose Application is a TotalSolarEclipse; any other context
	 * fails one of the two casts with a ClassCastException.
	 */
	public ConnectDialog(Context context) {
		super(context, R.style.full_screen_dialog);
		this.context = context;
		app = (TotalSolarEclipse) ((Activity) context).getApplication();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_connect);

		// Width and height are both set to MATCH_PARENT after setContentView, so the dialog covers
		// the whole screen instead of wrapping its content.
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);

		SharedPreferences preferences = getContext().getSharedPreferences(
				prefsName, Context.MODE_PRIVATE);
		// A true GATracking value means the user opted out, because SettingsPreferenceListener
		// turns on setAppOptOut for true. The hit below is therefore sent only when the value is
		// false or absent.
		gaTracking = preferences.getBoolean("GATracking", false);

		if (!gaTracking) {
			tracker = app.getTracker();
			Log.i(logTag, "onCreate: Setting screen name About: " + screenName);
			tracker.setScreenName(screenName);
			tracker.send(
					new HitBuilders.ScreenViewBuilder().build());
		}

		closeButton = (ImageView) findViewById(R.id.clear);
		closeButton.setImageResource(R.drawable.ic_clear_white_24dp);
		closeButton.setVisibility(View.VISIBLE);
		closeButton.setOnClickListener(new ConnectCloseListener(this));

		connectLabel = (TextView) findViewById(R.id.connect);
		typeface = Typeface.createFromAsset(context.getAssets() ,
				"fonts/Explo-Medi.otf");
		connectLabel.setTypeface(typeface);

		logoView = (ImageView) findViewById(R.id.explo_logo);
		logoView.setImageResource(R.drawable.explo_logo);

		twitterIcon = (ImageView) findViewById(R.id.icon1);
		twitterIcon.setImageResource(R.drawable.icon_twitter);

		facebookIcon = (ImageView) findViewById(R.id.icon2);
		facebookIcon.setImageResource(R.drawable.icon_facebook);

		instagramIcon = (ImageView) findViewById(R.id.icon3);
		instagramIcon.setImageResource(R.drawable.icon_instagram);

		tumblrIcon = (ImageView) findViewById(R.id.icon4);
		tumblrIcon.setImageResource(R.drawable.icon_tumblr);

		youtubeIcon = (ImageView) findViewById(R.id.icon5);
		youtubeIcon.setImageResource(R.drawable.icon_youtube1);

		// R.id.explo_logo is looked up a second time here, so logoImage and logoView hold the same
		// view, and the listener set on logoView is the one that handles logo clicks.
		logoImage = (ImageView) findViewById(R.id.explo_logo);
		logoImage.setImageResource(R.drawable.explo_logo);
		logoView.setOnClickListener(new ExploLogoClickListener(this));
		twitterIcon.setOnClickListener(new TwitterClickListener(this));
		facebookIcon.setOnClickListener(new FacebookDialogClickListener(this));
		instagramIcon.setOnClickListener(new InstagramClickListener(this));
		tumblrIcon.setOnClickListener(new TumblrClickListener(this));
		youtubeIcon.setOnClickListener(new YoutubeClickListener(this));
	}

}
