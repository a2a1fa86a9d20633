/*
 * Download button for one game. setGameBean builds a download model and registers this view with
 * TasksManager under the game id, and the task callbacks redraw the bar and label through
 * showStatus. A tap hands downloading, finished or installed tasks to GameViewUtil and sends other
 * states through requestDownload, whose answer comes back in onDownloadRequested. The registration
 * moves when the game changes and is removed when the view leaves the window.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.BaseGameDownModel;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;
import com.quasanex.app.huov7.util.GameViewUtil;
import com.quasanex.app.huov7.util.IGameLayout;

/**
 * 游戏详情底部的下载条：按任务状态显示下载/进度/继续/安装/打开；没有任务时向game/down取地址，已有任务交给GameViewUtil
 */
public class GameDetailDownView extends BaseDownView implements IGameLayout, View.OnClickListener {
    private ProgressBar pbDown;
    private TextView tvDown;
    /**
     * Null until setGameBean runs; onClick and showStatus check for this.
     */
    private BaseGameDownModel downModel;

    public GameDetailDownView(Context context) {
        super(context);
        initView();
    }

    public GameDetailDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameDetailDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with attach set to true, so the layout's views become children of this view and
        // findViewById finds them directly.
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_detail_down, this, true);
        pbDown = (ProgressBar) findViewById(R.id.pb_down);
        tvDown = (TextView) findViewById(R.id.tv_down);
        // The whole view is the click target, not just the label.
        setOnClickListener(this);
    }

    public void setGameBean(GameBean gameBean) {
        // Unregisters from the previous game so its task updates stop reaching this view.
        if (downModel != null) {
            TasksManager.getImpl().removeDownView(downModel.getGameId(), this);
        }
        downModel = new BaseGameDownModel();
        downModel.setGameId(gameBean.getGameid());
        downModel.setGameName(gameBean.getGamename());
        downModel.setGameIcon(gameBean.getIcon());
        // Registered under the new id before the first redraw, so later task changes update this
        // view.
        TasksManager.getImpl().addDownView(gameBean.getGameid(), this);
        showStatus(-1);
    }

    @Override
    public BaseGameDownModel getBaseGameDownModel() {
        return downModel;
    }

    /**
     * progress为-1时按任务状态显示文字，否则显示下载进度
     */
    private void showStatus(int progress) {
        // With no model, the status is taken as STATUS_NONE.
        int status = downModel == null ? TasksManager.STATUS_NONE : TasksManager.getImpl().getStatus(downModel.getGameId());
        // Finished and installed tasks show a full bar; otherwise the bar follows progress with -1
        // clamped to 0, so a paused task at 42 shows 42 next to "继续".
        pbDown.setProgress(status == TasksManager.STATUS_FINISHED || status == TasksManager.STATUS_INSTALLED ? 100 : Math.max(progress, 0));
        switch (status) {
            case TasksManager.STATUS_DOWNLOADING:
                // A progress of -1 shows the word, otherwise the number, for example 37 gives
                // "37%".
                tvDown.setText(progress < 0 ? "下载中" : progress + "%");
                break;
            case TasksManager.STATUS_PAUSED:
                tvDown.setText("继续");
                break;
            case TasksManager.STATUS_FINISHED:
                tvDown.setText("安装");
                break;
            case TasksManager.STATUS_INSTALLED:
                tvDown.setText("打开");
                break;
            case TasksManager.STATUS_ERROR:
                tvDown.setText("重试");
                break;
            default:
                tvDown.setText("下载");
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (downModel == null) {
            return;
        }
        int status = TasksManager.getImpl().getStatus(downModel.getGameId());
        // Downloading, finished or installed tasks go to GameViewUtil; any other state goes
        // through requestDownload with the current task, which may be null.
        if (status == TasksManager.STATUS_DOWNLOADING || status == TasksManager.STATUS_FINISHED
                || status == TasksManager.STATUS_INSTALLED) {
            GameViewUtil.handleGameAction(this);
        } else {
            requestDownload(TasksManager.getImpl().getByGameId(downModel.getGameId()));
        }
    }

    @Override
    public void onDownloadRequested(TasksManagerModel taskModel, boolean tip) {
        // When tip is set, only the hint dialog appears and its confirm opens settings; no
        // download starts from here.
        if (tip) {
            new Open4gDownHintDialog().showDialog(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.start(getContext());
                }

                @Override
                public void onCancel() {
                }
            });
        } else if (taskModel == null) {
            // A game with no task asks game/down for its address first, as the game rows do.
            TasksManagerModel newTask = new TasksManagerModel();
            newTask.setGameId(downModel.getGameId());
            newTask.setGameIcon(downModel.getGameIcon());
            newTask.setGameName(downModel.getGameName());
            newTask.setDownFlag(1);
            requestDownloadUrl(newTask);
        } else {
            // An existing task is handed to GameViewUtil, just as a tap on an active task is.
            GameViewUtil.handleGameAction(this);
        }
    }

    @Override
    public void onTaskChanged(TasksManagerModel taskModel, int progress, int downloadId) {
        // Passes the reported progress through, so the label shows the percentage while
        // downloading.
        showStatus(progress);
    }

    @Override
    public void onTaskPending(TasksManagerModel taskModel, int progress, int downloadId) {
        showStatus(progress);
    }

    @Override
    public void onTaskFinished(TasksManagerModel taskModel) {
        // Finish and error carry no progress, so the view redraws from the stored status.
        showStatus(-1);
    }

    @Override
    public void onTaskPaused(TasksManagerModel taskModel, int progress, int downloadId) {
        showStatus(progress);
    }

    @Override
    public void onTaskError(TasksManagerModel taskModel, Throwable ex) {
        showStatus(-1);
    }

    @Override
    public void onViewShown() {
    }

    @Override
    public void onViewHidden() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters so that task updates for this game stop reaching a detached view.
        if (downModel != null) {
            TasksManager.getImpl().removeDownView(downModel.getGameId(), this);
        }
    }
}
