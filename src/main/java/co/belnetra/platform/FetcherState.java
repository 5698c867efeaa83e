/*
 * Four states a fetcher reports: IDLE, BUFFERING, READY or ERROR.
 */
package co.belnetra.platform;

public enum FetcherState {
    IDLE,
    BUFFERING,
    READY,
    ERROR
}
