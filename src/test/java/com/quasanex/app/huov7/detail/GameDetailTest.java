package com.quasanex.app.huov7.detail;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J14 game detail (header, tabs with and without is_bt 2) and J16 its trade tab paging. */
@RunWith(RobolectricTestRunner.class)
public class GameDetailTest extends ServerTestBase {

    static GameDetailV4Activity open(String gameId) throws Exception {
        final GameDetailV4Activity a = Robolectric.buildActivity(GameDetailV4Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), GameDetailV4Activity.class).putExtra("gameId", gameId)).setup().get();
        waitFor(() -> a.findViewById(R.id.loadview).getVisibility() == View.GONE);
        return a;
    }

    static String text(GameDetailV4Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String titles(GameDetailV4Activity a) {
        ViewPager vp = (ViewPager) a.findViewById(R.id.viewpager);
        StringBuilder sb = new StringBuilder();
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
        waitFor(() -> "加载失败，点击重试".equals(visibleText(a.findViewById(R.id.loadview))));
    }

    static String visibleText(View v) {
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
        for (int i = 0; i < 12; i++) {
            JsonObject l = new JsonObject();
            l.addProperty("id", 900 + i);
            l.addProperty("gameid", "6");
            l.addProperty("seller", "other");
            l.addProperty("total_price", "" + (10 + i));
            l.addProperty("status", 2);
            l.addProperty("title", "萌宠号" + i);
            l.addProperty("description", "");
            com.google.gson.JsonArray img = new com.google.gson.JsonArray();
            img.add(server.baseUrl() + "img/x.png");
            l.add("image", img);
            server.add("accounts", l);
        }
        GameDetailV4Activity a = open("6");
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        waitFor(() -> list(a) != null && list(a).getAdapter().getItemCount() == 10);
        list(a).scrollBy(0, 100000);
        waitFor(() -> list(a).getAdapter().getItemCount() == 12);
    }

    static RecyclerView list(GameDetailV4Activity a) {
        View page = ((ViewPager) a.findViewById(R.id.viewpager)).getChildCount() == 0 ? null : a.findViewById(R.id.swrefresh);
        return page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
    }
}
