/*
 * Runs a screen that pairs a Brightcove video player with a Twitter search timeline and an eclipse
 * countdown. onCreate sets up the drawer and the player. In portrait only, it also sets up the
 * tweet list and the icons. It then queues Volley requests for the map list and the countdown
 * feed. onResume reads preferences, may send an Analytics screen view, and requests the playlist.
 * parseCountdown and processLiveDate turn countdown JSON into a CountdownRunnable posted on a
 * Handler, while parseVideoList picks a video by index and playVideo loads it through the Catalog.
 */
package edu.synevex.eclipse;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.brightcove.player.view.BrightcovePlayer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.TweetTimelineListAdapter;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BrightcovePlayer, whose inherited brightcoveVideoView field this class assigns and
 * drives, and acts as the drawer's item listener.
 */
public class TwitterActivity extends BrightcovePlayer implements NavigationView.OnNavigationItemSelectedListener {

	final String TAG = TwitterActivity.class.getSimpleName();
	/**
	 * Holds this activity without keeping it alive.
	 */
	final WeakReference<Activity> activityRef = new WeakReference<Activity>(
			this);

	private Tracker tracker;
	/**
	 * Countdown strings built by parseCountdown from the reformatted date, a space and the feed
	 * time; countdownStartLocal also ends in " UTC".
	 */
	private String currentStartUtc;
	private String countdownEndUtc;
	private String countdownStartLocal;
	private String countdownStartUtc;
	/**
	 * Posted by startLiveCountdown on the handler field, so both outlive that call.
	 */
	private Runnable countdownTask;
	Handler handler;
	Typeface typeface;
	String program1LocalTime;
	private Catalog catalog;

	TextView timerDayText;
	TextView timerHourText;
	TextView timerMinuteText;
	TextView timerSecondText;
	ImageView twitterlogo;
	ImageView maplogo;
	TextView happyEventText;

	/**
	 * Index of the video to show and the start flag, both read from the launching intent and
	 * passed on to the playlist screen.
	 */
	String currentVideo = "";
	String startVideo = "no";
	private TextView videoTitleText;
	private String twittersearch;


	private String cachedFlag = "no";
	/**
	 * Application object, used here for its Analytics tracker.
	 */
	public TotalSolarEclipse app;
	private String screenName = "Twitter";

	public static String defaultTitle;
	/**
	 * Share URL that parseVideoList gives any video whose custom_fields lack videohomeurl.
	 */
	public String defaultShareUrl = "https://www.museum.example/eclipse";
	String timeZoneLabel;
	String extraLabel1;
	String mapListJson;
	String countdownJson;
	String extraLabel2;
	String program3LocalTime;
	public static String defaultSubtitle;
	String hashtag = "#solareclipse";
	String playlistJson;
	public String countdownEnd;
	public String countdownActive;
	public String countdownStart;
	/**
	 * Reset to 0 each time loadMaps queues a request.
	 */
	public Integer mapIndex;
	/**
	 * Set by processLiveDate to the date string built in parseCountdown.
	 */
	public String liveDate;
	String programStartUtc, program2LocalTime;

	/**
	 * Preferences file that onResume reads for the GATracking and wifionly flags.
	 */
	private final String prefsName = "TotalSolarEclipsePreferences";

	/**
	 * Page shown in the landscape map dialog; its scheme, host and port also form the only origin
	 * that receives a geolocation grant.
	 */
	private static final String MAP_URL = "https://www.museum.example/files/mobile-apps/total-solar-eclipse/2017-map-mobile.php";

	/**
	 * Refreshed from preferences and the active network on every onResume.
	 */
	private Boolean wifiOnly = false;
	private Boolean onWifi = false;
	private Boolean gaTrackingEnabled = false;
	/**
	 * Details of the selected video, written by parseVideoList when an entry's position matches
	 * the requested index.
	 */
	public String videoId ="";
	public String videoName = "";
	public String videoShareUrl ="";
	ImageView shareIcon;
	ImageView howToWatchIcon;
	ImageView clearIcon;
	ImageView videoGuideIcon;
	
	/**
	 * Back closes an open drawer first, and only leaves the screen once the drawer is already
	 * closed.
	 */
	@Override
	public void onBackPressed() {
	    DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		if (drawer.isDrawerOpen(GravityCompat.START)) {
	        drawer.closeDrawer(GravityCompat.START);
	    } else {
	        super.onBackPressed();
	    }
	}
	/**
	 * Playback is paused whenever a configuration change reaches this method.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    brightcoveVideoView.pause();

	}
	/**
	 * Expects the launching intent to carry extras, from which currentvideo and startvideo are
	 * read before any view is set up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		app = (TotalSolarEclipse) getApplication();
		Bundle extras = getIntent().getExtras();
		currentVideo = extras.getString("currentvideo");
		startVideo = extras.getString("startvideo");
		
		twittersearch = getResources().getString(R.string.twitter_search);


		setContentView(R.layout.activity_twitter);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
				 drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
				 drawer.setDrawerListener(toggle);
				 toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		// brightcoveVideoView is the field inherited from BrightcovePlayer; it is found and given
		// a media controller before super.onCreate runs, and its event emitter is read only
		// afterwards.
		brightcoveVideoView = (BrightcoveExoPlayerVideoView) findViewById(R.id.brightcove_video_view);
		brightcoveVideoView
				.setMediaController(new BrightcoveMediaController(brightcoveVideoView));


		// super.onCreate comes after the layout and the video view are in place, not first.
		super.onCreate(savedInstanceState);
		EventEmitter eventEmitter = brightcoveVideoView.getEventEmitter();

		// The Catalog combines the player's event emitter with the account and policy strings, and
		// later serves findVideoByID in playVideo.
		catalog = new Catalog(eventEmitter,
				getString(R.string.account),
				getString(R.string.policy));
		maplogo = (ImageView) findViewById(R.id.map_icon); 
		// Orientation is read once here, so the chosen branch holds for this activity instance.
		int currentOrientation = getResources().getConfiguration().orientation;
		// The tweet list, fab, share and Twitter icons exist only in portrait. In landscape, the
		// map icon opens the map in a dialog instead of the map list.
		if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
			FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
			fab.setOnClickListener(new TweetButtonListener(this));
			// Each icon image is set in its own try, so a failure only prints the trace and the
			// click listener on the next line is still attached.
			try {
				maplogo.setImageResource(R.drawable.ic_mapglobe_white_24dp);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			maplogo.setOnClickListener(new TwitterMaplistClickListener(this));


			howToWatchIcon = (ImageView) findViewById(R.id.howtowatch);
			twitterlogo = (ImageView) findViewById(R.id.twitter_logo);
			try {
				twitterlogo.setImageResource(R.drawable.twitterlogo_white_small); 
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			twitterlogo.setOnClickListener(new TwitterToMainClickListener(this));
			shareIcon = (ImageView) findViewById(R.id.share_video); 
			try {
				shareIcon.setImageResource(R.drawable.ic_share_white_24dp);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			shareIcon.setOnClickListener(new ShareVideoClickListener(this));

			Log.d(TAG, "Twitter begin");
			// Handed to the adapter as its action callback for tweet actions.
			TwitterSessionCallback callback = new TwitterSessionCallback(this);


			final SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);

			View emptyView = this.findViewById(android.R.id.empty);

			final ListView listView = (ListView) findViewById(android.R.id.list);
			listView.setEmptyView(emptyView);

			// Tweet list driven by the search query from resources
			final SearchTimeline.Builder builder = new SearchTimeline.Builder();
			builder.query(twittersearch);
			final SearchTimeline userTimeline = builder.build();

			final TweetTimelineListAdapter.Builder adapterBuilder = new TweetTimelineListAdapter.Builder(
					TwitterActivity.this);
			adapterBuilder.setTimeline(userTimeline);
			adapterBuilder.setViewStyle(R.style.EclipseTweetStyle);
			adapterBuilder.setOnActionCallback(callback);
			final TweetTimelineListAdapter adapter = adapterBuilder.build();

			listView.setAdapter(adapter);

			swipeLayout.setColorSchemeResources(R.color.Black,
					R.color.twitter_dark);

			// The scroll listener receives both the list and the swipe layout; the refresh
			// listener receives the adapter it works on.
			listView.setOnScrollListener(new SwipeScrollListener(
					TwitterActivity.this, listView, swipeLayout));

			swipeLayout
					.setOnRefreshListener(new TwitterRefreshListener(
							TwitterActivity.this, swipeLayout, adapter));
		}
		else
		{

			try {
				maplogo.setImageResource(R.drawable.ic_mapglobe_white_24dp);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			maplogo.setOnClickListener(new TwitterMapDialogClickListener(this));
			
		}			
		// The timer views are assigned before loadCountdown, so they exist by the time Volley
		// delivers its response later on the main thread.
		loadMaps();
		timerDayText = (TextView) findViewById(R.id.txtTimerDay);
		timerHourText = (TextView) findViewById(R.id.txtTimerHour);
		timerMinuteText = (TextView) findViewById(R.id.txtTimerMinute);
		timerSecondText = (TextView) findViewById(R.id.txtTimerSecond);
		happyEventText = (TextView) findViewById(R.id.tvhappyevent);
		loadCountdown();
		videoTitleText = (TextView) findViewById(R.id.tvVideo_Title);
		// The same asset font is loaded again in each dialog that uses it.
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Explo-Medi.otf");
		videoTitleText.setTypeface(typeface);
		videoGuideIcon = (ImageView) findViewById(R.id.video_guide);
		try {
			videoGuideIcon.setImageResource(R.drawable.ic_video_library_white_24dp); 
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		clearIcon = (ImageView) findViewById(R.id.clear); 

		videoGuideIcon.setOnClickListener(new TwitterPlaylistClickListener(this));


	}

	/**
	 * Loads every link in the same WebView and returns true, so navigation stays inside the map
	 * dialog instead of going to another app.
	 */
	public class UrlLoadingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }
	/**
	 * Answers geolocation prompts without asking the user: the grant comes from isMapOrigin, and
	 * the false third argument means the choice is not retained.
	 */
	public class PermissionWebChromeClient extends WebChromeClient {

	       @Override
	       public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
	           callback.invoke(origin, isMapOrigin(origin), false);
	       }

	       /**
	        * Compares origin with MAP_URL by scheme and host, ignoring case, and by exact port. A
	        * missing scheme or host becomes an empty string and fails the match. Ports are
	        * compared as Uri returns them, -1 when none is written, so an origin with an explicit
	        * :443 gives 443 against -1 and is refused.
	        */
	       private boolean isMapOrigin(String origin) {
	           if (origin == null) {
	               return false;
	           }
	           Uri mapUri = Uri.parse(MAP_URL);
	           Uri originUri = Uri.parse(origin);
	           return mapUri.getScheme().equalsIgnoreCase(originUri.getScheme() == null ? "" : originUri.getScheme())
	                   && mapUri.getHost().equalsIgnoreCase(originUri.getHost() == null ? "" : originUri.getHost())
	                   && mapUri.getPort() == originUri.getPort();
	       }
	}
	/**
	 * Runs on every return to the screen, so the screen view hit, the network check and the
	 * playlist request repeat each time, each on a new RequestQueue.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Log.d(TAG, "The onResume() event");
        brightcoveVideoView.pause();
        
		SharedPreferences prefs = getSharedPreferences(prefsName, MODE_PRIVATE);
		gaTrackingEnabled = prefs.getBoolean("GATracking", false);
		// A screen view is sent only when the stored GATracking value is false, which is also the
		// default when the key is absent.
		if (!gaTrackingEnabled)
		{
			tracker = app.getTracker();
			Log.i(TAG, "onCreate: Setting screen name: " + screenName);
			tracker.setScreenName(screenName);

			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}

		wifiOnly = prefs.getBoolean("wifionly", false);

		Log.d(TAG, "Checking for WI-FI Network");

		ConnectivityManager connManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		// Reset before the check so an earlier Wi-Fi state does not carry over; only an available,
		// connected network of TYPE_WIFI sets it.
		onWifi = false;
		if (networkInfo != null) {
			if (networkInfo.isAvailable() && networkInfo.isConnected()) {

				if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
					onWifi = true;
				} 
			}
		}
		// With the Wi-Fi only preference set, the playlist is only loaded on Wi-Fi
		if (wifiOnly) {

			if (onWifi) {


				// The limit query parameter asks for up to 100 playlist entries.
				Uri.Builder uriBuilder = Uri
						.parse("https://edge.api.brightcove.com/playback/v1/accounts/ACCOUNT_ID/playlists/5224049090001")
						.buildUpon();
				uriBuilder.appendQueryParameter("limit", "100");

				String urlString = uriBuilder.build().toString();

				Log.d(TAG, "JSON GET URL=" + urlString);


				// The Wi-Fi path uses TwitterJsonRequest, while the unrestricted path below uses
				// TwitterDataRequest; both report to the same response and error listener classes.
				TwitterJsonRequest playlistRequest = new TwitterJsonRequest(
						TwitterActivity.this, Request.Method.GET, urlString,
						new TwitterResponseListener(TwitterActivity.this),
						new TwitterErrorListener(TwitterActivity.this));


				RequestQueue requestQueue = Volley
						.newRequestQueue(TwitterActivity.this);

				requestQueue.add(playlistRequest);
				Log.d(TAG, "onCreate end videotoplay:" + videoId);

			} else {

				// Not cancelable, so the user can leave it only through one of its two buttons.
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Video Guide");
				builder.setMessage(
						"Video playback while on Wi-Fi only is selected. You can connect to a WiFi network or change your Mobile Data Network Usage preference to allow playback using 3G/4G.")
						.setCancelable(false)
						.setPositiveButton("Change Preference",new TwitterShowDialogListener(TwitterActivity.this))
						.setNegativeButton("Connect to Wi-Fi",new TwitterWifiSettingsListener(TwitterActivity.this));

				final AlertDialog playlistdialog = builder.create();
				playlistdialog.show();

			}

		} else {

			Uri.Builder uriBuilder = Uri
					.parse("https://edge.api.brightcove.com/playback/v1/accounts/ACCOUNT_ID/playlists/5224049090001")
					.buildUpon();
			uriBuilder.appendQueryParameter("limit", "100");

			String urlString = uriBuilder.build().toString();

			Log.d(TAG, "JSON GET URL=" + urlString);


			TwitterDataRequest playlistRequest = new TwitterDataRequest(
					TwitterActivity.this, Request.Method.GET, urlString,
					new TwitterResponseListener(
							TwitterActivity.this),
							new TwitterErrorListener(this));


			RequestQueue requestQueue = Volley
					.newRequestQueue(this);

			requestQueue.add(playlistRequest);
			Log.d(TAG, "onCreate end videotoplay:" + videoId);

		} 
	}

	/**
	 * Builds the time help dialog and sends a When To Watch screen view under the same GATracking
	 * rule as onResume. It then requests the programs feed, whose listener receives the dialog.
	 * The dialog is shown inside the try once the close icon is wired, and the calendar button
	 * gets its listener after that.
	 */
	final void showTimeHelpDialog() {

		final Dialog dialog = new Dialog(TwitterActivity.this, R.style.CustomDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_timehelp);

		if (!gaTrackingEnabled) {
			tracker = app.getTracker();
			Log.i(TAG, "onCreate: Setting screen name: " + "When To Watch");
			tracker.setScreenName("When To Watch");

			tracker.send(new HitBuilders.ScreenViewBuilder().build());
		}
		TextView calendarButton;
		calendarButton = (TextView) dialog.findViewById(R.id.buttonCalendar);
		typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Explo-Medi.otf");
		calendarButton.setTypeface(typeface);
		// HTTPS on API levels above KITKAT, plain HTTP on KITKAT and older.
		String feedUrl = (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) ? "https://www.museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_programs.js" : "http://www.museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_programs.js";

		Log.d(TAG, "JSON GET URL=" + feedUrl);

		JsonObjectRequest programsRequest = new JsonObjectRequest(Request.Method.GET, feedUrl,
				null, new TwitterProgramInfoListener(this, dialog)
		, new TwitterVolleyErrorListener(this)); 


		RequestQueue requestQueue = Volley
				.newRequestQueue(this);

		requestQueue.add(programsRequest);




		try {

			// Replaces the clearIcon field found in onCreate with this dialog's close view.
			clearIcon = (ImageView) dialog.findViewById(R.id.clear);

			clearIcon.setImageResource(R.drawable.ic_clear_white_24dp);
			clearIcon.setVisibility(View.VISIBLE);

			clearIcon.setOnClickListener(new TwitterDialogDismissListener(this,dialog));

			dialog.show();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		calendarButton.setOnClickListener(new CalendarClickListener(
				TwitterActivity.this));
	}

	/**
	 * Reads a yyyy-MM-dd HH:mm:ss string as UTC and writes it in the device time zone as M/dd/yyyy
	 * hh:mm a; for example, 17:00:00 UTC comes out as 01:00 PM on a device four hours behind UTC.
	 * Any failure, including null or a string that does not fit the pattern, returns 0/00/0000
	 * 0:00.
	 */
	public String formatDateTime(String dateString) {
		String localDateTime;
		try {

			SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

			inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			Date date = inputFormat.parse(dateString);
			SimpleDateFormat outputFormat = new SimpleDateFormat("M/dd/yyyy hh:mm a");

			outputFormat.setTimeZone(TimeZone.getDefault());
			localDateTime = outputFormat.format(date);
			Log.d("OurDate", localDateTime);

		} catch (Exception ex) {
			localDateTime = "0/00/0000 0:00";

		}
		return localDateTime;

	}

	/**
	 * Opens MAP_URL full screen in a WebView dialog with JavaScript, zoom controls and geolocation
	 * on. Links stay in the view through UrlLoadingWebViewClient, and geolocation prompts go
	 * through PermissionWebChromeClient.
	 */
	public void showMapDialog() {

		final Dialog dialog = new Dialog(TwitterActivity.this, R.style.full_screen_dialog2);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_map_landscape);



		// The window attributes are changed after setContentView, and FILL_PARENT on both axes
		// makes the dialog cover the screen.
		WindowManager.LayoutParams layoutParams = dialog.getWindow()
				.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
		layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
		dialog.getWindow().setAttributes(layoutParams);


		WebView wv = (WebView) dialog.findViewById(R.id.webview);


        
        wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wv.getSettings().setBuiltInZoomControls(true);
        wv.setWebViewClient(new UrlLoadingWebViewClient());

		wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setGeolocationEnabled(true);

        wv.setBackgroundColor(Color.BLACK);

        wv.setWebChromeClient(new PermissionWebChromeClient());

        wv.loadUrl(MAP_URL);
        
		ImageView clearIcon = (ImageView) dialog.findViewById(R.id.clear); 
		try {
			clearIcon.setImageResource(R.drawable.ic_clear_white_24dp);
		} catch (Exception e2) {
			e2.printStackTrace();
		}
		clearIcon.setVisibility(View.VISIBLE);

		// The close icon dismisses only this dialog.
		clearIcon.setOnClickListener(new TwitterDialogDismissListener(this,dialog));
		typeface = Typeface.createFromAsset(getAssets(), "fonts/Explo-Medi.otf");

		TextView ttitle = (TextView) dialog.findViewById(R.id.map_label);
		ttitle.setText(R.string.title_2017map);
		ttitle.setTypeface(typeface);
		dialog.show();

	}

	/**
	 * Sets the timer number views, their label views and the event text to GONE, so they no longer
	 * take space in the layout.
	 */
	public void hideCountdownViews() {
		findViewById(R.id.txtTimerDay).setVisibility(View.GONE);
		findViewById(R.id.txt_TimerDay).setVisibility(View.GONE);
		findViewById(R.id.txtTimerHour).setVisibility(View.GONE);
		findViewById(R.id.txt_TimerHour).setVisibility(View.GONE);
		findViewById(R.id.txtTimerMinute).setVisibility(View.GONE);
		findViewById(R.id.txt_TimerMinute).setVisibility(View.GONE);
		findViewById(R.id.txt_TimerSecond).setVisibility(View.GONE);
		findViewById(R.id.tvhappyevent).setVisibility(View.GONE);
	}

	/**
	 * Every branch falls through to closing the drawer, and returning true shows the tapped item
	 * as selected.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		int id = item.getItemId();


		if (id == R.id.nav_videolist) {

			// The playlist screen receives the current index, the start flag, this screen's name
			// as the caller, and the playlist JSON.
			Intent intent = new Intent(TwitterActivity.this, VideoPlaylistActivity.class);

			intent.putExtra("currentvideo", currentVideo);
			intent.putExtra("startvideo", startVideo);
			intent.putExtra("calleractivity", "Twitter");
			// playlistJson is passed as it stands and may still be null if no feed has set it.
			intent.putExtra("playlist", playlistJson);
			startActivity(intent);


		} else if (id == R.id.nav_timehelp) {
			showTimeHelpDialog();

		} else if (id == R.id.nav_settings) {
			SettingsDialog settingsDialog = new SettingsDialog(this);
			settingsDialog.show();

		} else if (id == R.id.nav_help) {
			HelpDialog  helpDialog = new HelpDialog(this);
			helpDialog.show();
		}else if (id == R.id.nav_about) {
			AboutDialog aboutDialog = new AboutDialog(this);
			aboutDialog.show();

		} else if (id == R.id.nav_abouteclipses) {
			AboutEclipsesDialog abouteclipsesDialog = new AboutEclipsesDialog(this);
			abouteclipsesDialog.show();

		} else if (id == R.id.nav_expeditions) {
			ExpeditionsDialog expeditionsDialog = new ExpeditionsDialog(this);
			expeditionsDialog.show();

		} else if (id == R.id.nav_share) {
			   // Shares a fixed app link and subject through the system chooser.
			   Intent sendIntent = new Intent();
		        sendIntent.setAction(Intent.ACTION_SEND);
		        String sharesubject = "Watch the Total Solar Eclipse LIVE!";
		        sendIntent.setType("text/plain");
		        sendIntent.putExtra(Intent.EXTRA_TEXT,
		                "https://www.museum.example/explore/apps/total-solar-eclipse-app");
		        sendIntent.putExtra(
		                Intent.EXTRA_SUBJECT,
		                sharesubject);
		        startActivity(Intent
		                .createChooser(
		                        sendIntent,
		                        "Share a link to this app!"));


		} else if (id == R.id.nav_connect) {

			ConnectDialog  connectDialog = new ConnectDialog(this);
			connectDialog.show();
		} 
		
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		return true;
	}

	/**
	 * Queues a GET for the countdown feed on a new RequestQueue; TwitterLiveDateListener receives
	 * the JSON and TwitterRequestErrorListener receives any failure.
	 */
	public void loadCountdown()
	{


		// HTTPS above API 19, plain HTTP on older devices
		String feedUrl = (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) ? "https://www.museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_countdown.js" : "http://www.museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_countdown.js";
		Log.d(TAG, "JSON GET URL=" + feedUrl);

		JsonObjectRequest countdownRequest = new JsonObjectRequest(Request.Method.GET,
				feedUrl, null,
				new TwitterLiveDateListener(
						TwitterActivity.this),
						new TwitterRequestErrorListener(TwitterActivity.this));

		RequestQueue requestQueue = Volley
				.newRequestQueue(TwitterActivity.this);

		requestQueue.add(countdownRequest);


	}
	/**
	 * Creates a new Handler and posts a CountdownRunnable for the given start and end times to run
	 * one second from now; any later runs are up to that runnable.
	 */
	public void startLiveCountdown(String startUtc, String endUtc, String liveDate) {


		handler = new Handler();
		countdownTask =new CountdownRunnable(this, startUtc, endUtc);
		handler.postDelayed(countdownTask , 1000);

	}





	/**
	 * Clears the player and shows the title at once, then asks the Catalog for the video by id;
	 * TwitterVideoListener handles the result when the lookup returns.
	 */
	public void playVideo(VideoInfo vi) 
	{
		brightcoveVideoView.clear();
		videoTitleText.setText(vi.getName());
		catalog.findVideoByID(vi.getVideoId(), new TwitterVideoListener(this));
	}


	/**
	 * Walks the videos array and keeps the entry whose zero-based position equals currentvideo
	 * parsed as an integer. With currentvideo "2", the third entry's id, name and share URL go
	 * into both these fields and the returned VideoInfo. If no position matches, the VideoInfo
	 * keeps null fields. An entry lacking id, name or thumbnail throws JSONException, which ends
	 * the loop and shows a toast.
	 */
	public VideoInfo parseVideoList(String video_json, String currentvideo) {
		VideoInfo vi = new VideoInfo(); 
		try {

			JSONObject playlist = new JSONObject(video_json);
			JSONArray jsonArray = playlist.getJSONArray("videos");
			Integer videoPosition = 0;

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject video = jsonArray.getJSONObject(i);
				String videoId = video.getString("id");
				String videoName = video.getString("name");

				String videoThumbnail = video.getString("thumbnail");

				// Used only in the log line below.
				String videoMatch = videoPosition.toString();


				// Videos without a custom home URL share the default URL
				String videoHomeUrl;
				try {
					JSONObject customFields = video.getJSONObject("custom_fields");
					videoHomeUrl = customFields.getString("videohomeurl");
				} catch (JSONException e)
				{
					videoHomeUrl = defaultShareUrl;
					Log.d(TAG, "JSON Setting share url to: " + defaultShareUrl);
				}

				Log.d(TAG, "video match=" + videoMatch + " " + currentvideo);
				// equals receives the parsed int boxed as an Integer, so the comparison is by
				// value.
				if (videoPosition.equals(Integer.parseInt(currentvideo))) {
					this.videoId = videoId;
					this.videoShareUrl = videoHomeUrl;
					this.videoName = videoName;
					vi.setVideoId(this.videoId);
					vi.setName(videoName);
					vi.setShareUrl(this.videoShareUrl);
					Log.d(TAG, "selected videotoplay=" + i + " " + this.videoId);
				}
				Log.d(TAG, "JSON Video=" + videoId + " " + videoName + " "
						+ videoThumbnail + " " + videoHomeUrl);

				videoPosition += 1;
			}
		} catch (JSONException e) {
			Log.e(TAG, "JSON parsing error: " + e.getMessage());
			Toast.makeText(
					getApplicationContext(),
					"JSON parsing error: " + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
		return vi;
	}

	/**
	 * Mutable holder for the chosen video; as an inner class it can only be created through an
	 * instance of this activity.
	 */
	public class VideoInfo {

		private String videoId;
		private String shareUrl;
		private String name;

		public void setVideoId(String value) {
			videoId = value;
		}

		public void setShareUrl(String value) {
			shareUrl = value;
		}

		public void setName(String value) {
			name = value;
		}

		public String getVideoId() {
			return videoId;
		}

		public String getShareUrl() {
			return shareUrl;
		}

		public String getName() {
			return name;
		}
	}
	
	/**
	 * Stores the date in liveDate, and starts the countdown only when Active is exactly "Yes",
	 * matching case.
	 */
	public void processLiveDate(LiveDateInfo countdownInfo)
	{
		String liveDateStart	=countdownInfo.getStartUtc();	
		String liveDateEnd		=countdownInfo.getEndUtc();
		String liveDateActive	=countdownInfo.getActive();	
		String date		=countdownInfo.getDate();	

		Log.d(TAG, "JSON processlivedate LiveDateStart=" + liveDateStart);
		Log.d(TAG, "JSON processlivedate LiveDateEnd=" + liveDateEnd);
		Log.d(TAG, "JSON processlivedate LiveDateActive=" + liveDateActive);
		Log.d(TAG, "JSON processlivedate LiveDate=" + date);

		liveDate = date;
		if (liveDateActive.equals("Yes"))
		{
			startLiveCountdown(liveDateStart, liveDateEnd,date);
		}				
	}

	/**
	 * Holder for the strings that parseCountdown builds: start and end as date plus time, Active
	 * as given, and the reformatted date.
	 */
	public class LiveDateInfo {
		private String startUtc;
		private String endUtc;
		private String active;
		private String date;

		public void setDate(String value) {
			date = value;
		}

		public void setActive(String value) {
			active = value;
		}
		public void setEndUtc(String value) {
			endUtc = value;
		}
		public void setStartUtc(String value) {
			startUtc = value;
		}
		public String getDate() {
			return date;
		}
		public String getActive() {
			return active;
		}
		public String getEndUtc() {
			return endUtc;
		}
		public String getStartUtc() {
			return startUtc;
		}
	}
	/**
	 * Reads Start_Time, End_Time, Date and Active from Countdown.Countdown1. Date is parsed as
	 * MMddyy and rewritten as yyyy-MM-d, so the month keeps its leading zero but a day of 5 is
	 * written as 5. A missing key or an unparsable date leaves the returned object with null
	 * fields, and a JSON error also shows a toast.
	 */
	public LiveDateInfo parseCountdown(JSONObject response) {

		Log.d(TAG, "JSON getLiveDateInfo LiveDateInfo=" + response.toString());
		LiveDateInfo countdownInfo = new LiveDateInfo();

		String eventStart ="";
		String eventEnd ="";
		try {
			JSONObject countdown = response.getJSONObject("Countdown");


			eventStart = countdown.getJSONObject("Countdown1").getString("Start_Time");
			eventEnd = countdown.getJSONObject("Countdown1").getString("End_Time");
			String countdownDate = countdown.getJSONObject("Countdown1").getString("Date");			
			String active = countdown.getJSONObject("Countdown1").getString("Active");




			Log.d(TAG, "Countdown: start and end: " +  countdownDate + " " + eventStart + " " + eventEnd);

			String dateString="";
			// SimpleDateFormat places a two-digit year within 80 years before and 20 years after
			// the present.
			SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyy");
			Date date;
			try {

				date = dateFormat.parse(countdownDate);
				dateFormat.applyPattern("yyyy-MM-d");
				dateString = dateFormat.format(date);
				System.out.println(dateString);
				Log.d(TAG, "Countdown: s=  " + dateString);
				// Only the local variant carries the " UTC" suffix; the start and end strings
				// handed on have none.
				countdownStartLocal = dateString + " " + eventStart + " "+ "UTC";
				countdownStartUtc = dateString + " " + eventStart;
				countdownEndUtc = dateString + " " + eventEnd;
				currentStartUtc = countdownStartUtc;
				Log.d(TAG, "Countdown: Countdown1_start_local : " + countdownStartLocal);
				Log.d(TAG, "Countdown: Countdown1_start_UTC : " + countdownStartUtc);
				Log.d(TAG, "Countdown: Countdown1_end_UTC : " + countdownEndUtc);			
				countdownInfo.setStartUtc(countdownStartUtc);
				countdownInfo.setEndUtc(countdownEndUtc);
				countdownInfo.setActive(active);
				countdownInfo.setDate(dateString);

			} catch (ParseException e) {
				e.printStackTrace();
			}

		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(),
					"Error: " + e.getMessage(),
					Toast.LENGTH_LONG).show();
		}

		return countdownInfo;

	}
	/**
	 * Converts an MMddyy string to M/d/yyyy without leading zeros, parsing and formatting in the
	 * default time zone, so month 7 and day 5 print as 7/5 followed by the four-digit year. Any
	 * failure returns 0/00/0000.
	 */
	public String formatDate(String date) {
		String localDate;
		try {


			SimpleDateFormat inputFormat = new SimpleDateFormat("MMddyy");
			Date parsedDate = inputFormat.parse(date);
			SimpleDateFormat outputFormat = new SimpleDateFormat("M/d/yyyy");
			
			localDate = outputFormat.format(parsedDate);
			Log.d("OurDate", localDate);

		} catch (Exception ex) {
			localDate = "0/00/0000";

		}
		return localDate;

	}

	/**
	 * Resets mapIndex to 0 and queues a GET for the map list feed on a new RequestQueue;
	 * MapListResponseListener handles the JSON and TwitterMapListErrorListener handles any
	 * failure.
	 */
	public void loadMaps() {
		mapIndex = 0;

		String feedUrl = (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.KITKAT) ? "https://www.museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_maps.js" : "http://www.museum.example/files/mobile-apps/total-solar-eclipse/js/eclipse_maps.js";

		Log.d(TAG, "JSON GET URL=" + feedUrl);

		JsonObjectRequest mapsRequest = new JsonObjectRequest(Request.Method.GET,
				feedUrl, null, new MapListResponseListener(
						this), new TwitterMapListErrorListener(
								this));

		RequestQueue requestQueue = Volley
				.newRequestQueue(TwitterActivity.this);

		requestQueue.add(mapsRequest);

	}


}
