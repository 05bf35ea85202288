/*
 * Shows a remote help page inside a screen with a toolbar and navigation drawer. onCreate wires
 * the drawer, takes the current video from the launching intent, records one analytics screen view
 * and loads the page into a WebView with JavaScript, script-opened windows and geolocation
 * enabled. Each drawer choice starts its activity with currentVideo attached, so the selected
 * video carries across screens. The WebChromeClient answers location requests only for pages from
 * the same site, with no prompt.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class HelpActivity extends AppCompatActivity
		implements NavigationView.OnNavigationItemSelectedListener {

	/**
	 * Configured once in onCreate; every setting is applied before the page is requested.
	 */
	WebView webView;
	private Tracker analyticsTracker;
	ImageView logoView;

	/**
	 * Tag for this activity's log messages.
	 */
	private final String tag = HelpActivity.class.getSimpleName();
	/**
	 * Read from the launching intent in onCreate and forwarded in each navigation intent.
	 */
	private String currentVideo = "";
	private String startVideo = "no";
	/**
	 * Screen name sent to analytics for this activity.
	 */
	private String screenName = "Help";

	/**
	 * Turns the tapped menu id into an activity start or a share chooser; this screen's own id and
	 * unknown ids start nothing, yet the drawer still closes.
	 */
	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Handle navigation view item clicks here.
		int id = item.getItemId();
		// Only the MainActivity intent carries this bundle, adding startvideo "no"; the other
		// screens receive only currentvideo.
		Bundle extras = new Bundle();
		extras.putString("currentvideo", currentVideo);
		extras.putString("startvideo", "no");

		Intent fromNavIntent;
		if (id == R.id.nav_main) {
			fromNavIntent = new Intent(this, MainActivity.class);
			fromNavIntent.putExtras(extras);
			startActivity(fromNavIntent);
		} else if (id == R.id.nav_videolist) {
			fromNavIntent = new Intent(this, VideoListActivity.class);
			fromNavIntent.putExtra("currentvideo", currentVideo);
			startActivity(fromNavIntent);
		} else if (id == R.id.nav_settings) {
			fromNavIntent = new Intent(this, SettingsActivity.class);
			fromNavIntent.putExtra("currentvideo", currentVideo);
			startActivity(fromNavIntent);
		} else if (id == R.id.nav_help) {
			// Already on this screen
		} else if (id == R.id.nav_about) {
			fromNavIntent = new Intent(this, AboutActivity.class);
			fromNavIntent.putExtra("currentvideo", currentVideo);
			startActivity(fromNavIntent);
		} else if (id == R.id.nav_abouteclipses) {
			fromNavIntent = new Intent(this, AboutEclipsesActivity.class);
			fromNavIntent.putExtra("currentvideo", currentVideo);
			startActivity(fromNavIntent);
		} else if (id == R.id.nav_expeditions) {
			fromNavIntent = new Intent(this, ExpeditionsActivity.class);
			fromNavIntent.putExtra("currentvideo", currentVideo);
			startActivity(fromNavIntent);
		} else if (id == R.id.nav_share) {
			// Plain-text send shown through a chooser, so the user picks the app that receives the
			// link.
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Watch the Total Solar Eclipse LIVE on Android!");
			shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.eclipseapp");
			startActivity(Intent.createChooser(shareIntent, "Share a link to this app!"));
		} else if (id == R.id.nav_connect) {
			fromNavIntent = new Intent(this, ConnectActivity.class);
			fromNavIntent.putExtra("currentvideo", currentVideo);
			startActivity(fromNavIntent);
		}

		// Reached after every branch, closing the drawer for any selection.
		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawer.closeDrawer(GravityCompat.START);
		// True marks the selection as handled, so NavigationView shows the item as selected.
		return true;
	}

	/**
	 * An open drawer absorbs the first Back press; only a closed drawer lets Back leave the
	 * screen.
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

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must precede the findViewById calls, which search this layout.
		setContentView(R.layout.activity_help);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
				R.string.navigation_drawer_open, R.string.navigation_drawer_close);
		drawer.setDrawerListener(toggle);
		// Brings the toolbar's drawer icon in line with whether the drawer is open.
		toggle.syncState();

		NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
		navigationView.setNavigationItemSelectedListener(this);

		// The launching intent must carry extras, as getExtras returns null without them; all
		// navigation handlers here put currentvideo.
		Bundle extras = getIntent().getExtras();
		currentVideo = extras.getString("currentvideo");
		Log.v(tag, "VideoListActivity:currentvideo = " + currentVideo);

		// Works only when the application object is a TotalSolarEclipse, the source of the shared
		// tracker.
		analyticsTracker = ((TotalSolarEclipse) getApplication()).getTracker();
		Log.i(tag, "onCreate: Setting screen name: " + screenName);
		analyticsTracker.setScreenName(screenName);
		// A screen view goes out on every creation, a recreation after rotation included.
		analyticsTracker.send(new HitBuilders.ScreenViewBuilder().build());

		// Configure the webview to make sure the URL is properly handled
		webView = (WebView) findViewById(R.id.webview);
		// Lets page scripts open new windows without a user gesture.
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setBuiltInZoomControls(true);
		// Even without overrides, having a WebViewClient keeps followed links inside this WebView.
		webView.setWebViewClient(new HelpWebClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setGeolocationEnabled(true);
		webView.setWebChromeClient(new HelpChromeClient());
		// Passing true drops disk-cached files too, so each creation downloads the page again.
		webView.clearCache(true);

		webView.loadUrl("https://www.museum.example/eclipse-app/help");

		// Set the app logo
		logoView = (ImageView) findViewById(R.id.explo_logo);
		logoView.setImageResource(R.drawable.explo_logo);
	}

	public class HelpChromeClient extends WebChromeClient {

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// Grants location only to the page's own site (scheme, host and port), without a prompt
			// and without remembering, so this callback runs again on the next request.
			Uri asking = Uri.parse(origin);
			callback.invoke(origin, "https".equals(asking.getScheme())
					&& "www.museum.example".equals(asking.getHost()) && asking.getPort() == -1, false);
		}

	}

	/**
	 * Has no overrides; setting it on the WebView is enough to keep navigation in place.
	 */
	public class HelpWebClient extends WebViewClient {
	}
}
