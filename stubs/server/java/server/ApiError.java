// Stand-in for the app's REST backend: a refused call, answered as the envelope's ec/em.
package server;

/** Thrown by an endpoint to answer with a non-zero {@code ec} and the message {@code em}. */
public final class ApiError extends Exception {
    /** Generic failure code; the app's own codes (-5001, -5002, -5003, -3300) are used where it reads them. */
    public static final int FAILED = -1;
    private static final long serialVersionUID = 1L;
    public final int ec;

    public ApiError(int ec, String em) {
        super(em);
        this.ec = ec;
    }

    public ApiError(String em) {
        this(FAILED, em);
    }
}
