/*
 * Stores one channel's program guide as a Realm object keyed by channel id, linking a ChannelItem
 * to an ordered list of EpgItem entries. Static comparators sort channels by their ChannelItem
 * number or name. Lookups walk the item list to find the program airing now, the one after it, or
 * a program's position. Equality and hashing use only the channel id, so two instances with the
 * same id but different items compare equal. Getters go through the realmGet$/realmSet$ accessors
 * so that a Realm proxy subclass can supply stored values in place of these fields.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import app.ListUtils;

import media.image.ImageUriBuilder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxyInterface;

import java.util.Objects;

import java.util.Comparator;

import org.joda.time.DateTime;

import tv.cybedex.tucano.common.model.ChannelItem;

public class EpgChannel extends RealmObject
        implements tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxyInterface {

    /**
     * Primary key, so Realm stores one channel per id; equals and hashCode also rely on it alone.
     */
    @PrimaryKey
    private long channelId;
    private ChannelItem channelItem;
    private RealmList<EpgItem> epgItems;

    /**
     * Orders channels by ascending ChannelItem number: with numbers 5 and 12, the channel numbered
     * 5 sorts first.
     */
    public static final Comparator<EpgChannel> CHANNEL_LCN_COMPARATOR
            = (EpgChannel o1, EpgChannel o2) -> {
        int lcn1 = o1.getChannelItem().getLcn();
        int lcn2 = o2.getChannelItem().getLcn();
        return Integer.compare(lcn1, lcn2);
    };

    /**
     * Ascending by ChannelItem number, computed the same way as CHANNEL_LCN_COMPARATOR.
     */
    public static final Comparator<EpgChannel> CHANNEL_LCN_ASC
            = (EpgChannel o1, EpgChannel o2) -> {
        int lcn1 = o1.getChannelItem().getLcn();
        int lcn2 = o2.getChannelItem().getLcn();
        return Integer.compare(lcn1, lcn2);
    };

    /**
     * Descending by number; a channel without a ChannelItem counts as -1, so it sorts after every
     * channel with a non-negative number.
     */
    public static final Comparator<EpgChannel> CHANNEL_LCN_DESC
            = (EpgChannel o1, EpgChannel o2) -> {
        ChannelItem channelItem1 = o1.getChannelItem();
        ChannelItem channelItem2 = o2.getChannelItem();
        int lcn1 = channelItem1 != null ? channelItem1.getLcn() : -1;
        int lcn2 = channelItem2 != null ? channelItem2.getLcn() : -1;
        return Integer.compare(lcn2, lcn1);
    };

    /**
     * Case-insensitive ascending by name, lowercasing both names with the default locale, so "bbc"
     * and "BBC" compare equal.
     */
    public static final Comparator<EpgChannel> CHANNEL_NAME_ASC
            = (EpgChannel o1, EpgChannel o2) -> {
        String name1 = o1.getChannelItem().getName();
        String name2 = o2.getChannelItem().getName();
        return name1.toLowerCase().compareTo(name2.toLowerCase());
    };

    /**
     * Same lowercase comparison with the operands swapped, giving Z-to-A order.
     */
    public static final Comparator<EpgChannel> CHANNEL_NAME_DESC
            = (EpgChannel o1, EpgChannel o2) -> {
        String name1 = o1.getChannelItem().getName();
        String name2 = o2.getChannelItem().getName();
        return name2.toLowerCase().compareTo(name1.toLowerCase());
    };

    /**
     * Builds the channel image request from the channel id alone, with a fixed type, ratio and a
     * 240 by 360 size.
     */
    public ImageUriBuilder getImageUriBuilder() {
        return new ImageUriBuilder()
                .imageId(String.valueOf(getChannelId()))
                .setType("500")
                .aspectRatio(43)
                .width(240)
                .height(360);
    }

    /**
     * When Realm creates its proxy subclass, this attaches the object to its Realm context before
     * any field is read; plain instances skip the step.
     */
    public EpgChannel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EpgChannel)) return false;
        EpgChannel that = (EpgChannel) o;
        return getChannelId() == that.getChannelId();
    }

    public long getChannelId() {
        return realmGet$channelId();
    }

    public ChannelItem getChannelItem() {
        return realmGet$channelItem();
    }

    /**
     * Returns the item that follows the one airing now in list order, not by time; e.g. with items
     * 10:00–11:00 and 11:00–12:00 at 10:30, the second is returned. If the airing item is last,
     * get(iEpg + 1) throws and null comes back; null also when nothing matches or the list is
     * null.
     */
    public EpgItem getEpgItemAfterNow() {
        // Current time in whole seconds, the unit of startutc and endutc.
        int timeNowUtc = (int) (new DateTime().getMillis() / 1000);
        final int itemsSize = realmGet$epgItems() != null ? realmGet$epgItems().size() : 0;
        for (int iEpg = 0; iEpg < itemsSize; iEpg++) {
            EpgItem epgItem = (EpgItem) this.realmGet$epgItems().get(iEpg);
            if (epgItem == null)
                continue;
            // Strict comparisons, so a time exactly on a start or end second matches no item.
            if (timeNowUtc > epgItem.getStartutc() && timeNowUtc < epgItem.getEndutc()) {
                try {
                    return (EpgItem) this.realmGet$epgItems().get(iEpg + 1);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first item whose start and end strictly enclose now, using the same test as
     * getEpgItemAfterNow, or null when none does.
     */
    public EpgItem getEpgItemFromNow() {
        int timeNowUtc = (int) (new DateTime().getMillis() / 1000);
        for (final EpgItem epgItem : (RealmList<EpgItem>) realmGet$epgItems()) {
            if (timeNowUtc > epgItem.getStartutc() && timeNowUtc < epgItem.getEndutc()) {
                return epgItem;
            }
        }
        return null;
    }

    /**
     * For a null or empty list this hands back a fresh RealmList that is not attached to this
     * channel, so adding to it leaves the stored items unchanged; use setEpgItems to store a list.
     */
    public RealmList<EpgItem> getEpgItems() {
        return ListUtils.isNullOrEmpty(realmGet$epgItems()) ?
                new RealmList<>()
                : realmGet$epgItems();
    }

    /**
     * Linear scan returning the list position of the item with this id, or -1 when it is absent or
     * the list is null.
     */
    public int getIndexOfEpg(long idEpg) {
        final int itemsSize = realmGet$epgItems() != null ? realmGet$epgItems().size() : 0;
        for (int iEpg = 0; iEpg < itemsSize; iEpg++) {
            EpgItem epgItem = (EpgItem) this.realmGet$epgItems().get(iEpg);
            if (epgItem == null)
                continue;
            if (epgItem.getIdEpg() == idEpg)
                return iEpg;
        }
        return -1;
    }

    @Override
    public int hashCode() {
        // Hashes only the channel id, consistent with equals.
        return Objects.hash(getChannelId());
    }

    @Override
    public long realmGet$channelId() {
        return channelId;
    }

    @Override
    public ChannelItem realmGet$channelItem() {
        return channelItem;
    }

    @Override
    public RealmList realmGet$epgItems() {
        return epgItems;
    }

    @Override
    public void realmSet$channelId(long value) {
        this.channelId = value;
    }

    @Override
    public void realmSet$channelItem(ChannelItem value) {
        this.channelItem = value;
    }

    @Override
    public void realmSet$epgItems(RealmList<EpgItem> value) {
        this.epgItems = value;
    }

    public void setChannelId(long channelId) {
        this.realmSet$channelId(channelId);
    }

    public void setChannelItem(ChannelItem channelItem) {
        this.realmSet$channelItem(channelItem);
    }

    public void setEpgItems(RealmList<EpgItem> epgItems) {
        this.realmSet$epgItems(epgItems);
    }

    @Override
    public String toString() {
        // Produces "id - channel text", with nothing after the dash when there is no ChannelItem.
        return "" + realmGet$channelId() + " - " +
                (realmGet$channelItem() != null ? realmGet$channelItem().toString() : "");
    }
}
