// Stand-in for the backend side of the app's SettingService: the splash screens so far.
package server;

import java.util.ArrayList;

/** Settings endpoints, answered from {@link State}. */
final class SettingService {
    SettingService(Backend b) {
        State state = b.state;
        // Every splash kept; the app picks the one whose time window holds the moment.
        b.open("common/banner/splashscreen", c -> Backend.obj("lists", new ArrayList<>(state.splashes)));
    }
}
