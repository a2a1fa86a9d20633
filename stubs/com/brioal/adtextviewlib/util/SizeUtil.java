// Stand-in for ADTextView's SizeUtil (com.brioal.adtextviewlib, not served by any registry).
package com.brioal.adtextviewlib.util;

import android.content.Context;

public class SizeUtil {
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
