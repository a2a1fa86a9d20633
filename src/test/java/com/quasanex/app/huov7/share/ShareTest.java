/*
 * Robolectric tests drive the invite page, the share dialogs, the coin records and the
 * invited-user list against the server that ServerTestBase starts for the class. Each test logs in
 * with a direct HTTP call and builds the activity. It then runs the main looper through waitFor
 * until the network results reach the views, and checks texts, started intents or adapter counts.
 * shareCount reads the share counter straight from the server, so a share can be confirmed on the
 * server side rather than in the UI. The expected figures, such as 11 friends, 120 coins, three
 * income and two spend records, and eleven invited users, are those the server returns for user
 * "test".
 */
package com.quasanex.app.huov7.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.share.ui.CommRecordActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.share.ui.ShareUserListActivity;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** The invite page, the share dialogs, coin records and invited users. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest extends ServerTestBase {
    /**
     * Casts the view to TextView, so an id that names another view type throws ClassCastException,
     * and an id that is absent gives a NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when root holds no view with this id, which is why
     * rebuiltRecordsViewShowsItsPagesAgain checks for null before it reads the adapter.
     */
    private static RecyclerView list(android.view.View root) {
        return (RecyclerView) root.findViewById(R.id.recyclerView);
    }

    /** The user's share count as the stand-in keeps it. */
    private static int shareCount(String token) throws Exception {
        // Sends a GET to share/detail with the token in the hs-token header, then reads
        // data.sharecnt from the JSON body. A missing key throws, and inside waitFor that
        // exception fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "share/detail").openConnection();
        c.setRequestProperty("hs-token", token);
        return new JsonParser().parse(new InputStreamReader(c.getInputStream(), "UTF-8")).getAsJsonObject()
                .getAsJsonObject("data").get("sharecnt").getAsInt();
    }

    /**
     * A share through ll_wx in the invite dialog must raise the server's count by exactly one. The
     * income-record link must open CommRecordActivity with type 1.
     */
    @Test
    public void invitePageShowsTotalsAndACompletedShareReachesNotify() throws Exception {
        String token = login("test", "123456");
        final MakeMoneyActivity a = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        // Only the friends text is polled, and the income text is asserted right after without
        // waiting, so both must be filled by the time the first one is.
        waitFor(() -> text(a, R.id.tv_friends).equals("我的好友(人数)：11"));
        assertEquals("累计收入(金币)：120", text(a, R.id.tv_income));
        // The count is read before sharing so the later check is relative; the server lives for
        // the whole class, so an absolute value would depend on test order.
        int before = shareCount(token);
        a.findViewById(R.id.tv_invite).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_wx).performClick();
        // The server updates the count asynchronously after the tap, so it is polled rather than
        // asserted once.
        waitFor(() -> shareCount(token) == before + 1);
        a.findViewById(R.id.tv_income_record).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue, so each started
        // intent can be read only once.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CommRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }

    /**
     * The token is cleared before each test, so the invite page starts both MainActivity and
     * LoginActivityV1; only the set of the two is compared, not their order.
     */
    @Test
    public void invitePageWithoutLoginOpensMainThenLogin() throws Exception {
        final MakeMoneyActivity a = Robolectric.buildActivity(MakeMoneyActivity.class).setup().get();
        final List<String> started = new ArrayList<>();
        waitFor(() -> {
            // Each poll drains every queued start into started, and the loop ends once two have
            // been collected.
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
            return started.size() == 2;
        });
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), LoginActivityV1.class.getName())), new HashSet<>(started));
        // With no user logged in, the income line shows zero coins.
        assertEquals("累计收入(金币)：0", text(a, R.id.tv_income));
    }

    @Test
    public void detailShareIconOpensOptionsAndCopyLinkReachesTheDetail() throws Exception {
        login("test", "123456");
        final GameDetailV4Activity a = Robolectric.buildActivity(GameDetailV4Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailV4Activity.class).putExtra("gameId", "1")).setup().get();
        // The share info arrives on its own request; until then copying says to try later.
        waitFor(() -> {
            // Each poll taps the icon and copy again, because a tap before the share info has
            // arrived only gets a try-later message; the loop stops at the first poll whose latest
            // toast is the copied-link text.
            a.findViewById(R.id.iv_share).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.ll_copy).performClick();
            return "链接已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast());
        });
        // After a successful copy the options dialog is dismissed, so the latest dialog must no
        // longer be showing.
        Dialog d = ShadowDialog.getLatestDialog();
        assertFalse(d.isShowing());
    }

    @Test
    public void incomeAndSpendRecordsPageSeparately() throws Exception {
        login("test", "123456");
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), CommRecordActivity.class).putExtra("type", 1);
        final CommRecordActivity a = Robolectric.buildActivity(CommRecordActivity.class, intent).setup().get();
        // The income list is kept as a reference so its count can be checked again after the spend
        // page has loaded.
        final RecyclerView income = list(a.findViewById(R.id.vp_rebate));
        waitFor(() -> income.getAdapter().getItemCount() == 3);
        a.findViewById(R.id.tv_outcome).performClick();
        // The record pages are child fragments of the first fragment in the activity's manager, so
        // they are reached through its child manager; index 1 is the spend page.
        final FragmentManager pages = a.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        // Both parts sit in one poll because the second fragment must exist before its view can be
        // searched.
        waitFor(() -> pages.getFragments().size() == 2
                && list(pages.getFragments().get(1).getView()).getAdapter().getItemCount() == 2);
        // Once selected, tv_outcome is disabled.
        assertFalse(a.findViewById(R.id.tv_outcome).isEnabled());
        assertEquals(3, income.getAdapter().getItemCount());
    }

    /** Leaving and coming back rebuilds the records view: its two pages show again in the new pager. */
    @Test
    public void rebuiltRecordsViewShowsItsPagesAgain() throws Exception {
        login("test", "123456");
        Intent intent = new Intent(Robolectric.setupActivity(Activity.class), CommRecordActivity.class).putExtra("type", 1);
        final CommRecordActivity a = Robolectric.buildActivity(CommRecordActivity.class, intent).setup().get();
        waitFor(() -> list(a.findViewById(R.id.vp_rebate)).getAdapter().getItemCount() == 3);
        Fragment coins = a.getSupportFragmentManager().getFragments().get(0);
        // commitNow runs detach and attach at once, which destroys and recreates the fragment's
        // view and gives a new ViewPager.
        a.getSupportFragmentManager().beginTransaction().detach(coins).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(coins).commitNow();
        // vp_rebate is looked up again because the pager from before the detach has been replaced.
        final ViewPager vp = (ViewPager) a.findViewById(R.id.vp_rebate);
        // The page count must be back straight away, while the list inside can appear later, hence
        // the null check in the wait.
        assertEquals(2, vp.getAdapter().getCount());
        waitFor(() -> list(vp) != null && list(vp).getAdapter().getItemCount() == 3);
    }

    @Test
    public void invitedUserListPages() throws Exception {
        login("test", "123456");
        ShareUserListActivity a = Robolectric.buildActivity(ShareUserListActivity.class).setup().get();
        final RecyclerView rv = list(a.getWindow().getDecorView());
        // The first page holds ten users. Scrolling far past the end asks for the next page, which
        // brings the total to eleven.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 11);
        // A holder is created and bound by hand for position 0 instead of laying out the list, so
        // the first row's texts can be read directly.
        RecyclerView.ViewHolder h = rv.getAdapter().onCreateViewHolder(rv, 0);
        rv.getAdapter().onBindViewHolder(h, 0);
        // The first row joins two fields in the form name(id), and its count carries a leading
        // plus sign.
        assertEquals("小红(friend2)", ((TextView) h.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("+80", ((TextView) h.itemView.findViewById(R.id.tv_count)).getText().toString());
    }
}
