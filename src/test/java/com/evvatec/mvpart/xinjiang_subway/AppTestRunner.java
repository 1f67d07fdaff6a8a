package com.evvatec.mvpart.xinjiang_subway;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric against the backend replacement: names a free loopback address in api.base.url
 * before the app's Api class reads it (the backend replacement then starts on it inside the sandbox).
 */
public class AppTestRunner extends RobolectricTestRunner {
    static {
        if (System.getProperty("api.base.url") == null) {
            try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
                System.setProperty("api.base.url", "http://127.0.0.1:" + s.getLocalPort() + "/");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
