package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameRecBean;
import com.quasanex.app.huov7.provider.GameRecListProvider;
import com.quasanex.app.huov7.util.CustomLinearLayoutManager;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 游戏详情“简介”页：游戏简介和猜你喜欢；数据可能在页面创建前到达，先存下，建页时再显示
 */
public class DetailDescFragment extends AutoLazyFragment {
    private GameBean gameBean;
    private Items recommendItems = new Items();
    private RecyclerView recyclerLike;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_detail_desc);
        recyclerLike = (RecyclerView) getContentView().findViewById(R.id.recycler_like);
        recyclerLike.setLayoutManager(new CustomLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerLike.setNestedScrollingEnabled(false);
        MultiTypeAdapter adapterLike = new MultiTypeAdapter(recommendItems);
        adapterLike.register(GameRecBean.class, new GameRecListProvider());
        recyclerLike.setAdapter(adapterLike);
        showGame();
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        showGame();
    }

    private void showGame() {
        if (getContentView() == null) {
            return;
        }
        if (gameBean != null) {
            ((TextView) getContentView().findViewById(R.id.tv_desc)).setText(gameBean.getOneword());
            ((TextView) getContentView().findViewById(R.id.tv_info)).setText("大小：" + gameBean.getSize()
                    + "\n下载：" + gameBean.getDowncnt() + "次");
        }
        getContentView().findViewById(R.id.rl_likeGame).setVisibility(recommendItems.isEmpty() ? View.GONE : View.VISIBLE);
        recyclerLike.getAdapter().notifyDataSetChanged();
    }

    public void showLikeGames(GameBeanList result) {
        if (result != null && result.getData() != null && result.getData().getList() != null) {
            recommendItems.clear();
            GameRecBean bean = new GameRecBean();
            bean.setGameBeanList(result.getData().getList());
            recommendItems.add(bean);
        }
        showGame();
    }
}
