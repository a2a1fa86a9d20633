/*
 * Inflates view_start_server into this LinearLayout and attaches it, then fills its two labels
 * with the given date and server name. With no XML constructor, the row can only be built from
 * code.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.R;

/**
 * 游戏详情里的一行开服信息：开服时间和区服名
 */
public class StartServerView extends LinearLayout {

    public StartServerView(Context context, String date, String serverName) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_start_server, this, true);
        ((TextView) findViewById(R.id.tv_server_time)).setText(date);
        ((TextView) findViewById(R.id.tv_server_name)).setText(serverName);
    }
}
