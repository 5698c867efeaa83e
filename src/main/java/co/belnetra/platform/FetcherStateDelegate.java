/*
 * Abstract listener handed the new FetcherState through stateChanged.
 */
package co.belnetra.platform;

public abstract class FetcherStateDelegate {
    public abstract void stateChanged(FetcherState fetcherState);
}
