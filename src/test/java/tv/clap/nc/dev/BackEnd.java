package tv.clap.nc.dev;

/**
 * The back end the start command runs the app against: the back-end stand-in on 127.0.0.1, to which
 * the address the app's settings name is routed.
 */
final class BackEnd {

    private BackEnd() {
    }

    static AutoCloseable start() {
        try {
            tv.clap.nc.backend.BackendStandIn backEnd = tv.clap.nc.backend.BackendStandIn.start();
            System.out.println("Back end: stand-in at " + tv.clap.nc.backend.BackendStandIn.url());
            return backEnd;
        } catch (java.io.IOException e) {
            // Wrapped as unchecked so that callers, including a JUnit class setup with no throws
            // clause, need not handle the I/O failure.
            throw new IllegalStateException("Back-end stand-in could not start", e);
        }
    }
}
