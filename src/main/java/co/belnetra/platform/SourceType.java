package co.belnetra.platform;

/**
 * Source container format; OTHER covers anything not HLS, DASH or Smooth.
 */
public enum SourceType {
    HLS,
    DASH,
    SMOOTH,
    OTHER
}
