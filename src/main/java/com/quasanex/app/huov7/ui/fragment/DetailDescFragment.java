/*
 * Fills the game-detail description tab. LikeGamesFragment builds the view lazily and this
 * fragment supplies its own content layout. Once a GameBean is set, it writes the game's oneword
 * text and a line with the size and download count. setGameBean stores the bean and then calls
 * show().
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.model.GameBean;

/**
 * 游戏详情“简介”页：游戏简介和猜你喜欢
 */
public class DetailDescFragment extends LikeGamesFragment {
    private GameBean gameBean;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setLikeGamesContentView(R.layout.fragment_detail_desc);
    }

    public void setGameBean(GameBean gameBean) {
        this.gameBean = gameBean;
        show();
    }

    @Override
    protected void showContent() {
        // Does nothing until setGameBean supplies a bean. For size 50M and downcnt 1200, tv_info
        // reads 大小：50M, with 下载：1200次 on a second line.
        if (gameBean != null) {
            ((TextView) getContentView().findViewById(R.id.tv_desc)).setText(gameBean.getOneword());
            ((TextView) getContentView().findViewById(R.id.tv_info)).setText("大小：" + gameBean.getSize()
                    + "\n下载：" + gameBean.getDowncnt() + "次");
        }
    }
}
