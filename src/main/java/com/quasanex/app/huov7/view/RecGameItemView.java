/*
 * A list row view shows one game's name, first matching type label, size and icon. It also links
 * itself to the shared task manager by game id so download events for that game reach it.
 * setGameBean fills the row and registers it, attach re-registers and detach unregisters. Task
 * change and finish events refresh the download list only when the host context is a
 * DownloadManagerActivity. Download requests either show a hint dialog or start or create a task,
 * and setGameBean must run first because that path reads the bound game without a null check.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.down.BaseDownView;
import com.quasanex.app.huov7.down.DownloadHelper;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.down.TasksManagerModel;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.GameDetailV4Activity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.dialog.Open4gDownHintDialog;
import com.liang530.utils.GlideDisplay;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class RecGameItemView extends BaseDownView {
    private static final String TAG = RecGameItemView.class.getSimpleName();

    /**
     * Null until setGameBean runs; the attach, detach and click handlers skip their work while it
     * is null.
     */
    private GameBean gameBean;

    @BindView(R.id.iv_game_icon)
    RoundedImageView ivGameIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_game_type)
    TextView tvGameType;
    @BindView(R.id.tv_game_size)
    TextView tvGameSize;
    public RecGameItemView(Context context) {
        super(context);
        initView();
    }

    public RecGameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecGameItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }




    private void initView() {
        // Existing params are widened to match parent and wrap content height; with none, new
        // params with those sizes are set.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if(layoutParams == null){
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }else{
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        // attachToRoot true places the layout's views directly under this view, and
        // ButterKnife.bind must follow inflation so the ids it looks up exist.
        LayoutInflater.from(getContext()).inflate(R.layout.view_game_rec_item, this,true);
        ButterKnife.bind(this);
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        tvName.setText(gameBean.getGamename());


        // show the name of the first type entry with gtype 2; cleared first, as rows are reused
        tvGameType.setText("");
        if (gameBean.getType() != null) {
            for (GameBean.TypeBean typeBean : gameBean.getType()) {
                if (typeBean.getGtype() == 2) {
                    tvGameType.setText(typeBean.getName());
                    break;
                }
            }
        }
        // When no gtype 2 entry exists or its name is empty, the label is hidden with GONE so it
        // takes no space in the row.
        tvGameType.setVisibility(TextUtils.isEmpty(tvGameType.getText())?View.GONE:View.VISIBLE);

        tvGameSize.setText(gameBean.getSize());


        // Registering under the game id lets download callbacks for this game reach this row.
        TasksManager.getImpl().addDownView(gameBean.getGameid(), this);
        GlideDisplay.display(ivGameIcon, gameBean.getIcon(), R.mipmap.ic_launcher);
        afterGameBind();
    }

    private void afterGameBind() {
    }








    /**
     * A row detached and attached again registers once more, because detach removed it.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (gameBean != null) {
            TasksManager.getImpl().addDownView(gameBean.getGameid(), this);
        }
    }

    /**
     * Pairs with the registration made on bind or attach, so the manager stops calling a row that
     * is off screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (gameBean != null) {
            TasksManager.getImpl().removeDownView(gameBean.getGameid(), this);
        }
    }

    /**
     * Only change and finish events refresh the host list; pending, paused and error events do
     * nothing here.
     */
    @Override
    public void onTaskChanged(TasksManagerModel taskModel, int progress, int downloadId) {
        notifyDownloadManager();
    }

    @Override
    public void onTaskPending(TasksManagerModel taskModel, int progress, int downloadId) {
    }

    @Override
    public void onTaskFinished(TasksManagerModel taskModel) {
        notifyDownloadManager();

    }

    @Override
    public void onTaskPaused(TasksManagerModel taskModel, int progress, int downloadId) {
    }

    @Override
    public void onTaskError(TasksManagerModel taskModel, Throwable ex) {
    }

    @Override
    public void onDownloadRequested(final TasksManagerModel taskModel, final boolean tip) {
        // With tip true no download starts: only the hint dialog shows, and confirming opens
        // settings while cancelling does nothing.
        if(tip) {
            new Open4gDownHintDialog().showDialog(getContext(), new Open4gDownHintDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    SettingActivity.start(getContext());
                }
                @Override
                public void onCancel() {
                }
            });
        }else{
            // A null task means none exists yet for this game, so one is built from the bound
            // game; otherwise the existing task starts through DownloadHelper.
            if (taskModel == null) {
                final TasksManagerModel newTask = new TasksManagerModel();
                newTask.setGameId(gameBean.getGameid());
                newTask.setGameIcon(gameBean.getIcon());
                newTask.setGameName(gameBean.getGamename());
                // tip is false inside this branch, so the flag is always 1.
                newTask.setDownFlag(tip?0:1);
                newTask.setOneWord(gameBean.getOneword());
                requestDownloadUrl(newTask);
            } else {
                DownloadHelper.startDownload(taskModel);
            }
        }
    }

    private void notifyDownloadManager() {
        Context context = getContext();
        // Outside a DownloadManagerActivity this check fails and the callback has no effect.
        if(context instanceof DownloadManagerActivity){
            ((DownloadManagerActivity) context).updateDownloadList();
        }
    }

    @Override
    public void onViewShown() {

    }

    @Override
    public void onViewHidden() {

    }

    @OnClick({R.id.game_list_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.game_list_item:
                // The switch has one case because only the row container is bound; a click with no
                // game bound is ignored.
                if (gameBean != null) {
                    GameDetailV4Activity.start(getContext(), gameBean.getGameid());
                }
                break;
            default:
                break;
        }
    }
}
