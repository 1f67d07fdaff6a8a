// Stand-in for the JPush push SDK's cn.jpush.android.service.JCommonService: a plain service (no push server).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
