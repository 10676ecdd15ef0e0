/*
 * Binds two TextViews of IntelligentDetectionFragment: the constructor looks up each required view
 * in source and writes it into the fragment's fields, and unbind sets them back to null so the
 * fragment stops holding them.
 */
package com.renlenor.xianji.fragment.index_excessive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlenor.xianji.R;

public class IntelligentDetectionFragment_ViewBinding implements Unbinder {
  private IntelligentDetectionFragment target;

  @UiThread
  public IntelligentDetectionFragment_ViewBinding(final IntelligentDetectionFragment target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvPhoneType = Utils.findRequiredViewAsType(source, R.id.tv_phone_type, "field 'tvPhoneType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntelligentDetectionFragment target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPhoneType = null;
  }
}
