/*
 * Declares the single operation every player plug-in must offer: close.
 */
package co.belnetra.platform;

/** A player plug-in, loaded by name with a (Player, Reporter) constructor. */
public interface VGPPlayerPlugin {
    void close();
}
