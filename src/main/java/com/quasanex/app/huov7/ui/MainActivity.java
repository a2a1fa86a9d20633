/*
 * Runs the app's five-tab main screen: a ViewPager filled by MainVpAdapter, plus a bottom bar of
 * five icon-and-label tabs that is kept in step with the pager. The first page comes from the
 * "position" intent extra. Later switches arrive through onNewIntent, sticky SwitchFragmentEvent
 * posts, tab clicks or swipes, and each ends in setCurrentItem, after which the page listener
 * repaints the bar through updateTabIcons. At start it may offer an update dialog built from a
 * sticky StartupResultBean.UpdateInfo. On every resume it asks the server for user details and
 * rebroadcasts the new-message flag as a sticky MessageEvent. EventBus and ReceiverManager
 * registration in onCreate is paired with unregistration in onDestroy.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.rebate.model.SwitchStatusBarColorEvent;
import com.quasanex.app.huov7.receiver.ReceiverManager;
import com.quasanex.app.huov7.ui.dialog.MessageHintDialogUtil;
import com.quasanex.app.huov7.ui.fragment.MainMineFragmentNew;
import com.quasanex.app.huov7.update.UpdateVersionDialog;
import com.quasanex.app.huov7.update.UpdateVersionService;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.jaeger.library.StatusBarUtil;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面Activity
 */
public class MainActivity extends ImmerseActivity {
    @BindView(R.id.main_vp)
    ViewPager mainVp;
    @BindView(R.id.iv_tab_main)
    ImageView ivTabMain;
    @BindView(R.id.tv_tab_main)
    TextView tvTabMain;
    @BindView(R.id.rl_tab_main)
    RelativeLayout rlTabMain;
    @BindView(R.id.iv_tab_server)
    ImageView ivTabServer;
    @BindView(R.id.tv_tab_server)
    TextView tvTabServer;
    @BindView(R.id.rl_tab_server)
    RelativeLayout rlTabServer;
    @BindView(R.id.iv_tab_play)
    ImageView ivTabPlay;
    @BindView(R.id.tv_tab_play)
    TextView tvTabPlay;
    @BindView(R.id.rl_tab_service)
    RelativeLayout rlTabService;
    @BindView(R.id.iv_tab_mine)
    ImageView ivTabMine;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(R.id.rl_tab_mine)
    RelativeLayout rlTabMine;
    @BindView(R.id.iv_tab_service)
    ImageView ivTabService;
    @BindView(R.id.tv_tab_service)
    TextView tvTabService;

    ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Orange text color for the one selected tab label, while unselectedColor is black for the
     * other four; updateTabIcons is the only place either is used.
     */
    private int selectedColor = Color.parseColor("#FF9500");
    private int unselectedColor = Color.parseColor("#000000");

    /**
     * Starting at 0 means the first back press only shows the toast, because the current epoch
     * time in milliseconds is far more than 2000 above 0.
     */
    private long lastBackPressTime = 0L; //保存上一次按下回退键的时间戳
    private MainVpAdapter pagerAdapter;

    /**
     * Last running state reported by SwitchStatusBarColorEvent, read again by onPageSelected
     * whenever page 0 becomes current.
     */
    private boolean statusBarRunning = false;
    /**
     * 检测消息次数
     */
    private int messageCheckCount = 0;

    /**
     * 当前位置
     */
    private int currentPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind fills the @BindView fields, and both must
        // come before initView, which reads those fields. Swipe-back is turned off for this
        // screen.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        TasksManager.getImpl().init();
        initView();
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        // Balanced by the unregister call in onDestroy.
        ReceiverManager.getInstance().register(this);
    }

    /**
     * Takes a later "position" extra on an instance that is already running; a missing extra
     * selects page 0. selectPage updates both the tab bar and the pager.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(null != intent) {
            currentPosition = intent.getIntExtra("position",0);
            selectPage(currentPosition);
        }
    }

    /**
     * Sticky, so an event posted before registration is still delivered once this activity
     * registers; priority 2 runs this handler ahead of lower-priority subscribers on the main
     * thread. Only events naming this class are acted on, and positions[0] is the page shown. The
     * event is removed only when it holds exactly one position; otherwise it stays sticky and is
     * delivered again to subscribers that register later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true, priority = 2)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event) {
        if(this.getClass().getName().equals(event.activityClassName)){
            selectPage(event.positions[0]);
            if(event.positions.length == 1) {
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchStatusBarColor(SwitchStatusBarColorEvent event) {
        // The flag is stored for later page changes, but the status bar is recolored right away
        // only when the pager is on page 0.
        statusBarRunning = event.isRun();
        if(mainVp.getCurrentItem() == 0){
            if(event.isRun()){
                StatusBarUtil.setColor(mActivity,getResources().getColor(R.color.bg_blue),100);
            }else{
                StatusBarUtil.setColor(mActivity,getResources().getColor(R.color.bg_blue),100);
            }
        }
    }

    /**
     * Paints the tab bar itself and then jumps without animation. If the page really changes,
     * onPageSelected paints the bar a second time.
     */
    private void selectPage(int index) {
        updateTabIcons(index);
        mainVp.setCurrentItem(index,false);
    }

    private void initView() {
        if(getIntent() != null){
            currentPosition = getIntent().getIntExtra("position",0);
        }
        pagerAdapter = new MainVpAdapter(getSupportFragmentManager());
        // A limit of 5 keeps up to five pages alive on each side of the current one, so with five
        // tabs no page is torn down when the user switches tabs.
        mainVp.setOffscreenPageLimit(5);

        mainVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs for every page change, including those from onClick, which only moves the
                // pager. The status bar is then set with alpha 100; page 3, page 0 (by
                // statusBarRunning) and the rest each have their own branch.
                updateTabIcons(position);
                if(position == 3){
                    StatusBarUtil.setColor(mActivity,getResources().getColor(R.color.bg_blue),100);
                }else if(position == 0){
                    if(!statusBarRunning) {
                        StatusBarUtil.setColor(mActivity,getResources().getColor(R.color.bg_blue),100);
                    }else{
                        StatusBarUtil.setColor(mActivity,getResources().getColor(R.color.bg_blue),100);
                    }
                } else {
                    StatusBarUtil.setColor(mActivity,getResources().getColor(R.color.bg_blue),100);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mainVp.setAdapter(pagerAdapter);
        // The adapter must be attached before setCurrentItem can move to currentPosition. The bar
        // is painted here because onPageSelected does not fire when the target is page 0, which is
        // already current.
        selectPage(currentPosition);
        checkUpdate();
    }

    /**
     * 版本更新
     */
    private void checkUpdate(){
        // Reads the sticky UpdateInfo without removing it; when none has been posted, no dialog is
        // shown.
        final StartupResultBean.UpdateInfo updateInfo = EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class);
        if(null != updateInfo) {
            boolean mustUpdate = false;
            // up_status "1" offers an optional update and "2" a forced one. Any other value, null
            // included, returns without a dialog. For example, "2" sets mustUpdate to true.
            if("1".equals(updateInfo.getUp_status())){
                mustUpdate = false;
            } else if("2".equals(updateInfo.getUp_status())){
                mustUpdate = true;
            }else {
                //不需要更新
                return;
            }
            if (TextUtils.isEmpty(updateInfo.getUrl()) || !(updateInfo.getUrl().startsWith("http") || updateInfo.getUrl().startsWith("https"))) {
                return;
            }
            // A final copy so the anonymous listener can read the flag.
            final boolean finalMustUpdate = mustUpdate;
            new UpdateVersionDialog().showDialog(mContext, mustUpdate, updateInfo.getContent(), new UpdateVersionDialog.ConfirmDialogListener() {
                @Override
                public void onConfirm() {
                    // The download is handed to UpdateVersionService through the "url" extra, and
                    // a toast follows.
                    Intent intent = new Intent(mContext, UpdateVersionService.class);
                    intent.putExtra("url", updateInfo.getUrl());
                    mContext.startService(intent);
                    T.show(mContext, "\u5f00\u59cb\u4e0b\u8f7d,\u8bf7\u5728\u4e0b\u8f7d\u5b8c\u6210\u540e\u786e\u8ba4\u5b89\u88c5\uff01");
                    // After a forced update is accepted, the activity finishes, so the app is not
                    // used without updating. An optional update keeps it open.
                    if(finalMustUpdate){
                        finish();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Posts an empty BaseRequestBean, serialized to JSON, to user/detail. The callback gets the
     * same auth key used to build the params so it can decode the reply. It is public and is
     * called on every onResume.
     */
    public void checkNewMessages(){
        BaseRequestBean request = new BaseRequestBean();
        String content = GsonUtil.getGson().toJson(request);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(content);
        HttpNoLoginCallbackDecode<UserInfoResultBean> callback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                handleUserInfo(data);
            }

            public void handleUserInfo(UserInfoResultBean data) {
                if (data != null) {
                    // Each successful reply re-posts the flag as a sticky event, so subscribers
                    // that register later still get the latest value.
                    EventBus.getDefault().postSticky(new MessageEvent(data.getNewmsg()));
                    // The counter goes up only for non-null data, so a failed first request does
                    // not use up the one-time prompt. A later resume that also returns "2" only
                    // refreshes the sticky event.
                    messageCheckCount++;
                    //仅在首次检测时弹窗提示
                    if(messageCheckCount == 1
                            && "2".equals(data.getNewmsg())){
                        new MessageHintDialogUtil().showDialog(mContext, new MessageHintDialogUtil.Listener() {
                            @Override
                            public void onConfirm() {
                                // Confirming opens the message list screen.
                                MessageActivity.start(mContext);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                }
            }
        };
        // The call is silent, with no toast, no loading indicator and no cancel option for
        // loading, because it repeats on each resume.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * Indexes 0 to 4 are the tabs left to right: main, server, play, service, mine, the same order
     * as onClick. Exactly one tab gets its selected icon and orange label. Any other index leaves
     * the bar as it is.
     */
    private void updateTabIcons(int index) {
        switch (index) {
            case 0:
                ivTabMain.setImageResource(R.mipmap.icon_home_selected);
                ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                ivTabPlay.setImageResource(R.mipmap.tab_paihang_default);
                ivTabService.setImageResource(R.mipmap.icon_kefu_normal);
                ivTabMine.setImageResource(R.mipmap.icon_wode_normal);

                tvTabMain.setTextColor(selectedColor);
                tvTabServer.setTextColor(unselectedColor);
                tvTabPlay.setTextColor(unselectedColor);
                tvTabService.setTextColor(unselectedColor);
                tvTabMine.setTextColor(unselectedColor);
                break;

            case 1:
                ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_selected);
                ivTabPlay.setImageResource(R.mipmap.tab_paihang_default);
                ivTabService.setImageResource(R.mipmap.icon_kefu_normal);
                ivTabMine.setImageResource(R.mipmap.icon_wode_normal);

                tvTabMain.setTextColor(unselectedColor);
                tvTabServer.setTextColor(selectedColor);
                tvTabPlay.setTextColor(unselectedColor);
                tvTabService.setTextColor(unselectedColor);
                tvTabMine.setTextColor(unselectedColor);
                break;

            case 2:
                ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                ivTabPlay.setImageResource(R.mipmap.tab_paihang_selected);
                ivTabService.setImageResource(R.mipmap.icon_kefu_normal);
                ivTabMine.setImageResource(R.mipmap.icon_wode_normal);

                tvTabMain.setTextColor(unselectedColor);
                tvTabServer.setTextColor(unselectedColor);
                tvTabPlay.setTextColor(selectedColor);
                tvTabService.setTextColor(unselectedColor);
                tvTabMine.setTextColor(unselectedColor);
                break;
            case 3:
                ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                ivTabPlay.setImageResource(R.mipmap.tab_paihang_default);
                ivTabService.setImageResource(R.mipmap.icon_kefu_selected);
                ivTabMine.setImageResource(R.mipmap.icon_wode_normal);

                tvTabMain.setTextColor(unselectedColor);
                tvTabServer.setTextColor(unselectedColor);
                tvTabPlay.setTextColor(unselectedColor);
                tvTabService.setTextColor(selectedColor);
                tvTabMine.setTextColor(unselectedColor);
                break;
            case 4:
                ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                ivTabPlay.setImageResource(R.mipmap.tab_paihang_default);
                ivTabService.setImageResource(R.mipmap.icon_kefu_normal);
                ivTabMine.setImageResource(R.mipmap.icon_wode_selected);

                tvTabMain.setTextColor(unselectedColor);
                tvTabServer.setTextColor(unselectedColor);
                tvTabPlay.setTextColor(unselectedColor);
                tvTabService.setTextColor(unselectedColor);
                tvTabMine.setTextColor(selectedColor);
                break;

            default:
                //do nothing
                break;
        }
    }


    /**
     * Passes the target page as the "position" extra. The plain "deal_refresh" string is posted
     * without sticky, so only String subscribers already registered at that moment receive it.
     */
    public static void start(Context context, int position) {
        Intent starter = new Intent(context, MainActivity.class);
        starter.putExtra("position",position);
        context.startActivity(starter);
        EventBus.getDefault().post("deal_refresh");
    }

    /**
     * On page 4 the Mine fragment is refreshed; the cast requires the adapter to return a
     * MainMineFragmentNew at index 4. Messages are checked again on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int index = mainVp.getCurrentItem();
        if(index == 4){
            ((MainMineFragmentNew)pagerAdapter.getItem(index)).refresh();
        }
        checkNewMessages();
    }

    /**
     * Undoes the registrations made in onCreate, so neither EventBus nor ReceiverManager keeps a
     * reference to the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        ReceiverManager.getInstance().unregister(this);
    }

    /**
     * Requires two back presses within 2000 ms to exit. For example, a press at 10000 ms shows the
     * toast, and one at 11500 ms (gap 1500) finishes. A second press at 12500 ms instead (gap
     * 2500) shows the toast again and resets the time.
     */
    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        //如果两者间隔大于2s的话
        if (now - lastBackPressTime > 2000) {
            lastBackPressTime = now;
            Toast.makeText(this, "\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f", Toast.LENGTH_SHORT).show();
        } else {
            finish();
        }
    }

    /**
     * Only moves the pager, without animation, and leaves repainting to onPageSelected. Tapping
     * the tab that is already current changes nothing.
     */
    @OnClick({R.id.rl_tab_main, R.id.rl_tab_server, R.id.rl_tab_play, R.id.rl_tab_service, R.id.rl_tab_mine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_main:
                mainVp.setCurrentItem(0,false);
                break;
            case R.id.rl_tab_server:
                mainVp.setCurrentItem(1,false);
                break;
            case R.id.rl_tab_play:
                mainVp.setCurrentItem(2,false);
                break;
            case R.id.rl_tab_service:
                mainVp.setCurrentItem(3,false);
                break;
            case R.id.rl_tab_mine:
                mainVp.setCurrentItem(4,false);
                break;
            default:
                //do nothing
                break;
        }
    }
}
