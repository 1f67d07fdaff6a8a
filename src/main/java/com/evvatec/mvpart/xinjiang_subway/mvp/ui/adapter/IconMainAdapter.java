/*
 * Shows IconEntity entries as icon tiles using BaseQuickAdapter, which inflates item_icon_main for
 * each row and calls convert to bind it. convert sets the title, picks a local fallback icon by
 * id, loads the remote image with Glide and registers the tile for child clicks. No holder class
 * or stored context is needed: the layout goes to the super constructor, and mContext comes from
 * the base class.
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

public class IconMainAdapter extends BaseQuickAdapter<IconEntity, BaseViewHolder> {

    public IconMainAdapter(List<IconEntity> infos) {
        super(R.layout.item_icon_main, infos);
    }

    @Override
    protected void convert(BaseViewHolder holder, IconEntity item) {
        ImageView iv = holder.getView(R.id.item_icon_main_iv);
        holder.setText(R.id.item_icon_main_tv, item.getTitle());
        // These default options set no placeholder and no error image, and they stay in use for
        // any id the switch does not match. For example, id "3" replaces them with icon_swzl,
        // while id "9" keeps them and so gets no local fallback.
        RequestOptions options = new RequestOptions();
        // The id picks one local icon, shown both while loading and when the remote image fails.
        // Ids other than "1" to "8" keep default options. A null id throws NullPointerException in
        // this string switch.
        switch (item.getId()){
            case "1":
                options = new RequestOptions()
                        .error(R.mipmap.icon_dtxw)
                        .placeholder(R.mipmap.icon_dtxw);//占位图
                break;
            case "2":
                options = new RequestOptions()
                        .error(R.mipmap.icon_zqx)
                        .placeholder(R.mipmap.icon_zqx);//占位图
                break;
            case "3":
                options = new RequestOptions()
                        .error(R.mipmap.icon_swzl)
                        .placeholder(R.mipmap.icon_swzl);//占位图
                break;
            case "4":
                options = new RequestOptions()
                        .error(R.mipmap.icon_znkf)
                        .placeholder(R.mipmap.icon_znkf);//占位图
                break;
            case "5":
                options = new RequestOptions()
                        .error(R.mipmap.icon_jx)
                        .placeholder(R.mipmap.icon_jx);//占位图
                break;
            case "6":
                options = new RequestOptions()
                        .error(R.mipmap.icon_wh)
                        .placeholder(R.mipmap.icon_wh);//占位图
                break;
            case "7":
                options = new RequestOptions()
                        .error(R.mipmap.icon_sc)
                        .placeholder(R.mipmap.icon_sc);//占位图
                break;
            case "8":
                options = new RequestOptions()
                        .error(R.mipmap.icon_fx)
                        .placeholder(R.mipmap.icon_fx);//占位图
                break;
        }
        // Glide loads getImagePath into the icon view, showing the chosen placeholder first and
        // the error image if the load fails.
        Glide.with(mContext)
                .load(item.getImagePath())
                .apply(options)
                .into(iv);
        // Clicks on the item_icon_main_ll container are reported through the adapter's item-child
        // click listener, so the screen handles them with setOnItemChildClickListener.
        holder.addOnClickListener(R.id.item_icon_main_ll);
    }
}
