// Replacement for AndroidEventBus's org.simple.eventbus.EventBus: delivers a post to every registered @Subscriber
// method whose tag matches and whose parameter type fits, on the main thread.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    private final List<Object> subscribers = new ArrayList<>();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(final Object event, final String tag) {
        // From the main thread, this stub runs the matching subscribers at once, before post
        // returns. AndroidEventBus's default main-thread mode instead queues the delivery on a
        // main-looper Handler, so it runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(event, tag);
            return;
        }
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(() -> deliver(event, tag));
    }

    private void deliver(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber s = m.getAnnotation(Subscriber.class);
                    if (s == null || !s.tag().equals(tag) || m.getParameterTypes().length != 1
                            || !fits(m.getParameterTypes()[0], event)) {
                        continue;
                    }
                    try {
                        m.setAccessible(true);
                        m.invoke(target, event);
                    } catch (Exception e) {
                        throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
                    }
                }
            }
        }
    }

    private static boolean fits(Class<?> type, Object event) {
        if (event == null) {
            return !type.isPrimitive();
        }
        if (type.isPrimitive()) {
            Class<?> e = event.getClass();
            return (type == int.class && e == Integer.class) || (type == long.class && e == Long.class)
                    || (type == boolean.class && e == Boolean.class) || (type == double.class && e == Double.class)
                    || (type == float.class && e == Float.class);
        }
        return type.isInstance(event);
    }
}
