// Stand-in for the MVPArms 2.x fork (com.jess.arms): the route to the app's event bus (AndroidEventBus).
package com.jess.arms.integration;

import org.simple.eventbus.EventBus;

/** Forwards to {@code org.simple.eventbus.EventBus.getDefault()}. */
public final class EventBusManager {

    private static final EventBusManager INSTANCE = new EventBusManager();

    private EventBusManager() {
    }

    public static EventBusManager getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /** Delivers the event to the subscribers of its type that carry the default tag. */
    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
