/*
 * Shows one special topic card: the bean's name as the title, its title field as the content line,
 * and a center-cropped background image that Glide loads from the bean's image path.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.SpecialBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class SpecialTopicItemHolder extends BaseHolder<SpecialBean> {
    TextView item_special_topic_title_tv;
    TextView item_special_topic_content_tv;
    RoundAngleImageView item_special_topic_bg_iv;

    /**
     * Given in the constructor and used for Glide.with on every bind.
     */
    private Context mContext;


    public SpecialTopicItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(SpecialBean data, int position) {
        item_special_topic_title_tv.setText(data.getName());
        item_special_topic_content_tv.setText(data.getTitle());

        // The same default mipmap is set as placeholder and error image, so a pending or failed
        // load still shows a picture in the rounded view.
        Glide.with(mContext)
                .load(data.getImagePath())
                .apply(new RequestOptions()
                        .centerCrop()
                        .placeholder(R.mipmap.icon_pic_default)
                        .error(R.mipmap.icon_pic_default))
                .into(item_special_topic_bg_iv);
    }
}
