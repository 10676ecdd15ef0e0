/*
 * Connects MapSelectLocActivity's @BindView fields and its @OnClick handler to views found under a
 * root view. The constructor looks up each required view by id, casts it, and stores it in the
 * target. For the four clickable views it also keeps a reference and installs a debouncing
 * listener that forwards to target.onClick. unbind reverses this by clearing the target's fields
 * and the listeners, and it throws if called twice.
 */
package com.renlenor.xianji.activity.users;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renlenor.xianji.R;

public class MapSelectLocActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how a repeated unbind is detected.
   */
  private MapSelectLocActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvBackView;
  private View tvHeadRightView;
  private View ivShowPointsView;
  private View tvSearchView;

  @UiThread
  public MapSelectLocActivity_ViewBinding(MapSelectLocActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectLocActivity_ViewBinding(final MapSelectLocActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent, so a layout missing
    // any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", ImageView.class);
    tvBackView = view;
    // DebouncingOnClickListener drops taps that follow another too closely, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHeadName = Utils.findRequiredViewAsType(source, R.id.tv_head_name, "field 'tvHeadName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_head_right, "field 'tvHeadRight' and method 'onClick'");
    target.tvHeadRight = Utils.castView(view, R.id.tv_head_right, "field 'tvHeadRight'", TextView.class);
    tvHeadRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_showPoints, "field 'ivShowPoints' and method 'onClick'");
    target.ivShowPoints = Utils.castView(view, R.id.iv_showPoints, "field 'ivShowPoints'", ImageView.class);
    ivShowPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSelectLocActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvHeadName = null;
    target.tvHeadRight = null;
    target.rlHead = null;
    target.mMapView = null;
    target.tvLocation = null;
    target.ivShowPoints = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.rlSearch = null;

    // Removing the listeners stops these views from holding a reference to the activity through
    // the forwarding callbacks.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvHeadRightView.setOnClickListener(null);
    tvHeadRightView = null;
    ivShowPointsView.setOnClickListener(null);
    ivShowPointsView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
