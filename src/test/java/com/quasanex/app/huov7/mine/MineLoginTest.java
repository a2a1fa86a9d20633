/*
 * Covers the login screen, the stored account list and the mine tab against the base class's
 * server. submit fills the account and password fields of LoginActivityV1 and clicks submit, and
 * names waits for a record list and reads its Goods names. The tests check that an empty or wrong
 * password is refused and a right one shows the nickname and coin balance. Saved accounts must
 * come back newest first and prefill the next login screen. The gift card and goods pages list the
 * user's items, and a logged-out user is sent to login.
 */
package com.quasanex.app.huov7.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.Goods;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNew;
import com.quasanex.app.huov7.share.ui.CommRecordActivity;
import com.quasanex.app.huov7.util.AppLoginControl;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** Logging in, saved accounts, the mine tab and the user's gift cards and goods. */
@RunWith(RobolectricTestRunner.class)
public class MineLoginTest extends ServerTestBase {

    private static void submit(final LoginActivityV1 a, String user, String pwd) throws Exception {
        ((EditText) a.findViewById(R.id.huo_sdk_et_account)).setText(user);
        ((EditText) a.findViewById(R.id.huo_sdk_et_pwd)).setText(pwd);
        a.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce re-enables clicks on the looper
    }

    private static List<String> names(Activity a) throws Exception {
        // Polls until the list has any rows, since records load after the activity starts; each
        // item is cast to Goods, so a list of another bean fails with ClassCastException.
        final RecyclerView rv = (RecyclerView) a.findViewById(R.id.recyclerView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return !items(rv).isEmpty(); }
        });
        List<String> names = new ArrayList<>();
        for (Object o : items(rv)) names.add(((Goods) o).getName());
        return names;
    }

    @Test
    public void wrongPasswordIsRefusedAndRightOneFillsMineTab() throws Exception {
        final LoginActivityV1 login = Robolectric.buildActivity(LoginActivityV1.class).setup().get();
        submit(login, "test", "");
        // This toast is asserted without waiting, so it must be shown while the click is handled.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        submit(login, "test", "wrong");
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()); }
        });
        // After the wrong password the user must still be logged out and the screen still open.
        assertTrue(!AppLoginControl.isLoggedIn() && !login.isFinishing());
        submit(login, "test", "123456");
        // Success is seen as the login screen finishing.
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return login.isFinishing(); }
        });
        assertTrue(AppLoginControl.isLoggedIn());
        final MainMineFragmentNew mine = host(new MainMineFragmentNew());
        final TextView nick = (TextView) mine.getView().findViewById(R.id.tv_nickName);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return "测试玩家".equals(nick.getText().toString()); }
        });
        // The balance must parse as an int above zero; text that is not a number fails with
        // NumberFormatException.
        assertTrue(Integer.parseInt(((TextView) mine.getView().findViewById(R.id.tv_coin_balance)).getText().toString()) > 0);
    }

    @Test
    public void rememberedAccountsComeBackNewestFirst() throws Exception {
        // Logs in as test and then other, each on a fresh screen, so both accounts are saved in
        // that order.
        for (String user : new String[]{"test", "other"}) {
            final LoginActivityV1 login = Robolectric.buildActivity(LoginActivityV1.class).setup().get();
            submit(login, user, "123456");
            waitFor(new Callable<Boolean>() {
                public Boolean call() { return login.isFinishing(); }
            });
        }
        List<UserInfo> users = UserLoginInfodao.getInstance(RuntimeEnvironment.getApplication()).getAllUsers();
        // The latest login must come first, and the older entry keeps its password.
        assertEquals("other", users.get(0).username);
        assertEquals("test", users.get(1).username);
        assertEquals("123456", users.get(1).password);
        LoginActivityV1 again = Robolectric.buildActivity(LoginActivityV1.class).setup().get();
        // A new login screen prefills the most recent account.
        assertEquals("other", ((EditText) again.findViewById(R.id.huo_sdk_et_account)).getText().toString());
    }

    @Test
    public void giftCardsAndGoodsListTheUsersItems() throws Exception {
        login("test", "123456");
        MainMineFragmentNew mine = host(new MainMineFragmentNew());
        mine.getView().findViewById(R.id.ll_mine_gift).performClick();
        // The activity is built from the intent the mine tab started, so the extras the tab chose
        // decide what CommRecordActivity lists.
        Activity gifts = Robolectric.buildActivity(CommRecordActivity.class,
                shadowOf(mine.getActivity()).getNextStartedActivity()).setup().get();
        // User test has two gift cards.
        assertEquals(2, names(gifts).size());
        // The right-hand title button leads to the goods record, again through a started intent.
        gifts.findViewById(R.id.tv_titleRight).performClick();
        Activity goods = Robolectric.buildActivity(CommRecordActivity.class,
                shadowOf(gifts).getNextStartedActivity()).setup().get();
        assertTrue(names(goods).contains("游戏鼠标垫"));
    }

    @Test
    public void rowNeedingUserSendsLoggedOutUserToLogin() throws Exception {
        MainMineFragmentNew mine = host(new MainMineFragmentNew());
        assertEquals("点击登录", ((TextView) mine.getView().findViewById(R.id.tv_nickName)).getText().toString());
        mine.getView().findViewById(R.id.ll_apply_rebate).performClick();
        // The looper is run so click handling posted to it has happened before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivityV1.class.getName(),
                shadowOf(mine.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
