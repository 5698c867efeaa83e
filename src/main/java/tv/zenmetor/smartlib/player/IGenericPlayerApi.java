/*
 * Read-only queries a player answers: duration, position, bitrate, name, version and a
 * capabilities map.
 */
package tv.zenmetor.smartlib.player;

import java.util.HashMap;

public interface IGenericPlayerApi {

    long getTotalDuration();

    long getCurrentPosition();

    int getCurrentBitrate();

    String getPlayerName();

    String getVersion();

    HashMap<String, Object> getCapabilities();
}
