/*
 * Package-private contract for ad playback; play, pause and resume each return a boolean.
 */
package co.belnetra.platform;

interface AdsPlayer {
    boolean play(String url);

    boolean pause();

    boolean resume();

    void stop();
}
