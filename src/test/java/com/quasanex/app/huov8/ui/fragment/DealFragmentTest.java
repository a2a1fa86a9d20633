/*
 * Drives DealFragment under Robolectric against the test server from ServerTestBase (server),
 * covering the listing order before and after the sort dialog, the views shown with and without a
 * login, the notice page's URL and logging in from the fragment. Each test hosts a fresh fragment
 * with host and then polls with waitFor until f.items or a view's visibility shows the expected
 * state, because the data arrives after the call that asks for it. The two helpers read state back
 * out: listingIds picks the listings from the mixed item list, and withText finds a clickable
 * option by its label.
 */
package com.quasanex.app.huov8.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov8.model.MyGameBean;
import com.quasanex.app.huov8.model.NewSaleTopBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.DealNoticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/** The trading home — sorted listings, the logged-in / not-logged-in (1002) layouts, the notice, logging in. */
@RunWith(RobolectricTestRunner.class)
public class DealFragmentTest extends ServerTestBase {

    /**
     * Keeps only the ShopListBean listing rows, in item order, and skips any other item; e.g.
     * items [NewSaleTopBean, listing 102, listing 105] give [102, 105].
     */
    private static List<Integer> listingIds(DealFragment f) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : f.items) if (o instanceof ShopListBean.DataBean.ListBean) ids.add(((ShopListBean.DataBean.ListBean) o).getId());
        return ids;
    }

    /**
     * Depth-first search that returns the first TextView (buttons count, as they extend TextView)
     * whose whole text equals text, or null when none matches; children are searched in index
     * order.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Leaving the trade tab while its first page is loading does not crash the app. */
    @Test
    public void leavingWhileTheFirstPageLoadsIsHarmless() throws Exception {
        // Collects exceptions that no other handler catches instead of letting them end the run,
        // so a crash on another thread after the removal fails the assertion below with its stack
        // in the message.
        final List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            final DealFragment f = host(new DealFragment());
            // Removed straight after hosting, so the wait below covers loads that finish after the
            // fragment has left.
            f.getFragmentManager().beginTransaction().remove(f).commitNow();
            // gamesLatch is private, so reflection reads it; waiting for its count to reach zero
            // ties the check to the end of that load rather than to a guessed delay.
            Field latch = DealFragment.class.getDeclaredField("gamesLatch");
            latch.setAccessible(true);
            waitFor(() -> ((CountDownLatch) latch.get(f)).getCount() == 0);
            // The extra half second lets work queued after the latch opens run before crashes is
            // checked.
            Thread.sleep(500);
            assertTrue(crashes.toString(), crashes.isEmpty());
        } finally {
            // Restored in finally so a failing test does not leave the collector installed for
            // later tests.
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
    }

    @Test
    public void sortDialogChangesListingOrder() throws Exception {
        final DealFragment f = host(new DealFragment());
        // Waiting for all five first keeps the order check from running on a half-filled list.
        waitFor(() -> listingIds(f).size() == 5);
        assertEquals(Arrays.asList(102, 105, 104, 101, 103), listingIds(f));   // default price_asc

        f.recyclerView.findViewById(R.id.tv_change_type).performClick();
        // An always-true condition, so only the work waitFor does on each call runs before the
        // latest dialog is read.
        waitFor(() -> true);
        // The option is found by its label in the dialog's view tree; the label reads as price
        // from high to low.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "价格从高到低").performClick();
        // Descending price reverses the default ascending order: 102, 105, 104, 101, 103 becomes
        // 103, 101, 104, 105, 102.
        waitFor(() -> listingIds(f).equals(Arrays.asList(103, 101, 104, 105, 102)));
    }

    @Test
    public void loggedInShowsUserHeaderAndMyGames() throws Exception {
        // Logging in before hosting means the fragment's first load already runs as user test.
        login("test", "123456");
        final DealFragment f = host(new DealFragment());
        // Both conditions are awaited together so that no assertion below runs on a partly loaded
        // screen.
        waitFor(() -> f.llTop.getVisibility() == View.VISIBLE && !f.items.isEmpty());
        assertEquals(View.GONE, f.llLogin.getVisibility());
        // The name and favourite count are what the test server returns for the account test.
        assertEquals("测试玩家", f.tvName.getText().toString());
        assertEquals("1", f.tv_favor.getText().toString());
        // With a login the list opens with a my-games entry, where the logged-out list opens with
        // a NewSaleTopBean.
        assertTrue(f.items.get(0) instanceof MyGameBean.DataBean);
    }

    @Test
    public void notLoggedInShowsLoginStripAndNoGames() throws Exception {
        final DealFragment f = host(new DealFragment());
        waitFor(() -> f.llLogin.getVisibility() == View.VISIBLE && !f.items.isEmpty());
        assertEquals(View.GONE, f.llTop.getVisibility());
        assertEquals(View.GONE, f.ivFloat.getVisibility());
        assertTrue(f.items.get(0) instanceof NewSaleTopBean);
        // 交易须知 opens the trade-notice page, which shows the server's buyer notes.
        f.getView().findViewById(R.id.tv_jiaoyixuzhi).performClick();
        // Robolectric records the started intent instead of launching it; building
        // DealNoticeActivity from that intent runs the real page, so the URL its WebView loaded
        // can be read.
        Intent next = shadowOf(f.getActivity()).getNextStartedActivity();
        DealNoticeActivity notice = Robolectric.buildActivity(DealNoticeActivity.class, next).setup().get();
        assertEquals(server.baseUrl() + "news/buyNotes",
                shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadedUrl());
        // 登录 → a successful login brings in the 我的游戏 row without a pull to refresh.
        f.getView().findViewById(R.id.tv_login).performClick();
        // The login screen is built from the intent the login click started, recorded by the same
        // host activity.
        LoginActivityV1 login = Robolectric.buildActivity(LoginActivityV1.class, shadowOf(f.getActivity()).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.huo_sdk_et_account)).setText("test");
        ((EditText) login.findViewById(R.id.huo_sdk_et_pwd)).setText("123456");
        login.findViewById(R.id.btn_submit).performClick();
        // Item 0 was asserted to be a NewSaleTopBean above, so this waits for a change on the same
        // fragment after the login succeeds.
        waitFor(() -> f.items.get(0) instanceof MyGameBean.DataBean);
    }
}
