/*
 * Starts a download for a stored task by passing the task to GameViewUtil.downloadGame as an
 * anonymous IGameLayout. The task's downFlag is the second argument.
 */
package com.quasanex.app.huov7.down;

import com.quasanex.app.huov7.util.GameViewUtil;
import com.quasanex.app.huov7.util.IGameLayout;

/**
 * 按一个已带下载地址（或已有任务）的TasksManagerModel开始下载
 */
public class DownloadHelper {

    public static void startDownload(final TasksManagerModel taskModel) {
        GameViewUtil.downloadGame(new IGameLayout() {
            @Override
            public BaseGameDownModel getBaseGameDownModel() {
                // The task itself is returned, since TasksManagerModel is a BaseGameDownModel.
                return taskModel;
            }
        }, taskModel.getDownFlag());
    }
}
