/*
 * Realm-persisted container of live channels under an int primary key, kept sorted with
 * ChannelItem.COMPARATOR_CHANNEL_LCN. It can be built from an existing list or from a channel-list
 * response, and each path sorts the channels once they are stored. Reads and writes go through the
 * realmGet$/realmSet$ pair, so a Realm-managed proxy subclass can reroute them to the database.
 */
package tv.cybedex.tucano.common.model.live;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_model_live_LiveContainerRealmProxyInterface;

import java.util.Collections;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ChannelsItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ListChannelsResponse;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.Result;

public class LiveContainer extends RealmObject
        implements tv_cybedex_tucano_common_model_live_LiveContainerRealmProxyInterface {
    /**
     * Matches the id that the response constructor assigns, so containers built from a response
     * can be looked up by this key.
     */
    public static final int LIST_CONTENT_ID = -1;
    private RealmList<ChannelItem> channelItems;
    @PrimaryKey
    private int id;

    /**
     * Realm needs a no-argument constructor to create instances; when the instance is a managed
     * proxy the object context is injected first.
     */
    public LiveContainer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public LiveContainer(int id, RealmList<ChannelItem> channelItems) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$channelItems(channelItems);
        // Sorts the caller's list in place, so the list passed in is reordered too; a null list
        // makes Collections.sort throw.
        Collections.sort(channelItems, ChannelItem.COMPARATOR_CHANNEL_LCN);
    }

    public LiveContainer(ListChannelsResponse response) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The list must exist before the loop below adds to it.
        realmSet$channelItems(new RealmList());
        // Every container built from a response gets this same primary key, equal to
        // LIST_CONTENT_ID.
        realmSet$id(-1);
        // Only the response's default result is read; each ChannelsItem becomes one ChannelItem.
        for (ChannelsItem channelsItem : response.getDefaultResult().getChannels()) {
            realmGet$channelItems().add(new ChannelItem(channelsItem));
        }
        Collections.sort(realmGet$channelItems(), ChannelItem.COMPARATOR_CHANNEL_LCN);
    }

    public RealmList<ChannelItem> getChannelItems() {
        return realmGet$channelItems();
    }

    public int getId() {
        return realmGet$id();
    }

    @Override
    public RealmList realmGet$channelItems() {
        return this.channelItems;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$channelItems(RealmList<ChannelItem> realmList) {
        this.channelItems = realmList;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    public void setChannelItems(RealmList<ChannelItem> channelItems) {
        realmSet$channelItems(channelItems);
        // Sorting happens after the reference is stored and reorders the caller's list in place.
        Collections.sort(channelItems, ChannelItem.COMPARATOR_CHANNEL_LCN);
    }

    public void setId(int id) {
        realmSet$id(id);
    }
}
