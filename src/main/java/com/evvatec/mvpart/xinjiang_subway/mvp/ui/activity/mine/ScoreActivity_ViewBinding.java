/*
 * Binds the rating screen's title, back arrow and two choice views to its fields by id, and unbind
 * clears them along with the stored target.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class ScoreActivity_ViewBinding implements Unbinder {
  private ScoreActivity target;

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target) {
    // The decor view is the search root, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScoreActivity_ViewBinding(ScoreActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.score_bad_comment_tv = Utils.findRequiredViewAsType(source, R.id.score_bad_comment_tv, "field 'score_bad_comment_tv'", TextView.class);
    target.score_bad_rate_tv = Utils.findRequiredViewAsType(source, R.id.score_bad_rate_tv, "field 'score_bad_rate_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreActivity target = this.target;
    // Calling unbind twice throws, because the target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.score_bad_comment_tv = null;
    target.score_bad_rate_tv = null;
  }
}
