/*
 * Binds each function icon entry to one row. The binding sets the row's title, loads the entry's
 * image path with Glide, and registers the row container for child clicks. Entries with ids 9 to
 * 16 get a bundled icon to show while loading or when loading fails. The adapter reads each entry
 * but does not change it.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvatec.mvpart.xinjiang_subway.R;
import com.evvatec.mvpart.xinjiang_subway.mvp.model.entity.IconEntity;

import java.util.List;

/**
 * 乘车功能图标适配器</p>
 */
public class RideUtilsAdapter extends BaseQuickAdapter<IconEntity, BaseViewHolder> {
    /**
     * Every row is inflated from item_ride_utils, and the given list becomes the data the base
     * adapter shows.
     */
    public RideUtilsAdapter(List<IconEntity> data) {
        super(R.layout.item_ride_utils, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, IconEntity data) {
        // The base adapter calls this for each row it binds. Views are recycled, so the title and
        // image request must be set on every call to replace what an earlier row left behind.
        ImageView view = holder.getView(R.id.item_ride_utils_iv);
        holder.setText(R.id.item_ride_utils_tv, data.getTitle());
        // These default options stay in place for ids outside the switch, so those entries load
        // with no placeholder or error image.
        RequestOptions requestOptions = new RequestOptions();
        // Ids "9" to "16" each use their own bundled icon as both placeholder and error image, so
        // a slow or failed load of the image path still shows an icon. Any other id keeps
        // default requestOptions. A null id throws NullPointerException, as Java's switch on a String
        // does.
        switch (data.getId()) {
            case "9":
                requestOptions = new RequestOptions().error(R.mipmap.icon_lxcx).placeholder(R.mipmap.icon_lxcx);
                break;
            case "10":
                requestOptions = new RequestOptions().error(R.mipmap.icon_yysj).placeholder(R.mipmap.icon_yysj);
                break;
            case "11":
                requestOptions = new RequestOptions().error(R.mipmap.icon_pjcx).placeholder(R.mipmap.icon_pjcx);
                break;
            case "12":
                requestOptions = new RequestOptions().error(R.mipmap.icon_dtzx).placeholder(R.mipmap.icon_dtzx);
                break;
            case "13":
                requestOptions = new RequestOptions().error(R.mipmap.icon_zns).placeholder(R.mipmap.icon_zns);
                break;
            case "14":
                requestOptions = new RequestOptions().error(R.mipmap.icon_ride_swzl).placeholder(R.mipmap.icon_ride_swzl);
                break;
            case "15":
                requestOptions = new RequestOptions().error(R.mipmap.icon_ride_znkf).placeholder(R.mipmap.icon_ride_znkf);
                break;
            case "16":
                requestOptions = new RequestOptions().error(R.mipmap.icon_zbtx).placeholder(R.mipmap.icon_zbtx);
                break;

        }
        Glide
                .with(mContext)
                .load(data.getImagePath())
                .apply(requestOptions)
                .into(view);
        // Taps on item_ride_utils_ll are passed to the adapter's item child click listener, which
        // the caller sets. The row itself registers no handler.
        holder.addOnClickListener(R.id.item_ride_utils_ll);
    }
}
