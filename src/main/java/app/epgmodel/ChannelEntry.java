/*
 * An entry wraps an EpgChannel with the name and id of its row. The name and channel play no part
 * in equals or hashCode, so two entries with one id but different channel objects count as the
 * same row in hash-based lookups.
 */
package app.epgmodel;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;

/**
 * One channel row of the programme guide: the EPG channel with its name and id. Two entries are
 * equal when their ids are, so an entry built again for the same channel finds its programmes.
 */
public class ChannelEntry {
    private final EpgChannel channel;
    private final String name;
    private final String id;

    public ChannelEntry(EpgChannel channel, String name, String id) {
        this.channel = channel;
        this.name = name;
        this.id = id;
    }

    public EpgChannel getChannel() {
        return channel;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChannelEntry)) return false;
        // A null id equals only another null id, and hashCode returns 0 for it to match.
        return id != null ? id.equals(((ChannelEntry) o).id) : ((ChannelEntry) o).id == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ChannelEntry{" + id + ", " + name + '}';
    }
}
