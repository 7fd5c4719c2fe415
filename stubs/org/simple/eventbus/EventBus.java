// Stand-in for AndroidEventBus (org.simple.eventbus): delivers post(event, tag) to the registered
// @Subscriber methods (private ones too) with that tag whose parameter accepts the event, boxed
// values included, on the thread the subscriber's mode names.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();
    private static final Map<Class<?>, Class<?>> BOXES = new HashMap<>();

    static {
        BOXES.put(boolean.class, Boolean.class);
        BOXES.put(byte.class, Byte.class);
        BOXES.put(char.class, Character.class);
        BOXES.put(short.class, Short.class);
        BOXES.put(int.class, Integer.class);
        BOXES.put(long.class, Long.class);
        BOXES.put(float.class, Float.class);
        BOXES.put(double.class, Double.class);
    }

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService async = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null) return;
        for (Subscription s : subscriptions) if (s.target == subscriber) return;
        for (Class<?> c = subscriber.getClass(); c != null && !c.getName().startsWith("android.") && !c.getName().startsWith("java."); c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Subscriber a = m.getAnnotation(Subscriber.class);
                if (a == null || m.getParameterTypes().length != 1) continue;
                m.setAccessible(true);
                Class<?> type = m.getParameterTypes()[0];
                subscriptions.add(new Subscription(subscriber, m, a.tag(), BOXES.containsKey(type) ? BOXES.get(type) : type, a.mode()));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = subscriptions.size() - 1; i >= 0; i--) {
            if (subscriptions.get(i).target == subscriber) subscriptions.remove(i);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.tag.equals(tag) && s.type.isInstance(event)) targets.add(s);
            }
        }
        for (Subscription s : targets) {
            if (s.mode == ThreadMode.ASYNC) {
                async.execute(() -> s.invoke(event));
            } else if (s.mode == ThreadMode.POST || Looper.myLooper() == Looper.getMainLooper()) {
                s.invoke(event);
            } else {
                mainHandler.post(() -> s.invoke(event));
            }
        }
    }

    private final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final Class<?> type;
        final ThreadMode mode;

        Subscription(Object target, Method method, String tag, Class<?> type, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.type = type;
            this.mode = mode;
        }

        void invoke(Object event) {
            synchronized (EventBus.this) {
                if (!subscriptions.contains(this)) return;
            }
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new IllegalStateException(cause);
            }
        }
    }
}
