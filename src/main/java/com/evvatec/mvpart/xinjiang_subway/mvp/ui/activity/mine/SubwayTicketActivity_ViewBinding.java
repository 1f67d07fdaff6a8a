/*
 * Binds the views of a SubwayTicketActivity through ButterKnife. The constructor fills nine
 * fields: the title bar, three price and label pairs, and the ticket RecyclerView. unbind() sets
 * them back to null and detaches the activity.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.activity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvatec.mvpart.xinjiang_subway.R;

public class SubwayTicketActivity_ViewBinding implements Unbinder {
  private SubwayTicketActivity target;

  public SubwayTicketActivity_ViewBinding(SubwayTicketActivity target) {
    // With no root view given, the lookup starts at the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubwayTicketActivity_ViewBinding(SubwayTicketActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type. A layout missing any of
    // these nine views therefore fails when the binding is created.
    target.title_center_text = Utils.findRequiredViewAsType(source, R.id.title_center_text, "field 'title_center_text'", TextView.class);
    target.title_back_img = Utils.findRequiredViewAsType(source, R.id.title_back_img, "field 'title_back_img'", ImageView.class);
    target.subway_ticket_one_day_money_tv = Utils.findRequiredViewAsType(source, R.id.subway_ticket_one_day_money_tv, "field 'subway_ticket_one_day_money_tv'", TextView.class);
    target.subway_ticket_one_day_tv = Utils.findRequiredViewAsType(source, R.id.subway_ticket_one_day_tv, "field 'subway_ticket_one_day_tv'", TextView.class);
    target.subway_ticket_three_day_money_tv = Utils.findRequiredViewAsType(source, R.id.subway_ticket_three_day_money_tv, "field 'subway_ticket_three_day_money_tv'", TextView.class);
    target.subway_ticket_three_day_tv = Utils.findRequiredViewAsType(source, R.id.subway_ticket_three_day_tv, "field 'subway_ticket_three_day_tv'", TextView.class);
    target.subway_ticket_monthly_money_tv = Utils.findRequiredViewAsType(source, R.id.subway_ticket_monthly_money_tv, "field 'subway_ticket_monthly_money_tv'", TextView.class);
    target.subway_ticket_monthly_tv = Utils.findRequiredViewAsType(source, R.id.subway_ticket_monthly_tv, "field 'subway_ticket_monthly_tv'", TextView.class);
    target.ticket_recycler = Utils.findRequiredViewAsType(source, R.id.ticket_recycler, "field 'ticket_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubwayTicketActivity target = this.target;
    // unbind() may run only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views that belong to a destroyed layout.
    target.title_center_text = null;
    target.title_back_img = null;
    target.subway_ticket_one_day_money_tv = null;
    target.subway_ticket_one_day_tv = null;
    target.subway_ticket_three_day_money_tv = null;
    target.subway_ticket_three_day_tv = null;
    target.subway_ticket_monthly_money_tv = null;
    target.subway_ticket_monthly_tv = null;
    target.ticket_recycler = null;
  }
}
