// Stand-in for AndroidEventBus (org.simple.eventbus): the members this app calls.
package org.simple.eventbus;

/** Where a subscriber method runs: on the main thread, on the posting thread, or on a worker thread. */
public enum ThreadMode {
    MAIN, POST, ASYNC
}
