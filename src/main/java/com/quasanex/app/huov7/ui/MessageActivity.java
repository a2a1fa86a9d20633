/*
 * Opens the server's user/message page titled 消息中心 in WebViewActivity by writing its TITLE and URL
 * extras into the launch Intent before the parent's onCreate reads them.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quasanex.app.huov7.http.AppApi;

/**
 * 消息中心：服务端的消息页面（user/message）
 */
public class MessageActivity extends WebViewActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, MessageActivity.class);
        if (!(context instanceof android.app.Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These extras must be set before super.onCreate, which reads title and url from the
        // Intent. Any values a caller passed are overwritten.
        getIntent().putExtra(TITLE, "消息中心");
        getIntent().putExtra(URL, AppApi.getUrl("user/message"));
        super.onCreate(savedInstanceState);
    }
}
