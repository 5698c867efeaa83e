package co.belnetra.platform;

/** Told the result of Reporter.checkForApplicationUpdate. */
public abstract class VersionCheckerDelegate {
}
