/*
 * Connects a MainTjViewPagerView to its inflated layout. The constructor looks up the root layout,
 * three tab labels, a more label and the pager by id and stores them in the target's fields. It
 * then attaches debounced click listeners to the four labels, and each forwards to the target's
 * single onClick. The four label views are also kept in private fields so unbind can later detach
 * their listeners. unbind nulls the target's fields, removes the listeners and clears target, so a
 * second call throws.
 */
package com.quasanex.app.huov7.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.liang530.views.viewpager.SViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;

public class MainTjViewPagerView_ViewBinding<T extends MainTjViewPagerView> implements Unbinder {
    protected T target;
    /**
     * Held only so unbind can remove the click listener after the target's matching field has
     * already been nulled.
     */
    private View viewTvTab1;
    private View viewTvTab2;
    private View viewTvTab3;
    private View viewTvMore;

    @UiThread
    public MainTjViewPagerView_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        // findRequiredView throws if the id is absent, and its message names both the field and
        // the onClick method that depend on this view.
        view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tvTab1' and method 'onClick'");
        target.tvTab1 = Utils.castView(view, R.id.tv_tab_1, "field 'tvTab1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tvTab2' and method 'onClick'");
        target.tvTab2 = Utils.castView(view, R.id.tv_tab_2, "field 'tvTab2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_tab_3, "field 'tvTab3' and method 'onClick'");
        target.tvTab3 = Utils.castView(view, R.id.tv_tab_3, "field 'tvTab3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.vpList = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpList'", SViewPager.class);
        // Looked up again with plain findViewById; findRequiredView above already proved the id
        // exists, so view is not null here.
        view = source.findViewById(R.id.tv_tab_1);
        viewTvTab1 = view;
        // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
        // burst of taps reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = source.findViewById(R.id.tv_tab_2);
        viewTvTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = source.findViewById(R.id.tv_tab_3);
        viewTvTab3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = source.findViewById(R.id.tv_more);
        viewTvMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; the guard stops a second call from dereferencing
        // the nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llRoot = null;
        target.tvTab1 = null;
        target.tvTab2 = null;
        target.tvTab3 = null;
        target.tvMore = null;
        target.vpList = null;
        // Removing the listeners drops the anonymous classes' references back to target, so the
        // views no longer keep it reachable.
        viewTvTab1.setOnClickListener(null);
        viewTvTab1 = null;
        viewTvTab2.setOnClickListener(null);
        viewTvTab2 = null;
        viewTvTab3.setOnClickListener(null);
        viewTvTab3 = null;
        viewTvMore.setOnClickListener(null);
        viewTvMore = null;

        this.target = null;
    }
}
