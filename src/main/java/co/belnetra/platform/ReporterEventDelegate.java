/*
 * Abstract sink for reporting data. Subclasses receive a session opening with its device and
 * version, the session closing, and single events and views.
 */
package co.belnetra.platform;

public abstract class ReporterEventDelegate {
    public abstract void reportOpenSession(ReportSession session, ReportDevice device, ApplicationVersion version);

    public abstract void reportCloseSession();

    public abstract void reportEvent(ReporterEvent reporterEvent);

    public abstract void reportView(ReportView reportView);
}
