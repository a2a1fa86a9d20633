/*
 * Binds the activity's annotated view fields to views in a given hierarchy and sends clicks on the
 * two title icons to the activity's onClick. The constructor looks up each view by id, casts it
 * and stores it on the target. unbind reverses that by clearing the fields and listeners. The two
 * private View fields are kept only so unbind can reach the views whose listeners it must remove.
 */
package com.quasanex.app.huov7.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class CommentFragmentActivity_ViewBinding<T extends CommentFragmentActivity> implements Unbinder {
    protected T target;

    private View titleLeftView;
    private View titleDownView;

    @UiThread
    public CommentFragmentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from source; the description string goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.iv_titleLeft, "field 'ivTitleLeft' and method 'onClick'");
        target.ivTitleLeft = Utils.castView(view, R.id.iv_titleLeft, "field 'ivTitleLeft'", ImageView.class);
        titleLeftView = view;
        // The debouncing listener drops a click that comes too soon after the previous one, so a
        // quick double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_titleName, "field 'tvTitleName'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        target.huoSdkRlTitle = Utils.findRequiredViewAsType(source, R.id.huo_sdk_rl_title, "field 'huoSdkRlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_title_down, "field 'ivTitleDown' and method 'onClick'");
        target.ivTitleDown = Utils.castView(view, R.id.iv_title_down, "field 'ivTitleDown'", ImageView.class);
        titleDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivTitleLeft = null;
        target.tvTitleName = null;
        target.fl = null;
        target.huoSdkRlTitle = null;
        target.ivTitleDown = null;

        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer reference the activity.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleDownView.setOnClickListener(null);
        titleDownView = null;

        this.target = null;
    }
}
