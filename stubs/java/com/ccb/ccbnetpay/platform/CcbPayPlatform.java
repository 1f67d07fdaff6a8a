// Stand-in for the CCB (China Construction Bank) pay SDK: no payment or authorisation ever completes; both report
// the user's cancellation to the listener's onFailed, on the main thread.
package com.ccb.ccbnetpay.platform;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ccb.ccbnetpay.message.CcbPayResultListener;

public class CcbPayPlatform extends Platform {
    private final CcbPayResultListener listener;

    private CcbPayPlatform(CcbPayResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void pay() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed("用户取消支付"));
    }

    @Override
    public void authorize() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFailed("用户取消授权"));
    }

    public static class Builder {
        private CcbPayResultListener listener;

        public Builder setActivity(Activity activity) {
            return this;
        }

        public Builder setListener(CcbPayResultListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setParams(String params) {
            return this;
        }

        public Builder setPayStyle(Platform.PayStyle style) {
            return this;
        }

        public Platform build() {
            return new CcbPayPlatform(listener);
        }
    }
}
