/*
 * Gives empty defaults for the three page-change callbacks, so an implementation overrides only
 * the ones it uses.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.loopbanner;

import android.support.v4.view.ViewPager;

public interface EmptyOnPageChangeListener extends ViewPager.OnPageChangeListener {

    @Override
    default void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    default void onPageSelected(int position) {

    }

    @Override
    default void onPageScrollStateChanged(int state) {

    }

}
