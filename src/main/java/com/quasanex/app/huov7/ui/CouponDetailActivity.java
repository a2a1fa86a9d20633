package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

/**
 * 优惠券详情 opened from an ad of type "4"; the same page as GiftDetailActivity.
 */
public class CouponDetailActivity extends GiftDetailActivity {

    public static void start(Context context, String id) {
        context.startActivity(new Intent(context, CouponDetailActivity.class).putExtra("id", id));
    }

    /**
     * Only the title differs from GiftDetailActivity.
     */
    @Override
    protected String title() {
        return "优惠券详情";
    }
}
