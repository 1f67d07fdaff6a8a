// Stand-in for ShareSDK's share sheet cn.sharesdk.onekeyshare.OnekeyShare: no share target is reachable, so show()
// ends as if the user closed the sheet (onCancel, on the main thread, with no platform) and the content set is
// not kept.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
    }

    public void setComment(String comment) {
    }

    public void setSite(String site) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onCancel(null, ACTION_SHARE);
        });
    }
}
