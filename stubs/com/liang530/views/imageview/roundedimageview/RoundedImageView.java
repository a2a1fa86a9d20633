// Replacement for com.liang530's RoundedImageView (library not served): a plain ImageView (corners not rounded).
package com.liang530.views.imageview.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
