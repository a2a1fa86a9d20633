package com.game.sdk;

/**
 * App constants. BASE_URL is the server's base address (ends with "/"): the system property
 * "huo.server" when set, else a server on this machine. Tests point it at their own server.
 */
public class SdkConstant {
    public static String HS_APPID = "1";
    /**
     * Read once when the class loads; a property set after that is not seen unless this field is
     * assigned again.
     */
    public static String BASE_URL = System.getProperty("huo.server", "http://localhost:8686/");
}
