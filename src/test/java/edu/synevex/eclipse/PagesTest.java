/*
 * Robolectric tests of the drawer pages, the settings, the connect icons, the test players and
 * screen reporting. Most steps go through the MainActivity drawer: fromDrawer picks an item, idles
 * the looper and returns the newest dialog. Analytics hits are read from the app's single tracker,
 * so counting hits before an action and comparing after shows whether that action reported.
 * Preferences and the analytics opt-out are shared app state, so the order of steps within each
 * test matters.
 */
package edu.synevex.eclipse;

import static edu.synevex.eclipse.ListsTest.next;
import static edu.synevex.eclipse.ListsTest.select;
import static edu.synevex.eclipse.ListsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.brightcove.player.model.Video;
import com.brightcove.player.view.BrightcovePlayer;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    static final String HELP = "https://www.museum.example/eclipse-app/help";
    static final String ABOUT = "https://www.science-museum.example/eclipse-app/about";
    static final String ECLIPSES = "https://www.museum.example/eclipse-app/about-eclipses";
    static final String EXPEDITIONS = "https://www.museum.example/eclipse-app/expeditions";

    /**
     * The cast relies on the app under test running as TotalSolarEclipse, which is what gives
     * access to its tracker.
     */
    private final TotalSolarEclipse app = (TotalSolarEclipse) RuntimeEnvironment.getApplication();
    /**
     * This is the same preference file the app reads, so writes here set what the screens see.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("TotalSolarEclipsePreferences", 0);

    private static MainActivity main() {
        return start(MainActivity.class, "currentvideo", "0", "startvideo", "no");
    }

    private static Dialog fromDrawer(MainActivity main, int item) {
        select(main, item);
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * The hits sent through the app's single tracker, in the order they were sent.
     */
    private List<Map<String, String>> sent() {
        return app.getTracker().getSent();
    }

    /**
     * Expects wifionly stored true and GATracking unset, so the boxes start checked and unchecked.
     * Each click must write its preference at once.
     */
    private void checkSettings(IntFunction<CheckBox> box) {
        assertTrue(box.apply(R.id.CheckboxWifiOnly).isChecked());
        assertFalse(box.apply(R.id.CheckboxTracking).isChecked());
        box.apply(R.id.CheckboxWifiOnly).performClick();
        assertFalse(prefs.getBoolean("wifionly", true));
        // A collection here makes the following checks fail if the settings' preference listener
        // is only weakly held.
        System.gc(); // the settings' preference listener must live while they show
        box.apply(R.id.CheckboxTracking).performClick();
        // Ticking the tracking box stores GATracking true, which means opted out, and the opt-out
        // reaches analytics without a restart.
        assertTrue(prefs.getBoolean("GATracking", false));
        assertTrue(GoogleAnalytics.getInstance(app).getAppOptOut());
        int hits = sent().size();
        box.apply(R.id.CheckboxTracking).performClick();
        assertFalse(GoogleAnalytics.getInstance(app).getAppOptOut());
        // Unticking turns analytics back on. The first hit after the earlier count must be the
        // Settings screen name.
        assertEquals("Settings", sent().get(hits).get("&cd"));
    }

    // Job 10: SettingsDialog (MainActivity's drawer) and SettingsActivity show and store the boxes;
    // the opt-out reaches analytics at once
    @Test
    public void settingsStoreTheBoxesAndOptOut() {
        // wifionly is restored before the second settings view because checkSettings turned it
        // off.
        prefs.edit().putBoolean("wifionly", true).commit();
        Dialog settings = fromDrawer(main(), R.id.nav_settings);
        checkSettings(settings::findViewById);
        settings.findViewById(R.id.clear).performClick();
        assertFalse(settings.isShowing());

        prefs.edit().putBoolean("wifionly", true).commit();
        checkSettings(start(SettingsActivity.class)::findViewById);
    }

    /**
     * Checks that the web view last loaded the given page and that the logo image was created from
     * the logo drawable.
     */
    private static void assertPage(IntFunction<View> find, String url) {
        assertEquals(url, shadowOf((WebView) find.apply(R.id.webview)).getLastLoadedUrl());
        ImageView logo = (ImageView) find.apply(R.id.explo_logo);
        assertEquals(R.drawable.explo_logo, shadowOf(logo.getDrawable()).getCreatedFromResId());
    }

    // Job 11: Help, About, About Eclipses and Expeditions as dialogs from MainActivity's drawer
    @Test
    public void pageDialogsLoadTheirPageAndClose() {
        MainActivity main = main();
        int[] items = {R.id.nav_help, R.id.nav_about, R.id.nav_abouteclipses, R.id.nav_expeditions};
        String[] urls = {HELP, ABOUT, ECLIPSES, EXPEDITIONS};
        for (int i = 0; i < items.length; i++) {
            Dialog page = fromDrawer(main, items[i]);
            assertPage(page::findViewById, urls[i]);
            page.findViewById(R.id.clear).performClick();
            // The URL is the assertion message, so a failure names the page that stayed open.
            assertFalse(urls[i], page.isShowing());
        }
    }

    // Job 11: the same pages as screens; About and About Eclipses close with their page
    @Test
    public void pageScreensLoadTheirPage() {
        for (Class<? extends Activity> screen : List.of(HelpActivity.class, ExpeditionsActivity.class)) {
            Activity page = start(screen, "currentvideo", "2");
            assertPage(page::findViewById, screen == HelpActivity.class ? HELP : EXPEDITIONS);
            WebView web = (WebView) page.findViewById(R.id.webview);
            // Location goes to the page's own site only
            List<Boolean> allowed = new ArrayList<>();
            for (String origin : new String[] {"https://www.museum.example/", "https://elsewhere.example/"}) {
                shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt(origin,
                        (o, allow, retain) -> allowed.add(allow));
            }
            assertEquals(List.of(true, false), allowed);
        }
        // These two screens show their page as a dialog, and closing that dialog finishes the
        // screen as well.
        for (Class<? extends Activity> screen : List.of(AboutActivity.class, AboutEclipsesActivity.class)) {
            Activity activity = start(screen, "currentvideo", "2");
            Dialog page = ShadowDialog.getLatestDialog();
            assertPage(page::findViewById, screen == AboutActivity.class ? ABOUT : ECLIPSES);
            page.findViewById(R.id.clear).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }

    private static void assertOpens(String url) {
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(url, view.getDataString());
    }

    // Job 12: each Connect icon opens its network's web page, or its app page when an app takes it;
    // the logo opens the museum's site
    @Test
    public void connectIconsOpenAppOrWebPage() {
        // Each row holds the app link and then the web page, in the same order as the icons.
        String[][] pages = {
                {"twitter://user?screen_name=YOUR_TWITTER_NAME", "https://twitter.com/YOUR_TWITTER_NAME"},
                {"fb://page/YOUR_FACEBOOK_PAGE_ID", "https://www.facebook.com/YOUR_FACEBOOK_PAGE_ID"},
                {"instagram://user?username=YOUR_INSTAGRAM_NAME", "https://www.instagram.com/YOUR_INSTAGRAM_NAME"},
                {"tumblr://x-callback-url/blog?blogName=YOUR_TUMBLR_NAME", "https://www.tumblr.com/YOUR_TUMBLR_NAME"},
                {"vnd.youtube://user/YOUR_YOUTUBE_NAME", "https://www.youtube.com/user/YOUR_YOUTUBE_NAME"}};
        int[] icons = {R.id.icon1, R.id.icon2, R.id.icon3, R.id.icon4, R.id.icon5};
        MainActivity main = main();
        ConnectActivity connect = start(ConnectActivity.class);
        // The first pass, web 1, runs with no apps installed and expects web pages. The app links
        // are then registered, so the second pass, web 0, expects the app links.
        for (int web = 1; web >= 0; web--) {
            for (int i = 0; i < icons.length; i++) {
                // A new dialog is opened for each icon, because the click dismisses the dialog it
                // came from.
                Dialog dialog = fromDrawer(main, R.id.nav_connect);
                dialog.findViewById(icons[i]).performClick();
                assertOpens(pages[i][web]);
                assertFalse(dialog.isShowing());
            }
            // ConnectActivity's second icon follows the same app-or-web rule as the dialog's
            // Facebook icon.
            connect.findViewById(R.id.icon2).performClick();
            assertOpens(pages[1][web]);
            for (String[] page : pages) { // install an app for each network
                // A resolver registered for an app link's view intent makes the icons treat that
                // app as installed.
                ResolveInfo info = new ResolveInfo();
                info.activityInfo = new ActivityInfo();
                info.activityInfo.packageName = "app.for.network";
                shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(page[0])), info);
            }
        }
        fromDrawer(main, R.id.nav_connect).findViewById(R.id.explo_logo).performClick();
        assertOpens("https://www.synevex.edu/");
    }

    /**
     * After a pause and resume, exactly one video, the test video id from resources, must be
     * queued, so a resume does not add a second copy.
     */
    private static void resumeLoadsTheTestVideo(ActivityController<? extends BrightcovePlayer> player) {
        player.pause().resume();
        List<Video> videos = player.get().brightcoveVideoView.getList();
        assertEquals(1, videos.size());
        assertEquals(player.get().getString(R.string.Eclipse_2017_Test), videos.get(0).getId());
    }

    // Job 17: each resume of the test players loads the test video; VideoTestActivity2's drawer navigates
    @Test
    public void testPlayersLoadTheTestVideoOnEachResume() {
        // Records every created activity, so the count below shows that resume does not recreate
        // either player.
        List<Activity> created = new ArrayList<>(); // each player is created once
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle state) { created.add(a); }
            public void onActivityStarted(Activity a) {}
            public void onActivityResumed(Activity a) {}
            public void onActivityPaused(Activity a) {}
            public void onActivityStopped(Activity a) {}
            public void onActivitySaveInstanceState(Activity a, Bundle state) {}
            public void onActivityDestroyed(Activity a) {}
        });
        resumeLoadsTheTestVideo(Robolectric.buildActivity(VideoTestActivity.class).setup());
        ActivityController<VideoTestActivity2> two = Robolectric.buildActivity(VideoTestActivity2.class).setup();
        // Two creations for two players means the pause and resume above did not rebuild the first
        // player.
        assertEquals(2, created.size());
        resumeLoadsTheTestVideo(two);
        select(two.get(), R.id.nav_help);
        Intent toHelp = next();
        assertEquals(HelpActivity.class.getName(), toHelp.getComponent().getClassName());
        assertEquals("0", toHelp.getStringExtra("currentvideo"));
    }

    // Job 18: each screen reports its name, and none once the user opts out in the settings
    @Test
    public void screensReportTheirNameUnlessOptedOut() {
        // The screens and their expected screen names, matched by index. Both video list screens
        // report "Video List".
        List<Class<? extends Activity>> screens = List.of(MainActivity.class, HelpActivity.class,
                ExpeditionsActivity.class, AboutActivity.class, AboutEclipsesActivity.class, ConnectActivity.class,
                VideoListActivity.class, VideoPlaylistActivity.class, MaplistActivity.class);
        String[] names = {"Main", "Help", "Expeditions", "About", "About Eclipses", "Connect",
                "Video List", "Video List", "Map List"};
        // The first pass runs with analytics on. The settings tick at the end of that pass opts
        // out for the second pass.
        for (boolean optedOut : new boolean[]{false, true}) {
            for (int i = 0; i < names.length; i++) {
                int hits = sent().size();
                start(screens.get(i), "currentvideo", "0", "startvideo", "no", "currentmap", "0");
                // With analytics on, each start adds at least one hit; opted out, it adds none.
                assertEquals(names[i], !optedOut, sent().size() > hits);
                // When opted out, the newest hit is still the "Settings" hit that the settings
                // screen sent before its tick.
                assertEquals(optedOut ? "Settings" : names[i], sent().get(sent().size() - 1).get("&cd"));
            }
            // Starting the settings screen reports it, and the tick then flips the stored opt-out
            // for the next pass.
            start(SettingsActivity.class).findViewById(R.id.CheckboxTracking).performClick();
        }
    }
}
