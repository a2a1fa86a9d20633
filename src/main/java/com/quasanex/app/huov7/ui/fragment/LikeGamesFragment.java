/*
 * Base for game-page tabs that show their own content above a recommended-games list.
 * Recommendations passed to showLikeGames are kept in recommendItems even before the view exists.
 * A subclass calls setLikeGamesContentView during its lazy view creation, which wires the list to
 * that same item list. show then renders both parts once the content view is present.
 */
package com.quasanex.app.huov7.ui.fragment;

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
 * 游戏详情的tab页：自身内容下有“猜你喜欢”(rl_likeGame ⊃ recycler_like)；数据可能在页面创建前到达，先存下，建页时再显示
 */
public abstract class LikeGamesFragment extends AutoLazyFragment {
    /**
     * Shared with the adapter, so clearing or adding here changes what the list shows after the
     * next notify.
     */
    private final Items recommendItems = new Items();
    private RecyclerView recyclerLike;

    protected void setLikeGamesContentView(int layout) {
        setContentView(layout);
        recyclerLike = getContentView().findViewById(R.id.recycler_like);
        recyclerLike.setLayoutManager(new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Turned off together with the non-scrolling layout manager, so the enclosing page does
        // the scrolling.
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapterLike = new MultiTypeAdapter(recommendItems);
        adapterLike.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(adapterLike);
        show();
    }

    public void showLikeGames(GameBeanList result) {
        // A null result or missing list leaves the previous recommendation in place, while a valid
        // list replaces it with one GameRecBean wrapping all the games.
        if (result != null && result.getData() != null && result.getData().getList() != null) {
            recommendItems.clear();
            GameRecBean bean = new GameRecBean();
            bean.setGameBeanList(result.getData().getList());
            recommendItems.add(bean);
        }
        show();
    }

    /** Fills the page's own views; runs whenever the page exists and its data changes. */
    protected void showContent() {
    }

    protected void show() {
        // Before the view exists the data is only stored; setLikeGamesContentView calls show again
        // once the view is there.
        if (getContentView() == null) {
            return;
        }
        showContent();
        getContentView().findViewById(R.id.rl_likeGame).setVisibility(recommendItems.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerLike.getAdapter().notifyDataSetChanged();
    }
}
