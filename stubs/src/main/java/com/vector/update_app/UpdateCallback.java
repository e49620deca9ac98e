// Stand-in for UpdateAppManager (com.vector.update_app): what the app decides about the update server's answer.
package com.vector.update_app;

public abstract class UpdateCallback {
    /** Turns the server's JSON into the update facts. */
    public abstract UpdateAppBean parseJson(String json);

    /** A newer version exists; the manager can show its dialog or download. */
    public abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    /** No newer version, or the check failed ({@code error} says why). */
    public abstract void noNewApp(String error);

    /** The user ignored the offered version. */
    public void ignoreApp() {
    }
}
