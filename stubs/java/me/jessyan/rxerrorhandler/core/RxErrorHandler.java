// Replacement for RxErrorHandler's me.jessyan.rxerrorhandler.core.RxErrorHandler: hands every request failure to the
// app's listener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

public final class RxErrorHandler {
    private final Context context;
    private final ResponseErrorListener listener;

    public RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void handleError(Throwable t) {
        listener.handleResponseError(context, t);
    }

    public interface ResponseErrorListener {
        void handleResponseError(Context context, Throwable t);
    }
}
