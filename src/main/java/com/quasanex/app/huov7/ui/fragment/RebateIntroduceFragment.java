/*
 * Rebate tab of a game page: the game bean given to setGameBean fills a title and a rule text
 * above the inherited recommendation list. The bean may arrive before or after the view exists.
 * show renders it only when the content view is there, and setLikeGamesContentView repeats the
 * render once the layout is set.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;

/**
 * 返利游戏(is_bt 2)详情的“充值返利”页：返利/折扣规则和猜你喜欢
 */
public class RebateIntroduceFragment extends LikeGamesFragment {
    /**
     * Null until setGameBean runs; showContent skips its texts while this is null.
     */
    private GameBean gameBean;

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
        setLikeGamesContentView(R.layout.fragment_rebate_introduce);
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        show();
    }

    /**
     * discounttype 1为折扣（0.85显示8.5折），2为返利比例（0.05显示5%）
     */
    @Override
    protected void showContent() {
        if (gameBean != null) {
            String rule;
            if (gameBean.getDiscounttype() == 1) {
                // Discounts print in tenths, for example 0.85 gives round(85.0) / 10 = 8.5, and
                // 0.9 gives "9.0".
                rule = "首充" + Math.round(gameBean.getFirst_discount() * 100f) / 10f + "折，续充"
                        + Math.round(gameBean.getDiscount() * 100f) / 10f + "折";
            } else if (gameBean.getDiscounttype() == 2) {
                // Rounding drops fractions of a percent, for example 0.125 gives round(12.5) = 13.
                rule = "首充返利" + Math.round(gameBean.getFirst_discount() * 100f) + "%，续充返利"
                        + Math.round(gameBean.getDiscount() * 100f) + "%";
            } else {
                // Any other type shows a general line with no numbers.
                rule = "充值后可申请返利";
            }
            ((TextView) getContentView().findViewById(R.id.tv_rebate_title)).setText("《" + gameBean.getGamename() + "》VIP介绍");
            ((TextView) getContentView().findViewById(R.id.tv_rebate_rule)).setText(rule);
        }
    }
}
