// Stand-in for the RxBus inside PictureSelector 2.x (com.luck.picture.lib), which is not
// served: post(event) calls, on the main thread, every @Subscribe method of every registered
// object whose single parameter type accepts the event.
package com.luck.picture.lib.rxbus2;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> deliver(event));
        } else {
            deliver(event);
        }
    }

    private void deliver(Object event) {
        for (Object subscriber : subscribers) {
            for (Method m : subscriber.getClass().getMethods()) {
                Class<?>[] params = m.getParameterTypes();
                if (m.isAnnotationPresent(Subscribe.class) && params.length == 1
                        && params[0].isAssignableFrom(event.getClass())) {
                    try {
                        m.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
