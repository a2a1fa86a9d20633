/*
 * Lets the user pick which of their accounts for one game to sell. start() passes the game id,
 * icon and name, and setupViews shows the game header and binds a MultiTypeAdapter to the accounts
 * list. onResume reloads that list from deal/account/get_accounts each time the screen comes to
 * the front. The request carries the game id as JSON. The callback rewrites accounts in place
 * before notifying the adapter, and it clears the list on failure.
 */
package com.quasanex.app.huov8.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov8.model.MyAccountBean;
import com.quasanex.app.huov8.model.MyAccountListRequstBean;
import com.quasanex.app.huov8.provider.SaleAccountViewProvider;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.liang530.utils.GlideDisplay;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

public class SaleAccountActivity extends ImmerseActivity {

    @BindView(R.id.tv_re_choice)
    TextView tvReChoice;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.rv_sale_account)
    RecyclerView rvSaleAccount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    private MultiTypeAdapter adapter;
    /**
     * Read as a string because start() stores the int id as "" + gameid; it is sent in the request
     * and given to every row's view provider.
     */
    private String gameId;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;

    /**
     * The adapter wraps this very list, so the list is cleared and refilled in place rather than
     * replaced.
     */
    List<MyAccountBean.DataBean.ListBean> accounts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_account);
        ButterKnife.bind(this);

        setupViews();
    }

    @SuppressLint("StringFormatInvalid")
    private void setupViews() {
        gameId = getIntent().getStringExtra("gameid");
        tvTitleName.setText("选择要卖出的小号");

        // The tips text is a format string whose argument is filled with the app name; the lint
        // check on its format is suppressed for this method.
        tvDesc.setText(String.format(getString(R.string.sale_account_tips), getString(R.string.app_name)));

        rvSaleAccount.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter(accounts);
        adapter.register(MyAccountBean.DataBean.ListBean.class, new SaleAccountViewProvider(gameId));
        rvSaleAccount.setAdapter(adapter);

        tvGameName.setText(getIntent().getStringExtra("game_name"));
        GlideDisplay.display(ivIcon, getIntent().getStringExtra("icon"),
                R.mipmap.icon_load);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate fills the list on first show and refreshes it on
        // every return to this screen.
        loadAccounts();

    }

    @OnClick({R.id.iv_titleLeft, R.id.tv_re_choice})
    void actionClick(View view) {
        // Both the back icon and the re-choose link just close this screen.
        finish();
    }

    public static void start(Context context, int gameid, String icon, String name) {
        Intent starter = new Intent(context, SaleAccountActivity.class);
        starter.putExtra("gameid", "" + gameid);
        starter.putExtra("icon", icon);
        starter.putExtra("game_name", name);
        context.startActivity(starter);
    }

    public void loadAccounts() {
        MyAccountListRequstBean requstBean = new MyAccountListRequstBean();
        requstBean.setGameid(gameId);

        // The auth key from this same params builder is handed to the callback, so the request and
        // its decoding use one builder.
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        HttpCallbackDecode<MyAccountBean.DataBean> myAccountHttpCallback = new HttpCallbackDecode<MyAccountBean.DataBean>(mContext, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyAccountBean.DataBean data) {
                showAccounts(data);
            }

            @Override
            public void onDataSuccess(MyAccountBean.DataBean data, String code, String msg) {
                showAccounts(data, code, msg);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.e(TAG, code + " " + msg);
                // On failure the list is emptied, so accounts from an earlier load are not shown.
                accounts.clear();
                adapter.notifyDataSetChanged();
            }

            // only the variant with code and message updates the list
            public void showAccounts(MyAccountBean.DataBean dataBean) {

            }

            public void showAccounts(MyAccountBean.DataBean dataBean, String code, String msg) {
                // The base handling runs first and then the list is replaced; empty data or an
                // empty list leaves the list empty.
                super.onDataSuccess(dataBean, code, msg);

                accounts.clear();
                if (dataBean != null && dataBean.getList().size() > 0) {

                    accounts.addAll(dataBean.getList());
                }
                adapter.notifyDataSetChanged();

            }
        };

        myAccountHttpCallback.setShowTs(true);
        myAccountHttpCallback.setLoadingCancel(false);
        myAccountHttpCallback.setShowLoading(false);
        RxVolley.post(AppApi.getUrl("deal/account/get_accounts"), httpParamsBuild.getHttpParams(),
                myAccountHttpCallback);
    }
}
