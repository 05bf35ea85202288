/*
 * Lists the videos of a playlist passed in as JSON text under the "playlist" extra, then
 * highlights and scrolls to the row named by "currentvideo". It also offers the same drawer
 * navigation as the fixed video list. onCreate parses the JSON into VideoItem records in array
 * order, so a row's position is the index that "currentvideo" refers to. A missing playlist yields
 * an empty list, while malformed JSON is reported in a toast and keeps the items parsed before the
 * error.
 */
package edu.synevex.eclipse;

import android.content.Context;
import android.content.Intent;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideoPlaylistActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the four strings shown for one playlist row; as a non-static inner class, each
     * instance keeps a reference to the activity that created it.
     */
    public class VideoItem {
        public String id, name, description, thumbnail;

        public VideoItem(String id, String name, String description, String thumbnail) {
            this.id = id;
            this.name = name;
            this.description = description;
            this.thumbnail = thumbnail;
        }

        public String getDescription() {
            return description;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }

    private ListView playlistView;
    private ImageView clearButton;

    /**
     * Raw playlist text from the launch intent; it is null when the extra is absent, which skips
     * parsing.
     */
    private String playlistJson;

    private String currentVideo = "";
    private String startVideo = "no";
    private final String TAG = VideoPlaylistActivity.class.getSimpleName();
    private TotalSolarEclipse app;
    private Tracker tracker;
    private String screenName = "Video List";

    String callerActivity = "";

    private final String preferencesName = "TotalSolarEclipsePreferences";
    private Boolean gaTracking = false;
    /**
     * Fallback home URL for entries whose custom_fields or videohomeurl is missing.
     */
    public String shareUrl =  "https://www.skyviewmuseum.example/eclipse";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_video_playlist);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Obtain globals
        app = (TotalSolarEclipse) getApplication();


        // Get current video id and caller activity
        Bundle extras = getIntent().getExtras();
        // The launch intent must carry extras with a numeric "currentvideo", which is parsed
        // further down; absent "calleractivity" or "playlist" values come back null.
        currentVideo = extras.getString("currentvideo");
        callerActivity = extras.getString("calleractivity");
        Log.v(TAG, "VideoPlaylistActivity:currentvideo = " + currentVideo);
        Log.v(TAG, "VideoPlayistActivity:calleractivity = " + callerActivity + "#");
        playlistJson = extras.getString("playlist");

        ArrayList<VideoItem> videos = new ArrayList<>();

        // Get playlist for display here
        if (playlistJson != null) {

            try {
                // Expected shape: an object whose "videos" array holds objects with fields id,
                // name, description and thumbnail, plus an optional custom_fields object. A
                // missing "videos" key throws here and leaves the list empty.
                JSONObject videolist = new JSONObject(playlistJson);

                // Getting JSON Array node
                JSONArray videoslist = videolist.getJSONArray("videos");

                Integer videolistLength = videoslist.length();
                Log.d(TAG, "videos length in VPA=" + videolistLength);

                JSONObject videoObj;

                for (int i = 0; i < videoslist.length(); i++) {
                    // getJSONObject and each getString below throw JSONException on a missing key,
                    // which exits this loop to the outer catch. For a three-element array whose
                    // second entry lacks "thumbnail", only the first item is kept.
                    videoObj = videoslist.getJSONObject(i);

                    String id, name, description, thumbnail, videohomeurl;
                    JSONObject videocustomfields;

                    id =          videoObj.getString("id");
                    name =        videoObj.getString("name");
                    description = videoObj.getString("description");
                    thumbnail =   videoObj.getString("thumbnail");

                    // Use the video's home URL, or the default shareUrl when it has none.
                    try {
                        // Either a missing custom_fields object or a missing videohomeurl inside
                        // it lands in this catch, so the entry still gets a URL and parsing
                        // continues.
                        videocustomfields =  videoObj.getJSONObject("custom_fields");
                        videohomeurl =        videocustomfields.getString("videohomeurl");
                    } catch (JSONException e) {
                        videohomeurl = shareUrl;
                        Log.d(TAG, "JSON Setting share url to: " + shareUrl);
                    }
                    Log.d(TAG, "JSON Video=" + id + " " + name + " " + thumbnail + " " + videohomeurl);

                    videos.add(new VideoItem(id, name, description, thumbnail));
                }


            } catch (JSONException e) {
                // Parsing errors are logged and toasted rather than rethrown, so the screen still
                // opens with the items read so far.
                Log.e(TAG, "JSON parsing error: " + e.getMessage());
                Toast.makeText(getApplicationContext(),
                        "JSON parsing error: " + e.getMessage(),
                        Toast.LENGTH_LONG).show();
            }

        }

        // Get videos info
        playlistView = (ListView) findViewById(R.id.list);

        VideoPlaylistAdapter adapter = new VideoPlaylistAdapter(VideoPlaylistActivity.this, 0, videos);

        playlistView.setAdapter(adapter);
        playlistView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        playlistView.setFocusable(true);
        playlistView.setFocusableInTouchMode(true);
        // parseInt throws on null or non-numeric text. The parsed value both checks the row and
        // scrolls it into view, so "2" marks and scrolls to the third parsed video.
        Integer id = Integer.parseInt(currentVideo);
        playlistView.setItemChecked(id, true); // highlight current video in list
        playlistView.setSelection(id);

        playlistView.setOnItemClickListener(new VideoPlaylistItemClickListener(VideoPlaylistActivity.this));

        clearButton = (ImageView) findViewById(R.id.clear);
        clearButton.setImageResource(R.drawable.ic_clear_white_24dp);
        clearButton.setVisibility(View.VISIBLE);
        clearButton.setOnClickListener(new VideoPlaylistCloseClickListener(VideoPlaylistActivity.this));

    }


    @Override
    protected void onResume() {
        super.onResume();

        // The preference is read fresh on each resume and defaults to false when unset. The
        // tracker is fetched and a screen view is sent only while it is false, so with the
        // preference never set, every resume records a view.
        gaTracking = getSharedPreferences(preferencesName, Context.MODE_PRIVATE).getBoolean("GATracking", false);
        if (! gaTracking) {
            // Obtain the shared Tracker instance, init GA Tracking
            tracker = app.getTracker();
            Log.i(TAG, "onCreate: Setting screen name: " + screenName);
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        Bundle extras = getIntent().getExtras();
        // As in onCreate, this comes from the launch intent, so it restores the launch index on
        // each resume.
        currentVideo = extras.getString("currentvideo");
        Log.v(TAG, "VideoPlaylistActivity:currentvideo = " + currentVideo);
    }


    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.

        Bundle extras = new Bundle();
        // Only the main-screen intent gets this bundle with "startvideo" set to "no"; the other
        // screens receive just "currentvideo".
        extras.putString("currentvideo", currentVideo);
        extras.putString("startvideo", "no");

        // The video-list item and any unmatched id start nothing and only close the drawer.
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
            // Share sends a plain-text subject and store link through the system chooser.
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

        // The drawer is looked up by id in this activity's content view and closed after every
        // selection; returning true marks the item as selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

}
