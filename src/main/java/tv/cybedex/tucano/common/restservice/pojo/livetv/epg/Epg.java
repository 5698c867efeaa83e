/*
 * Realm-persisted EPG grid keyed by epgId, holding hour bounds and a list of EpgChannel entries,
 * read from JSON through EpgJsonDeserializer. Equality and hashing use only epgId. updateChannel
 * merges live channel data into the grid. It attaches each matching ChannelItem to its EpgChannel
 * and removes that item from the live list, then appends an empty EpgChannel for every item left
 * over.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import java.util.List;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.live.LiveContainer;

import com.google.gson.annotations.JsonAdapter;

@JsonAdapter(EpgJsonDeserializer.class)
public class Epg extends RealmObject {

    /**
     * Constant epg id value with no use inside this class.
     */
    public static final int MAIN_EPG = -101;

    /**
     * Primary key and the only field compared by equals and hashCode.
     */
    @PrimaryKey
    private int epgId;

    private int startHour;
    private int endHour;
    private int midnight;

    private RealmList<EpgChannel> epgChannels;

    public Epg() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Epg)) return false;
        Epg epg = (Epg) o;
        return epgId == epg.epgId;
    }

    public int getEndHour() {
        return endHour;
    }

    public List<EpgChannel> getEpgChannels() {
        return epgChannels;
    }

    public int getEpgId() {
        return epgId;
    }

    public int getMidnight() {
        return midnight;
    }

    public int getStartHour() {
        return startHour;
    }

    @Override
    public int hashCode() {
        return Objects.hash(epgId);
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEpgChannels(RealmList<EpgChannel> chanItem) {
        this.epgChannels = chanItem;
    }

    public void setEpgId(int epgId) {
        this.epgId = epgId;
    }

    public void setMidnight(int midnight) {
        this.midnight = midnight;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    @Override
    public String toString() {
        return
                "Epg{" +
                        "chanItem = '" + epgChannels + '\'' +
                        "}";
    }

    /**
     * Changes both sides. Example: grid channels 1 and 2 with live items 2 and 3 leave item 2
     * attached to channel 2, channel 1 with no item, and a new empty EpgChannel for 3. Item 2 is
     * removed from liveData.
     */
    public void updateChannel(LiveContainer liveData) {

        // epgChannels must be non-null here, or the loop throws.
        for (EpgChannel epgChannel : epgChannels) {
            // Size is re-read for each grid channel because every match shrinks the live list.
            int max = liveData.getChannelItems().size();
            ChannelItem channelItem;
            for (int i = 0; i < max; i++) {
                channelItem = liveData.getChannelItems().get(i);
                // Null entries are skipped; the first item with the same channel id wins.
                if (channelItem != null && epgChannel.getChannelId() == channelItem.getIdChannel()) {
                    epgChannel.setChannelItem(channelItem);
                    liveData.getChannelItems().remove(i);
                    // After remove(i) the later indexes shift and max is stale, so the inner loop
                    // must stop here.
                    break;
                }
            }
        }

        // Channels left without a matching EPG entry get an empty one
        for (ChannelItem channelItem : liveData.getChannelItems()) {
            // Each leftover gets its channel id copied from the item and an empty item list, and
            // is appended after the existing channels.
            EpgChannel epgChannel = new EpgChannel();
            epgChannel.setChannelItem(channelItem);
            epgChannel.setEpgItems(new RealmList<>());
            epgChannel.setChannelId(channelItem.getIdChannel());
            epgChannels.add(epgChannel);
        }
    }

}
