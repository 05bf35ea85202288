// Stand-in for Google Analytics, whose implementation no registry serves here and which reports
// through Google Play services:
// builds a screen-view hit as a map of its parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        /** The hit type ("&t") is "screenview". */
        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<String, String>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
