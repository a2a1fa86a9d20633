/*
 * One-method interface through which a view hands over its game download model.
 */
package com.quasanex.app.huov7.util;

import com.quasanex.app.huov7.down.BaseGameDownModel;

/**
 * 能提供下载信息的游戏界面，交给GameViewUtil处理下载/暂停/安装/打开
 */
public interface IGameLayout {
    BaseGameDownModel getBaseGameDownModel();
}
