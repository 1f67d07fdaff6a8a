/*
 * Wraps an inflated banner layout in a FrameLayout that swallows taps. Every constructor inflates
 * the layout into this view, and the empty click listener consumes clicks so they never reach the
 * views underneath. The banner strategies stack it over a shown ad when interception is on.
 */
package com.evvatec.mvpart.xinjiang_subway.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.evvatec.mvpart.xinjiang_subway.R;

public class AdBannerInterceptView extends FrameLayout {
    public AdBannerInterceptView(Context context) {
        super(context);
        initView(context);
    }

    public AdBannerInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdBannerInterceptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with this view as root returns this view itself, so the no-op listener covers
        // the whole overlay.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ad_banner_incepter_view, this);
        view.setOnClickListener(v -> {
            //拦截点击
        });
    }
}
