/*
 * Robolectric tests of the game detail activity, driven through ServerTestBase's server and its
 * waitFor polling. open builds the activity for a gameId and waits until the loading view is gone.
 * text, titles, visibleText and list read back the header fields, the tab titles, the loading
 * view's message and the trade tab's list. The tests cover the header and tabs for different ids,
 * the retry message, trade list paging, the news row, late recommendations and cell reuse in the
 * like-games adapter.
 */
package com.quasanex.app.huov7.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.game.sdk.util.GsonUtil;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GameRecItemAdapter;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov8.ui.fragment.DealGameByIdFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The game detail (header, tabs with and without is_bt 2) and its trade tab paging. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest extends ServerTestBase {

    static GameDetailV4Activity open(String gameId) throws Exception {
        final GameDetailV4Activity a = Robolectric.buildActivity(GameDetailV4Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailV4Activity.class).putExtra("gameId", gameId)).setup().get();
        // Waiting for the loading view to be GONE lets the header and tab assertions see the
        // answered data rather than the blank layout.
        waitFor(() -> a.findViewById(R.id.loadview).getVisibility() == View.GONE);
        return a;
    }

    static String text(GameDetailV4Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String titles(GameDetailV4Activity a) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.viewpager);
        StringBuilder sb = new StringBuilder();
        // Titles are joined with single spaces and the trailing space is trimmed, which gives the
        // four-title string asserted below.
        for (int i = 0; i < vp.getAdapter().getCount(); i++) sb.append(vp.getAdapter().getPageTitle(i)).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void rebateGameShowsHeaderServersAndRebateTab() throws Exception {
        GameDetailV4Activity a = open("1");
        assertEquals("龙城霸业", text(a, R.id.tv_game_name));
        assertEquals("大小：256MB  |  下载：12031次", text(a, R.id.tv_game_size));
        assertEquals(View.GONE, a.findViewById(R.id.ll_discount).getVisibility());
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.ll_server_line)).getChildCount());
        assertEquals("简介 充值返利 交易 礼包", titles(a));
        assertEquals("《龙城霸业》VIP介绍", text(a, R.id.tv_vip_title));
    }

    @Test
    public void discountGameShowsDiscountAndThreeTabs() throws Exception {
        GameDetailV4Activity a = open("3");
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_discount).getVisibility());
        assertEquals("简介 交易 礼包", titles(a));
    }

    @Test
    public void missingGameOffersRetry() throws Exception {
        final GameDetailV4Activity a = Robolectric.buildActivity(GameDetailV4Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailV4Activity.class).putExtra("gameId", "999")).setup().get();
        // There is no assertion here; the test passes once the loading view shows the retry text.
        waitFor(() -> "加载失败，点击重试".equals(visibleText(a.findViewById(R.id.loadview))));
    }

    static String visibleText(View v) {
        // Returns the text of the first visible TextView in depth-first order, or null when this
        // view's own visibility is not VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = visibleText(((ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void tradeTabPagesThroughAllListingsOfTheGame() throws Exception {
        // Twelve listings span two pages. The first wait expects 10 rows, and loading the next
        // page adds the remaining 2.
        addListings("6", 12);
        GameDetailV4Activity a = open("6");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> list(a) != null && list(a).getAdapter().getItemCount() == 10);
        // A scroll far larger than the list's height brings the list's end into view in one step.
        list(a).scrollBy(0, 100000);
        waitFor(() -> list(a).getAdapter().getItemCount() == 12);
    }

    /** A news list that comes back empty leaves the news row hidden. */
    @Test
    public void emptyNewsListHidesTheNewsRow() throws Exception {
        // The overridden answer is cleared in finally so that later tests get the server's default
        // news list.
        server.answer("news/list", "{\"code\":200,\"msg\":\"\",\"data\":{\"count\":0,\"list\":[]}}");
        try {
            GameDetailV4Activity a = open("1");
            final long loaded = System.currentTimeMillis();
            // No view change marks the arrival of the news answer, so the test waits a fixed
            // second of wall time before checking.
            waitFor(() -> System.currentTimeMillis() - loaded > 1000);   // the news answer has arrived
            assertEquals(View.GONE, a.findViewById(R.id.ll_news).getVisibility());
        } finally {
            server.answer("news/list", null);
        }
    }

    /** Recommendations that arrive after the trade tab is shown reach its like-games list. */
    @Test
    public void tradeTabTakesRecommendationsThatArriveLater() throws Exception {
        GameDetailV4Activity a = open("3");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        // list returns non-null only once the ViewPager has children and the trade page's list is
        // inflated.
        waitFor(() -> list(a) != null);
        View page = null;
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof DealGameByIdFragment) page = f.getView();
        RecyclerView like = (RecyclerView) page.findViewById(R.id.recycler_like);
        // The one-element array lets the anonymous observer set a flag that the waitFor lambda can
        // read, since both need effectively final locals.
        final boolean[] changed = {false};
        like.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        // Calling loadRecommendGames after the tab exists makes the recommendations arrive after
        // the page, and onChanged must still report them.
        a.loadRecommendGames();
        waitFor(() -> changed[0]);
    }

    /** A like-games cell reused for a game with no category shows no category. */
    @Test
    public void reusedLikeGameCellDropsTheOldCategory() {
        RecyclerView.Adapter adapter = new GameRecItemAdapter(Arrays.asList(
                GsonUtil.getGson().fromJson("{\"gameid\":\"1\",\"gamename\":\"龙城霸业\",\"type\":[{\"gtype\":2,\"name\":\"角色扮演\"}]}", GameBean.class),
                GsonUtil.getGson().fromJson("{\"gameid\":\"4\",\"gamename\":\"消消乐\",\"type\":[]}", GameBean.class)));
        // The holder is created once and bound twice, so the second bind runs on a view that
        // already shows the first game's category.
        RecyclerView.ViewHolder h = adapter.onCreateViewHolder(new RecyclerView(RuntimeEnvironment.getApplication()), 0);
        TextView type = (TextView) h.itemView.findViewById(R.id.tv_game_type);
        adapter.onBindViewHolder(h, 0);
        assertEquals("角色扮演", type.getText().toString());
        adapter.onBindViewHolder(h, 1);
        // The second game's empty type array must hide the field, not only leave the old text in
        // place.
        assertEquals(View.GONE, type.getVisibility());
    }

    static RecyclerView list(GameDetailV4Activity a) {
        // Before the ViewPager has any page child there is no trade list, so null is returned and
        // the callers' waitFor conditions stay false.
        View page = ((ViewPager) a.findViewById(R.id.viewpager)).getChildCount() == 0 ? null : a.findViewById(R.id.swrefresh);
        return page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
    }
}
