/*
 * Checks RebateActivity and the RebateFragment it holds in fl_rebate. Each test first waits for
 * the notice row llTextAd to become visible, taking that as the sign the fragment has loaded. The
 * first test opens the apply form from the first rebate game and uses the title bar buttons for
 * the records and to close. The second detaches and reattaches the fragment and checks its pager,
 * and the third follows 更多 to the activity centre. Clicks on the fragment's fields go through
 * ApplyRebateTest.click, so ButterKnife's debounce is released between them.
 */
package com.quasanex.app.huov7.rebate.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateActivity;
import com.quasanex.app.huov7.rebate.ui.ApplyRecordActivity;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateTest;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rebate centre lists rebate games, fills its notice and leads to applying, to the records and to 活动中心. */
@RunWith(RobolectricTestRunner.class)
public class RebateCentreTest extends ServerTestBase {

    @Test
    public void listsRebateGamesAndOpensApplyAndRecords() throws Exception {
        RebateActivity host = Robolectric.buildActivity(RebateActivity.class).setup().get();
        final RebateFragment f = (RebateFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_rebate);
        waitFor(() -> f.llTextAd != null && f.llTextAd.getVisibility() == View.VISIBLE);
        // getItem(0) is expected to return the list fragment the pager shows, so its content view
        // already holds the loaded games.
        RebateGameListFragment list = (RebateGameListFragment) ((FragmentPagerAdapter) f.vpRebate.getAdapter()).getItem(0);
        RecyclerView rv = (RecyclerView) list.getContentView().findViewById(R.id.recyclerView);
        assertTrue(rv.getAdapter().getItemCount() > 0);
        // A holder is created and bound by hand so the first row's click listener exists without
        // waiting for layout.
        RecyclerView.ViewHolder h = rv.getAdapter().onCreateViewHolder(rv, 0);
        rv.getAdapter().onBindViewHolder(h, 0);
        h.itemView.performClick();
        Intent apply = shadowOf(host).getNextStartedActivity();
        assertEquals(ApplyRebateActivity.class.getName(), apply.getComponent().getClassName());
        // The apply intent must carry game id 1 from the first row.
        assertEquals("1", apply.getStringExtra("gameid"));

        ApplyRebateTest.click(f.tvTitleRight);
        assertEquals(ApplyRecordActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The left title icon must close the host activity.
        ApplyRebateTest.click(f.ivTitleLeft);
        assertTrue(host.isFinishing());
    }

    /** Leaving and coming back rebuilds the centre's view: its two pages show again in the new pager. */
    @Test
    public void rebuiltViewShowsItsPagesAgain() throws Exception {
        RebateActivity host = Robolectric.buildActivity(RebateActivity.class).setup().get();
        final RebateFragment f = (RebateFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_rebate);
        waitFor(() -> f.llTextAd != null && f.llTextAd.getVisibility() == View.VISIBLE);
        // commitNow runs each transaction at once: detach destroys the fragment's view and attach
        // builds a new one with new view fields.
        host.getSupportFragmentManager().beginTransaction().detach(f).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(f).commitNow();
        // The new pager must get an adapter with both pages again.
        assertEquals(2, f.vpRebate.getAdapter().getCount());
        waitFor(() -> f.vpRebate.findViewById(R.id.recyclerView) != null);
    }

    /** 更多 beside the notice opens 活动中心: the stand-in's two catalog-2 news, each leading to its page. */
    @Test
    public void moreOpensActivityCentre() throws Exception {
        RebateActivity host = Robolectric.buildActivity(RebateActivity.class).setup().get();
        final RebateFragment f = (RebateFragment) host.getSupportFragmentManager().findFragmentById(R.id.fl_rebate);
        waitFor(() -> f.llTextAd != null && f.llTextAd.getVisibility() == View.VISIBLE);
        assertEquals("更多", f.tvMore.getText().toString());
        ApplyRebateTest.click(f.tvMore);
        CommentFragmentActivity centre = Robolectric.buildActivity(CommentFragmentActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("活动中心", ((TextView) centre.findViewById(R.id.tv_titleName)).getText().toString());
        RecyclerView rv = (RecyclerView) centre.findViewById(R.id.recyclerView);
        // The activity centre is expected to list exactly two news rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 0).performClick();
        // The url extra must end in news/webdetail/ followed by 2 or 3.
        assertTrue(shadowOf(centre).getNextStartedActivity().getStringExtra("url").matches(".*news/webdetail/[23]"));
    }
}
