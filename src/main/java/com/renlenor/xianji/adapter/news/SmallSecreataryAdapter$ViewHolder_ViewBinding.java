/*
 * Fills and clears the four view fields of a SmallSecreataryAdapter.ViewHolder. The constructor
 * looks up each required child of the source view by id and checks that it is a TextView or
 * ImageView as declared. unbind nulls every field and drops the target, so the holder no longer
 * keeps the row's views.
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

public class SmallSecreataryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SmallSecreataryAdapter.ViewHolder target;

  @UiThread
  public SmallSecreataryAdapter$ViewHolder_ViewBinding(SmallSecreataryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmallSecreataryAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran before, so calling it twice throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivLogo = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
