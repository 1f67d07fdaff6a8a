/*
 * Binds the views of a TicketPurchaseRecordActivity through ButterKnife. The constructor fills the
 * title text, back image, MagicIndicator and ViewPager fields, and unbind() sets them back to
 * null.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TicketPurchaseRecordActivity_ViewBinding implements Unbinder {
  private TicketPurchaseRecordActivity target;

  public TicketPurchaseRecordActivity_ViewBinding(TicketPurchaseRecordActivity target) {
    // With no root view given, the lookup starts at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TicketPurchaseRecordActivity_ViewBinding(TicketPurchaseRecordActivity target,
      View source) {
    this.target = target;

    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    // The lookup throws if the id is missing or the view is not a MagicIndicator.
    target.ticket_purchase_record_mi = Utils.findRequiredViewAsType(source, R.id.ticket_purchase_record_mi, "field 'ticket_purchase_record_mi'", MagicIndicator.class);
    target.ticket_purchase_record_vp = Utils.findRequiredViewAsType(source, R.id.ticket_purchase_record_vp, "field 'ticket_purchase_record_vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TicketPurchaseRecordActivity target = this.target;
    // unbind() runs only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_center_text = null;
    target.title_back_img = null;
    target.ticket_purchase_record_mi = null;
    target.ticket_purchase_record_vp = null;
  }
}
