package com.quasanex.app.huov7.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import com.liang530.log.SP;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.testutil.ServerTestBase;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The detail's download bar asks game/down, then FileDownloader fetches the package from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GameDownloadTest extends ServerTestBase {

    /** FileDownloader's service runs in this process: its binder is handed to bindService. */
    @Before
    public void connectDownloadService() {
        // Robolectric's bindService returns the binder registered here for that component. This
        // lets the downloader's separate-process service run in this process.
        Application app = RuntimeEnvironment.getApplication();
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        IBinder binder = service.onBind(new android.content.Intent());
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
        // Allows downloads on mobile networks, so the network type doesn't stop the tests that
        // download.
        SP.putBoolean(SettingActivity.KEY_ALLOW_4G_DOWN, true);
    }

    /** FileDownloader batches its callbacks with a delayed message, so the looper clock has to move on. */
    static void waitForTask(String gameId) throws Exception {
        waitForTask(gameId, TasksManager.STATUS_FINISHED);
    }

    static void waitForTask(String gameId, int status) throws Exception {
        // At most 500 rounds of 20 ms, about 10 seconds. The assert after the loop reports the
        // status reached if time runs out.
        for (int i = 0; i < 500 && TasksManager.getImpl().getStatus(gameId) != status; i++) {
            Thread.sleep(20);
            // idleFor moves the looper clock forward, so the downloader's delayed callback
            // messages get delivered.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertEquals(status, TasksManager.getImpl().getStatus(gameId));
    }

    /** Taps the download bar of the game's detail page. */
    static GameDetailV4Activity tapDownload(String gameId) throws Exception {
        GameDetailV4Activity a = GameDetailTest.open(gameId);
        a.findViewById(R.id.gameDetailDownView).performClick();
        return a;
    }

    /** The stand-in answers the downloader's Range request with the package's size, so a device without room
     *  refuses (重试); with room, 重试 downloads again and the bar counts up before 安装. */
    @Test
    public void downloadBarEndsInFinishedTask() throws Exception {
        GameDetailV4Activity a = GameDetailTest.open("1");
        List<String> texts = new ArrayList<>();
        TextView bar = (TextView) a.findViewById(R.id.tv_down);
        // Records every text the bar takes, so the progress percentages between start and 安装 can
        // be checked.
        bar.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            public void afterTextChanged(Editable s) { texts.add(s.toString()); }
        });
        a.findViewById(R.id.gameDetailDownView).performClick();
        // With no free space registered for the save path, the download must end in an error.
        waitForTask("1", TasksManager.STATUS_ERROR);
        assertEquals("重试", bar.getText().toString());

        // Registers total, free and available blocks on the save root, so the space check passes
        // on the retry.
        ShadowStatFs.registerStats(FileDownloadUtils.getDefaultSaveRootPath(), 100000, 100000, 100000);
        // Clears the list so only the second attempt's texts are checked.
        texts.clear();
        a.findViewById(R.id.gameDetailDownView).performClick();
        waitForTask("1");
        assertEquals(server.baseUrl() + "apk/1.apk", TasksManager.getImpl().getByGameId("1").getUrl());
        assertEquals("安装", texts.get(texts.size() - 1));
        // At least one percentage of 1% or more must appear; the pattern leaves out 0%.
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("[1-9]\\d*%")));
    }

    /** game/down's answer decides: no address, a web download page, or a choice of addresses. */
    @Test
    public void downAnswerDecidesWhatHappens() throws Exception {
        // Game 4 has no address: a toast appears and no task is added.
        tapDownload("4");
        waitFor(() -> "暂无下载地址".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(TasksManager.getImpl().getByGameId("4"));

        GameDetailV4Activity page = tapDownload("6");
        // Game 6 answers with a web page: the download opens WebViewActivity on down/6 and adds no
        // task.
        waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.baseUrl() + "down/6", web.getStringExtra(WebViewActivity.URL));
        assertNull(TasksManager.getImpl().getByGameId("6"));

        tapDownload("2");
        // Game 2 answers with two addresses in a dialog. Picking the second one adds a task on the
        // mirror URL.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_address) != null);
        ViewGroup addresses = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_address);
        assertEquals(2, addresses.getChildCount());
        addresses.getChildAt(1).performClick();
        // FileDownloader keeps its message handler in statics bound to the first test's looper, so
        // only one test per class can follow a task to its end; this one stops at the task it adds.
        assertTrue(TasksManager.getImpl().getByGameId("2").getUrl().endsWith("apk/2.apk?mirror=2"));
    }

    @Test
    public void mobileNetworkWithout4gSwitchAsksFirst() throws Exception {
        // With the switch off and a connected mobile network, a confirm dialog appears first.
        // Confirming it opens the settings and adds no task.
        SP.putBoolean(SettingActivity.KEY_ALLOW_4G_DOWN, false);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_MOBILE, 0, true, android.net.NetworkInfo.State.CONNECTED));
        GameDetailV4Activity a = tapDownload("5");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(TasksManager.getImpl().getByGameId("5"));
    }
}
