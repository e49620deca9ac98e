// Stand-in for the backend side of the app's ChatService: the IM (JMessage) credentials so far.
package server;

/** Chat endpoints, answered from {@link State}. */
final class ChatService {
    ChatService(Backend b) {
        // The IM account of the signed-in user: its sweetid and the password kept for it.
        b.signedIn("message/jiguang/imlogin", c -> Backend.obj("username", c.user.sweetid, "password", c.user.imPassword));
    }
}
