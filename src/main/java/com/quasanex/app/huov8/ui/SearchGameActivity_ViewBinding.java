/*
 * Connects SearchGameActivity's ten annotated view fields and its shared actionClick method to the
 * given layout. The back, search and clear-history views each get a debounced listener. Each
 * listener passes the clicked view to actionClick, which picks the action by view id. unbind nulls
 * every field, removes the three listeners and releases the saved views. A second call to unbind
 * throws.
 */
package com.quasanex.app.huov8.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov8.view.TagGroup;

public class SearchGameActivity_ViewBinding<T extends SearchGameActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View ivSearchView;

  private View tvClearHistoryView;

  @UiThread
  public SearchGameActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // These views serve as both a field and a click source, so they are looked up once and then
    // cast to the field type. The raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'actionClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the single actionClick method can tell the three
        // buttons apart by id.
        target.actionClick(p0);
      }
    });
    // Fields with no click method are looked up and cast in one call.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'actionClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.recyclerViewHot = Utils.findRequiredViewAsType(source, R.id.recyclerView_hot, "field 'recyclerViewHot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear_history, "field 'tvClearHistory' and method 'actionClick'");
    target.tvClearHistory = Utils.castView(view, R.id.tv_clear_history, "field 'tvClearHistory'", TextView.class);
    tvClearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionClick(p0);
      }
    });
    target.tagGroupHistory = Utils.findRequiredViewAsType(source, R.id.tag_group_history, "field 'tagGroupHistory'", TagGroup.class);
    target.tagType = Utils.findRequiredViewAsType(source, R.id.tag_type, "field 'tagType'", TagGroup.class);
    target.scvSearchGame = Utils.findRequiredViewAsType(source, R.id.scv_search_game, "field 'scvSearchGame'", ScrollView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swrefresh = Utils.findRequiredViewAsType(source, R.id.swrefresh, "field 'swrefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared; throwing here stops the listener removal
    // below from running on nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerViewHot = null;
    target.tvClearHistory = null;
    target.tagGroupHistory = null;
    target.tagType = null;
    target.scvSearchGame = null;
    target.recyclerview = null;
    target.swrefresh = null;

    // Clearing the listeners drops each anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    tvClearHistoryView.setOnClickListener(null);
    tvClearHistoryView = null;

    this.target = null;
  }
}
