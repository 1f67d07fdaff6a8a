// Replacement for MVPArt's me.jessyan.art.base.BaseService: a Service whose subclasses set up in init().
package me.jessyan.art.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {
    protected final String TAG = this.getClass().getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    public abstract void init();
}
