/*
 * Holds one shared Gson instance with default settings for all JSON conversion.
 */
package com.game.sdk.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
