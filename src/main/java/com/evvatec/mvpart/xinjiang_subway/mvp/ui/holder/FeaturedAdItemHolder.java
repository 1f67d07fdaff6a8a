/*
 * Shows one ad as a list row: its image, loaded with Glide into a rounded image view, and its
 * title. It binds the same view ids that the explore list item binding looks up.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.AdBean;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

import butterknife.BindView;
import me.jessyan.art.base.BaseHolder;

public class FeaturedAdItemHolder extends BaseHolder<AdBean> {
    @BindView(R.id.item_explore_list_iv)
    RoundAngleImageView item_explore_list_iv;
    @BindView(R.id.item_explore_list_title_tv)
    TextView item_explore_list_title_tv;

    private Context mContext;

    public FeaturedAdItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(AdBean data, int pos) {
        // The default icon is shown while the image loads and stays if the load fails.
        Glide.with(mContext).load(data.getImagePath()).apply(new RequestOptions().error(R.mipmap.icon_pic_default).placeholder(R.mipmap.icon_pic_default)).into(item_explore_list_iv);

        item_explore_list_title_tv.setText(data.getTitle());
    }
}
