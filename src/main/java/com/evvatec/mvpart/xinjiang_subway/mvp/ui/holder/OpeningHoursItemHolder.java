/*
 * Draws one station in a strip of stations joined by left and right connecting lines. A selected
 * station gets a highlighted icon, a visible current-position marker and a colored name. The lines
 * are hidden at the strip's two ends. The holder reads the adapter's list mInfos to find the last
 * position, so it must be given the same list the adapter shows.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.OpeningHoursBean;

import java.util.List;

import me.jessyan.art.base.BaseHolder;

public class OpeningHoursItemHolder extends BaseHolder<OpeningHoursBean> {

    View item_opening_hours_line_left_view;
    View item_opening_hours_line_right_view;
    TextView item_opening_hours_name_tv;
    ImageView item_opening_hours_check_iv;
    private List<OpeningHoursBean> mInfos;
    private Context mContext;
    ImageView item_opening_hours_current_position_iv;

    public OpeningHoursItemHolder(View itemView, Context context, List<OpeningHoursBean> mInfos) {
        super(itemView);
        this.mContext = context;
        this.mInfos = mInfos;
    }

    @Override
    public void setData(OpeningHoursBean data, int position) {
        if (data.isSelect()) {
            item_opening_hours_check_iv.setImageResource(R.mipmap.icon_dq);
            item_opening_hours_current_position_iv.setVisibility(View.VISIBLE);
            item_opening_hours_name_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_3686ff));
        } else {
            item_opening_hours_check_iv.setImageResource(R.mipmap.icon_yysj_gd);
            // INVISIBLE rather than GONE keeps the marker's space, so selected and unselected rows
            // have the same layout.
            item_opening_hours_current_position_iv.setVisibility(View.INVISIBLE);
            item_opening_hours_name_tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_222222));
        }
        item_opening_hours_name_tv.setText(data.getSite());
        if (position == 0) {
            item_opening_hours_line_left_view.setVisibility(View.INVISIBLE);
        } else {
            item_opening_hours_line_left_view.setVisibility(View.VISIBLE);
        }
        // With three stations, position 0 hides the left line, position 2 hides the right line and
        // position 1 shows both. A single station hides both lines.
        if (position == mInfos.size() - 1) {
            item_opening_hours_line_right_view.setVisibility(View.INVISIBLE);
        } else {
            item_opening_hours_line_right_view.setVisibility(View.VISIBLE);
        }
    }
}
