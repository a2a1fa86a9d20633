/*
 * Robolectric tests of the home tab as MainActivity builds it, reading list rows through
 * ServerTestBase's items and row helpers. loaded polls until a list with the given id exists, has
 * an adapter and holds enough rows, which covers pages that inflate late. next takes the next
 * started-activity intent from the application and checks its target class. The tests cover the
 * order and kinds of feed rows, the rows shown when the special list fails, the game block's tabs
 * and more button, text ad routing, the ranking screen and the end of paging.
 */
package com.quasanex.app.huov7.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.MainTjViewPagerBean;
import com.quasanex.app.huov7.model.SpecialListBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.TjColumnHead;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.BWGameListActivity;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.CouponDetailActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.GiftDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.fragment.MainTjFragment;
import com.quasanex.app.huov7.view.MainTjViewPagerView;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.liang530.views.viewpager.SViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab as MainActivity opens it, and the screens its rows lead to. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ServerTestBase {

    /** The list with this id under root once it holds at least min rows (lazy pages inflate late). */
    static RecyclerView loaded(View root, int id, int min) throws Exception {
        RecyclerView[] rv = new RecyclerView[1];
        // The assignment inside the condition keeps the last found list in rv[0], so the caller
        // gets exactly the list the condition accepted.
        waitFor(() -> (rv[0] = root.findViewById(id)) != null && rv[0].getAdapter() != null && items(rv[0]).size() >= min);
        return rv[0];
    }

    static Intent next(Class<?> cls) {
        Intent intent = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeFeedRowsInOrder() throws Exception {
        MainActivity main = main();
        RecyclerView rv = loaded(main.getWindow().getDecorView(), R.id.recy_main_tj, 8);
        List<?> it = items(rv);
        assertTrue(it.get(0) instanceof TjAdTop);
        assertEquals(2, ((TjAdTop) it.get(0)).getAdImageList().size());
        assertTrue(it.get(1) instanceof TjAdText);
        assertTrue(it.get(2) instanceof GameBeanList.RemdDataBean);
        assertTrue(it.get(3) instanceof SplitLine);
        assertTrue(it.get(4) instanceof MainTjViewPagerBean);
        // head ends at the last TjColumnHead. hot counts GameBean rows from the first head onward,
        // because head is set before the count check on the same index.
        int head = -1, hot = 0;
        for (int i = 0; i < it.size(); i++) {
            if (it.get(i) instanceof TjColumnHead) head = i;
            if (head >= 0 && it.get(i) instanceof GameBean) hot++;
        }
        assertEquals(5, hot);
        // With the five games right after the head, the ad row sits at head + 6; e.g. head 5 puts
        // the games at 6 to 10 and the ad at 11.
        assertTrue(it.get(head + 6) instanceof AdImage);
        // Then the three specials, each opening what its type says; scrolling to the end asks for
        // page 2, which is past the last page and ends the paging.
        assertEquals(head + 10, it.size());
        assertTrue(it.get(head + 7) instanceof SpecialListBean.DataBean.ListBeanX);
        row(rv, head + 7).performClick();
        assertEquals("1", next(GameDetailV4Activity.class).getStringExtra("gameId"));
        row(rv, 0);
        rv.scrollBy(0, 100000);
        // refreshHelper is private in MainTjFragment, so reflection reads it from the manager's
        // first fragment.
        Field f = MainTjFragment.class.getDeclaredField("refreshHelper");
        f.setAccessible(true);
        BaseRefreshLayout paging = (BaseRefreshLayout) f.get(main.getSupportFragmentManager().getFragments().get(0));
        // hasMore compares currentPage with maxPage, so it turns false only after a page answer
        // reports no pages beyond the current one.
        waitFor(() -> !paging.hasMore());
    }

    /** A failing special list still shows the home rows. */
    @Test
    public void homeRowsShowWhenTheSpecialListFails() throws Exception {
        // The special list answers with an error code, and finally restores the default answer for
        // later tests.
        server.answer("game/speciallist", "{\"code\":500,\"msg\":\"服务器错误\"}");
        try {
            List<?> it = items(loaded(main().getWindow().getDecorView(), R.id.recy_main_tj, 8));
            assertTrue(it.get(0) instanceof TjAdTop);
            // A last row that is not a special shows that the failure left only the rows that come
            // before the specials.
            assertFalse(it.get(it.size() - 1) instanceof SpecialListBean.DataBean.ListBeanX);
        } finally {
            server.answer("game/speciallist", null);
        }
    }

    @Test
    public void gameBlockTabsAndMore() throws Exception {
        RecyclerView rv = loaded(main().getWindow().getDecorView(), R.id.recy_main_tj, 8);
        MainTjViewPagerView block = (MainTjViewPagerView) row(rv, 4);
        block.findViewById(R.id.tv_tab_2).performClick();
        // Tapping tab 2 selects pager item 1 and disables that tab while it is selected.
        assertEquals(1, ((SViewPager) block.findViewById(R.id.vp_main)).getCurrentItem());
        assertFalse(block.findViewById(R.id.tv_tab_2).isEnabled());
        // Work posted by the tab tap runs before the more button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        block.findViewById(R.id.tv_more).performClick();
        Intent intent = next(CommentFragmentActivity.class);
        // The more intent carries the selected tab's position (1) and is_bt 2.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(2, intent.getIntExtra("is_bt", -1));
    }

    /** The four text ads of the stand-in come in type order 1-4; each tap opens its own screen. */
    @Test
    public void textAdRoutesByType() throws Exception {
        RecyclerView rv = loaded(main().getWindow().getDecorView(), R.id.recy_main_tj, 8);
        View ad = row(rv, 1).findViewById(R.id.ad_textview);
        Class<?>[] targets = {WebViewActivity.class, GameDetailV4Activity.class, GiftDetailActivity.class, CouponDetailActivity.class};
        for (Class<?> target : targets) {
            ad.performClick();
            next(target);
            // The same ad view is tapped four times, and each tap must open the next target in the
            // array, so the shown ad has to move on to the next type while the looper clock
            // advances.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        }
        row(rv, 1).findViewById(R.id.tv_more).performClick();
        next(BWGameListActivity.class);
    }

    /** Ranking: the first three games go to the header; with 6 games one page is the last. */
    @Test
    public void rankingHeaderAndLastPage() throws Exception {
        BWGameListActivity activity = Robolectric.buildActivity(BWGameListActivity.class).setup().get();
        RecyclerView rv = loaded(activity.getWindow().getDecorView(), R.id.recyclerView, 4);
        // Exactly 4 rows for 6 games: the first three games form one header row and the other
        // three follow as single rows.
        assertEquals(4, items(rv).size());
        Field f = BWGameListActivity.class.getDeclaredField("refreshHelper");
        f.setAccessible(true);
        // hasMore is already false after the first page of 6 games.
        assertFalse(((BaseRefreshLayout) f.get(activity)).hasMore());
        // rl_game_1 inside the header row opens the first game's detail.
        row(rv, 0).findViewById(R.id.rl_game_1).performClick();
        next(GameDetailV4Activity.class);
    }
}
