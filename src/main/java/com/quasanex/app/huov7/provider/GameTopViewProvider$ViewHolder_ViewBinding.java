/*
 * Binds the nine views of GameTopViewProvider.ViewHolder: a container, an icon and a name for each
 * of three game slots. Each view is looked up by id in the source view and written into the
 * holder's package-private fields. unbind nulls all nine and then the target, so a binding can be
 * cleared only once.
 */
package com.quasanex.app.huov7.provider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quasanex.app.huov7.R;
import com.liang530.views.imageview.roundedimageview.RoundedImageView;

public class GameTopViewProvider$ViewHolder_ViewBinding<T extends GameTopViewProvider.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GameTopViewProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type. The error therefore
    // appears when the holder is built, not later when a slot is filled.
    target.tvGame2 = Utils.findRequiredViewAsType(source, R.id.tv_game_2, "field 'tvGame2'", TextView.class);
    target.ivGame2 = Utils.findRequiredViewAsType(source, R.id.iv_game_2, "field 'ivGame2'", RoundedImageView.class);
    target.rlGame2 = Utils.findRequiredViewAsType(source, R.id.rl_game_2, "field 'rlGame2'", RelativeLayout.class);
    target.tvGame1 = Utils.findRequiredViewAsType(source, R.id.tv_game_1, "field 'tvGame1'", TextView.class);
    target.ivGame1 = Utils.findRequiredViewAsType(source, R.id.iv_game_1, "field 'ivGame1'", RoundedImageView.class);
    target.rlGame1 = Utils.findRequiredViewAsType(source, R.id.rl_game_1, "field 'rlGame1'", RelativeLayout.class);
    target.tvGame3 = Utils.findRequiredViewAsType(source, R.id.tv_game_3, "field 'tvGame3'", TextView.class);
    target.ivGame3 = Utils.findRequiredViewAsType(source, R.id.iv_game_3, "field 'ivGame3'", RoundedImageView.class);
    target.rlGame3 = Utils.findRequiredViewAsType(source, R.id.rl_game_3, "field 'rlGame3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGame2 = null;
    target.ivGame2 = null;
    target.rlGame2 = null;
    target.tvGame1 = null;
    target.ivGame1 = null;
    target.rlGame1 = null;
    target.tvGame3 = null;
    target.ivGame3 = null;
    target.rlGame3 = null;

    // Clearing the target last makes every later unbind take the exception path above.
    this.target = null;
  }
}
