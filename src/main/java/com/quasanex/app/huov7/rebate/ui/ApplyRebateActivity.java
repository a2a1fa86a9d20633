/*
 * Collects a game-rebate application: the user picks a recharge date, then a server and role from
 * lists fetched for that date (or types them in), then recharge orders, and submits everything as
 * one request. The date picker calls loadServers, and choosing a server from the popup calls
 * loadRoles. Each response fills parallel id and name arrays that showPopupList reads. Orders
 * arrive as a SelectOrderEvent over EventBus, and edits to the server or role fields can discard
 * them so they stay tied to the current role. The suppressTextChange flag is shared between the
 * text watchers and every programmatic setText, letting code fill fields without the watchers
 * wiping the chosen ids.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.rebate.model.GameRebateApplyRequestBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.quasanex.app.huov7.rebate.model.UserGameRebateRoleResultBean;
import com.quasanex.app.huov7.rebate.model.UserGameRebateServiceRequestBean;
import com.quasanex.app.huov7.rebate.model.UserGameRebateServiceResultBean;
import com.quasanex.app.huov7.rebate.view.MDatePikerDialog;
import com.quasanex.app.huov7.share.model.RefreshEvent;
import com.quasanex.app.huov7.ui.BindPhoneActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.BindPhoneDialogUtil;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.log.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyRebateActivity extends ImmerseActivity {



    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.iv_server_array)
    TextView ivServerArray;
    @BindView(R.id.ll_role_id)
    LinearLayout llRoleId;
    @BindView(R.id.ll_role_name)
    LinearLayout llRoleName;
    @BindView(R.id.iv_rolename_array)
    TextView ivRolenameArray;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.et_server)
    EditText etServer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;

    @BindView(R.id.et_role_id)
    EditText etRoleId;
    @BindView(R.id.et_role_name)
    EditText etRoleName;
    @BindView(R.id.tv_id_explain)
    TextView tvIdExplain;
    @BindView(R.id.tv_time_split)
    TextView tvTimeSplit;
    @BindView(R.id.activity_game_list)
    LinearLayout activityGameList;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Read from the launch intent extras that open() writes; gameId goes into the server, role and
     * order-list requests.
     */
    private String gameId;
    private String gameName;
    private String money;
    /**
     * startDate is set by the start-date picker; endDate is written by EndDateSetListener, which
     * compares it against startDate.
     */
    Date startDate;
    Date endDate;

    /**
     * serverIds/serverNames and roleIds/roleNames are parallel arrays filled from the server and
     * role responses, so index i of an ids array belongs to index i of its names array; null means
     * no list is loaded, and the popup then shows a no-data toast.
     */
    String[] serverIds;
    String[] serverNames;
    String[] roleIds;
    String[] roleNames;
    /**
     * Orders received through onSelectOrderEvent; their ids are what submit sends, and picking or
     * editing the server or role clears them.
     */
    List<GameRebateOrderListResualtBean.ListBean> selectedOrders;

    /**
     * Source arrays of the popup currently shown; the item click handler indexes both with the
     * clicked position.
     */
    String[] popupIds;
    String[] popupNames;
    /**
     * Empty means the server or role was typed rather than picked from a list; they are set only
     * when a popup item is chosen.
     */
    private String selectedServerId = "";
    private String selectedRoleId = "";
    /**
     * Bound phone number from user/detail; it stays null until that request returns data, and
     * submit will not proceed while it is empty.
     */
    String mobile;

    /**
     * Kept so the item click handler can dismiss the popup it belongs to.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_rebate);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so onSelectOrderEvent is delivered only
        // while this activity exists.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume rather than once, so a number bound in BindPhoneActivity is
        // seen when the user comes back to this screen.
        loadMobile();
    }

    private void initView() {
        tvTitleName.setText("申请返利");
        Intent intent = getIntent();
        if (intent != null) {
            gameId = intent.getStringExtra("gameid");
            gameName = intent.getStringExtra("gamename");
            money = intent.getStringExtra("money");
        }

        // Typing a role id invalidates earlier choices. Orders are cleared only when a role list
        // is loaded. Unless the change came from code, the picked server and role ids and the role
        // arrays are also dropped, so a typed role is never paired with a listed id.
        etRoleId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
              if (selectedOrders != null && selectedOrders.size() >0 && roleIds != null && roleIds.length >0){
                  T.showShort(context,"请重新选择订单");
                  selectedOrders.clear();
                  tvMoney.setText("");
              }
                // suppressTextChange is set right before each programmatic setText; the watcher
                // consumes it by resetting it to false, so it protects exactly one change.
                if (!suppressTextChange) {
                    selectedServerId = "";
                    selectedRoleId = "";
                    roleIds = null;
                    roleNames = null;
                    ivRolenameArray.setVisibility(View.INVISIBLE);

                }
                suppressTextChange = false;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rules as the role id watcher, except that the order reset depends on roleNames
        // being loaded.
        etRoleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selectedOrders != null && selectedOrders.size() >0 && roleNames != null && roleNames.length >0){
                    T.showShort(context,"请重新选择订单");
                    selectedOrders.clear();
                    tvMoney.setText("");
                }
                if (!suppressTextChange) {
                    selectedServerId = "";
                    selectedRoleId = "";
                    roleIds = null;
                    roleNames = null;
                    ivRolenameArray.setVisibility(View.INVISIBLE);
                }

                suppressTextChange = false;

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same rules for the server field, with the order reset depending on a loaded server list;
        // typing a server also drops the role list, because roles are fetched per server.
        etServer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (selectedOrders != null && selectedOrders.size() >0 &&serverIds != null && serverIds.length >0){
                    T.showShort(context,"请重新选择订单");
                    selectedOrders.clear();
                    tvMoney.setText("");
                }
                if (!suppressTextChange) {
                    selectedServerId = "";
                    selectedRoleId = "";
                    roleIds = null;
                    roleNames = null;
                    ivRolenameArray.setVisibility(View.INVISIBLE);

                }
                suppressTextChange = false;

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One-shot flag shared by the three watchers and the code that fills fields; true means the
     * next text change came from code.
     */
    private boolean suppressTextChange = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectOrderEvent(SelectOrderEvent event) {

        // A null or empty selection is ignored, keeping any earlier selection and amount.
        if (event.listBeen != null && event.listBeen.size() > 0) {
            selectedOrders = event.listBeen;
            // Sums real_amount as a float; for orders of 10 and 20 the label shows "30.0元",
            // because float concatenation keeps the decimal part.
            float money = 0;
            for (GameRebateOrderListResualtBean.ListBean bean : event.listBeen) {
                    money += bean.getReal_amount();
            }

            tvMoney.setText(money + "元");
        }
    }

    private void showDatePicker() {
        Date curDate = new Date(System.currentTimeMillis()); // 获取当前时间
        // The dialog opens on today's date: Date.getYear counts from 1900, hence the +1900, and
        // getMonth is already 0-based as the picker expects.
        MDatePikerDialog piker = new MDatePikerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        // Date takes years since 1900, and months are 0-based as DatePicker gives
                        // them. For example, 2020-03-05 arrives as (2020, 2, 5). All three are set
                        // at once, so today's day number cannot roll a shorter month over.
                        startDate = new Date(year - 1900, monthOfYear, dayOfMonth);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String time = dateFormat.format(startDate);
                        tvTime.setText(time);
                        // The request is asynchronous, so the arrays are cleared before its
                        // response can refill them; until then both popups report no data.
                        loadServers(time, "");
                        serverIds = null;
                        serverNames = null;
                        roleIds = null;
                        roleNames = null;
                    }
                }, curDate.getYear() + 1900,
                curDate.getMonth(), curDate.getDate());
        piker.show();
    }

    /**
     * 展示区服或角色选择框
     */
    private void showPopupList(View view) {
        // Chooses which pair of parallel arrays to show from the anchor view's id.
        if (view.getId() == R.id.iv_server_array) {
            popupIds = serverIds;
            popupNames = serverNames;
        } else if (view.getId() == R.id.iv_rolename_array) {
            popupIds = roleIds;
            popupNames = roleNames;
        }
        // Missing or empty lists show a toast instead of an empty popup.
        if (popupIds == null || popupNames == null || popupNames.length == 0 || popupIds.length == 0) {

            T.showShort(context, "无相关信息");
            return;
        }
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_account_type, null);
        ListView lvType = (ListView) contentView.findViewById(R.id.lv_type);
        lvType.setAdapter(new ArrayAdapter(this, R.layout.item_account_type, popupNames));
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // Choosing a server fills its name and id, fetches roles for the start date and
                // that server, and clears the role fields and chosen orders, since both depend on
                // the server.
                if (view.getId() == R.id.iv_server_array) {
                    suppressTextChange = true;
                    etServer.setText(popupNames[position]);
                    selectedServerId = popupIds[position];
                    loadRoles(tvTime.getText().toString(),selectedServerId);
                    // The flag is set again before each setText because the watcher resets it
                    // after every change.
                    suppressTextChange = true;
                    etRoleName.setText("");
                    suppressTextChange = true;
                    etRoleId.setText("");
                    selectedRoleId = "";
                    if (selectedOrders != null && selectedOrders.size() >0){
                        T.showShort(context,"请重新选择订单");
                        selectedOrders.clear();
                        tvMoney.setText("");
                    }
                } else if (view.getId() == R.id.iv_rolename_array) {
                    suppressTextChange = true;
                    etRoleName.setText(popupNames[position]);
                    suppressTextChange = true;
                    // Role name and id come from the same position, which relies on roleIds and
                    // roleNames being parallel.
                    etRoleId.setText(popupIds[position]);
                    selectedRoleId = popupIds[position];
                    if (selectedOrders != null && selectedOrders.size() >0){
                        T.showShort(context,"请重新选择订单");
                        selectedOrders.clear();
                        tvMoney.setText("");
                    }
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // Not focusable; the background drawable together with outside touch lets a tap outside
        // the list dismiss the window.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view, 0, 0);
    }


    /**
     * 提交申请
     */
    private void submit() {
        // Checks run in a fixed order and stop at the first failure: bound phone, chosen orders,
        // server, role id, role name. Without a phone number the user is offered
        // BindPhoneActivity, and onResume reloads the number afterwards.
        if (TextUtils.isEmpty(mobile)) {
            BindPhoneDialogUtil.Listener listener = new BindPhoneDialogUtil.Listener() {

                @Override
                public void onConfirm() {
                    BindPhoneActivity.start(context);
                }

                @Override
                public void onCancel() {

                }
            };
            new BindPhoneDialogUtil().showDialog(context, listener);
            return;
        }
        if (selectedOrders == null || selectedOrders.size() == 0) {
            T.showShort(context, "请选择充值订单");
            return;
        }
        if (TextUtils.isEmpty(etServer.getText().toString())) {
            T.showShort(context, "请选择或输入游戏区服");
            return;
        }
        if (TextUtils.isEmpty(etRoleId.getText().toString())) {
            T.showShort(context, "请选择或输入角色id");
            return;
        }
        if (TextUtils.isEmpty(etRoleName.getText().toString())) {
            T.showShort(context, "请选择或输入角色名");
            return;
        }

            GameRebateApplyRequestBean requestBean = new GameRebateApplyRequestBean();
            // Order ids are sent as strings, one per chosen order.
            List<String> list = new ArrayList();
            for (GameRebateOrderListResualtBean.ListBean bean:selectedOrders){
                list.add(bean.getId()+"");
            }
            requestBean.setIds(list);

            requestBean.setServer(etServer.getText().toString());
            // When the server was typed instead of picked, the literal "Server_id" is sent as the
            // server id next to the typed server name; loadServers drops list entries with this
            // same id.
            requestBean.setServerid(TextUtils.isEmpty(selectedServerId) ? "Server_id" : selectedServerId);
            requestBean.setRoleid(etRoleId.getText().toString());
            requestBean.setRole(etRoleName.getText().toString());
            requestBean.setRemark(et_mark.getText().toString());

            // The request bean is serialized to JSON for HttpParamsBuild, and the same builder's
            // auth key is given to the callback.
            HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
            HttpCallbackDecode<ResultBean> submit = new HttpCallbackDecode<ResultBean>(context, builder.getAuthkey()) {
                @Override
                public void onDataSuccess(ResultBean data) {
                    handleResult(data);
                }

                @Override
                public void onDataSuccess(ResultBean data, String code, String desc) {
                    handleResult(data, code, desc);
                }

                protected void handleResult(ResultBean data) {

                }

                protected void handleResult(ResultBean data, String code, String desc) {
                    // Only code "200" counts as success: it posts RefreshEvent and closes this
                    // form. Any other code keeps the form open and shows the message from the
                    // response.
                    if ("200".equals(code)) {//申请成功
                        T.showShort(context, data.getMsg());
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    } else {
                        T.showShort(context, data.getMsg());
                    }
                }

                @Override
                public void onFailure(String errorCode, String msg) {
                    T.showShort(context, msg);
                }
            };
            // Shows a non-cancelable loading message while the application is sent.
            submit.setShowTs(true);
            submit.setLoadingCancel(false);
            submit.setShowLoading(true);
            submit.setLoadMsg("正在提交申请...");
            RxVolley.post(AppApi.getUrl("user/rebate/add"), builder.getHttpParams(), submit);


    }


    /**
     * 获取用户游戏返利申请接口区服数据
     */
    final void loadServers(String startDate, String endDate) {
        UserGameRebateServiceRequestBean requestBean = new UserGameRebateServiceRequestBean();
        requestBean.setGame_id(gameId);

        // Only the game id and start date go into this request.
        requestBean.setDate(startDate);
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<UserGameRebateServiceResultBean> serverCallback = new HttpCallbackDecode<UserGameRebateServiceResultBean>(context, builder.getAuthkey()) {
            @Override
            public void onDataSuccess(UserGameRebateServiceResultBean data) {
                handleResult(data);
            }

            protected void handleResult(UserGameRebateServiceResultBean data) {
                if (data != null && data.getList().size() > 0) {
                    List<UserGameRebateServiceResultBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < data.getList().size(); i++) {
                        // Entries whose server id is the literal "Server_id" are skipped, so they
                        // never appear in the popup; null ids and names become empty strings.
                        if (!"Server_id".equals(data.getList().get(i).getServer_id())) {
                            list.add(data.getList().get(i));
                        }
                    }
                    // If every entry was skipped, the arrays and fields keep their current state.
                    if (list.size() > 0) {
                        serverIds = new String[list.size()];
                        serverNames = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            serverIds[i] = list.get(i).getServer_id() == null ? "" : list.get(i).getServer_id();
                            serverNames[i] = list.get(i).getServer_name() == null ? "" : list.get(i).getServer_name();
                        }
                        // A fresh server list resets the server and role fields and ids. The flag
                        // is set before each setText so the watchers do not hide the role arrow
                        // just made visible or drop the chosen state.
                        ivServerArray.setVisibility(View.VISIBLE);
                        ivRolenameArray.setVisibility(View.VISIBLE);
                        suppressTextChange = true;
                        etServer.setText("");
                        selectedServerId = "";
                        suppressTextChange = true;
                        etRoleName.setText("");
                        suppressTextChange = true;
                        etRoleId.setText("");
                        selectedRoleId = "";
                    }
                } else {
                    // An empty list shows a prompt to choose another recharge date.
                    T.showShort(context, "该日期没有充值记录，请重新选择正确的充值日期 ");
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                T.showShort(context, msg);
            }
        };
        serverCallback.setShowTs(false);
        serverCallback.setLoadingCancel(false);
        serverCallback.setShowLoading(true);
        serverCallback.setLoadMsg("正在获取区服信息..");
        RxVolley.post(AppApi.getUrl("user/gamerebate/service"), builder.getHttpParams(), serverCallback);
    }

    /**
     * 获取用户游戏返利申请接口区角色名数据
     */
    private void loadRoles(String startDate, String serviceId) {
        UserGameRebateServiceRequestBean requestBean = new UserGameRebateServiceRequestBean();
        requestBean.setGame_id(gameId);
        // Unlike loadServers, this request also carries the chosen server id.
        requestBean.setService_id(serviceId);
        requestBean.setDate(startDate);
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<UserGameRebateRoleResultBean> roleCallback = new HttpCallbackDecode<UserGameRebateRoleResultBean>(context, builder.getAuthkey()) {
            @Override
            public void onDataSuccess(UserGameRebateRoleResultBean data) {
                handleResult(data);
            }

            protected void handleResult(UserGameRebateRoleResultBean data) {
                if (data != null && data.getList().size() > 0) {
                    List<UserGameRebateRoleResultBean.ListBean> list = new ArrayList<>();
                    for (int i = 0; i < data.getList().size(); i++) {
                        // Same filtering as loadServers, skipping the literal "Role_id".
                        if (!"Role_id".equals(data.getList().get(i).getRole_id())) {
                            list.add(data.getList().get(i));
                        }
                    }
                    if (list.size() > 0) {
                        roleIds = new String[list.size()];
                        roleNames = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            roleIds[i] = list.get(i).getRole_id() == null ? "" : list.get(i).getRole_id();
                            roleNames[i] = list.get(i).getRole_name() == null ? "" : list.get(i).getRole_name();
                        }
                        // Showing the role arrow and clearing the role fields makes the user
                        // choose again from the new list.
                        ivRolenameArray.setVisibility(View.VISIBLE);
                        suppressTextChange = true;
                        etRoleName.setText("");
                        suppressTextChange = true;
                        etRoleId.setText("");
                        selectedRoleId = "";
                    }else {
                        // An empty or failed response hides the role arrow, while roleIds and
                        // roleNames keep their previous contents.
                        ivRolenameArray.setVisibility(View.INVISIBLE);
                    }
                }else{
                    ivRolenameArray.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onFailure(String errorCode, String msg) {
                ivRolenameArray.setVisibility(View.INVISIBLE);
            }


        };
        roleCallback.setShowTs(false);
        roleCallback.setLoadingCancel(false);
        roleCallback.setShowLoading(true);
        roleCallback.setLoadMsg("正在获取角色信息..");
        RxVolley.post(AppApi.getUrl("user/gamerebate/rolename"), builder.getHttpParams(), roleCallback);

    }

    /**
     * 得到用户手机是否绑定了手机
     */
    public void loadMobile() {
        BaseRequestBean requestBean = new BaseRequestBean();
        HttpParamsBuild builder = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        // Runs without a loading indicator because it repeats on every resume; a null response
        // leaves mobile unchanged.
        HttpNoLoginCallbackDecode<UserInfoResultBean> detailCall = new HttpNoLoginCallbackDecode<UserInfoResultBean>(context, builder.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data){
                handleResult(data);
            }
            protected void handleResult(UserInfoResultBean data){
                if (data!=null){
                    mobile=data.getMobile();
                }
            }
        };
        detailCall.setShowTs(false);
        detailCall.setLoadingCancel(false);
        detailCall.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("user/detail"), builder.getHttpParams(), detailCall);
    }

    /**
     * 打开界面
     *
     * @param context
     */

    public static void open(Context context, String gameid, String gamename, String money) {
        // Extra keys must match those read in initView.
        Intent intent = new Intent(context, ApplyRebateActivity.class);
        intent.putExtra("gameid", gameid);
        intent.putExtra("gamename", gamename);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    /**
     * The server, role-name and role-id rows are bound too but fall through to default, so tapping
     * them does nothing here; the arrow views open the popups.
     */
    @OnClick({R.id.iv_titleLeft, R.id.ll_time, R.id.ll_server, R.id.ll_role_name, R.id.ll_role_id,
            R.id.ll_order, R.id.btn_commit, R.id.iv_rolename_array, R.id.iv_server_array, R.id.tv_id_explain})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
            case R.id.ll_time:
                showDatePicker();
                break;
            case R.id.iv_server_array:
                showPopupList(ivServerArray);
                break;
            case R.id.iv_rolename_array:
                showPopupList(ivRolenameArray);
                break;
            case R.id.tv_id_explain:
                WebViewActivity.start(context, "角色id获取说明", AppApi.getUrl("explain/roleid"));
                break;
            case R.id.ll_order:
                // Orders can be listed only after a start date is chosen; the end date label is
                // passed as it is and may be empty.
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    T.showShort(context, "请选择充值时间");
                    return;
                }
                // With no server picked from a list, the literals "Server_id" and "Role_id" are
                // passed. Otherwise the picked server is passed with the picked role id, which is
                // empty if the role was typed.
                if (TextUtils.isEmpty(selectedServerId)) {
                    UserChargeOrderListActivity.start(context, gameId, "Server_id", "Role_id", tvTime.getText().toString(), tvTimeEnd.getText().toString(), null, true);

                } else {
                    UserChargeOrderListActivity.start(context, gameId, selectedServerId, selectedRoleId, tvTime.getText().toString(), tvTimeEnd.getText().toString(), null, true);

                }
                break;
            case R.id.btn_commit:
                submit();
                break;
            default:
                break;
        }
    }
}
