// Stand-in for the MVPArms 2.x fork (com.jess.arms): argument checks.
package com.jess.arms.utils;

/** Static checks that fail fast. */
public final class Preconditions {

    private Preconditions() {
    }

    /** Returns {@code reference}, or throws NullPointerException when it is null. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
