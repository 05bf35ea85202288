/*
 * Screen that lists maps parsed from a JSON string handed over by the launching screen, and passes
 * the shared navigation state on through its drawer. onCreate reads the caller's extras, turns
 * each entry under "Maps" into a MapItem and gives the list to a MaplistAdapter. Row clicks and
 * the close button are delegated to separate listener classes that receive this activity. onResume
 * sends an analytics screen view depending on a stored preference and re-reads the current map.
 * Each drawer item starts another screen with the stored strings as extras so that screen can
 * carry them on.
 */
package edu.synevex.eclipse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MaplistActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Video value received from the caller; this class only forwards it.
     */
    String currentVideo = "";
    private TotalSolarEclipse app;
    private ListView listView;
    private ImageView clearButton;
    private String mapListJson;
    private String currentMap = "";
    private Tracker tracker;
    private String screenName = "Map List";
    final String logTag = MaplistActivity.class.getSimpleName();
    private String playlistJson;
    /**
     * Name of the calling screen; forwarded only to the video playlist.
     */
    private String callerActivity = "";

    /**
     * Preferences file holding the tracking flag read in onResume.
     */
    private final String prefsName = "TotalSolarEclipsePreferences";
    private Boolean gaTracking = false;
    public String url = "https://www.science-museum.example/eclipse";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_maplist);
        // This activity handles its own drawer item selections.
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        app = (TotalSolarEclipse) getApplication();

        // Get current state variables from caller
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras; any of these keys that is absent comes back
        // null.
        currentMap = extras.getString("currentmap");
        currentVideo = extras.getString("currentvideo");
        callerActivity = extras.getString("calleractivity");

        Log.v(logTag, "MaplistActivity:currentvideo = " + currentMap);
        Log.v(logTag, "MaplistActivity:calleractivity = " + callerActivity +"#");

        playlistJson = extras.getString("playlist");
        // Both JSON strings are kept; the playlist one is only forwarded, while the map list one
        // is parsed below.
        mapListJson = extras.getString("maplist");

        Log.d(logTag, "maplistactivity jsonStr = " + playlistJson);
        Log.d(logTag, "maplistactivity jsonStrMap= " + mapListJson);

        ArrayList<MapItem> items = new ArrayList<>();

        // Without a map list the adapter still gets set, with an empty list.
        if (mapListJson != null) {
            try {
                JSONObject rootObject = new JSONObject(mapListJson);
                JSONObject mapsObject = rootObject.getJSONObject("Maps");
                // The entry count is only logged.
                Integer maxKeys = mapsObject.length();

                Log.d(logTag, "maplist length in MaplistActivity = " + maxKeys);

                Iterator<String> keys = mapsObject.keys();

                // A missing Title, Thumbnail_image_URL or Description in any entry throws and ends
                // the loop; entries parsed before it remain in items and are still shown.
                while(keys.hasNext()) {
                    String key = keys.next();
                    JSONObject mapObject = mapsObject.getJSONObject(key);
                    Log.d(logTag, "maplist value: " + mapObject.toString());

                    String title = mapObject.getString("Title");
                    String thumbnailUrl = mapObject.getString("Thumbnail_image_URL");
                    String description = mapObject.getString("Description");

                    items.add(new MapItem(title, description, thumbnailUrl));
                }

            } catch (JSONException ex) {
                // The error is logged and shown as a toast, and setup continues with whatever was
                // parsed.
                Log.e(logTag, "JSON parsing error: " + ex.getMessage());
                Toast.makeText(getApplicationContext(),
                        "JSON parsing error: " + ex.getMessage(),
                        Toast.LENGTH_LONG).show();
            }
        }

        listView = (ListView)findViewById(R.id.list);

        MaplistAdapter adapter = new MaplistAdapter(this, 0, items);
        listView.setAdapter(adapter);

        // Single choice mode lets one row be marked as checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Focusable in touch mode lets the list take focus from touch as well as keys.
        listView.setFocusable(true);
        listView.setFocusableInTouchMode(true);

        // Row clicks are handled by MaplistItemClickListener, which is handed this activity.
        listView.setOnItemClickListener(new MaplistItemClickListener(this));

        clearButton = (ImageView) findViewById(R.id.clear);
        clearButton.setImageResource(R.drawable.ic_clear_white_24dp);
        clearButton.setVisibility(View.VISIBLE);
        // The clear icon's clicks go to MaplistCloseClickListener.
        clearButton.setOnClickListener(new MaplistCloseClickListener(this));
    }

    @Override
    protected void onResume() {

        super.onResume();

        SharedPreferences settings = getSharedPreferences(prefsName, MODE_PRIVATE);
        gaTracking = settings.getBoolean("GATracking", false);

        // A screen view is sent only when the stored "GATracking" value is false or absent.
        if (!gaTracking) {
            // app is set in onCreate, which always runs before onResume, so it is available here.
            tracker = app.getTracker();
            Log.i(logTag, "onCreate: Setting screen name: " + screenName);

            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }

        // Get current state variables from caller
        Bundle extras = getIntent().getExtras();
        // Re-read from the activity's intent on every resume; like onCreate, this needs extras to
        // be present.
        currentMap = extras.getString("currentmap");

        Log.v(logTag, "MaplistActivity:currentmap = " + currentMap);
    }

    /**
     * Data for one row; being an inner class, each instance holds a reference to this activity.
     * Fields are public and also have getters.
     */
    public class MapItem {
        public String title = "";
        public String description = "";
        public String thumbnailUrl = "";

        public MapItem(String _title, String _description, String _thumbnailUrl) {
            this.title = _title;
            this.description = _description;
            this.thumbnailUrl = _thumbnailUrl;
        }

        public String getTitle() {
            return this.title;
        }

        public String getDescription() {
            return this.description;
        }

        public String getThumbnailUrl() {
            return this.thumbnailUrl;
        }

    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        DrawerLayout drawer;

        // This bundle goes only to MainActivity; "startvideo" set to "no" asks it not to start
        // playback. The video playlist gets the current video, "startvideo", the caller and the
        // playlist; the other targets get "currentmap" and "currentvideo".
        Bundle bundle = new Bundle();
        bundle.putString("currentmap", currentMap);
        bundle.putString("currentvideo", currentVideo);
        bundle.putString("startvideo", "no");

        // Handle navigation view item clicks here.
        Intent intent;
        int id = item.getItemId();
        if (id == R.id.nav_main) {
            intent = new Intent(this, MainActivity.class);
            intent.putExtras(bundle);
            this.startActivity(intent);

        } else if (id == R.id.nav_videolist) {
            // The playlist screen is told not to autostart and gets the caller name and playlist
            // JSON as separate extras.
            intent = new Intent(this, VideoPlaylistActivity.class);
            intent.putExtra("currentvideo", currentVideo);
            intent.putExtra("startvideo", "no");
            intent.putExtra("calleractivity", callerActivity);
            intent.putExtra("playlist", playlistJson);
            this.startActivity(intent);
        } else if (id == R.id.nav_settings) {
            // Settings, help, about and the other info screens each get only the current map and
            // video.
            intent = new Intent(this, SettingsActivity.class);
            intent.putExtra("currentmap", currentMap);
            intent.putExtra("currentvideo", currentVideo);
            this.startActivity(intent);
        } else if (id == R.id.nav_help) {
            intent = new Intent(this, HelpActivity.class);
            intent.putExtra("currentmap", currentMap);
            intent.putExtra("currentvideo", currentVideo);
            this.startActivity(intent);
        } else if (id == R.id.nav_about) {
            intent = new Intent(this, AboutActivity.class);
            intent.putExtra("currentmap", currentMap);
            intent.putExtra("currentvideo", currentVideo);
            this.startActivity(intent);
        } else if (id == R.id.nav_abouteclipses) {
            intent = new Intent(this, AboutEclipsesActivity.class);
            intent.putExtra("currentmap", currentMap);
            intent.putExtra("currentvideo", currentVideo);
            this.startActivity(intent);
        } else if (id == R.id.nav_expeditions) {
            intent = new Intent(this, ExpeditionsActivity.class);
            intent.putExtra("currentmap", currentMap);
            intent.putExtra("currentvideo", currentVideo);
            this.startActivity(intent);
        } else if (id == R.id.nav_share) {
            // Sharing carries none of the screen state: it is a plain-text send with a fixed
            // subject and a store link, shown through a chooser.
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_SUBJECT,
                    "Watch the Total Solar Eclipse LIVE on Android!");

            intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.totalsolareclipse");
            startActivity(Intent.createChooser(intent, "Share a link to this app!"));

        } else if (id == R.id.nav_connect) {
            intent = new Intent(this, ConnectActivity.class);
            intent.putExtra("currentmap", currentMap);
            intent.putExtra("currentvideo", currentVideo);
            this.startActivity(intent);
        }

        // The drawer closes after any selection, including ids not handled above, and true marks
        // the item as handled.
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
