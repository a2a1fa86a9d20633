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
 * 返利游戏(is_bt 2)详情的“充值返利”页：返利/折扣规则和猜你喜欢
 */
public class RebateIntroduceFragment extends AutoLazyFragment {
    private String gameId;
    private GameBean gameBean;
    private Items recommendItems = new Items();
    private RecyclerView recyclerLike;

    public static RebateIntroduceFragment newInstance(String gameId) {
        Bundle args = new Bundle();
        args.putString("gameid", gameId);
        RebateIntroduceFragment fragment = new RebateIntroduceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        gameId = getArguments().getString("gameid");
        setContentView(R.layout.fragment_rebate_introduce);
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

    /**
     * discounttype 1为折扣（0.85显示8.5折），2为返利比例（0.05显示5%）
     */
    private void showGame() {
        if (getContentView() == null) {
            return;
        }
        if (gameBean != null) {
            String rule;
            if (gameBean.getDiscounttype() == 1) {
                rule = "首充" + Math.round(gameBean.getFirst_discount() * 100f) / 10f + "折，续充"
                        + Math.round(gameBean.getDiscount() * 100f) / 10f + "折";
            } else if (gameBean.getDiscounttype() == 2) {
                rule = "首充返利" + Math.round(gameBean.getFirst_discount() * 100f) + "%，续充返利"
                        + Math.round(gameBean.getDiscount() * 100f) + "%";
            } else {
                rule = "充值后可申请返利";
            }
            ((TextView) getContentView().findViewById(R.id.tv_rebate_title)).setText("《" + gameBean.getGamename() + "》VIP介绍");
            ((TextView) getContentView().findViewById(R.id.tv_rebate_rule)).setText(rule);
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
