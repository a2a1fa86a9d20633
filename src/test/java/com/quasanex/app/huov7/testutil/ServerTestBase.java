package com.quasanex.app.huov7.testutil;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.game.sdk.SdkConstant;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.stub.server.StubServer;

import butterknife.internal.DebouncingOnClickListener;

import me.drakeet.multitype.MultiTypeAdapter;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;

/** One stand-in server per test class; the app's base address points at it, and each test starts logged out. */
public abstract class ServerTestBase {
    /**
     * Shared by every test in a class; data one test adds stays for the next, so tests use
     * contains where the set may have grown.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() {
        // Port 0 lets the system pick a free port.
        server = StubServer.start(0);
        // Must be set before any activity is built, as the app reads its base address from this
        // static field.
        SdkConstant.BASE_URL = server.baseUrl();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearToken() throws Exception {
        // An empty token leaves each test starting logged out.
        AppLoginControl.saveToken("");
        // ButterKnife re-enables clicks through a task on the main looper, which a test's end can drop.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The field is static, hence the null target; true lets the first click of this test
        // through.
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds; fails after about 10 s. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each round idles before checking, so a condition already true returns at once; the
        // deadline is tested after the condition, so the last round still counts. The 20 ms sleep
        // gives background threads time to post results.
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
        }
    }

    /** Shows the fragment in a plain activity, as a tab would. */
    protected static <F extends Fragment> F host(F f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow, so the fragment's view exists when this returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    protected static List<?> items(RecyclerView rv) {
        return ((MultiTypeAdapter) rv.getAdapter()).getItems();
    }

    /** The view of the row at pos, laid out on a phone-sized screen. */
    protected static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        // A measure and layout pass at 1080×1920 creates the holder for pos; without it
        // findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** Adds n listings (ids from 900) of the game to the stand-in, on sale by "other". */
    protected static void addListings(String gameId, int n) {
        for (int i = 0; i < n; i++) {
            JsonObject l = new JsonObject();
            // Ids run 900 to 900+n-1 and prices 10 to 9+n, e.g. 900–911 and 10–21 for n=12; a
            // second call in the same class repeats the ids.
            l.addProperty("id", 900 + i);
            l.addProperty("gameid", gameId);
            l.addProperty("seller", "other");
            l.addProperty("total_price", "" + (10 + i));
            l.addProperty("status", 2);
            l.addProperty("title", "萌宠号" + i);
            l.addProperty("description", "");
            JsonArray img = new JsonArray();
            img.add(server.baseUrl() + "img/x.png");
            l.add("image", img);
            server.add("accounts", l);
        }
    }

    /** Logs in through a direct call to user/login and keeps the token as the app does. */
    protected static String login(String user, String pwd) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "user/login").openConnection();
        c.setDoOutput(true);
        // Each field is URL-encoded, so a name with & or = stays one field.
        c.getOutputStream().write(("username=" + URLEncoder.encode(user, "UTF-8") + "&password=" + URLEncoder.encode(pwd, "UTF-8")).getBytes("UTF-8"));
        // A reply without data.token, as for a refused login, throws here.
        String token = new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        AppLoginControl.saveToken(token);
        return token;
    }
}
