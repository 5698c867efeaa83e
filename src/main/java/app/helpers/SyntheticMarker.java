package app.helpers;

/**
 * Classe sintetica vuota.
 */
public abstract class SyntheticMarker {
}
