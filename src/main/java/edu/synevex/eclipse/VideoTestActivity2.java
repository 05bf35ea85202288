package edu.synevex.eclipse;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.brightcove.player.view.BrightcovePlayer;

/* We're extending BrightcovePlayer here so we can hook into the Android lifecycle methods, such as onResume() and
    onPause(), and manage the player as the activity transitions.

    This class will also provide navigation within the app. The menu items appear when the screen edge is swiped
    in from our left edge.

 */
public class VideoTestActivity2 extends BrightcovePlayer implements NavigationView.OnNavigationItemSelectedListener {

    /* Used for debugging
     */
    final String TAG = VideoTestActivity2.class.getSimpleName();

    /* We need to maintain the currentVideo id in case we return from another activity.
     */
    private String currentVideoId = "0";

    /* Start-video flag, "no" by default.
     */
    String startVideo  = "no";

    /* Used to look up videos in the Brightcove account given by the account and policy resources.
     */
    private Catalog catalog;

    // Close the navigation drawer if it is open, otherwise go back
    @Override
    public void onBackPressed() {
        // The drawer is looked up again on every back press; this handler takes no other path
        // through the layout.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the drawer, the navigation listener and the video view. The Catalog comes last
     * because it needs the video view's EventEmitter, which can only be read once the view has
     * been found.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_video_test2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Taps on drawer items arrive in onNavigationItemSelected(MenuItem) on this activity.
        navigationView.setNavigationItemSelectedListener(this);

        // To play the video, we use stock components provided by the Brightcove SDK
        brightcoveVideoView = (BrightcoveExoPlayerVideoView) findViewById(R.id.brightcove_video_view);

        // Attach a BrightcoveMediaController
        BrightcoveMediaController mediaController = new BrightcoveMediaController(brightcoveVideoView);
        brightcoveVideoView.setMediaController(mediaController);

        super.onCreate(savedInstanceState);

        // Here we're getting hold of our reference to BaseVideoView's EventEmitter, which we will need when we access our Catalog object below.
        EventEmitter eventEmitter = brightcoveVideoView.getEventEmitter();

        // Build the Catalog from the account and policy string resources
        this.catalog = new Catalog(eventEmitter, this.getString(R.string.account), this.getString(R.string.policy));

    }

    /**
     * Returning true makes the inflated menu visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.video_test_activity2, menu);

        return true;
    }

    /**
     * Only action_settings is consumed here, with no action beyond returning true; every other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /* When the activity resumes, pause the player and start the current video again.
     */
    @Override
    protected void onResume() {

        // currentVideoId is private and never reassigned in this class, so every resume replays
        // video "0".
        super.onResume();

        // Log the event
        Log.d(TAG, "The onResume() event");

        // Pause before playVideo so the running stream stops before the view is cleared and a new
        // lookup starts.
        this.brightcoveVideoView.pause();

        playVideo(currentVideoId);

    }

    /**
     * Every target screen except share receives the current video id under "currentvideo". The
     * method always returns true, even for nav_main or an unlisted id.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_main) {
            // Already on the main screen, nothing to open
        } else if (id == R.id.nav_videolist) {
            Intent showListNav = new Intent(this, VideoListActivity.class);
            showListNav.putExtra("currentvideo",currentVideoId);
            showListNav.putExtra("calleractivity","MainActivity");
            startActivity(showListNav);
        } else if (id == R.id.nav_settings) {
            Intent showSettingsNav = new Intent(this, SettingsActivity.class);
            showSettingsNav.putExtra("currentvideo",currentVideoId);
            startActivity(showSettingsNav);
        } else if (id == R.id.nav_help) {
            Intent showHelpNav = new Intent(this, HelpActivity.class);
            showHelpNav.putExtra("currentvideo",currentVideoId);
            startActivity(showHelpNav);
        } else if (id == R.id.nav_about) {
            Intent showAboutNav = new Intent(this, AboutActivity.class);
            showAboutNav.putExtra("currentvideo",currentVideoId);
            startActivity(showAboutNav);
        } else if (id == R.id.nav_abouteclipses) {
            Intent showAbouteclipsesNav = new Intent(this, AboutEclipsesActivity.class);
            showAbouteclipsesNav.putExtra("currentvideo",currentVideoId);
            startActivity(showAbouteclipsesNav);
        } else if (id == R.id.nav_expeditions) {
            Intent showExpeditionsNav = new Intent(this, ExpeditionsActivity.class);
            showExpeditionsNav.putExtra("currentvideo",currentVideoId);
            startActivity(showExpeditionsNav);
        } else if (id == R.id.nav_share) {
            // Share hands a plain-text ACTION_SEND to the system chooser and carries no video id.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Watch the Total Solar Eclipse LIVE on Android!");
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=edu.museum.totalsolareclipse");
            startActivity(Intent.createChooser(sendIntent, "Share a link to this app!"));
        } else if (id == R.id.nav_connect) {
            Intent showConnectNav = new Intent(this, ConnectActivity.class);
            showConnectNav.putExtra("currentvideo",currentVideoId);
            startActivity(showConnectNav);
        }

        // This runs for every id, including nav_main and unlisted ones, so any tap closes the
        // drawer.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);

        return true;
    }

    /* The playVideo() method is used from the onResume() lifecycle event handler for the activity.
    */
    public void playVideo(String videoId) {

        // Right now, used only for video id 0
        switch (videoId) {

            // Id=0 is the default test video
            case "0": {
                // Log the event
                Toast.makeText(getApplicationContext(), "Starting video...", Toast.LENGTH_LONG).show();

                // Any id other than "0" falls through the switch and does nothing. Here the view
                // is emptied first, because the Catalog lookup below finishes later through
                // VideoTestListener2.
                this.brightcoveVideoView.clear();

                // Find the test video by its id through the Catalog
                catalog.findVideoByID(this.getString(R.string.Eclipse_2017_Test), new VideoTestListener2(this));
                break;
            }
        }

    }



}
