package com.quasanex.app.huov7.sharesdk;

import android.content.Context;

import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

/**
 * Shares a ShareDataEvent on the platform named by its extra. Every share completes at once: the
 * listener hears onComplete with the platform, the share title and the url.
 */
public class ShareUtil {
    /**
     * This is static, so one title applies to every later share until it is set again.
     */
    private static String shareTitle;

    /** The label of whichever share runs next. */
    public static void setShareTitle(String title) {
        shareTitle = title;
    }

    public void share(Context context, ShareDataEvent event, PlatformActionListener listener) {
        HashMap<String, Object> result = new HashMap<>();
        result.put("platform", event.extra);
        result.put("title", shareTitle);
        result.put("url", event.url);
        // The listener is called at once on the caller's thread, with a null platform and action
        // 0.
        listener.onComplete(null, 0, result);
    }
}
