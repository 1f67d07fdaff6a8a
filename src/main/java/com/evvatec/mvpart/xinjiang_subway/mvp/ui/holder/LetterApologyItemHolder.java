package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.LetterApologyBean;

import me.jessyan.art.base.BaseHolder;

public class LetterApologyItemHolder extends BaseHolder<LetterApologyBean> {

    TextView letter_apology_item_title;
    TextView letter_apology_item_time;

    public LetterApologyItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(LetterApologyBean data, int position) {
        // A null item leaves the row as it was.
        if (data != null) {
            // getLine() must not be null, since a switch on a null String throws. Only line "1"
            // has a title text; other lines clear it.
            switch (data.getLine()) {
                case "1":
                    letter_apology_item_title.setText("一号线");
                    break;
                default:
                    letter_apology_item_title.setText("");
                    break;
            }
            letter_apology_item_time.setText(data.getCreateTime());
        }
    }
}
