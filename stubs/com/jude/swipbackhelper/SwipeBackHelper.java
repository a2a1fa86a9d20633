// Stand-in for SwipeBackHelper (com.jude.swipbackhelper, not served by any registry): keeps one page (enable flag) per activity,
// no swipe gesture.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> PAGES = new HashMap<>();

    public static void onCreate(Activity activity) {
        PAGES.put(activity, new SwipeBackPage());
    }

    public static void onPostCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        if (!PAGES.containsKey(activity)) onCreate(activity);
        return PAGES.get(activity);
    }
}
