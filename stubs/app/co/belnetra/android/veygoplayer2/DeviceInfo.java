/* Stand-in for the player engine API (co.belnetra.android.veygoplayer2, not served): plain, with the members the app calls. */
package co.belnetra.android.veygoplayer2;

/** Where the audio plays. */
public final class DeviceInfo {
    public static final int PLAYBACK_TYPE_LOCAL = 0;
    public static final DeviceInfo UNKNOWN = new DeviceInfo(PLAYBACK_TYPE_LOCAL, 0, 0);

    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public DeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
