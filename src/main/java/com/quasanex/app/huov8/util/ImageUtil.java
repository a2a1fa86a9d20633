/*
 * Builds rounded-rectangle background drawables that have one fill color and the same pixel radius
 * on every corner.
 */
package com.quasanex.app.huov8.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ImageUtil {
    public static Drawable createCornerDrawableFromRes(Context context, int cornerRadiusPx,
            int bgColorRes) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadiusPx);
        // The color id is resolved to an ARGB value through the context's resources.
        gradientDrawable.setColor(context.getResources().getColor(bgColorRes));
        return gradientDrawable;
    }

    public static Drawable createCornerDrawable(int cornerRadiusPx,
                                                String bgColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadiusPx);
        // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything it cannot parse.
        gradientDrawable.setColor(Color.parseColor(bgColor));
        return gradientDrawable;
    }
}
