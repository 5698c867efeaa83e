/*
 * Abstract reporting session lifecycle: open and close a session, and attach or detach the player
 * event sources it works with.
 */
package co.belnetra.platform;

public abstract class ReporterUeventDelegate {
    public abstract void openSession();

    public abstract void closeSession();

    public abstract void attachPlayer(ReporterPlayerEventSource reporterPlayerEventSource);

    public abstract void detachPlayer(ReporterPlayerEventSource reporterPlayerEventSource);
}
