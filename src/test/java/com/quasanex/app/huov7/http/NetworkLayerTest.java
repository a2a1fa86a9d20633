/*
 * Exercises the app's two HTTP paths against the base class's server. One is NetRequest with
 * HttpJsonCallBackDialog and HttpParams built by AppApi. The other is RxVolley posts whose params
 * HttpParamsBuild makes from a bean turned into JSON, read through HttpCallbackDecode or
 * HttpNoLoginCallbackDecode. Each callback stores what it receives in the one-slot array got, and
 * the test polls it with waitFor, since the reply comes after the call returns. The tests cover
 * the logged-in token, an error code in the envelope, favourites kept per user, and how the two
 * decode callbacks handle code 1002.
 */
package com.quasanex.app.huov7.http;

import android.app.Application;

import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;
import com.quasanex.app.huov7.model.NewsListBean;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.util.AppLoginControl;
import com.quasanex.app.huov8.model.AccountOperationFavorRequestBean;
import com.quasanex.app.huov8.model.CommPageRequstBean;
import com.quasanex.app.huov8.model.ShopAccountDetailBean;
import com.quasanex.app.huov8.model.ShopListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's two request channels against the stand-in server: envelope codes, 1002, params and token. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest extends ServerTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The anonymous callbacks cannot assign a local variable, so they write into this slot; JUnit
     * makes a new test instance for each test method, so it starts null every time.
     */
    private final Object[] got = new Object[1];

    private static void post(String path, Object bean, HttpCallback callback) {
        // Turns bean into JSON with the app's Gson, lets HttpParamsBuild make request params from
        // that JSON, and posts them to the full URL for path.
        RxVolley.post(AppApi.getUrl(path), new HttpParamsBuild(GsonUtil.getGson().toJson(bean)).getHttpParams(), callback);
    }

    @Test
    public void plainChannelCarriesParamsAndToken() throws Exception {
        // Logging in first gives the request a user token, so the favourite flag read below
        // belongs to user test.
        login("test", "123456");
        HttpParams params = AppApi.getCommonHttpParams("deal/account/read");
        params.put("id", 103);
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("deal/account/read"), new HttpJsonCallBackDialog<ShopAccountDetailBean>() {
            @Override
            public void onDataSuccess(ShopAccountDetailBean data) {
                got[0] = data;
            }
        });
        waitFor(() -> got[0] != null);
        ShopAccountDetailBean bean = (ShopAccountDetailBean) got[0];
        // The reply is decoded into ShopAccountDetailBean, and its data must be the listing whose
        // id was sent.
        assertEquals(103, bean.getData().getId());
        assertEquals(2, bean.getData().getIs_collect()); // user test keeps listing 103 among its favourites
    }

    @Test
    public void plainChannelErrorCodeReachesOnJsonSuccess() throws Exception {
        HttpParams params = AppApi.getCommonHttpParams("news/list");
        // Catalog 9 is expected to be refused with code 400.
        params.put("catalog", "9");
        NetRequest.request(this).setParams(params).execute(AppApi.getUrl("news/list"), new HttpJsonCallBackDialog<NewsListBean>() {
            @Override
            public void onDataSuccess(NewsListBean data) {
                got[0] = 200;
            }

            @Override
            public void onJsonSuccess(int code, String msg, String json) {
                // If the error had reached onDataSuccess instead, got would hold 200 and the
                // assertion below would fail.
                got[0] = code;
            }
        });
        waitFor(() -> got[0] != null);
        assertEquals(400, got[0]);
    }

    @Test
    public void beanChannelStoresFavouriteOfTheUser() throws Exception {
        // Logging in as other keeps this favourite apart from user test's favourites.
        login("other", "123456");
        AccountOperationFavorRequestBean favor = new AccountOperationFavorRequestBean();
        favor.setId("101");
        favor.setOperation("1");
        post("deal/account/operation_collect", favor, new HttpCallbackDecode<ResultBean>(app, "") {
            @Override
            public void onDataSuccess(ResultBean data) {
                got[0] = data.getMsg();
            }
        });
        waitFor(() -> got[0] != null);
        // The slot is cleared between the two calls so the second wait does not end on the first
        // reply.
        got[0] = null;
        CommPageRequstBean page = new CommPageRequstBean();
        page.setPage(1);
        page.setOffset(10);
        post("deal/account/collect_list", page, new HttpCallbackDecode<ShopListBean.DataBean>(app, "") {
            @Override
            public void onDataSuccess(ShopListBean.DataBean data) {
                got[0] = data;
            }
        });
        waitFor(() -> got[0] != null);
        ShopListBean.DataBean favs = (ShopListBean.DataBean) got[0];
        // Exactly one favourite, id 101, shows the list holds only this user's entries.
        assertEquals(1, favs.getList().size());
        assertEquals(101, favs.getList().get(0).getId());
    }

    @Test
    public void unknownTokenClearsItAndOpensLogin() throws Exception {
        // A token the server does not know is expected to make it answer code 1002.
        AppLoginControl.saveToken("no-such-token");
        post("user/detail", new BaseRequestBean(), new HttpCallbackDecode<UserInfoResultBean>(app, "") {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                got[0] = "200";
            }

            @Override
            public void onFailure(String code, String msg) {
                // super keeps the base callback's failure handling, which the asserts below expect
                // to clear the login and start LoginActivityV1.
                super.onFailure(code, msg);
                got[0] = code;
            }
        });
        waitFor(() -> got[0] != null);
        assertEquals("1002", got[0]);
        assertFalse(AppLoginControl.isLoggedIn());
        // The class name is cut to its last segment so the check does not depend on the package.
        assertEquals("LoginActivityV1", shadowOf(app).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void noLoginCallbackGets1002WithoutLoginScreen() throws Exception {
        // No login is made, so the request is again answered with 1002; the no-login callback must
        // pass the code on without starting any activity.
        post("user/detail", new BaseRequestBean(), new HttpNoLoginCallbackDecode<UserInfoResultBean>(app, "") {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                got[0] = "200";
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                got[0] = code;
            }
        });
        waitFor(() -> got[0] != null);
        assertEquals("1002", got[0]);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
