// Stand-in for ADTextView (com.brioal.adtextviewlib, not served by any registry): a TextView that cycles its ad texts
// every interval ms; a click gives the shown entry's url.
package com.brioal.adtextviewlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.brioal.adtextviewlib.entity.AdEntity;

import java.util.List;

public class ADTextView extends TextView {
    private List<AdEntity> texts;
    private int interval = 3000;
    private int index;
    private OnItemClickListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts == null || texts.isEmpty()) return;
            index = (index + 1) % texts.size();
            show();
            postDelayed(this, interval);
        }
    };

    public ADTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && texts != null && !texts.isEmpty()) listener.onClick(texts.get(index).getUrl());
            }
        });
    }

    public void setTexts(List<AdEntity> texts) {
        this.texts = texts;
        index = 0;
        show();
        restart();
    }

    public void setInterval(int interval) {
        this.interval = interval;
        restart();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    private void show() {
        if (texts == null || texts.isEmpty()) return;
        AdEntity e = texts.get(index);
        String back = e.getBack() == null ? "" : e.getBack();
        setText(back.isEmpty() ? e.getFront() : e.getFront() + " " + back);
    }

    private void restart() {
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onClick(String url);
    }
}
