/*
 * Shows one day of a seven-day sign-in record. The day label is chosen from the day string "1" to
 * "7", the icon from whether the day has points, and the points text is shown only when the day
 * carries a non-empty integral value.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SignList;

import me.jessyan.art.base.BaseHolder;

public class SignRecordItemHolder extends BaseHolder<SignList> {
    TextView item_sign_record_week_tv;
    ImageView item_sign_record_iv;
    TextView item_sign_record_score_tv;

    public SignRecordItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(SignList data, int position) {
        // getDay() must be non-null. A value outside "1" to "7" sets no text, so the TextView
        // keeps its previous content.
        switch (data.getDay()) {
            case "1":
                item_sign_record_week_tv.setText("第一天");
                break;
            case "2":
                item_sign_record_week_tv.setText("第二天");
                break;
            case "3":
                item_sign_record_week_tv.setText("第三天");
                break;
            case "4":
                item_sign_record_week_tv.setText("第四天");
                break;
            case "5":
                item_sign_record_week_tv.setText("第五天");
                break;
            case "6":
                item_sign_record_week_tv.setText("第六天");
                break;
            case "7":
                item_sign_record_week_tv.setText("第七天");
                break;
        }
        // Example: integral "5" gives the first icon and visible text "+5". Null or "" gives the
        // other icon and hides the text after setting it to "+0".
        if (data.getIntegral() != null && !data.getIntegral().equals("")){
            item_sign_record_iv.setImageResource(R.mipmap.icon_xx_cs);
            item_sign_record_score_tv.setText("+"+data.getIntegral());
            item_sign_record_score_tv.setVisibility(View.VISIBLE);
        } else {
            item_sign_record_iv.setImageResource(R.mipmap.icon_xx_hs);
            item_sign_record_score_tv.setText("+0");
            item_sign_record_score_tv.setVisibility(View.GONE);
        }
    }
}
