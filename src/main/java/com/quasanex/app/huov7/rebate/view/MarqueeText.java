/*
 * Custom view that draws one line of text and scrolls it left by moving an x offset 5 pixels every
 * 50 ms, driven by a Handler message loop. The loop starts when the window gains focus and stops
 * when it loses focus. The text width is measured lazily on draw, and setText clears that
 * measurement. Once the text has moved past its own width plus 100 pixels beyond the left edge,
 * the loop ends and the listener's onRunComplete fires.
 */
package com.quasanex.app.huov7.rebate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.liang530.utils.BaseAppUtil;

public class MarqueeText extends View {

    private String text = "";

    /**
     * Horizontal drawing offset of the text. It starts 100 pixels left of the right screen edge,
     * goes negative as the text moves off the left side, and setText does not reset it.
     */
    private int scrollX = 0;
    //手机显示宽度
    private int screenWidth;
    private Handler handler = new Handler(){
      @Override
      public void handleMessage(Message msg) {
          super.handleMessage(msg);
          switch (msg.what){
              case 1:
                  // Each tick shifts the text 5 pixels left and then decides whether to schedule
                  // the next tick 50 ms later.
                  scrollX = scrollX - 5;
                  // Scrolling continues while the text starts right of x=0, while the width is
                  // still unmeasured (0), or until the offset reaches the text width plus 100 past
                  // the edge. Example: width 200 stops when scrollX hits -300, because 300 < 300
                  // is false.
                  if(Math.abs(scrollX) < textWidth + 100 || textWidth <= 0 || scrollX >= 0){
                      invalidate();
                      handler.sendEmptyMessageDelayed(1, 50);
                  }else if (listener != null) {
                      listener.onRunComplete();
                  }
                  break;
          }
      }
    };
    private boolean running = false;
    //文本宽度
    private int textWidth;

    /**
     * False until onDraw measures the current text. setText clears it so the next draw measures
     * the new string.
     */
    private boolean measured;
    private Listener listener;

    private Paint paint = new Paint();

    public MarqueeText(Context context) {
        this(context, null);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setTextSize(dpToPx(getContext(), 14));
        paint.setColor(Color.parseColor("#333333"));
        screenWidth = BaseAppUtil.getDeviceWidth(context);
        scrollX = screenWidth - 100;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(!TextUtils.isEmpty(text)) {
            // The baseline is drawn 20dp down from the top at the current offset. An empty string
            // is not drawn, but it is still measured below as width 0.
            canvas.drawText(text, scrollX, dpToPx(getContext(), 20), paint);
        }
        if (!measured) {
            textWidth = (int) paint.measureText(text);
            measured = true;
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus gain posts the first tick. Focus loss removes pending ticks, so scrolling pauses
        // and resumes later from the same offset.
        if(hasWindowFocus){
            handler.sendEmptyMessage(1);
        }else{
            handler.removeMessages(1);
        }
    }

    public void setText(String text) {
        this.text = text;
        measured = false;
        // The listener hears about non-empty text only. The view is not invalidated here; the next
        // tick redraws it.
        if (listener != null && !TextUtils.isEmpty(text)) {
            listener.onTextChanged();
        }
    }

    public void setOnRunCompliteListener(Listener l) {
        listener = l;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest. Example: 14dp at density 2.75 gives
        // 38.5 + 0.5, which becomes 39 pixels.
        return (int) (dp * density + 0.5f);
    }


    public interface Listener {
        void onTextChanged();

        void onRunComplete();
    }
}
