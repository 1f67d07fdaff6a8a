/*
 * Fills one explore card with its title and loads its image path into the rounded image view with
 * Glide, showing the same default picture while loading and on failure.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.ExploreBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

public class ExploreItemHolder extends BaseHolder<ExploreBean> {

    private Context mContext;

    RoundAngleImageView item_explore_iv;
    TextView item_explore_title_tv;

    public ExploreItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(ExploreBean data, int position) {
        item_explore_title_tv.setText(data.getTitle());
        // Glide.with uses the context kept at construction; the placeholder also covers a reused
        // row until the new image arrives.
        Glide.with(mContext).load(data.getImagePath()).apply(new RequestOptions()
                .error(R.mipmap.icon_pic_default)//加载失败显示图片
                .placeholder(R.mipmap.icon_pic_default))//设置占位图
                .into(item_explore_iv);
    }

}
