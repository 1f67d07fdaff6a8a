/*
 * Turns accelerometer readings into shake events for one OnShakeListener. The constructor calls
 * start, which registers this object for the default accelerometer at game rate. onSensorChanged
 * samples at most every 50 ms and estimates speed from the change in x, y and z since the last
 * sample. When the speed reaches the threshold, isFastDoubleClick allows at most one onShake per 2
 * seconds. stop unregisters the listener.
 */
package com.evvatec.mvpart.xinjiang_subway.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

/**
 * 加速传感器工具类
 */
public class SensorManagerHelper implements SensorEventListener {

    private SensorManager sensorManager;
    private Sensor sensor;
    private Context context;

    //上一次检测到的时间
    private long lastUpdateTime;
    //摇晃速度阈值，数字小，灵敏度越高
    private final int SPEED_SHRESHOLD = 5000;
    //两次检测之间的最小时间间隔（毫秒）
    private final int UPTATE_INTERVAL_TIME = 50;
    private float lastX;
    private float lastY;
    private float lastZ;

    public SensorManagerHelper(Context context) {
        this.context = context;
        // Listening starts as soon as the helper is constructed, before any shake listener can be
        // set.
        start();
    }

    public void start() {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensor = sensorManager
                    .getDefaultSensor(Sensor.TYPE_ACCELEROMETER );
        }
        // On a device with no accelerometer nothing is registered, and no shake is ever reported.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor,
                    SensorManager.SENSOR_DELAY_GAME);
        }
    }


    // 停止检测
    public void stop() {
        // This relies on start having found a SensorManager; stop unregisters this listener from
        // every sensor.
        sensorManager.unregisterListener(this);

    }

    // 重力感应器感应获得变化数据
    @Override
    public void onSensorChanged(SensorEvent event) {

        long currentUpdateTime = System.currentTimeMillis();

        long timeInterval = currentUpdateTime - lastUpdateTime;
        // lastUpdateTime starts at 0, so the first event always passes this check with a very
        // large interval.
        if (timeInterval < UPTATE_INTERVAL_TIME) {
            return;
        }
        lastUpdateTime = currentUpdateTime;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        // The last values start at 0, so the first delta is the full reading, but the huge first
        // interval keeps that speed small.
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Change magnitude divided by milliseconds, scaled by 10000; for example, a change of 30
        // over 60 ms gives 30 / 60 * 10000 = 5000, which just meets the threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ
                * deltaZ) / timeInterval * 10000;

        // 达到速度阀值，发出提示
        if (speed >= SPEED_SHRESHOLD) {
            if (isFastDoubleClick()){
                Log.e("SensorManagerHelper","摇一摇，摇一摇");
                onShakeListener.onShake();
            }
        }

    }

    private long lastShakeTime;//上次摇晃的时间

    public boolean isFastDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastShakeTime;
        // A shake within 2000 ms of the last accepted one is ignored. A zero or negative
        // difference, such as the same millisecond or a clock moved back, is accepted.
        if (0 < timeDiff && timeDiff < 2000) {
            return false;
        }
        // The time is recorded only for accepted shakes, so ignored ones do not extend the
        // 2-second window.
        lastShakeTime = currentTime;
        return true;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * 摇晃监听接口
     */
    public interface OnShakeListener {
        public void onShake();
    }

    private OnShakeListener onShakeListener;

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }
}
