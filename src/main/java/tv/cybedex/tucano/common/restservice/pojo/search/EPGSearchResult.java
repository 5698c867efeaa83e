/*
 * Holds one EPG search hit: its id, duration, channel ids, and start and end UTC times.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

import java.util.List;

public class EPGSearchResult {
    public int duration;
    public long idEpg;
    public List<Integer> channelIds;
    public long startutc;
    public long endutc;
}
