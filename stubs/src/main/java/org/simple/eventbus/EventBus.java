// Stand-in for AndroidEventBus (org.simple.eventbus): the members this app calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * In-process bus: events are delivered to {@link Subscriber} methods whose tag equals the post's tag
 * and whose single parameter type accepts the event (primitive parameters match their boxed type).
 */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";
    private static volatile EventBus sDefault;

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mAsync = Executors.newCachedThreadPool();

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) sDefault = new EventBus();
            }
        }
        return sDefault;
    }

    /** Registers every {@link Subscriber} method of the object and its superclasses; a second call does nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) return;
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.target == subscriber) return;
            }
            List<String> seen = new ArrayList<>();
            for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                String name = c.getName();
                if (name.startsWith("java.") || name.startsWith("android.")) break;
                for (Method m : c.getDeclaredMethods()) {
                    Subscriber ann = m.getAnnotation(Subscriber.class);
                    if (ann == null || m.getParameterTypes().length != 1 || Modifier.isStatic(m.getModifiers())) continue;
                    String key = m.getName() + ":" + m.getParameterTypes()[0].getName() + ":" + ann.tag();
                    if (seen.contains(key)) continue; // overridden in a subclass: keep the subclass method only
                    seen.add(key);
                    m.setAccessible(true);
                    mSubscriptions.add(new Subscription(subscriber, m, ann.tag(), ann.mode()));
                }
            }
        }
    }

    public void unregister(Object subscriber) {
        synchronized (mSubscriptions) {
            for (Subscription s : mSubscriptions) {
                if (s.target == subscriber) {
                    s.active = false;
                    mSubscriptions.remove(s);
                }
            }
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) return;
        String t = tag == null ? DEFAULT_TAG : tag;
        for (Subscription s : mSubscriptions) {
            if (s.tag.equals(t) && box(s.method.getParameterTypes()[0]).isInstance(event)) {
                deliver(s, event);
            }
        }
    }

    private void deliver(final Subscription s, final Object event) {
        boolean onMain = Looper.myLooper() == Looper.getMainLooper();
        switch (s.mode) {
            case POST:
                s.invoke(event);
                break;
            case ASYNC:
                mAsync.execute(() -> s.invoke(event));
                break;
            default:
                // A MAIN subscriber posted from the main thread runs at once, before post returns.
                // AndroidEventBus always queues MAIN deliveries on its main-looper Handler, so
                // they run only after the posting code has finished.
                if (onMain) {
                    s.invoke(event);
                } else {
                    mMainHandler.post(() -> s.invoke(event));
                }
        }
    }

    private static Class<?> box(Class<?> c) {
        if (!c.isPrimitive()) return c;
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        if (c == float.class) return Float.class;
        if (c == double.class) return Double.class;
        if (c == short.class) return Short.class;
        if (c == byte.class) return Byte.class;
        return Character.class;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;
        volatile boolean active = true;

        Subscription(Object target, Method method, String tag, ThreadMode mode) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }

        void invoke(Object event) {
            if (!active) return;
            try {
                method.invoke(target, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                // A subscriber's runtime exception or error propagates to the code that called
                // post. AndroidEventBus catches invocation failures and only prints the stack
                // trace.
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                Log.e(TAG, "subscriber failed", cause);
            } catch (IllegalAccessException e) {
                Log.e(TAG, "subscriber not accessible", e);
            }
        }
    }
}
