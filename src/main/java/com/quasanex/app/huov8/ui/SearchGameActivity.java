/*
 * Runs a search screen in one of two modes chosen by the "searchType" extra. The value "game"
 * searches the game catalogue; any other value, or none, searches listings for sale. While the box
 * is empty, a scroll panel shows history tags, hot-type tags and a horizontal hot-game row.
 * performSearch swaps in the result list and calls refreshHelper.refresh, which comes back through
 * getPageData to the loader for the current mode. The loader passes each page to resultLoadData
 * with the shared items list. The query field, the items list and the classifies list fetched for
 * the type tags are shared between these callbacks. The mode test in setupViews and in getPageData
 * must agree, so each loader's model type matches the row type the adapter registered.
 */
package com.quasanex.app.huov8.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SearchHotGameItemAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.provider.GameItemViewProvider;
import com.quasanex.app.huov7.ui.GameListActivity;
import com.quasanex.app.huov8.model.ShopListBean;
import com.quasanex.app.huov8.provider.DealNewSaleItemViewProvider;
import com.quasanex.app.huov8.provider.SearchTypeViewBinder;
import com.quasanex.app.huov8.util.SearchGameHistoryUtil;
import com.quasanex.app.huov8.view.TagGroup;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.rxvolley.HttpJsonCallBackDialog;
import com.liang530.rxvolley.NetRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 搜索游戏
 */
public class SearchGameActivity extends ImmerseActivity
        implements SearchTypeViewBinder.IOnClickListener<GameClassifyListModel.GameClassify>,
        TagGroup.OnTagClickListener, AdvRefreshListener {

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.et_keyword)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.recyclerView_hot)
    RecyclerView recyclerViewHot;
    @BindView(R.id.tv_clear_history)
    TextView tvClearHistory;
    @BindView(R.id.tag_group_history)
    TagGroup tagGroupHistory;
    @BindView(R.id.tag_type)
    TagGroup tagType;
    @BindView(R.id.scv_search_game)
    ScrollView scvSearchGame;
    /**
     * Result list, held inside swrefresh; it is shown only after a search with non-blank text.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshHelper;
    MultiTypeAdapter adapter;
    private List<GameClassifyListModel.GameClassify> classifies;
    private String searchWord;
    // 搜索类型："game" 为游戏，其他为小号
    private String searchType;

    private Items items = new Items();
    /**
     * Trimmed text of the last search; each loader sends it and it is reset to empty when the box
     * is cleared.
     */
    private String query = "";

    // is_bt 参数，默认为2
    private int isBt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_game);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        searchType = getIntent().getStringExtra("searchType");
        // start() puts no is_bt extra, so screens opened that way send 2.
        isBt = getIntent().getIntExtra("is_bt",2);
        searchWord = getIntent().getStringExtra("word");
        // A word passed in is only placed in the box; no search runs until the user triggers one.
        if (!TextUtils.isEmpty(searchWord)){
            fillSearchBox(searchWord);
        }
        tagGroupHistory.setOnTagClickListener(this);
        tagType.setOnTagClickListener(this);
        refreshHelper = new MVCSwipeRefreshHelper(swrefresh);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new MultiTypeAdapter(items);
        // Must match the test in getPageData, or the loaded rows would have no registered view
        // provider.
        if ("game".equals(searchType)) {
            adapter.register(GameBean.class, new GameItemViewProvider());
        }else {
            adapter.register(ShopListBean.DataBean.ListBean.class,new DealNewSaleItemViewProvider(false));
        }
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(this);

        // The hot-game row needs its own horizontal manager; the result list keeps the vertical
        // one.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHot.setLayoutManager(manager);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key runs the same path as the search icon; returning false
                // leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //搜索文本为空时，显示searchView
                if (TextUtils.isEmpty(etSearch.getText())) {
                    query = "";
                    swrefresh.setVisibility(View.GONE);
                    scvSearchGame.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The hot lists load one second after setup; loadHotTypes also fills the history tags.
        etSearch.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadHotTypes();
                loadHotGames();
            }
        }, 1000);
    }

    private void performSearch() {
        // The keyboard is hidden even when the box is blank; blank or all-space input then does
        // nothing more.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            swrefresh.setVisibility(View.VISIBLE);
            scvSearchGame.setVisibility(View.GONE);
            // For example "  abc " becomes "abc". This value is what the loaders send, and it is
            // also stored as history.
            query = etSearch.getText().toString().trim();
            refreshHelper.refresh();
            SearchGameHistoryUtil.getInstance(this)
                    .addHistory(query);
            tagGroupHistory.setTags(
                    SearchGameHistoryUtil.getInstance(this)
                            .getHistory());
        }
    }

    /**
     * 加载热搜分类
     */
    private void loadHotTypes() {
        // History is drawn from SearchGameHistoryUtil each time, so it matches what performSearch
        // last stored.
        tagGroupHistory.setTags(
                SearchGameHistoryUtil.getInstance(this).getHistory());

        HttpParams params = AppApi.getCommonHttpParams("game/hottype");
        params.put("page", 1);
        // Asks for a single page of Integer.MAX_VALUE rows, which returns every hot type at once.
        params.put("offset", Integer.MAX_VALUE);

        NetRequest.request(this)
                .setParams(params)
                .execute(AppApi.getUrl("game/hottype"), new HttpJsonCallBackDialog<GameClassifyListModel>() {
                    @Override
                    public void onDataSuccess(GameClassifyListModel result) {
                        if (result == null || result.getData() == null
                                || result.getData().getList() == null) {

                        } else {
                            classifies = result.getData().getList();
                            List<String> types = new ArrayList<>();
                            for (GameClassifyListModel.GameClassify classify : classifies) {
                                // Joins name and id around the marker so onTagClick can split them
                                // back; for example name "RPG" with id 5 becomes "RPGa268a5".
                                // History tags never get the marker and so fall through to a
                                // keyword search.
                                types.add(classify.getTypename() + "a268a" + classify.getTypeid());
                            }
                            tagType.setTags(types);
                        }
                    }
                });
    }

    /**
     * 加载热搜游戏
     */
    private void loadHotGames() {
        HttpParams params = AppApi.getCommonHttpParams("game/list");
        params.put("is_hotsearch", 2);
        params.put("page", 1);

        NetRequest.request(this)
                .setParams(params)
                .execute(AppApi.getUrl("game/list"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList result) {
                        if (result == null || result.getData() == null
                                || result.getData().getList() == null) {

                        } else {
                            // A null result leaves the hot row without an adapter, so it stays
                            // empty.
                            recyclerViewHot.setAdapter(new SearchHotGameItemAdapter(result.getData()));
                        }
                    }
                });
    }

    public static void start(Context context,String searchType) {
        Intent starter = new Intent(context, SearchGameActivity.class);
        starter.putExtra("searchType",searchType);
        context.startActivity(starter);
    }

    /**
     * Used when the caller has a starting word and an is_bt value; start() sets only the mode.
     */
    public static void startWithParams(Context context,String searchType,int is_bt,String word) {
        Intent starter = new Intent(context, SearchGameActivity.class);
        starter.putExtra("searchType",searchType);
        starter.putExtra("is_bt",is_bt);
        starter.putExtra("word",word);
        context.startActivity(starter);
    }

    @OnClick({R.id.iv_search, R.id.iv_back, R.id.tv_clear_history})
    void actionClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search://只有输入文字以后，才触发搜索动作
                performSearch();

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_clear_history:
                //清空搜索历史
                SearchGameHistoryUtil.getInstance(this).clearHistory();
                // Passing an empty list clears the tags already shown, matching the now-empty
                // stored history.
                tagGroupHistory.setTags(Collections.EMPTY_LIST);
                break;
        }
    }

    /**
     * 填充搜索关键字到文本框，并让光标置于文本的末尾
     */
    private void fillSearchBox(String word) {
        if (!TextUtils.isEmpty(word)){
            etSearch.setText(word);
            etSearch.setSelection(word.length());
        }
    }

    @Override
    public void onTagClick(String titleText) {
        // Tags holding the marker open a game list for that type, taking the name from part 0 and
        // the id from part 1; in account mode they go through onItemClick to the account list. Any
        // other tag is searched as a keyword.
        if (!TextUtils.isEmpty(titleText)&&titleText.contains("a268a")){
            if (!"game".equals(searchType) && classifies != null) {
                for (GameClassifyListModel.GameClassify classify : classifies) {
                    // Compares the id after the marker with the type id turned to a string, for
                    // example "5" against 5 + "".
                    if (titleText.split("a268a")[1].equals(classify.getTypeid() + "")) {
                        onItemClick(classify);
                        return;
                    }
                }
            }
            // Reached in game mode, and in listing mode when classifies is null or no type id
            // matches; the is_bt value goes along as a string.
            GameListActivity.startWithBt(this,
                    titleText.split("a268a")[0],
                    0, 0, 0, 0, 0, 0, null,titleText.split("a268a")[1],""+isBt);
        }else {
            fillSearchBox(titleText);
            performSearch();
        }
    }

    @Override
    public void onItemClick(GameClassifyListModel.GameClassify item) {
        if ("game".equals(searchType)) {
            GameListActivity.start(this,
                    item.getTypename(),
                    0, 0, 0, 0, 0, 0, null, item.getTypeid());
        } else {
            // 进入游戏小号列表
            GameAccountListActivity.start(this, item.getTypename(), item.getTypeid());
        }

    }

    @Override
    public void getPageData(int page) {
        // Each loader uses its own page size: 20 for games and 10 for listings.
        if ("game".equals(searchType)) {
            loadSearchResults(page);
        } else {
            loadAccountResults(page);
        }
    }

    /**
     * 搜索
     */
    private void loadSearchResults(final int page) {
        HttpParams params = AppApi.getCommonHttpParams("search/index");
        params.put("searchtype", searchType);
        params.put("q", query);
        params.put("page", page);
        params.put("offset", 20);
        params.put("is_bt",isBt);

        NetRequest.request(this)
                .setParams(params)
                .execute(AppApi.getUrl("search/index"), new HttpJsonCallBackDialog<GameBeanList>() {
                    @Override
                    public void onDataSuccess(GameBeanList result) {
                        if (result == null || result.getData() == null
                                || result.getData().getList() == null) {
                            // A null body or list ends loading with an empty page and page - 1 as
                            // the count.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        } else {
                            // Dividing by 20.0 keeps the fraction so the ceiling counts a partial
                            // last page: 45 results give 2.25, rounded up to 3 pages. Integer
                            // division would give 2.
                            final int pages = (int) Math.ceil(result.getData().getCount() / 20.0);
                            refreshHelper.resultLoadData(items, result.getData().getList(),
                                    pages);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String json) {
                        // Both this and onFailure report null list and count, the same as
                        // SaleAccountListActivity's failure path.
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int code, String msg, String json) {
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    /**
     * 获取小号
     */
    private void loadAccountResults(final int page) {

        // Listings are filtered by keyword and sorted by the add_time field, newest-first ordering
        // being left to the server.
        HttpParams params = AppApi.getCommonHttpParams("deal/account/list");
        params.put("keyword", query);
        params.put("page", page);
        params.put("offset", 10);
        params.put("sort", "add_time");

        NetRequest.request(this)
                .setParams(params)
                .execute(AppApi.getUrl("deal/account/list"), new HttpJsonCallBackDialog<ShopListBean>() {
                    @Override
                    public void onDataSuccess(ShopListBean result) {
                        if (result == null || result.getData() == null
                                || result.getData().getList() == null) {
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        } else {
                            // For example 25 listings at 10 per page give ceil(2.5) = 3 pages.
                            final int pages = (int) Math.ceil(result.getData().getCount() / 10.0);
                            refreshHelper.resultLoadData(items, result.getData().getList(),
                                    pages);
                        }
                    }

                    @Override
                    public void onJsonSuccess(int code, String msg, String json) {
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onFailure(int code, String msg, String json) {
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }
}
