// Stand-in for Google Analytics, whose implementation no registry serves here and which reports
// through Google Play services:
// keeps the hits it would send instead of sending them; sends nothing while the app is opted out.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final GoogleAnalytics analytics;
    private final String trackingId;
    private final List<Map<String, String>> sent = new ArrayList<Map<String, String>>();
    private String screenName;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    /** Stamps the hit with the tracking id and current screen name ("&tid", "&cd"). */
    public void send(Map<String, String> params) {
        if (analytics.getAppOptOut()) {
            return;
        }
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put("&tid", trackingId);
        hit.put("&cd", screenName);
        // Hits are only kept in this list; the library queues them for dispatch.
        sent.add(hit);
    }

    public List<Map<String, String>> getSent() {
        return sent;
    }
}
