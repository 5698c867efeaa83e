/*
 * Describes a search item: its title, synopsis, genres, adult flag, morality level and
 * DirectMetadata.
 */
package tv.cybedex.tucano.common.restservice.pojo.search;

import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;

public class SearchItemPayload {
    public String title;

    public boolean adult;
    public List<String> genre;
    public DirectMetadata metadata;
    public int moralityLevel;
    public String synopsis;

    /**
     * Starts as false until deserialization or a caller sets it.
     */
    public boolean serie = false;
}
