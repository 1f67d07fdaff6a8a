/*
 * Registers one receiver for connectivity broadcasts on the application context and calls the
 * listener only when the online state it last saw flips. The online field holds that state:
 * registerNetworkCallback seeds it and the receiver updates it. unregisterNetworkCallback removes
 * the receiver and nulls the field, so hasRegistNetworkCallback then reports false.
 */
package com.evvatec.mvpart.xinjiang_subway.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.evvatec.mvpart.xinjiang_subway.app.MetroApplication;

/**
 * Watches connectivity through the system broadcast and reports each change between online and
 * offline. The state at registration is taken as known and not reported.
 */
public class NetworkChangeListenHelper {

    public interface NetworkChangeListener {
        void onNetworkChange(boolean isOnline);
    }

    private BroadcastReceiver receiver;
    private boolean online;

    public boolean hasRegistNetworkCallback() {
        return receiver != null;
    }

    public void registerNetworkCallback(final NetworkChangeListener listener) {
        final Context context = MetroApplication.getAppContext();
        online = SystemManager.isNetworkConnected(context);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // The intent is not read. Each broadcast re-queries the active network, so
                // repeated broadcasts with no change reach nobody.
                boolean isOnline = SystemManager.isNetworkConnected(context);
                if (isOnline != online) {
                    online = isOnline;
                    listener.onNetworkChange(isOnline);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregisterNetworkCallback() {
        MetroApplication.getAppContext().unregisterReceiver(receiver);
        receiver = null;
    }
}
