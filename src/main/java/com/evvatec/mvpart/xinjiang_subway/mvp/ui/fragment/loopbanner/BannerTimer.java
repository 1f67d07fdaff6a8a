/*
 * Drives the banner's automatic advance. It is a main-thread Handler, and each WHAT_PLAY message
 * calls the banner's playInternal, which moves one page and posts the next delayed message.
 */
package com.evvatec.mvpart.xinjiang_subway.mvp.ui.fragment.loopbanner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

final class BannerTimer extends Handler {

    static final int WHAT_PLAY = 0x211;

    /**
     * Held weakly so a queued message does not keep the banner alive; once the banner is cleared,
     * messages are dropped.
     */
    private final Reference<LoopBanner> mRef;

    BannerTimer(LoopBanner banner) {
        super(Looper.getMainLooper());

        mRef = new WeakReference<>(banner);
    }

    @Override
    public void handleMessage(Message msg) {
        if (mRef.get() == null) {
            return;
        }
        //noinspection SwitchStatementWithTooFewBranches
        switch (msg.what) {
            case WHAT_PLAY:
                //noinspection ConstantConditions
                mRef.get().playInternal();
                break;
        }
    }

}
