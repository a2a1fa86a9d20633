package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 游戏详情“礼包”页：服务器没有礼包接口，显示暂无礼包和猜你喜欢
 */
public class GiftListFragmentV4 extends AutoLazyFragment {
    private Items recommendItems = new Items();
    private RecyclerView recyclerLike;

    public static GiftListFragmentV4 newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putString("gameid", gameId);
        GiftListFragmentV4 fragment = new GiftListFragmentV4();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_gift_list_v4);
        recyclerLike = (RecyclerView) getContentView().findViewById(R.id.recycler_like);
        recyclerLike.setLayoutManager(new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapterLike = new MultiTypeAdapter(recommendItems);
        adapterLike.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(adapterLike);
        showLikeGames(null);
    }

    public void showLikeGames(GameBeanList result) {
        if (result != null && result.getData() != null && result.getData().getList() != null) {
            recommendItems.clear();
            GameRecBean bean = new GameRecBean();
            bean.setGameBeanList(result.getData().getList());
            recommendItems.add(bean);
        }
        if (getContentView() != null) {
            getContentView().findViewById(R.id.rl_likeGame).setVisibility(recommendItems.isEmpty() ? View.GONE : View.VISIBLE);
            recyclerLike.getAdapter().notifyDataSetChanged();
        }
    }
}
