/*
 * Fills one explore list row. A non-null item gets its title and a Glide-loaded image with a
 * default picture for loading and failure. A null item gets one of two local pictures chosen by
 * position.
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

public class ExploreListItemHolder extends BaseHolder<ExploreBean> {

    private Context mContext;

    RoundAngleImageView item_explore_list_iv;
    TextView item_explore_list_title_tv;

    public ExploreListItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;

    }

    @Override
    public void setData(ExploreBean data, int position) {
        if (data != null) {
            item_explore_list_title_tv.setText(data.getTitle());
            Glide.with(mContext).load(data.getImagePath()).apply(new RequestOptions()
                    .placeholder(R.mipmap.icon_pic_default)
                    .error(R.mipmap.icon_pic_default))//加载失败显示图片
                    .into(item_explore_list_iv);
        } else {
            // Even positions get test_pic1 and odd ones test_pic2, e.g. position 4 shows test_pic1
            // and 5 shows test_pic2; the title text is not touched in this branch.
            if (position % 2 == 0) {
                item_explore_list_iv.setImageResource(R.mipmap.test_pic1);
            } else {
                item_explore_list_iv.setImageResource(R.mipmap.test_pic2);
            }
        }
    }

}
