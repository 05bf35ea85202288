/*
 * Hosts the main screen: a Brightcove video player, a web map, a countdown to the live event and a
 * navigation drawer that opens dialogs and sharing actions. onCreate wires the views according to
 * orientation and queues Volley requests for the map list and the countdown JSON, whose listener
 * objects are given this activity for their callbacks. onResume rereads preferences, checks for
 * Wi-Fi and requests the video playlist. parseVideos, parseMaps and parseCountdown turn JSON into
 * small holder objects and also copy the chosen values into public fields, while playVideo,
 * loadMap and handleCountdownInfo act on those results. Portrait and landscape build different
 * views, so webView, the countdown text views and mapIconLandscape are each set in only one
 * orientation, and the methods that use them branch on orientation the same way.
 */
package edu.synevex.eclipse;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brightcove.player.edge.Catalog;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.brightcove.player.view.BrightcovePlayer;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.iid.FirebaseInstanceId;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends BrightcovePlayer, whose inherited brightcoveVideoView field is assigned in onCreate. It
 * handles drawer clicks as OnNavigationItemSelectedListener and receives dialog dismissals as
 * OnDismissListener, without acting on them.
 */
public class MainActivity extends BrightcovePlayer
        implements NavigationView.OnNavigationItemSelectedListener, DialogInterface.OnDismissListener {
    final String TAG = MainActivity.class.getSimpleName();
    /**
     * The default is overwritten in onCreate by the "startvideo" extra, which may be null, and the
     * value is passed on unchanged to VideoPlaylistActivity.
     */
    String startVideo = "no";
    /**
     * Overwritten in onCreate by the "mapselected" extra, which falls back to "no" when that extra
     * is absent.
     */
    String mapSelected = "no";

    // Google analytics set-up
    private String screenName = "Main";
    /**
     * Name of the private SharedPreferences file from which onResume reads the "GATracking" and
     * "wifionly" flags.
     */
    private final String prefsName = "TotalSolarEclipsePreferences";
    private Boolean wifiOnly = false;
    private Boolean wifiConnected = false;
    /**
     * videoId, videoName and videoShareUrl are overwritten by parseVideos with the playlist entry
     * whose position matches the selected index.
     */
    public String videoId = "";
    public String videoName = "";
    public String videoShareUrl = "";
    /**
     * Share link that parseVideos uses for any video whose JSON lacks custom_fields.videohomeurl.
     */
    public String defaultShareUrl = "https://www.synevex.edu/eclipse";
    public final int requestCode = 1;
    public static String defaultTitle;
    public static String defaultUrl;
    public String mapTitle;
    public String mapUrl;
    public String countdownStart;
    public String countdownEnd;
    public String liveDate;
    static String prefsKey;
    String program1LocalTime, program3LocalTime, calendarStartUtc;
    public String countdownActive;
    WebView webView;
    /**
     * Set to 0 by loadMaps and by parseMaps whenever a map is chosen; loadMap only logs it.
     */
    public Integer mapIndex;
    public TotalSolarEclipse app;
    /**
     * Reread from preferences on every onResume; it reads false when the key is missing, so
     * analytics runs unless true has been stored.
     */
    private Boolean gaTracking = false; // Set when the user has turned Google Analytics tracking off

    public String currentVideoId;
    public String currentMapId;
    String mapListJson;
    String countdownJson;
    String pendingVideoId;
    String timeZoneLabel;
    String pendingTitle;
    String programStartUtc;
    String program2LocalTime;
    /**
     * A new Handler is created by each startCountdown call, on the calling thread, to schedule
     * countdownRunnable.
     */
    Handler handler;
    private Runnable countdownRunnable;
    TextView happyEventText;
    TextView dayText;
    TextView hourText;
    TextView minuteText;
    TextView secondText;
    /**
     * countdownStartLocal, countdownStartUtc, countdownEndUtc and savedCountdownDate are all
     * filled in by parseCountdown from the countdown JSON.
     */
    private String countdownStartLocal;
    private String countdownStartUtc;
    private String countdownEndUtc;
    private String savedCountdownDate;
    Typeface typeface; // Used for setting custom font

    /**
     * Playlist JSON text handed to VideoPlaylistActivity as the "playlist" extra; it is null until
     * a playlist has been stored here.
     */
    String playlistJson;
    private ImageView mapIcon;
    private ImageView videoGuideIcon;
    private ImageView mapIconLandscape;
    private ImageView twitterIcon;
    ImageView shareIcon;
    private ImageView clearIcon;
    private ImageView shareVideoIcon;
    private TextView videoTitleText;

    /**
     * Created in onCreate from the video view's event emitter and the account and policy strings;
     * playVideo looks up videos through it.
     */
    private Catalog catalog;
    // Google analytics
    private Tracker analytics;

    /**
     * Back first closes an open navigation drawer, so it leaves the activity only once the drawer
     * is shut.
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

    // Pause playback when the configuration changes
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        // The video view is an inherited field assigned in onCreate, so this pause relies on
        // onCreate having already run.
        brightcoveVideoView.pause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        app = ((TotalSolarEclipse) getApplication());
        Intent intent = getIntent();
        // getExtras returns null when the intent carries no extras, so this activity must be
        // started with at least one. Only the map extras get defaults below; currentvideo and
        // startvideo may still be null.
        Bundle bundle = intent.getExtras();
        currentVideoId = bundle.getString("currentvideo");
        currentMapId = bundle.getString("currentmap");
        startVideo = bundle.getString("startvideo");
        mapSelected = bundle.getString("mapselected");
        if (mapSelected == null) {
            mapSelected = "no";
        }
        if (currentMapId == null) {
            currentMapId = "0";
        }

        Log.i(TAG, "onCreate start videotoplay(currentvideo): " + currentVideoId);
        Log.i(TAG, "onCreate start startvideo= " + startVideo);
        Log.i(TAG, "onCreate start currentmap: " + currentMapId);

        // Registers a success listener for the Firebase instance ID; onCreate does not wait for
        // the result.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new FirebaseTokenListener(this));

        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Main page top bar
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's drawer icon to the drawer, and syncState matches the icon
        // to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Set up custom font
        Menu menuNav = navigationView.getMenu();
        // Each submenu's items are restyled before their parent item, so both top-level and nested
        // entries get the custom font.
        for (int i = 0; i < menuNav.size(); i++) {
            MenuItem item = menuNav.getItem(i);
            SubMenu submenu = item.getSubMenu();
            if (submenu != null && submenu.size() > 0) {
                for (int j = 0; j < submenu.size(); j++) {
                    MenuItem subMenuItem = submenu.getItem(j);
                    setMenuFont(subMenuItem);
                }
            }
            setMenuFont(item);
        }

        // brightcoveVideoView is inherited from BrightcovePlayer. The view and its media
        // controller are set up before super.onCreate, and the catalog is built only after it.
        brightcoveVideoView = (BrightcoveExoPlayerVideoView) findViewById(R.id.brightcove_video_view);

        // Set up the MediaController instance and associate with the video view
        BrightcoveMediaController mediaController = new BrightcoveMediaController(brightcoveVideoView);
        brightcoveVideoView.setMediaController(mediaController);

        // Keep this call after the video view is assigned above, because the event emitter read
        // next comes from that view.
        super.onCreate(savedInstanceState);
        EventEmitter eventEmitter = brightcoveVideoView.getEventEmitter();
        catalog = new Catalog(eventEmitter, getString(R.string.account), getString(R.string.policy));

        // Load maps
        loadMaps();

        // loadMaps only queues a request, and Volley delivers responses on the main thread after
        // onCreate returns, so the views set in the branches below exist before the map list is
        // handled. Portrait builds the map WebView, the social buttons and the countdown views;
        // landscape wires only the map icon, so those other fields stay null in landscape.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Map portrait view
            try {
                // Each icon setup is wrapped in try, so a layout without the view logs the
                // exception instead of stopping onCreate.
                mapIcon = (ImageView) findViewById(R.id.map_icon);
                mapIcon.setImageResource(R.drawable.ic_mapglobe_white_24dp);
                mapIcon.setOnClickListener(new MainMaplistButtonListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Init map in portrait mode
            webView = (WebView) findViewById(R.id.webview);
            // JavaScript, zoom and geolocation are enabled for the hosted map pages; showMapDialog
            // applies the same settings to its own WebView.
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            webView.getSettings().setBuiltInZoomControls(true);
            // UrlLoadingWebViewClient keeps followed links inside this WebView, and
            // GeolocationChromeClient asks the user before a page gets the device location.
            webView.setWebViewClient(new UrlLoadingWebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setGeolocationEnabled(true);
            webView.setBackgroundColor(Color.BLACK);
            webView.setWebChromeClient(new GeolocationChromeClient());
            // Clear the web cache when requested
            Boolean bWebCacheClear = app.getAnalyticsEnabled();
            Log.v(TAG, "bWebCacheClear = " + bWebCacheClear);
            // A null value from the app object counts as false, so the cache is kept.
            if (bWebCacheClear != null && bWebCacheClear) {
                webView.clearCache(true);
            } // End if
            // Enable debugging for Chrome to view webview
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // FLAG_DEBUGGABLE is set only on debuggable builds, so release builds do not turn
                // on remote WebView debugging. The API check is needed because the static setter
                // exists only from KitKat on.
                if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)) {
                    WebView.setWebContentsDebuggingEnabled(true);
                }
            }
            //END webview set-up

            // Twitter button
            try {
                twitterIcon = (ImageView) findViewById(R.id.twitter_logo);
                twitterIcon.setImageResource(R.drawable.twitterlogo_white_small);
                twitterIcon.setOnClickListener(new MainToTwitterClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Video Share button
            try {
                shareVideoIcon = (ImageView) findViewById(R.id.share_video);
                shareVideoIcon.setImageResource(R.drawable.ic_share_white_24dp);
                shareVideoIcon.setOnClickListener(new MainShareVideoClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Counter timer display
            dayText = (TextView) findViewById(R.id.txtTimerDay);
            hourText = (TextView) findViewById(R.id.txtTimerHour);
            minuteText = (TextView) findViewById(R.id.txtTimerMinute);
            secondText = (TextView) findViewById(R.id.txtTimerSecond);
            happyEventText = (TextView) findViewById(R.id.tvhappyevent);
            // loadCountdown is asynchronous, so the countdown values logged next do not yet come
            // from this request's response.
            loadCountdown();
            Log.d(TAG, "Countdown savedCountdownDate: " + savedCountdownDate);
            Log.d(TAG, "Countdown start local: " + countdownStartLocal);

        } else { // Handle the landscape orientation

            try {
                mapIconLandscape = (ImageView) findViewById(R.id.map_icon);
                mapIconLandscape.setImageResource(R.drawable.ic_mapglobe_white_24dp);
                mapIconLandscape.setOnClickListener(new OpenMaplistClickListener(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Landscape also requests the countdown, even though the timer text views are looked
            // up only in portrait.
            loadCountdown();
        } // End if

        // Video title
        videoTitleText = (TextView) findViewById(R.id.tvVideo_Title);
        // The typeface is rebuilt from the asset file here and in several other methods, and each
        // rebuild replaces the shared field.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Explo-Medi.otf");
        videoTitleText.setTypeface(typeface);
        // Open video playlist when videotitle is clicked on
        videoTitleText.setOnClickListener(new MainPlaylistPauseClickListener(this));

        // Video Guide
        try {
            videoGuideIcon = (ImageView) findViewById(R.id.video_guide);
            videoGuideIcon.setImageResource(R.drawable.ic_video_library_white_24dp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoGuideIcon.setOnClickListener(new MainPlaylistOpenClickListener(this));

    }

    /**
     * Runs on every return to the activity, so the analytics setting and the Wi-Fi check are
     * re-evaluated and the playlist is requested again each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "The onResume() event");
        Log.d(TAG, "onResume: getVideoSelected= " + currentVideoId);
        // Check if prefs have Google Analytics disabled and if so do not start GA tracker
        SharedPreferences settings = getSharedPreferences(prefsName, MODE_PRIVATE);
        // A stored true turns tracking off. A missing key reads as false, so by default a screen
        // view for screenName is sent.
        gaTracking = settings.getBoolean("GATracking", false);
        // If GA is not disabled, start tracker
        if (!gaTracking) {
            analytics = app.getTracker();
            Log.i(TAG, "onCreate: Setting screen name: " + screenName);
            analytics.setScreenName(screenName);
            analytics.send(new HitBuilders.ScreenViewBuilder().build());
        }

        wifiOnly = settings.getBoolean("wifionly", false);
        Log.d(TAG, "Checking for WI-FI Network");
        // getActiveNetworkInfo returns null when no network is active, which leaves wifiConnected
        // false.
        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Use this to get info about the current/active network
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        wifiConnected = false;
        Log.d(TAG, "onResume videotoplay:" + videoId);
        Log.d(TAG, "onResume videotoplay:" + videoId);

        if (null != networkInfo &&
                networkInfo.isAvailable() &&
                networkInfo.isConnected()) {
            // check if connected Wi-Fi
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                wifiConnected = true;
            }
        } // Endif

        // There are three cases. Wi-Fi-only with Wi-Fi connected sends a MainJsonRequest; no Wi-Fi
        // restriction sends a MainDataRequest; Wi-Fi-only without Wi-Fi sends nothing and shows
        // the dialog below. Both requests use the same playlist URL with limit=100 and differ only
        // in their request and listener classes, and each call builds a new RequestQueue.
        if (wifiOnly && wifiConnected) {
            String url = "https://edge.api.brightcove.com/playback/v1/accounts/979328832001/playlists/5224049090001";
            // Append the parameters to get up to 100 videos
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // Append the parameters
            builder.appendQueryParameter("limit", "100");
            // Build the URL
            url = builder.build().toString();
            Log.d(TAG, "JSON GET URL=" + url);
            // Request a string response from the provided URL.
            MainJsonRequest playlistRequest = new MainJsonRequest(this,
                    Request.Method.GET,
                    url,
                    new MainJsonResponseListener(this),
                    new MainJsonErrorListener(this)
            );
            // Add the request to the RequestQueue.
            Volley.newRequestQueue(this).add(playlistRequest);
            Log.d(TAG, "onCreate end videotoplay:" + videoId);
        } else if (!wifiOnly) {
            String url = "https://edge.api.brightcove.com/playback/v1/accounts/979328832001/playlists/5224049090001";
            // Append the parameters to get up to 100 videos
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // Append the parameters
            builder.appendQueryParameter("limit", "100");
            // Build the URL
            url = builder.build().toString();
            Log.d(TAG, "JSON GET URL=" + url);

            // Request a string response from the provided URL.
            MainDataRequest playlistRequest = new MainDataRequest(this, Request.Method.GET,
                    url,
                    new MainResponseListener(this),
                    new MainErrorListener(this)
            );
            // Add the request to the RequestQueue.
            Volley.newRequestQueue(this).add(playlistRequest);
            Log.d(TAG, "onCreate end videotoplay:" + videoId);
        }
        // This is exactly the case in which neither request was sent. setCancelable(false) makes
        // the user pick one of the two buttons, and each button is handled by its listener class.
        if (wifiOnly && !wifiConnected) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Set the dialog title
            builder.setTitle("Video Guide")
                    // Set the action buttons
                    .setMessage("Video playback while on Wi-Fi only is selected. You can connect to a WiFi network" + " or change your Mobile Data Network Usage preference to allow playback using 3G/4G.")
                    .setCancelable(false)
                    .setPositiveButton("Change Preference", new MainShowDialogListener(this))
                    .setNegativeButton("Connect to Wi-Fi", new MainWifiSettingsListener(this));

            final AlertDialog dialog = builder.create();

            dialog.show();
        }// Endif
    }


    /**
     * Builds the When To Watch dialog, logs that screen unless tracking is off, requests the
     * programs JSON and shows the dialog. MainProgramInfoListener is given the dialog so the
     * response can be applied to it.
     */
    final void showTimeHelp() {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_timehelp);

        // Log to GA the screen that was accessed
        if (!gaTracking) {

            analytics = app.getTracker();
            Log.i(TAG, "onCreate: Setting screen name: " + "When To Watch");
            analytics.setScreenName("When To Watch");
            analytics.send(new HitBuilders.ScreenViewBuilder().build());
        } // end if

        TextView calendarButton = (TextView) dialog.findViewById(R.id.buttonCalendar);
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Explo-Medi.otf");
        calendarButton.setTypeface(typeface);

        // Build Dialog
        // Use plain HTTP on API 19 and below
        String url = "";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            url = "https://www.synevex.edu/files/mobile-apps/total-solar-eclipse/js/eclipse_programs.js";
        } else {
            url = "http://www.synevex.edu/files/mobile-apps/total-solar-eclipse/js/eclipse_programs.js";
        }

        Log.d(TAG, "JSON GET URL=" + url);
        // Request a JSON response from the provided URL.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.GET,
                url,
                null,
                new MainProgramInfoListener(this, dialog),
                new MainVolleyErrorListener(this)
        );
        // The request is queued before the dialog is shown, but the response is delivered on the
        // main thread, so it arrives only after this method has finished.
        Volley.newRequestQueue(this).add(jsonObjectRequest);

        // dialog.show sits inside this try, so an exception while setting up the close icon also
        // leaves the dialog unshown.
        try {
            clearIcon = (ImageView) dialog.findViewById(R.id.clear);
            clearIcon.setImageResource(R.drawable.ic_clear_white_24dp);
            clearIcon.setVisibility(View.VISIBLE);
            clearIcon.setOnClickListener(new MainDialogDismissListener(this, dialog));
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The calendar listener is attached after show; it is set on the dialog's view either way.
        calendarButton.setOnClickListener(new MainCalendarClickListener(this));
    }

    // This methods modifies the menu items to have a custom font
    public void setMenuFont(MenuItem menu) {
        // Set custom font
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Explo-Medi.otf");

        // One span covers the whole title, so every character of the menu text gets the custom
        // typeface. The typeface is loaded from assets on every call, once per menu item.
        SpannableString spannableString = new SpannableString(menu.getTitle());
        CustomTypefaceSpan typefaceSpan = new CustomTypefaceSpan("", typeface);
        // SPAN_INCLUSIVE_INCLUSIVE also extends the span over text later inserted at either end of
        // the title.
        spannableString.setSpan(typefaceSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        menu.setTitle(spannableString);

    }

    // Hide the Countdown timer textviews
    public void hideCountdownViews() {
        // The ids with and without the underscore are each hidden, together with the event message
        // view, using GONE so the space they took is freed.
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
     * Dispatches on the item id. The video list starts VideoPlaylistActivity, time help builds its
     * dialog here, and the other items show a dialog class or a share chooser. The drawer is
     * closed for every id, including unmatched ones, and returning true marks the item as
     * selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_videolist) {
            // Call the video list activity
            Intent myIntent = new Intent(this, VideoPlaylistActivity.class);
            // currentvideo and startvideo are the same extra keys that this activity's onCreate
            // reads.
            myIntent.putExtra("currentvideo", currentVideoId);
            myIntent.putExtra("startvideo", startVideo);
            myIntent.putExtra("calleractivity", "Main");
            myIntent.putExtra("playlist", playlistJson);
            startActivity(myIntent);
        } else if (id == R.id.nav_timehelp) {
            showTimeHelp();
        } else if (id == R.id.nav_settings) {
            SettingsDialog settingsDialog = new SettingsDialog(this);
            settingsDialog.show();
        } else if (id == R.id.nav_help) {
            HelpDialog helpDialog = new HelpDialog(this);
            helpDialog.show();
        } else if (id == R.id.nav_about) {
            AboutDialog aboutDialog = new AboutDialog(this);
            aboutDialog.show();
        } else if (id == R.id.nav_abouteclipses) {
            AboutEclipsesDialog eclipseDialog = new AboutEclipsesDialog(this);
            eclipseDialog.show();
        } else if (id == R.id.nav_expeditions) {
            ExpeditionsDialog expeditionsDialog = new ExpeditionsDialog(this);
            expeditionsDialog.show();
        } else if (id == R.id.nav_share) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Watch the Total Solar Eclipse LIVE!");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://www.synevex.edu/explore/apps/total-solar-eclipse-app");
            // createChooser always shows the app picker with this title instead of using a default
            // share target.
            startActivity(Intent.createChooser(sendIntent, "Share a link to this app!"));
        } else if (id == R.id.nav_connect) {
            ConnectDialog connectDialog = new ConnectDialog(this);
            connectDialog.show();
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    // Convert from UTC to local time
    public String formatUtcToLocal(String dateString) {
        // Parses a UTC timestamp in yyyy-MM-dd HH:mm:ss form and prints it in the device time
        // zone. On a device at UTC-5, an hour of 14:30:00 prints as 9:30 AM, and the date moves
        // too when the offset crosses midnight.
        String outputPattern = "M/d/yyyy h:mm a";
        String outputDateStr;
        try {
            // Parse the date string
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Without the explicit UTC zone, the input would be parsed in the device zone and no
            // shift would happen.
            inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = inputFormat.parse(dateString);

            // Convert to local time zone
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            outputFormat.setTimeZone(TimeZone.getDefault());
            outputDateStr = outputFormat.format(date);
            Log.d("OurDate", outputDateStr);
        } catch (Exception e) {
            // Any exception, including a malformed or null input, returns this fixed placeholder
            // instead of propagating.
            outputDateStr = "0/00/0000 0:00";
        }

        return outputDateStr;
    }

    /**
     * Opens the given map URL in a full-screen dialog with its own WebView, a title label set to
     * mapLabel and a close icon.
     */
    public void showMapDialog(String mapLabel, String selectedUrl) {
        final Dialog mapdialog = new Dialog(this, R.style.full_screen_dialog2);
        mapdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is sized to MATCH_PARENT in both directions only after the content view is
        // set.
        mapdialog.getWindow().getDecorView();
        mapdialog.setContentView(R.layout.dialog_map_landscape);

        // Resize window to fill the screen
        WindowManager.LayoutParams params = mapdialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        mapdialog.getWindow().setAttributes(params);

        final WebView landscapeMapView = (WebView) mapdialog.findViewById(R.id.webview);
        landscapeMapView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        landscapeMapView.getSettings().setBuiltInZoomControls(true);
        landscapeMapView.setWebViewClient(new UrlLoadingWebViewClient());
        landscapeMapView.getSettings().setJavaScriptEnabled(true);
        landscapeMapView.getSettings().setGeolocationEnabled(true);
        landscapeMapView.setBackgroundColor(Color.BLACK);
        landscapeMapView.setWebChromeClient(new GeolocationChromeClient());
        // The URL starts loading immediately, before the dialog is shown.
        landscapeMapView.loadUrl(selectedUrl);

        // check for clear icon
        try {
            ImageView clearIconLS = (ImageView) mapdialog.findViewById(R.id.clear);
            clearIconLS.setImageResource(R.drawable.ic_clear_white_24dp);
            clearIconLS.setVisibility(View.VISIBLE);
            // MainDialogDismissListener is given this dialog so the close icon can dismiss it.
            clearIconLS.setOnClickListener(new MainDialogDismissListener(this, mapdialog));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Setting custom font
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Explo-Medi.otf");
        TextView labelLS = (TextView) mapdialog.findViewById(R.id.map_label);
        labelLS.setText(mapLabel);
        labelLS.setTypeface(typeface);

        mapdialog.show();
    }

    /**
     * Applies a chosen map. In portrait it sets the title text and loads the URL into the shared
     * webView. In landscape it only replaces the map icon's click listener with one holding this
     * title and URL, replacing the OpenMaplistClickListener set in onCreate.
     */
    public void loadMap(String stitle, String surl) {

        /* Load default map here */
        Log.d(TAG, "mapdefault " + mapIndex);

        // Build typeface custom font
        typeface = Typeface.createFromAsset(getAssets(), "fonts/Explo-Medi.otf");
        Log.d(TAG, "loadmap");
        // Orientation is read again instead of being stored, so the branch matches the views
        // onCreate built for the current configuration.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                TextView mapTitleTv = (TextView) findViewById(R.id.tvMap_Title);
                // set custom font
                mapTitleTv.setTypeface(typeface);
                mapTitleTv.setText(stitle);
                mapTitleTv.setOnClickListener(new MainMaplistClickListener(this));
                // webView is assigned only in portrait, which matches this branch; the try turns a
                // missing title view into a logged stack trace.
                webView.loadUrl(surl);
            } catch (Exception mapTitleError) {
                mapTitleError.printStackTrace();
            } // End try
        } else { // Landscape mode

            Log.d(TAG, "loadmap landsape mode jsonStr=" + playlistJson);
            // mapIconLandscape is assigned only in the landscape branch of onCreate, so it is used
            // only in this branch.
            mapIconLandscape.setOnClickListener(new LandscapeMapClickListener(this, stitle, surl));

        } // End orientation set

    }

    /**
     * Requests the countdown JSON; MainLiveDateListener receives the response. Each call creates a
     * new RequestQueue.
     */
    public void loadCountdown() {
        // GET LiveDate
        // Use plain HTTP on API 19 and below
        String url = "";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            url = "https://www.synevex.edu/files/mobile-apps/total-solar-eclipse/js/eclipse_countdown.js";
        } else {
            url = "http://www.synevex.edu/files/mobile-apps/total-solar-eclipse/js/eclipse_countdown.js";
        }

        Log.d(TAG, "JSON GET URL=" + url);
        // Request a JSON response from the provided URL.
        JsonObjectRequest dateRequest = new JsonObjectRequest(Request.Method.GET,
                url,
                null,
                new MainLiveDateListener(this),
                new MainVolleyErrorListener(this)
        );
        // Add the request to the RequestQueue.
        Volley.newRequestQueue(this).add(dateRequest);
    }

    /**
     * The first tick runs one second after this call, on the thread that created the Handler. Each
     * call creates a new Handler and a new CountdownUpdater.
     */
    public void startCountdown(String aLiveDateStart, String aLiveDateEnd, String aCountdownDate) {
        // Starting Countdown Timer, updated every second
        handler = new Handler();
        countdownRunnable = new CountdownUpdater(this, aLiveDateStart, aLiveDateEnd);
        handler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * Clears the player and shows the title at once, then asks the catalog for the video by id;
     * BrightcoveVideoListener receives the result asynchronously.
     */
    public void playVideo(VideoInfo theVideo) {
        brightcoveVideoView.clear();
        videoTitleText.setText(theVideo.getName());
        catalog.findVideoByID(theVideo.getId(), new BrightcoveVideoListener(this));
    }

    /**
     * Walks the videos array of the playlist JSON and returns the entry at position selectedIndex,
     * also copying its id, name and share URL into the activity's fields. With no match, such as
     * an index past the end, the returned VideoInfo keeps null fields and the activity fields keep
     * their earlier values. Every entry must have id, name and thumbnail, or the parse stops with
     * a toast.
     */
    public VideoInfo parseVideos(String jsonStr, String selectedIndex) {
        VideoInfo video = new VideoInfo();
        try {
            JSONObject obj = new JSONObject(jsonStr);
            JSONArray videos = obj.getJSONArray("videos");
            // index runs alongside i, so a selectedIndex of "2" matches the third element.
            Integer index = 0;
            for (int i = 0; i < videos.length(); i++) {
                JSONObject c = videos.getJSONObject(i);
                String id = c.getString("id");
                String name = c.getString("name");
                String imgUrl = c.getString("thumbnail");
                String shareUrl = "";
                // A missing custom_fields object or videohomeurl key falls back to defaultShareUrl
                // for that entry only.
                try {
                    JSONObject url = c.getJSONObject("custom_fields");
                    shareUrl = url.getString("videohomeurl");
                } catch (JSONException e) {
                    shareUrl = defaultShareUrl;
                    Log.d(TAG, "JSON Setting share url to: " + defaultShareUrl);
                }
                Log.d(TAG, "video match=" + index + " " + selectedIndex);
                // selectedIndex is parsed as a decimal integer for every element. A null or
                // non-numeric value throws NumberFormatException, which the JSONException handler
                // below does not catch.
                if (index.equals(Integer.parseInt(selectedIndex))) {
                    videoId = id;
                    videoShareUrl = shareUrl;
                    videoName = name;
                    video.setId(videoId);
                    video.setName(name);
                    video.setShareUrl(videoShareUrl);
                    Log.d(TAG, "selected videotoplay=" + i + " " + videoId);
                } // endif

                Log.d(TAG, "JSON Video=" + id + " " + name + " " + imgUrl + " " + shareUrl);
                index++;
            } // end for
        } catch (JSONException e) {
            Log.e(TAG, "JSON parsing error: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "JSON parsing error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
        return video;
    } // end parseVideos

    /**
     * Holder for one playlist entry's id, name and share URL; any field left unset stays null. As
     * an inner class, each instance keeps a reference to its MainActivity.
     */
    public class VideoInfo {

        private String id;
        private String shareUrl;
        private String name;

        public void setId(String aID) {
            id = aID;
        }

        public void setShareUrl(String aShareUrl) {
            shareUrl = aShareUrl;
        }

        public void setName(String aName) {
            name = aName;
        }

        public String getId() {
            return id;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getName() {
            return name;
        }

    } // end VideoInfo

    /**
     * Scans the entries of the Maps object in the order keys() yields them, counting from 0. With
     * onOff "yes", the entry whose count equals selectedIndex (0 when it is null) is chosen; with
     * onOff "no", an entry whose Default is "Yes" is chosen. Any other onOff value chooses
     * nothing. If several entries qualify, the last one wins, and the choice is also copied into
     * mapTitle and mapUrl.
     */
    public MapInfo parseMaps(JSONObject mapObj, String selectedIndex, String onOff) {
        MapInfo m = new MapInfo();
        try {
            // Maplist now read from a hosted json file
            JSONObject maplist = mapObj.getJSONObject("Maps");
            Log.d(TAG, "maplist length: " + maplist.length());
            Integer count = 0;
            Iterator keys = maplist.keys();
            while (keys.hasNext()) {
                String currentKey = (String) keys.next();
                JSONObject map = maplist.getJSONObject(currentKey);
                String title = map.getString("Title");
                String url = map.getString("URL");
                // Title, URL and Default are required in every entry. A missing key throws, ends
                // the scan with a toast and keeps any choice made so far in the returned object.
                String isDefault = map.getString("Default");
                // With selectedIndex "1" and onOff "yes", the second key yields the map.
                Integer match = (selectedIndex != null) ? Integer.parseInt(selectedIndex) : 0;
                Log.d(TAG, "map match=" + count + " " + match);
                if (onOff.equals("yes") && match == count) {
                    mapIndex = 0;
                    mapTitle = title;
                    mapUrl = url;
                    Log.d(TAG, "maptodisplay: " + mapTitle);
                    Log.d(TAG, "maptodisplay_url: " + mapUrl);
                    m.setTitle(title);
                    m.setUrl(url);
                } else if (isDefault.equals("Yes") && (onOff.equals("no"))) {
                    mapIndex = 0;
                    mapTitle = title;
                    mapUrl = url;
                    m.setTitle(title);
                    m.setUrl(url);
                }
                count++;
            } // End of while
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(TAG, "mapdefault error: " + e.getMessage());
            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } // Endcatch
        return m;
    } // End parseMaps

    /**
     * Holder for one map's title and URL; both stay null when parseMaps finds no matching or
     * default entry.
     */
    public class MapInfo {
        private String title;
        private String url;

        public void setUrl(String aUrl) {
            url = aUrl;
        }

        public void setTitle(String aTitle) {
            title = aTitle;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    } // END MAPINFO

    /**
     * Reads Date, Start_Time, End_Time and Active from Countdown.Countdown1, joins the reformatted
     * date with each time to form start and end stamps, stores them in the countdown fields and
     * returns them in a CountdownInfo. A missing key shows a toast and a bad date only logs; in
     * both cases the returned object keeps null fields.
     */
    public CountdownInfo parseCountdown(JSONObject selectedDate) {

        Log.d(TAG, "JSON getLiveDateInfo LiveDateInfo=" + selectedDate.toString());

        CountdownInfo c = new CountdownInfo();
        try {
            JSONObject Countdown = selectedDate.getJSONObject("Countdown");

            String Countdown1_start = Countdown.getJSONObject("Countdown1").getString("Start_Time");
            String Countdown1_end = Countdown.getJSONObject("Countdown1").getString("End_Time");
            String Countdown1_date = Countdown.getJSONObject("Countdown1").getString("Date");
            String Countdown1_active = Countdown.getJSONObject("Countdown1").getString("Active");

            Log.d(TAG, "Countdown: start and end: " + Countdown1_date + " " + Countdown1_start + " " + Countdown1_end);

            // Get the countdown date and create the start and end time stamps based on the start and
            // end time from the json file

            // Parse the countdown date
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyy");
            Date date = null;
            try {
                // MMddyy reads a two-digit year, which SimpleDateFormat places within a century
                // around the current date. Parsing and formatting both use the device zone, so the
                // calendar day does not change.
                date = dateFormat.parse(Countdown1_date);
                // Format countdown date
                SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-d");
                String s = outputDateFormat.format(date);
                System.out.println(s);
                Log.d(TAG, "Countdown: s=  " + s);

                // With Start_Time 17:00:00, each stamp is the reformatted date, a space and
                // 17:00:00. Only countdownStartLocal gets the " UTC" suffix; the start and end
                // placed in the result have none.
                countdownStartLocal = s + " " + Countdown1_start + " " + "UTC";
                countdownStartUtc = s + " " + Countdown1_start;
                countdownEndUtc = s + " " + Countdown1_end;
                savedCountdownDate = countdownStartUtc;
                Log.d(TAG, "Countdown: Countdown1_start_local : " + countdownStartLocal);
                Log.d(TAG, "Countdown: Countdown1_start_UTC : " + countdownStartUtc);
                Log.d(TAG, "Countdown: Countdown1_end_UTC : " + countdownEndUtc);

                // Object holding the results
                c.setStart(countdownStartUtc);
                c.setEnd(countdownEndUtc);
                c.setActive(Countdown1_active);
                c.setDate(s);
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Error: " + e.getMessage(), Toast.LENGTH_LONG).show();
        } // Endcatch

        return c;
    } // END parseCountdown

    /**
     * Holder for the countdown's date in yyyy-MM-d form, its start and end stamps (date plus time)
     * and its Active flag, which handleCountdownInfo compares with "Yes".
     */
    public class CountdownInfo {
        private String date;
        private String start;
        private String end;
        private String active;

        public void setDate(String aDate) {
            date = aDate;
        }

        public void setActive(String aActive) {
            active = aActive;
        }

        public void setEnd(String aEnd) {
            end = aEnd;
        }

        public void setStart(String aStart) {
            start = aStart;
        }

        public String getDate() {
            return date;
        }

        public String getActive() {
            return active;
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }
    } // END COUNTDOWNINFO

    /**
     * Reformats a six-digit MMddyy string as M/d/yyyy, with both sides in the device zone so the
     * day never shifts; leading zeros drop, so month 03 prints as 3. Any exception returns a fixed
     * placeholder instead.
     */
    public String formatCountdownDate(String epochDate) {
        String outputPattern = "M/d/yyyy";
        String outputDateStr;

        try {
            // Parse the date string
            SimpleDateFormat inputFormat = new SimpleDateFormat("MMddyy");
            Date date = inputFormat.parse(epochDate);
            // Format as M/d/yyyy
            SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
            outputDateStr = outputFormat.format(date);
            Log.d("OurDate", outputDateStr);
        } catch (Exception e) {
            outputDateStr = "0/00/0000";
        }

        return outputDateStr;
    }

    /**
     * Resets mapIndex to 0 and queues the map list request; MainMapListResponseListener and
     * MainMapListErrorListener handle the two outcomes.
     */
    public void loadMaps() {
        // Load the map list
        // Hardcode map index for now
        mapIndex = 0;

        /* Load default map here */
        String Mapurl = "";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            Mapurl = "https://www.synevex.edu/files/mobile-apps/total-solar-eclipse/js/eclipse_maps.js";
        } else {
            Mapurl = "http://www.synevex.edu/files/mobile-apps/total-solar-eclipse/js/eclipse_maps.js";
        }
        Log.d(TAG, "JSON GET URL=" + Mapurl);
        // Request a JSON response from the provided Mapurl.
        JsonObjectRequest mapRequest = new JsonObjectRequest(Request.Method.GET,
                Mapurl,
                null,
                new MainMapListResponseListener(this),
                new MainMapListErrorListener(this)
        );
        Volley.newRequestQueue(this).add(mapRequest);
    } // End loadmaps

    /**
     * Stores the date and starts the timer only when Active equals "Yes" exactly. The comparison
     * dereferences the Active value, so the CountdownInfo must come from a successful
     * parseCountdown.
     */
    public void handleCountdownInfo(CountdownInfo selectedDate) {
        String liveDateStart = selectedDate.getStart();
        String liveDateEnd = selectedDate.getEnd();
        String liveDateActive = selectedDate.getActive();
        String liveDate = selectedDate.getDate();
        Log.d(TAG, "JSON processlivedate LiveDateStart=" + liveDateStart);
        Log.d(TAG, "JSON processlivedate LiveDateEnd=" + liveDateEnd);
        Log.d(TAG, "JSON processlivedate LiveDateActive=" + liveDateActive);
        Log.d(TAG, "JSON processlivedate LiveDate=" + liveDate);
        // this. is needed because the local liveDate hides the field of the same name.
        this.liveDate = liveDate;

        if (liveDateActive.equals("Yes")) {
            startCountdown(liveDateStart, liveDateEnd, liveDate);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    /**
     * Prompts for every geolocation request from the map pages. setCancelable(false) forces the
     * user to choose Allow or Deny, and the false third argument to invoke keeps the answer from
     * being retained, so the page asks again next time.
     */
    public class GeolocationChromeClient extends WebChromeClient {

        // Ask the user before granting geolocation to pages so the maps can locate the user
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions
                .Callback callback) {
            new AlertDialog.Builder(MainActivity.this)
                    .setTitle("Location")
                    .setMessage("Allow " + origin + " to access your location?")
                    .setCancelable(false)
                    .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
        }
    }

    /**
     * Loads each navigated URL in the same WebView and returns true to mark it handled, so
     * followed links stay in the map view instead of opening another app.
     */
    public class UrlLoadingWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }
    }
}
