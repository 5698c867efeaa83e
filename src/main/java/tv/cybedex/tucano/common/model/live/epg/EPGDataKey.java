/*
 * Realm-persisted cache entry for EPG channels, identified by a day start in milliseconds plus an
 * hour offset. The constructor derives the string primary key from both, for example midnight
 * 86400000 and offset 6 give "86400000_6". equals and hashCode use only midnight and offsetHours,
 * so two keys for the same window match whatever channels they hold. getEpgRequest turns the key
 * back into a request, and setEpgChannels fills the stored channel list.
 */
package tv.cybedex.tucano.common.model.live.epg;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface;

import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgRequest;

public class EPGDataKey extends RealmObject
        implements tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxyInterface {
    @PrimaryKey
    private String combinedId;
    private RealmList<EpgChannel> epgChannels;
    private long midnight;
    private int offsetHours;

    /**
     * Leaves combinedId null, so isAllDay throws until a combinedId has been set.
     */
    public EPGDataKey() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public EPGDataKey(long midnight, int offsetHours) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$midnight(midnight);
        realmSet$offsetHours(offsetHours);
        realmSet$combinedId(midnight + "_" + offsetHours);
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof EPGDataKey)) {
            return false;
        }
        EPGDataKey obj = (EPGDataKey) o;
        // The channel list and combinedId are not compared, so keys with different cached channels
        // still count as equal.
        if (realmGet$midnight() == obj.realmGet$midnight() && realmGet$offsetHours() == obj.realmGet$offsetHours()) {
            return result;
        }
        result = false;
        return result;
    }

    public String getCombinedId() {
        return realmGet$combinedId();
    }

    public List<EpgChannel> getEpgChannels() {
        return realmGet$epgChannels();
    }

    public EpgRequest getEpgRequest(String contractId) {
        // Midnight is converted from milliseconds to seconds, so 86400000 becomes 86400; the third
        // argument is always 0.
        return new EpgRequest(contractId, (int) (realmGet$midnight() / 1000), 0L, realmGet$offsetHours());
    }

    public long getMidnight() {
        return realmGet$midnight();
    }

    public int getOffset() {
        return realmGet$offsetHours();
    }

    @Override
    public int hashCode() {
        long midnight = realmGet$midnight();
        // Folds the long midnight into an int the way Long.hashCode does, multiplies it by 31 and
        // adds offsetHours, so equal keys give equal hashes.
        return realmGet$offsetHours() + (((int) (midnight ^ (midnight >>> 32))) * 31);
    }

    public boolean isAllDay() {
        // Reads the offset back out of combinedId, so "86400000_24" counts as a whole day and
        // "86400000_6" does not.
        return realmGet$combinedId().split("_")[1].equals("24");
    }

    @Override
    public String realmGet$combinedId() {
        return this.combinedId;
    }

    @Override
    public RealmList realmGet$epgChannels() {
        return this.epgChannels;
    }

    @Override
    public long realmGet$midnight() {
        return this.midnight;
    }

    @Override
    public int realmGet$offsetHours() {
        return this.offsetHours;
    }

    @Override
    public void realmSet$combinedId(String combinedId) {
        this.combinedId = combinedId;
    }

    @Override
    public void realmSet$epgChannels(RealmList<EpgChannel> realmList) {
        this.epgChannels = realmList;
    }

    @Override
    public void realmSet$midnight(long midnight) {
        this.midnight = midnight;
    }

    @Override
    public void realmSet$offsetHours(int offsetHours) {
        this.offsetHours = offsetHours;
    }

    public void setEpgChannels(List<EpgChannel> channels) {
        // A new RealmList replaces any previous one, and the given channels are copied into it
        // rather than stored by reference.
        realmSet$epgChannels(new RealmList());
        realmGet$epgChannels().addAll(channels);
    }
}
