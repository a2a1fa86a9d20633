/*
 * Robolectric tests cover MainActivity's tabs, the two-press back exit, the new-message notice and
 * the update dialog, against the server that ServerTestBase starts. Update info either comes from
 * postUpdate, which posts it as a sticky EventBus event before the activity is built, or is
 * fetched by the launcher when the tests go through launch(). clearSticky removes every sticky
 * event after each test, so one test's update or message event cannot open a dialog in the next.
 * Dialogs are found by the exact text of their tv_content view, because several can be shown in
 * one test.
 */
package com.quasanex.app.huov7.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.update.UpdateVersionService;
import com.quasanex.stub.server.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {
    /**
     * Content text of the new-message notice, used both to find it and to count how many were
     * shown.
     */
    private static final String MESSAGE_HINT = "您有新的消息，是否前往查看？";

    @After
    public void clearSticky() {
        // Sticky events outlive the activity and the test, so without this a posted update or
        // message event would reach the next test's MainActivity.
        EventBus.getDefault().removeAllStickyEvents();
    }

    private static void postUpdate(String status, String url) {
        // The JSON is built by string concatenation, so status and url must not contain quotes.
        // content is fixed at 1.1, the exact text the update tests later match on.
        EventBus.getDefault().postSticky(GsonUtil.getGson().fromJson(
                "{\"up_status\":\"" + status + "\",\"url\":\"" + url + "\",\"content\":\"1.1\"}", StartupResultBean.UpdateInfo.class));
    }

    /** The shown dialogs whose content reads text. */
    private static List<Dialog> dialogsWith(String text) {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(R.id.tv_content);
            // contentEquals requires the whole text to match, not a substring; dialogs that have
            // no tv_content view are skipped.
            if (content != null && text.contentEquals(content.getText())) {
                found.add(d);
            }
        }
        return found;
    }

    private static Dialog dialogWith(String text) {
        List<Dialog> found = dialogsWith(text);
        // Returns the most recently shown match, or null when nothing matched.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    // A tab tap switches the page and the highlight; back twice within 2 s exits.
    @Test
    public void tabsSwitchAndBackTwiceExits() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rl_tab_server is the second tab, page index 1. Its label turns #FF9500 and its icon
        // becomes the selected mipmap, while the first tab's label goes black.
        activity.findViewById(R.id.rl_tab_server).performClick();
        assertEquals(1, activity.mainVp.getCurrentItem());
        assertEquals(Color.parseColor("#FF9500"), activity.tvTabServer.getCurrentTextColor());
        assertEquals(Color.BLACK, activity.tvTabMain.getCurrentTextColor());
        assertEquals(R.mipmap.icon_kaifubiao_selected, shadowOf(activity.ivTabServer.getDrawable()).getCreatedFromResId());
        // The first back only shows a toast and keeps the activity; a second press within the
        // window finishes it.
        activity.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTheWindowOnlyWarnsAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        Field last = MainActivity.class.getDeclaredField("lastBackPressTime");
        last.setAccessible(true);
        // Setting lastBackPressTime 2.1 s in the past puts it just outside the 2 s window, so the
        // next back counts as a first press again.
        last.setLong(activity, System.currentTimeMillis() - 2100);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    // A logged-in user with new messages gets the notice once; confirming opens the message centre.
    @Test
    public void newMessageNoticeOpensMessageCentreOnlyOnce() throws Exception {
        login("test", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The notice is checked only after the MessageEvent sticky event has appeared, which marks
        // the end of the message check.
        waitFor(() -> EventBus.getDefault().getStickyEvent(MessageEvent.class) != null);
        Dialog dialog = dialogWith(MESSAGE_HINT);
        assertNotNull(dialog);
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());

        // Removing the event and cycling pause and resume triggers a fresh check. The count that
        // follows covers every notice shown in the test and must still be one.
        EventBus.getDefault().removeStickyEvent(MessageEvent.class);
        controller.pause().resume();
        waitFor(() -> EventBus.getDefault().getStickyEvent(MessageEvent.class) != null);
        assertEquals(1, dialogsWith(MESSAGE_HINT).size());
    }

    /** Starts the app from its launcher screen and follows it into MainActivity. */
    private static MainActivity launch() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the splash finishes itself, then builds MainActivity from the intent it
        // started, so any extras it passes arrive as in the app.
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    // A newer optional version on the server: the launcher hands it to MainActivity, whose
    // dialog's confirm starts the download service and toasts; the app stays open.
    @Test
    public void optionalUpdateFromTheServerDownloadsAndKeepsTheActivity() throws Exception {
        // Registers version code 2 with status 1. The dialog text joins name and content as
        // 1.1：新功能, and the download url is expected at apk/v2.apk under the server address.
        server.add("versions", GsonUtil.getGson().fromJson("{\"code\":2,\"name\":\"1.1\",\"up_status\":\"1\",\"content\":\"新功能\"}", JsonObject.class));
        MainActivity activity = launch();
        Dialog dialog = dialogWith("1.1：新功能");
        // Status 1 leaves the cancel button visible, unlike the forced status 2 below.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(UpdateVersionService.class.getName(), service.getComponent().getClassName());
        assertEquals(server.baseUrl() + "apk/v2.apk", service.getStringExtra("url"));
        assertEquals("开始下载,请在下载完成后确认安装！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launcherOpensMainWhenTheServerCannotBeReached() throws Exception {
        // Starting and then stopping a server gives an address nothing listens on, so the
        // launcher's request fails and it must still open MainActivity.
        StubServer gone = StubServer.start(0);
        gone.stop();
        SdkConstant.BASE_URL = gone.baseUrl();
        try {
            assertFalse(launch().isFinishing());
        } finally {
            // Restored in finally so later tests in the class reach the running server even if the
            // assertion fails.
            SdkConstant.BASE_URL = server.baseUrl();
        }
    }

    @Test
    public void forcedUpdateCannotBeCancelledAndClosesTheActivity() {
        // Status 2 is the forced case, and an https url is accepted here.
        postUpdate("2", "https://127.0.0.1/app.apk");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = dialogWith("1.1");
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertNotNull(shadowOf(activity).getNextStartedService());
        assertTrue(activity.isFinishing());
        // Confirming starts the download service and finishes the activity, yet the dialog stays
        // on screen.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void noDialogForOtherStatus() {
        // Status 0 must produce no update dialog.
        postUpdate("0", "http://127.0.0.1/app.apk");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(dialogWith("1.1"));
    }

    @Test
    public void noDialogForNonHttpUrl() {
        // Status 1 alone would show the dialog; the ftp scheme is the only difference, and it
        // prevents the dialog.
        postUpdate("1", "ftp://127.0.0.1/app.apk");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(dialogWith("1.1"));
    }
}
