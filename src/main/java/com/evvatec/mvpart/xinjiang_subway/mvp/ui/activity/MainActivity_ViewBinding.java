/*
 * Fills MainActivity's seven view fields from one root view and keeps its own references to the
 * three tab frames, because it later detaches their click listeners through those references. The
 * constructor that takes only the activity uses the window's decor view as the root. That means it
 * only works after the activity has set its content view. A call to unbind clears the fields and
 * listeners. The instance is single use, so it cannot be bound again afterwards.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

/**
 * Binds MainActivity's tab containers and icons from its layout and routes tab taps to
 * onTabClicked. Every lookup is required, so a missing id or a view of another type throws while
 * this object is being built.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Separate handles on the tab frames let unbind reach them after the matching target fields have
   * already been set to null.
   */
  private View viewHomePageFl;

  private View viewRideFl;

  private View viewMineFl;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the whole window, so the ids must be in the layout the activity has already
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.activity_main_rl = Utils.findRequiredViewAsType(source, R.id.activity_main_rl, "field 'activity_main_rl'", RelativeLayout.class);
    // The frame is looked up once and used both for the field and for the click listener. That is
    // why the description names both.
    view = Utils.findRequiredView(source, R.id.home_page_fl, "field 'mTabs1' and method 'onTabClicked'");
    target.mTabs1 = Utils.castView(view, R.id.home_page_fl, "field 'mTabs1'", FrameLayout.class);
    viewHomePageFl = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three tabs call the same handler and pass the tapped view, which is the only thing
        // that tells them apart.
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ride_fl, "field 'mTabs2' and method 'onTabClicked'");
    target.mTabs2 = Utils.castView(view, R.id.ride_fl, "field 'mTabs2'", FrameLayout.class);
    viewRideFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_fl, "field 'mTabs3' and method 'onTabClicked'");
    target.mTabs3 = Utils.castView(view, R.id.mine_fl, "field 'mTabs3'", FrameLayout.class);
    viewMineFl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClicked(p0);
      }
    });
    target.home_page_iv = Utils.findRequiredViewAsType(source, R.id.home_page_iv, "field 'home_page_iv'", ImageView.class);
    target.ride_iv = Utils.findRequiredViewAsType(source, R.id.ride_iv, "field 'ride_iv'", ImageView.class);
    target.mine_iv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mine_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of dereferencing fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activity_main_rl = null;
    target.mTabs1 = null;
    target.mTabs2 = null;
    target.mTabs3 = null;
    target.home_page_iv = null;
    target.ride_iv = null;
    target.mine_iv = null;

    // Removing the listeners drops their captured reference to the activity.
    viewHomePageFl.setOnClickListener(null);
    viewHomePageFl = null;
    viewRideFl.setOnClickListener(null);
    viewRideFl = null;
    viewMineFl.setOnClickListener(null);
    viewMineFl = null;
  }
}
