/*
 * Lists every download task as a row and keeps each row's action button in step with its task.
 * onResume calls updateDownloadList, which rebuilds the rows when their count differs from the
 * task count and then binds each row's action by index. Tapping an action either hands the task to
 * GameViewUtil or asks the row's view to download it, then calls updateDownloadList again so the
 * labels update at once.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.BaseGameDownModel;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.util.GameViewUtil;
import com.quasanex.app.huov7.util.IGameLayout;
import com.quasanex.app.huov7.view.RecGameItemView;
import com.game.sdk.util.GsonUtil;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * 下载管理：每个下载任务一行（RecGameItemView加状态按钮），行里的任务回调会调用updateDownloadList刷新
 */
public class DownloadManagerActivity extends ImmerseActivity {
    private LinearLayout llTasks;
    private TextView tvEmpty;

    public static void start(Context context) {
        context.startActivity(new Intent(context, DownloadManagerActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_manager);
        ((TextView) findViewById(R.id.tv_titleName)).setText("下载管理");
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llTasks = (LinearLayout) findViewById(R.id.ll_tasks);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateDownloadList();
    }

    /**
     * 任务数变了就重建各行，否则只刷新每行的状态文字
     */
    public void updateDownloadList() {
        List<TasksManagerModel> tasks = TasksManager.getImpl().getAllTasks();
        tvEmpty.setVisibility(tasks.isEmpty() ? View.VISIBLE : View.GONE);
        // Rows match tasks by index only. When the count is unchanged the rows are kept, so their
        // game name and icon are not reloaded and only the actions are rebound.
        if (llTasks.getChildCount() != tasks.size()) {
            llTasks.removeAllViews();
            for (TasksManagerModel task : tasks) {
                View row = LayoutInflater.from(this).inflate(R.layout.item_download_task, llTasks, false);
                // The row view takes a GameBean, so one is built from the task's id, name and
                // icon; these keys must match GameBean's serialized names for Gson to fill them.
                JsonObject game = new JsonObject();
                game.addProperty("gameid", task.getGameId());
                game.addProperty("gamename", task.getGameName());
                game.addProperty("icon", task.getGameIcon());
                GameBean gameBean = GsonUtil.getGson().fromJson(game, GameBean.class);
                ((RecGameItemView) row.findViewById(R.id.rec_item)).setGameBean(gameBean);
                llTasks.addView(row);
            }
        }
        // After the rebuild above, the child count equals the task count, so child i belongs to
        // task i.
        for (int i = 0; i < tasks.size(); i++) {
            bindAction(llTasks.getChildAt(i), tasks.get(i));
        }
    }

    private void bindAction(View row, final TasksManagerModel task) {
        final RecGameItemView itemView = row.findViewById(R.id.rec_item);
        TextView tvAction = row.findViewById(R.id.tv_action);
        // The status is read once here and captured, so a tap acts on the status the row had when
        // it was last bound.
        final int status = TasksManager.getImpl().getStatus(task.getGameId());
        switch (status) {
            case TasksManager.STATUS_DOWNLOADING:
                tvAction.setText("暂停");
                break;
            case TasksManager.STATUS_FINISHED:
                tvAction.setText("安装");
                break;
            case TasksManager.STATUS_INSTALLED:
                tvAction.setText("打开");
                break;
            case TasksManager.STATUS_ERROR:
                tvAction.setText("重试");
                break;
            default:
                tvAction.setText("继续");
                break;
        }
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloading, finished and installed tasks go to GameViewUtil with the task as
                // the layout's download model; error and every other status ask the row view to
                // download the task again.
                if (status == TasksManager.STATUS_DOWNLOADING || status == TasksManager.STATUS_FINISHED
                        || status == TasksManager.STATUS_INSTALLED) {
                    GameViewUtil.handleGameAction(new IGameLayout() {
                        @Override
                        public BaseGameDownModel getBaseGameDownModel() {
                            return task;
                        }
                    });
                } else {
                    itemView.requestDownload(task);
                }
                // Rebinding right after the tap updates this row's label without waiting for
                // onResume.
                updateDownloadList();
            }
        });
    }
}
