package com.quasanex.app.huov7.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.game.sdk.log.T;

/**
 * QQ group joining for the customer-service and play lists.
 */
public class ServiceQqGroupAdapter {
    /**
     * Opens mobile QQ on the group of the given Android key; without QQ a toast tells so.
     */
    public static boolean joinQqGroup(Context context, String key) {
        // key is appended as given, without encoding, at the end of the query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            T.show(context, "未安装手机QQ或安装的版本不支持");
            return false;
        }
    }
}
