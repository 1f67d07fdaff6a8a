/*
 * Turns one item of banner data, with its index, into a page view.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.loopbanner;

import android.content.Context;
import android.view.View;

public interface BannerViewConverter<D> {

    View convert(Context context, int index, D data);

}
