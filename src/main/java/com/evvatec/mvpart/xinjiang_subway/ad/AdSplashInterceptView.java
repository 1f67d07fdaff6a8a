/*
 * Inflates a splash overlay with two skip labels, one top-right and one bottom-right. Both are
 * routed to this view's onClick, which calls the registered OnSkipListener. The root's own empty
 * click listener consumes every other tap, so those taps never reach the ad below.
 */
package com.evvatec.mvpart.xinjiang_subway.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvatec.mvpart.xinjiang_subway.R;

public class AdSplashInterceptView extends FrameLayout implements View.OnClickListener {

    private OnSkipListener listener;

    public AdSplashInterceptView(Context context) {
        super(context);
        initView(context);
    }

    public AdSplashInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AdSplashInterceptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Callback fired when either skip label is tapped.
     */
    public interface OnSkipListener {
        void onSkip();
    }

    public void setOnSkipListener(OnSkipListener listener) {
        this.listener = listener;
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_ad_incepter_view, this);
        TextView top = view.findViewById(R.id.view_skip_top_right);
        TextView bottom = view.findViewById(R.id.view_skip_bottom_right);
        bottom.setOnClickListener(this);
        top.setOnClickListener(this);
        // The skip labels keep their own listeners, so taps on them still go to onClick; taps
        // anywhere else on the overlay stop here.
        view.setOnClickListener(v -> {
            //拦截点击
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.view_skip_bottom_right:
            case R.id.view_skip_top_right:
                // With no listener registered, a skip tap is consumed and does nothing.
                if(listener != null){
                    listener.onSkip();
                }
                break;
        }
    }
}
