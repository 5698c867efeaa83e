package tv.clap.nc.dev;

/**
 * The back end the start command runs the app against. This build has no back-end stand-in yet,
 * so the app runs without one: its config fetch fails and it goes on with the bundled
 * assets/config.json, as it does offline.
 */
final class BackEnd {

    private BackEnd() {
    }

    static AutoCloseable start() {
        System.out.println("Back end: none in this build; the app uses its bundled configuration");
        return () -> { };
    }
}
