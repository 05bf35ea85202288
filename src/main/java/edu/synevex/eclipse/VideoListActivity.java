/*
 * Presents a fixed catalogue of eclipse videos as a single-choice list, highlights the one the
 * caller says is current, and offers a navigation drawer to the app's other screens. The launching
 * intent must carry a "currentvideo" extra holding a row index as decimal text. onCreate parses it
 * to check that row, onResume reloads it, and the navigation handler passes it to every screen it
 * opens except the share chooser. Screen views are reported to the application's tracker on both
 * creation and resume.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

public class VideoListActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private ListView playlistView;
    private ImageView clearButton;

    /**
     * Row index of the current video as text; it is set from the launch intent and handed on
     * during navigation.
     */
    private String currentVideo = "";
    private String startVideo = "no";
    private final String TAG = VideoListActivity.class.getSimpleName();
    private Tracker tracker;
    private String screenName = "Video List";

    /**
     * Filled from the launch intent's "calleractivity" extra in onCreate; it is null when that
     * extra is absent.
     */
    String callerActivity = "";


    // Title and description of each video shown in the list

    private ArrayList<StringPair> getVideos() {

        // List position is the video index, so the row order here defines what each "currentvideo"
        // value means. There are 23 entries, so valid indexes run 0 to 22; for example "3" checks
        // the fourth entry, the Spanish-language Micronesia recap.
        final ArrayList<StringPair> videos = new ArrayList<StringPair>();
        videos.add(new StringPair("2016 Total Solar Eclipse: Live from Micronesia",
                "Live coverage replay from March 8/9, 2016 eclipse with hosts from the Skyview Museum and NASA."));

        videos.add(new StringPair("2016 Total Solar Eclipse: Live from Micronesia Totality Highlights",
                "Highlights from the period of totality during the March 8/9, 2016 total solar eclipse."));
        videos.add(new StringPair("2016 Total Solar Eclipse: Live from Micronesia Telescope View",
                "2hr 54 minute telescopic view of the March 8/9, 2016 eclipse."));
        videos.add(new StringPair("Eclipse total de sol de marzo del 2016 en Micronesia",
                "Los momentos más espeluznantes del eclipse narrado por anfitrionas del Skyview Museum y Univisión."));
        videos.add(new StringPair("2017 Total Solar Eclipse Preview",
                "Teaser clip of 2017 expedition in the USA"));
        videos.add(new StringPair("2016 Total Solar Eclipse Preview",
                "Teaser clip of 2016 expedition to Micronesia"));
        videos.add(new StringPair("Why Woleai?",
                "Many factors went into choosing a destination for the March 8/9, 2016 eclipse broadcast. Executive Producer Dana Whitfield explains why we chose Woleai in Micronesia."));
        videos.add(new StringPair("What Is A Solar Eclipse?",
                "Skyview Museum astronomer Maria Lindqvist, and Skyview Museum educator Carmen Ruiz explain the celestial mechanics of a total solar eclipse."));
        videos.add(new StringPair("¿Qué es un eclipse solar?",
                "Únete a la astrónoma del Skyview Museum Maria Lindqvist quien junto a la educadora del Skyview Museum Carmen Ruiz explican los movimientos de los astros durante un eclipse total de sol."));
        videos.add(new StringPair("Earth-Sun-Moon Scale Model",
                "Skyview Museum Senior Scientist Tom Kessler explains why you rarely see a true scale model of the Earth, sun, and moon."));
        videos.add(new StringPair("Why Don't We Have an Eclipse Every Month?",
                "Skyview Museum Senior Scientist Tom Kessler explains why we don't have a total solar eclipse every month."));
        videos.add(new StringPair("The Magnetosphere",
                "Skyview Museum physicist Tom Kessler illuminates the mysteries of the Earth's magnetosphere and related space weather. He describes NASA's newly launched Magnetospheric Multiscale mission to study this region."));
        videos.add(new StringPair("Einstein’s Light-Bending Concept",
                "This hands-on science video explains Einstein’s light-bending concept using nothing more than a wine glass and an LED light representing a star."));
        videos.add(new StringPair("How To View a Solar Eclipse | Eyeball Safety",
                "Dr. Tom Kessler explains why it's critical to take the proper precautions when viewing a Solar Eclipse in order to protect your eyes from permanent damage."));
        videos.add(new StringPair("How To Build A Sun Viewer",
                "Check out this D.I.Y. video on how to build your own sun viewer using items that you may have lying around your house."));
        videos.add(new StringPair("Safe Viewing Techniques",
                "Dr. Tom Kessler demonstrates a few of the easiest methods for safe solar viewing."));
        videos.add(new StringPair("Hands-On Safe Viewing Techniques",
                "Learn how to cast images of the sun using nothing more than a piece of paper and your hands!"));
        videos.add(new StringPair("Eclipse Program Highlights 1998-2016",
                "Highlights from Skyview Museum total solar eclipse expeditions."));
        videos.add(new StringPair("2008 Solar Eclipse Live from China",
                "August 1, 2008 total solar eclipse as seen from the remote Xinjiang Uygur Autonomous Region in northwestern China near the Mongolian border."));
        videos.add(new StringPair("2006 Solar Eclipse Live from Turkey",
                "On March 29, 2006, the Skyview Museum presented a live Webcast of a total solar eclipse that passed across Europe and Asia."));
        videos.add(new StringPair("2001 Solar Eclipse Live from Zambia",
                "On June 21, 2001, we sent our crew to the country of Zambia to bring images of the total solar eclipse as it happened."));
        videos.add(new StringPair("1999 Solar Eclipse Live from Turkey",
                "On August 11, 1999 as seen during our webcast from Amasya, Turkey."));
        videos.add(new StringPair("1998 Solar Eclipse Live from Aruba",
                "From the Caribbean island of Aruba, a Skyview Museum team presented a live Webcast of the solar eclipse on February 26, 1998."));

        return videos;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle ties the toolbar's navigation icon to the drawer. Registering it as the
        // drawer listener keeps the icon in step with drawer slides, and syncState sets its
        // initial open or closed look.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // Drawer item taps come back to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // Obtain the shared Tracker instance, init GA Tracking
        TotalSolarEclipse application = (TotalSolarEclipse) getApplication();
        // A screen view is sent here and again in onResume, which runs right after onCreate on a
        // fresh start.
        tracker = application.getTracker();
        Log.i(TAG, "onCreate: Setting screen name: " + screenName);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Get current video id and caller activity
        Bundle extras = getIntent().getExtras();
        // getExtras returns null when the intent carries no extras, which would make these calls
        // throw. Starters of this activity must supply at least "currentvideo", since it is parsed
        // below.
        currentVideo = extras.getString("currentvideo");
        callerActivity = extras.getString("calleractivity");
        Log.v(TAG, "VideoListActivity:currentvideo = " + currentVideo);
        // The trailing # makes an empty or space-padded value visible in the log.
        Log.v(TAG, "VideoListActivity:calleractivity = " + callerActivity + "#");

        // Get videos info
        playlistView = (ListView) findViewById(R.id.list);

        VideoInfoAdapter adapter = new VideoInfoAdapter(this, getVideos());

        playlistView.setAdapter(adapter);
        // Single-choice mode lets setItemChecked mark exactly one row, the current video.
        playlistView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // parseInt throws NumberFormatException on null or non-numeric text, so "currentvideo"
        // must be a decimal row index; "5" checks the sixth catalogue entry.
        Integer id = Integer.parseInt(currentVideo);
        playlistView.setItemChecked(id, true);

        // Row taps go to VideoListItemClickListener, which receives this activity.
        playlistView.setOnItemClickListener(new VideoListItemClickListener(this));

        clearButton = (ImageView) findViewById(R.id.clear);
        // The clear icon is made visible, and its taps go to VideoListCloseClickListener,
        // constructed with this activity.
        clearButton.setImageResource(R.drawable.ic_clear_white_24dp);
        clearButton.setVisibility(View.VISIBLE);
        clearButton.setOnClickListener(new VideoListCloseClickListener(this));

    }


    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every return to the foreground, so each resume counts as one more screen
        // view.
        Log.i(TAG, "onResume: Setting screen name: " + screenName);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Get current video id
        Bundle extras = getIntent().getExtras();
        // getIntent still returns the launching intent, so this restores the launch value of
        // currentVideo. The same non-null extras precondition as onCreate applies.
        currentVideo = extras.getString("currentvideo");
        Log.v(TAG, "VideoListActivity:currentvideo = " + currentVideo);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        Bundle extras = new Bundle();
        extras.putString("currentvideo", currentVideo);
        extras.putString("startvideo", "no");

        // Each item id maps to one target. The video-list item is this screen, so that branch
        // starts nothing and only reaches the drawer close below, as does any unmatched id.
        final int id = item.getItemId();
        if (id == R.id.nav_main) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtras(extras);
            startActivity(intent);
        } else if (id == R.id.nav_videolist) {
        } else if (id == R.id.nav_settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            intent.putExtra("currentvideo", currentVideo);
            startActivity(intent);
        } else if (id == R.id.nav_help) {
            Intent intent = new Intent(this, HelpActivity.class);
            intent.putExtra("currentvideo", currentVideo);
            startActivity(intent);
        } else if (id == R.id.nav_about) {
            Intent intent = new Intent(this, AboutActivity.class);
            intent.putExtra("currentvideo", currentVideo);
            startActivity(intent);
        } else if (id == R.id.nav_abouteclipses) {
            Intent intent = new Intent(this, AboutEclipsesActivity.class);
            intent.putExtra("currentvideo", currentVideo);
            startActivity(intent);
        } else if (id == R.id.nav_expeditions) {
            Intent intent = new Intent(this, ExpeditionsActivity.class);
            intent.putExtra("currentvideo", currentVideo);
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            // Sharing sends a plain-text subject and store link through the system chooser; no
            // currentvideo is passed.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Watch the Total Solar Eclipse LIVE on Android!");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.totalsolareclipse");
            startActivity(Intent.createChooser(sharingIntent, "Share a link to this app!"));
        } else if (id == R.id.nav_connect) {
            Intent intent = new Intent(this, ConnectActivity.class);
            intent.putExtra("currentvideo", currentVideo);
            startActivity(intent);
        }

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is closed after every item, including the share and no-op cases, and
        // returning true marks the tapped item as selected.
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


}
