// Stand-in for AdHub's com.adhub.ads.widget.CircleProgressView, the splash skip button with a progress ring.
// No AdHub splash ever fills, so no countdown runs and the view stays plain.
package com.adhub.ads.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
    }
}
