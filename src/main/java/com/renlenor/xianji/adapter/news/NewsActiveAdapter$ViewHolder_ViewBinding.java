/*
 * Fills and clears the three view fields of a NewsActiveAdapter.ViewHolder. The constructor looks
 * up each required child of the source view by id and checks its type. unbind nulls those fields
 * and drops the target, so the holder no longer keeps the row's views.
 */
package com.renlenor.xianji.adapter.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class NewsActiveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsActiveAdapter.ViewHolder target;

  @UiThread
  public NewsActiveAdapter$ViewHolder_ViewBinding(NewsActiveAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsActiveAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivImage = null;
    target.tvTitle = null;
  }
}
