/*
 * Supplies the adapter with its page count and each position's data item.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.loopbanner;

public interface DataCallback {

    Object getData(int position);

    int getCount();

}
