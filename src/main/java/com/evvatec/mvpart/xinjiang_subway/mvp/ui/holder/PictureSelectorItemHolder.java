/*
 * Binds one slot of a picture-picking grid. A non-empty String is loaded as an image source and
 * the delete button is shown; null or "" marks the add slot instead. Deleting is not handled here
 * but reported through the default EventBus, so whoever owns the list must subscribe to that tag
 * to remove the item.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.ui.widget.RoundAngleImageView;

import me.jessyan.art.base.BaseHolder;

import org.simple.eventbus.EventBus;

public class PictureSelectorItemHolder extends BaseHolder<String> {
    /**
     * Both view fields are package-private so the binding class in this package can assign them,
     * and they stay null until it does.
     */
    RoundAngleImageView select_picture_iv;
    ImageView select_picture_delete_iv;

    /**
     * Kept from the constructor and passed to Glide.with on every bind.
     */
    private Context mContext;


    public PictureSelectorItemHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }

    @Override
    public void setData(String data, final int position) {

        if (data != null && !data.equals("")) {
            Glide.with(mContext)
                    .load(data)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.icon_pic_default)
                            .error(R.mipmap.icon_pic_default))
                    .into(select_picture_iv);
            select_picture_delete_iv.setVisibility(View.VISIBLE);
        } else {
            // Empty slot: show the "add picture" image and hide the delete button
            select_picture_delete_iv.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.mipmap.icon_add_pic)
                    .apply(new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.icon_pic_default)
                            .placeholder(R.mipmap.icon_pic_default))
                    .into(select_picture_iv);
        }
        // The listener is set in both branches, so it replaces any listener left from an earlier
        // bind of this reused view; on the add slot the button is GONE and cannot be tapped.
        select_picture_delete_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the position captured when this bind ran, boxed to Integer, under the
                // string tag "DeletePicture"; a subscriber needs that same tag to receive it.
                EventBus.getDefault().post(position, "DeletePicture");
            }
        });
    }
}
