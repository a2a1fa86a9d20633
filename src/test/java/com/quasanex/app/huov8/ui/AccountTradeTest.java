/*
 * Robolectric tests drive the huov8 account-trading screens against the server that ServerTestBase
 * starts for the class. Each next screen is built from the intent the previous one started, so
 * extras pass between screens as they do in the app. Results arrive asynchronously, so every check
 * polls with waitFor and reads adapter items through items() or ids(), or reads laid-out rows
 * through row(). The server is shared by the whole class. Tests that change it either reset their
 * answer overrides in finally or check membership with containsAll rather than exact lists.
 * Expected ids and texts are those of the server's fixed accounts, such as 101, 107 and 108.
 */
package com.quasanex.app.huov8.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.rebate.ui.ApplyRebateTest;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov8.event.GoodsDetailEvent;
import com.quasanex.app.huov8.model.MyAccountBean;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.ui.fragment.SaleOutFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** Account trading: search, a game's listings, favourites, buying, purchases, the sale form, my listings, types. */
@RunWith(RobolectricTestRunner.class)
public class AccountTradeTest extends ServerTestBase {
    /**
     * Used both to build intents and, through shadowOf(app), to read the activities that row
     * clicks start, which these tests look for on the application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Casts every adapter item to the listing bean, so a list holding another item type throws
     * ClassCastException.
     */
    private static List<Integer> ids(RecyclerView rv) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : items(rv)) ids.add(((ShopListBean.DataBean.ListBean) o).getId());
        return ids;
    }

    /**
     * Opens the account list in the given mode with an empty game id, so the list is not tied to
     * any one game.
     */
    private AccountListActivity list(String type) {
        return Robolectric.buildActivity(AccountListActivity.class, new Intent(app, AccountListActivity.class)
                .putExtra("type", type).putExtra("title", "t").putExtra("gameid", "")).setup().get();
    }

    @Test
    public void favouriteAddedShowsInMyFavouritesAndCancelRemovesIt() throws Exception {
        // Adding account 101 as a favourite from its detail switches the top icon to
        // huosdk_shoucang2 and puts 101 in the favor list. Cancelling its row there removes it,
        // while 103 stays listed.
        login("test", "123456");
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("id", 101)).setup().get();
        waitFor(() -> "战士满级号".equals(detail.tvTitle.getText().toString()));
        detail.tvFavor.performClick();
        // Index 1 of getCompoundDrawables is the top drawable.
        waitFor(() -> shadowOf(detail.tvFavor.getCompoundDrawables()[1]).getCreatedFromResId() == R.mipmap.huosdk_shoucang2);

        final AccountListActivity favor = list("favor");
        waitFor(() -> ids(favor.recyclerView).contains(101));
        // row lays the list out first, so the holder at 101's position exists before its cancel
        // button is clicked.
        row(favor.recyclerView, ids(favor.recyclerView).indexOf(101)).findViewById(R.id.ll_cancel).performClick();
        waitFor(() -> !ids(favor.recyclerView).contains(101) && ids(favor.recyclerView).contains(103));
    }

    /** Before a detail has loaded (here it never does), 更多 and the game header do nothing. */
    @Test
    public void detailTapsBeforeItLoadsDoNothing() throws Exception {
        // Id 999 never loads, so tv_more and ll_game_detail have no data behind them; tapping both
        // through ApplyRebateTest.click must start no activity.
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("id", 999)).setup().get();
        ApplyRebateTest.click(detail.findViewById(R.id.tv_more));
        ApplyRebateTest.click(detail.findViewById(R.id.ll_game_detail));
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /** A traded account shows 已交易; switching to an untraded one gives the buy button back. */
    @Test
    public void untradedAccountAfterATradedOneCanBeBought() throws Exception {
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("id", 108)).setup().get();
        final TextView buy = (TextView) detail.findViewById(R.id.btn_buy);
        // Account 108 loads as traded: the button shows 已交易 and is made unclickable.
        waitFor(() -> "已交易".equals(buy.getText().toString()));
        assertFalse(buy.isClickable());
        // Posting GoodsDetailEvent on the default bus makes the same activity load account 101.
        // The button must get its buy text and clickability back instead of keeping the traded
        // state.
        EventBus.getDefault().post(new GoodsDetailEvent(101));
        waitFor(() -> "战士满级号".equals(detail.tvTitle.getText().toString()));
        assertEquals("立即购买", buy.getText().toString());
        assertTrue(buy.isClickable());
    }

    @Test
    public void buyingOpensThePayPageWhichAnswersUnpaid() throws Exception {
        login("test", "123456");
        final GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app, GoodsDetailActivity.class).putExtra("id", 101)).setup().get();
        waitFor(() -> "战士满级号".equals(detail.tvTitle.getText().toString()));
        // The buy button opens the buyer notice, and its tv_buy refuses with a toast until cb_read
        // is checked.
        detail.findViewById(R.id.btn_buy).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("买家须知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        notice.findViewById(R.id.tv_buy).performClick();
        assertEquals("请仔细阅读买家须知，并勾选", ShadowToast.getTextOfLatestToast());
        ((CheckBox) notice.findViewById(R.id.cb_read)).setChecked(true);
        notice.findViewById(R.id.tv_buy).performClick();
        // The pay page is built from the intent the detail started, and its WebView must load
        // account/buy?id=101 on the server.
        ChargeActivityForWap pay = Robolectric.buildActivity(ChargeActivityForWap.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        WebView web = (WebView) pay.findViewById(R.id.webView);
        assertEquals(server.baseUrl() + "account/buy?id=101", shadowOf(web).getLastLoadedUrl());
        // The JavaScript bridge registered as huoPay is called through reflection with the account
        // id, as the page's script would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("huoPay");
        java.lang.reflect.Method payMethod = bridge.getClass().getMethod("pay", String.class);
        payMethod.setAccessible(true);
        payMethod.invoke(bridge, "101");
        // Idles the main looper so anything the bridge call posted runs before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // For this account the answer is unpaid, so the toast reports payment not completed and
        // the pay page stays open.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void purchaseListShowsTheUsersOrders() throws Exception {
        login("test", "123456");
        final AccountListActivity buy = list("buy");
        // Purchase mode lists two orders for the logged-in user.
        waitFor(() -> items(buy.recyclerView).size() == 2);
        View first = row(buy.recyclerView, 0);
        assertEquals("订单号：D20170801001", ((TextView) first.findViewById(R.id.tv_order_id)).getText().toString());
        // An epoch timestamp of zero, or one read in the wrong unit, formats to a date in 1970,
        // and this check rules that out.
        assertFalse(((TextView) first.findViewById(R.id.tv_game_pay_time)).getText().toString().contains("1970"));
    }

    /** Purchase and sale lists answered with no rows end empty instead of failing. */
    @Test
    public void listsAnsweredWithoutRowsEndEmpty() throws Exception {
        login("test", "123456");
        // Both list endpoints are made to answer with data holding only a count of 0 and no list
        // array.
        server.answer("deal/account/buy_list", "{\"code\":200,\"msg\":\"\",\"data\":{\"count\":0}}");
        server.answer("deal/account/sell_list", "{\"code\":200,\"msg\":\"\",\"data\":{\"count\":0}}");
        try {
            final AccountListActivity buy = list("buy");
            // The load counts as done once refreshing stops, and the list must then be empty
            // rather than the screen failing.
            waitFor(() -> !buy.swrefresh.isRefreshing());
            assertTrue(items(buy.recyclerView).isEmpty());
            final MySaleOutActivity mine = Robolectric.buildActivity(MySaleOutActivity.class,
                    new Intent(app, MySaleOutActivity.class).putExtra("pos", 2)).setup().get();
            // pos 2 opens the sold tab. Its list sits directly in a SwipeRefreshLayout, so the
            // parent's refresh state shows when the load has ended.
            final RecyclerView sold = saleTab(mine, 2);
            waitFor(() -> !((SwipeRefreshLayout) sold.getParent()).isRefreshing());
            assertTrue(items(sold).isEmpty());
        } finally {
            // Passing null drops the override, so later tests get the normal answers from the
            // shared server.
            server.answer("deal/account/buy_list", null);
            server.answer("deal/account/sell_list", null);
        }
    }

    /** A game's sale listings page 10 at a time through all of them. */
    @Test
    public void gameListingsPageThroughAllOfThem() throws Exception {
        // Adds twelve listings, ids 900 to 911, to game 6. The first page shows 10, and scrolling
        // far past the end loads the remaining 2.
        addListings("6", 12);
        final AccountListActivity listings = Robolectric.buildActivity(AccountListActivity.class, new Intent(app, AccountListActivity.class)
                .putExtra("type", "normal").putExtra("title", "t").putExtra("gameid", "6")).setup().get();
        waitFor(() -> items(listings.recyclerView).size() == 10);
        listings.recyclerView.scrollBy(0, 100000);
        waitFor(() -> items(listings.recyclerView).size() == 12);
    }

    @Test
    public void saleFlowReachesTheFormWithTheChosenAccount() throws Exception {
        login("test", "123456");
        final SaleAccountListActivity games = Robolectric.buildActivity(SaleAccountListActivity.class).setup().get();
        // Four games are listed for the seller, and tapping the first starts the account screen
        // with game id 1.
        waitFor(() -> items(games.recyclerView).size() == 4);
        row(games.recyclerView, 0).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("gameid"));

        final SaleAccountActivity accounts = Robolectric.buildActivity(SaleAccountActivity.class, next).setup().get();
        // accounts is the activity's own list; its first entry is kept so the form can be checked
        // against it later.
        waitFor(() -> !accounts.accounts.isEmpty());
        MyAccountBean.DataBean.ListBean chosen = accounts.accounts.get(0);
        row(accounts.rvSaleAccount, 0).performClick();
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChoiceSaleAccountActivity.class.getName(), next.getComponent().getClassName());

        ChoiceSaleAccountActivity form = Robolectric.buildActivity(ChoiceSaleAccountActivity.class, next).setup().get();
        String info = ((TextView) form.findViewById(R.id.tv_account_info)).getText().toString();
        // The form's info text must include the chosen account's mg_mem_id and its role's server
        // name, both carried by the intent; info is passed as the message so a failure shows the
        // actual text.
        assertTrue(info, info.contains(chosen.getMg_mem_id() + "") && info.contains(chosen.getRoleInfo().getServername()));
    }

    @Test
    public void saleFormSubmitsAfterSellerNoticeAndSmsCode() throws Exception {
        login("test", "123456");
        final ChoiceSaleAccountActivity form = Robolectric.buildActivity(ChoiceSaleAccountActivity.class,
                new Intent(app, ChoiceSaleAccountActivity.class).putExtra("gameid", "1").putExtra("mg_mem_id", "1001")
                        .putExtra("servername", "双线1服")).setup().get();
        ((EditText) form.findViewById(R.id.et_title)).setText("新区战士");
        ((EditText) form.findViewById(R.id.et_price)).setText("12");
        // Submitting opens the seller notice, and its tv_buy does nothing until cb_read is ticked.
        form.findViewById(R.id.btn_submit).performClick();
        final Dialog notice = ShadowDialog.getLatestDialog();
        notice.findViewById(R.id.tv_buy).performClick();              // refused until the notice is ticked
        assertTrue(notice.isShowing());
        ((CheckBox) notice.findViewById(R.id.cb_read)).setChecked(true);
        notice.findViewById(R.id.tv_buy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != notice);       // the code goes to the bound phone
        Dialog code = ShadowDialog.getLatestDialog();
        // tv_verify asks for the SMS code. The pause of just over a second before the code is
        // entered is real time, and each poll also runs the main looper.
        code.findViewById(R.id.tv_verify).performClick();
        final long sent = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - sent > 1000);
        ((EditText) code.findViewById(R.id.et_content)).setText("1234");
        // dialog_ok submits with code 1234; success finishes the form and shows the review toast.
        code.findViewById(R.id.dialog_ok).performClick();
        waitFor(form::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptySearchWordSendsNothing() throws Exception {
        final SearchGameActivity search = Robolectric.buildActivity(SearchGameActivity.class,
                new Intent(app, SearchGameActivity.class).putExtra("searchType", "gameAccount")).setup().get();
        shadowOf(search).setCurrentFocus(search.etSearch);   // the text box has the focus, as on a device
        search.etSearch.setText("   ");
        // A word of spaces only must start no search, so the result area stays hidden and empty.
        search.ivSearch.performClick();
        // The sleep plus waitFor(() -> true), which runs the main looper once, gives anything the
        // tap posted a chance to run before the checks.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals(View.GONE, search.swrefresh.getVisibility());
        assertTrue(items(search.recyclerview).isEmpty());

        // A real word then searches, shows the refresh area and finds listing 101.
        search.etSearch.setText("战士");
        search.ivSearch.performClick();
        waitFor(() -> ids(search.recyclerview).contains(101));
        assertEquals(View.VISIBLE, search.swrefresh.getVisibility());
    }

    /**
     * Opens the search screen in the given mode, game or gameAccount.
     */
    private static SearchGameActivity search(String type) {
        return Robolectric.buildActivity(SearchGameActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SearchGameActivity.class).putExtra("searchType", type)).setup().get();
    }

    /** A game search lists the games and keeps the word; 清空 wipes the stored history. */
    @Test
    public void gameSearchListsGamesAndKeepsHistory() throws Exception {
        final SearchGameActivity search = search("game");
        search.etSearch.setText("龙城");
        search.ivSearch.performClick();
        waitFor(() -> !items(search.recyclerview).isEmpty());
        assertEquals("龙城霸业", ((GameBean) items(search.recyclerview).get(0)).getGamename());
        // The searched word becomes the first history tag.
        assertEquals("龙城", ((TextView) search.tagGroupHistory.getChildAt(0)).getText().toString());
        search.tvClearHistory.performClick();
        // A fresh search screen rebuilds its history from storage, so zero tags shows that 清空
        // removed the stored words and not just the tags on screen.
        assertEquals(0, search("game").tagGroupHistory.getChildCount());
    }

    /** In account search a hot type lists its games with their counts; a game lists its own listings. */
    @Test
    public void hotTypeListsGamesAndAGameItsListings() throws Exception {
        final SearchGameActivity search = search("gameAccount");
        // idleFor moves the main looper's clock forward by a second, so the delayed task runs
        // without a real wait.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // hot types load after 1 s
        waitFor(() -> search.tagType.getChildCount() == 3);
        search.tagType.getChildAt(0).performClick();                   // 角色扮演: games 1 and 5
        final GameAccountListActivity games = Robolectric.buildActivity(GameAccountListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> items(games.recyclerView).size() == 2);
        View first = row(games.recyclerView, 0);
        // Each game row shows how many of its listings are for sale, and the first game has three.
        assertEquals("3个帐号可售", ((TextView) first.findViewById(R.id.tv_count_saleOut)).getText().toString());
        first.performClick();
        final AccountListActivity listings = Robolectric.buildActivity(AccountListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        waitFor(() -> items(listings.recyclerView).size() == 3);
        // Only which listings appear is compared, not their order.
        assertEquals(new HashSet<>(Arrays.asList(101, 102, 105)), new HashSet<>(ids(listings.recyclerView)));
    }

    /** Each tab lists the user's listings by status; only a listed or refused one opens the filled edit form. */
    @Test
    public void myListingsByStatusAndEditOpensFilledForm() throws Exception {
        login("test", "123456");
        final MySaleOutActivity mine = Robolectric.buildActivity(MySaleOutActivity.class,
                new Intent(app, MySaleOutActivity.class).putExtra("pos", 2)).setup().get();
        // pos 2 opens the sold tab, which must hold exactly 107. Tab 1 must hold 105, 106 and 109.
        final RecyclerView sold = saleTab(mine, 2);
        waitFor(() -> ids(sold).equals(Arrays.asList(107)));
        mine.vp.setCurrentItem(1);
        final RecyclerView selling = saleTab(mine, 1);
        waitFor(() -> ids(selling).containsAll(Arrays.asList(105, 106, 109)));    // a sale form test may add one more
        // 107, being sold, must appear only in its own tab.
        assertFalse(ids(selling).contains(107));
        // 106 has no edit button, while 105 has one.
        assertEquals(View.GONE, row(selling, ids(selling).indexOf(106)).findViewById(R.id.ll_edit).getVisibility());
        row(selling, ids(selling).indexOf(105)).findViewById(R.id.ll_edit).performClick();
        final Intent[] next = new Intent[1];
        // The edit start may follow a request, so each poll takes the next started activity; the
        // one-element array lets the lambda store the intent.
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        ChoiceSaleAccountActivity form = Robolectric.buildActivity(ChoiceSaleAccountActivity.class, next[0]).setup().get();
        // The form switches its title to edit mode and fills et_title from the intent's title
        // extra. That extra must not be empty, or matching the empty field would prove nothing.
        assertEquals("编辑商品", ((TextView) form.findViewById(R.id.tv_titleName)).getText().toString());
        assertEquals(next[0].getStringExtra("title"), ((EditText) form.findViewById(R.id.et_title)).getText().toString());
        assertTrue(next[0].getStringExtra("title").length() > 0);
    }

    /**
     * Polls the activity's fragments for the SaleOutFragment whose TYPE argument matches and whose
     * view exists, and returns that view's recyclerView. The pager creates tab fragments as it
     * needs them, so the one wanted may only exist after its tab is selected; the array carries
     * the result out of the lambda.
     */
    private static RecyclerView saleTab(MySaleOutActivity a, int type) throws Exception {
        final RecyclerView[] rv = new RecyclerView[1];
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof SaleOutFragment && f.getArguments().getInt("TYPE") == type && f.getView() != null)
                    rv[0] = (RecyclerView) f.getView().findViewById(R.id.recyclerView);
            return rv[0] != null;
        });
        return rv[0];
    }
}
