/*
 * Drives the home-side list screens under Robolectric against the base class's server: the game
 * centre and server schedule opened through CommentFragmentActivity, the 开服表 tabs of MainActivity,
 * the 开测 refresh, the play row adapter and the play-together tab. Each screen is built with
 * Robolectric, and the tests use helpers from HomeTest and the base class to wait for lists, read
 * their items and click their rows. assertGrouped checks the grouped schedules. A test that
 * overrides a server reply resets it in a finally block. clearSticky empties the default bus after
 * every test, so a type chip picked in one test cannot reach the next.
 */
package com.quasanex.app.huov7.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameTestNewTime;
import com.quasanex.app.huov7.model.GameTypeSelectEvent;
import com.quasanex.app.huov7.model.PlayBeanList;
import com.quasanex.app.huov7.model.StartServerGameBean;
import com.quasanex.app.huov7.model.TestGameBean;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.fragment.GameTestFragment;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.app.huov8.ui.PlayListActivity;
import com.liang530.views.viewpager.SViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.quasanex.app.huov7.home.HomeTest.loaded;
import static com.quasanex.app.huov7.home.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The game centre, server/test schedules, news and play-together lists. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest extends ServerTestBase {

    /**
     * Sticky events stay on the default EventBus after the activity that posted them is gone, so
     * without this the GameTypeSelectEvent from a chip click would still be readable in later
     * tests.
     */
    @After
    public void clearSticky() {
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static View comment(int type, int position) {
        // Builds CommentFragmentActivity with the given type and position extras and is_bt fixed
        // at 2, then returns the decor view so callers can search the whole window; the tests use
        // type 0 with position 1 for the game centre and type 1 with position 0 for the server
        // schedule.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentFragmentActivity.class)
                .putExtra("type", type).putExtra("is_bt", 2).putExtra("position", position);
        return Robolectric.buildActivity(CommentFragmentActivity.class, intent).setup().get().getWindow().getDecorView();
    }

    /** The view of the pager's page at index, as its adapter serves it (MainVpAdapter for the main tabs), once shown. */
    private static View tab(View vp, int index) throws Exception {
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) vp).getAdapter()).getItem(index);
        // The fragment's view stays null until the pager attaches and creates that page, so the
        // wait covers pages not yet built; it only ends if the adapter hands back the instance the
        // pager actually shows.
        waitFor(() -> f.getView() != null);
        return f.getView();
    }

    /** Headers come "1","2","3" in order, each followed by at least one row of the given bean. */
    private static void assertGrouped(List<?> it, Class<?> rowType) {
        assertTrue(it.get(0) instanceof GameTestNewTime);
        // Starting from "0" means the first header passes only if its key sorts after "0"; keys
        // are compared as strings, so "10" would sort before "2".
        String last = "0";
        for (int i = 0; i < it.size(); i++) {
            if (it.get(i) instanceof GameTestNewTime) {
                String key = ((GameTestNewTime) it.get(i)).getKey();
                assertTrue(key.compareTo(last) > 0);
                last = key;
                // A header in last place fails here with IndexOutOfBoundsException, since each
                // header must be followed by a row of rowType.
                assertTrue(rowType.isInstance(it.get(i + 1)));
            }
        }
    }

    @Test
    public void gameCentreRankTabsAndTypeChips() throws Exception {
        View root = comment(0, 1);
        RecyclerView chips = root.findViewById(R.id.tab_classify_recy);
        // The chip list fills after the activity starts, so the test waits for all five chips
        // before clicking any of them.
        waitFor(() -> chips.getAdapter().getItemCount() == 5);
        SViewPager vp = root.findViewById(R.id.vp_main_game);
        // The position extra of 1 from comment(0, 1) is expected to select page 1 of the game
        // pager.
        assertEquals(1, vp.getCurrentItem());
        RecyclerView games = loaded(vp, R.id.recyclerView, 2);
        assertTrue(items(games).get(0) instanceof GameBean);
        // Clicking the chip in row 2 must post a sticky GameTypeSelectEvent with type id "2",
        // which is read back from the default bus.
        row(chips, 2).performClick();
        assertEquals("2", EventBus.getDefault().getStickyEvent(GameTypeSelectEvent.class).getTypeid());
        // The already loaded list is then expected to reload for that type and end up with fewer
        // than three rows.
        waitFor(() -> items(games).size() < 3);
    }

    @Test
    public void serverScheduleGrouped() throws Exception {
        // Every header must be followed by StartServerGameBean rows, with header keys in rising
        // order.
        assertGrouped(items(loaded(comment(1, 0), R.id.recyclerView, 3)), StartServerGameBean.class);
    }

    /** 开服表 tab: today's servers, then by tab the upcoming (双线3服 in 50 h) and opened (双线1服 300 h ago) ones, and the test games. */
    @Test
    public void serverTableTabs() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking the server tab switches main_vp so that its page 1 is the one shown and built.
        main.findViewById(R.id.rl_tab_server).performClick();
        View page = tab(main.findViewById(R.id.main_vp), 1);
        ViewGroup tabs = page.findViewById(R.id.tablayout);
        String[] titles = {"今日开服", "即将开服", "已开服", "开测"};
        // Titles are checked by position, so their order is part of what is tested.
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        View vp = page.findViewById(R.id.vp_start_server);
        RecyclerView rv = loaded(tab(vp, 0), R.id.recyclerView, 1);
        assertTrue(items(rv).get(0) instanceof StartServerGameBean);
        row(rv, 0).performClick();
        // Tapping the first row of today's servers must lead to GameDetailV4Activity.
        next(GameDetailV4Activity.class);
        // Each pair is a name that must be shown and one that must not: tab 1 shows 双线3服 without
        // 双线1服, and tab 2 the reverse.
        String[][] shown = {{"双线3服", "双线1服"}, {"双线1服", "双线3服"}};
        for (int i = 1; i <= 2; i++) {
            // The tab is clicked before its page is read so the pager builds that page.
            tabs.getChildAt(i).performClick();
            List<String> names = new ArrayList<>();
            for (Object o : items(loaded(tab(vp, i), R.id.recyclerView, 2))) names.add(((StartServerGameBean) o).getSername());
            assertTrue(names.contains(shown[i - 1][0]) && !names.contains(shown[i - 1][1]));
        }
        tabs.getChildAt(3).performClick();
        assertGrouped(items(loaded(tab(vp, 3), R.id.recyclerView, 3)), TestGameBean.class);
    }

    /** 开测: a refresh answered with success but no data ends the spinner. */
    @Test
    public void testGamesRefreshWithoutDataStopsLoading() throws Exception {
        GameTestFragment f = host(new GameTestFragment());
        loaded(f.getView(), R.id.recyclerView, 3);
        final SwipeRefreshLayout spinner = f.getView().findViewById(R.id.swrefresh);
        // refreshHelper is private, so it is read by reflection; renaming the field breaks this
        // test at getDeclaredField.
        Field helper = GameTestFragment.class.getDeclaredField("refreshHelper");
        helper.setAccessible(true);
        // The reply is code 200 with null data, the case under test.
        server.answer("game/list", "{\"code\":200,\"msg\":\"\",\"data\":null}");
        try {
            ((BaseRefreshLayout) helper.get(f)).refresh();      // as a pull does
            // The spinner must be on right after refresh(), so the wait below proves the reply
            // turned it off rather than that it never started.
            assertTrue(spinner.isRefreshing());
            waitFor(() -> !spinner.isRefreshing());
        } finally {
            // Passing null for the same path in finally keeps the override from outliving this
            // test, even when an assertion fails.
            server.answer("game/list", null);
        }
    }

    /** A play row reused for a game with no category shows no category. */
    @Test
    public void reusedPlayRowDropsTheOldCategory() throws Exception {
        // Two games are served: the first with one category, the second with an empty type list.
        server.answer("gameserver/list", "{\"code\":200,\"msg\":\"\",\"data\":{\"count\":2,\"list\":["
                + "{\"gameid\":\"1\",\"gamename\":\"龙城霸业\",\"sername\":\"双线1服\",\"starttime\":\"1500000000\",\"type\":[{\"name\":\"角色扮演\"}]},"
                + "{\"gameid\":\"4\",\"gamename\":\"消消乐\",\"sername\":\"全服\",\"starttime\":\"1500000000\",\"type\":[]}]}}");
        try {
            PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class).setup().get();
            RecyclerView rv = loaded(list.getWindow().getDecorView(), R.id.recyclerView, 2);
            View first = row(rv, 0);
            TextView type = first.findViewById(R.id.tv_type);
            assertEquals("角色扮演", type.getText().toString());
            // Binding position 1 into the holder of row 0 imitates RecyclerView reusing the row;
            // the category text must be cleared, not kept from the first game.
            rv.getAdapter().onBindViewHolder(rv.getChildViewHolder(first), 1);
            assertEquals("", type.getText().toString());
        } finally {
            server.answer("gameserver/list", null);
        }
    }

    /** Play tab: "加入" opens QQ by qq_type (1 chat, 2 group by and_key, else a toast); a row opens the game. */
    @Test
    public void playTogetherJoinAndDetail() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_tab_play).performClick();
        // Clicking the play tab makes page 2 of main_vp the one read here.
        RecyclerView rv = loaded(tab(main.findViewById(R.id.main_vp), 2), R.id.recyclerView, 2);
        List<?> it = items(rv);
        // Each join button is checked against its bean's qq_type: 1 must start a QQ chat intent, 2
        // with a non-empty and_key one whose data ends in that key, and anything else must show
        // the toast 参数为空.
        for (int i = 0; i < it.size(); i++) {
            PlayBeanList.PlayBean bean = (PlayBeanList.PlayBean) it.get(i);
            row(rv, i).findViewById(R.id.tv_join).performClick();
            // getNextStartedActivity takes the intent off the queue, so each pass reads only the
            // activity started by its own click.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if ("1".equals(bean.getQq_type())) {
                assertTrue(intent.getDataString().startsWith("mqqwpa://im/chat"));
            } else if ("2".equals(bean.getQq_type()) && !TextUtils.isEmpty(bean.getAnd_key())) {
                assertTrue(intent.getDataString().endsWith(bean.getAnd_key()));
            } else {
                assertEquals("参数为空", ShadowToast.getTextOfLatestToast());
            }
        }
        row(rv, 0).performClick();
        next(GameDetailV4Activity.class);
        PlayListActivity list = Robolectric.buildActivity(PlayListActivity.class).setup().get();
        // PlayListActivity must show as many rows as the play tab.
        assertEquals(it.size(), items(loaded(list.getWindow().getDecorView(), R.id.recyclerView, 2)).size());
    }
}
