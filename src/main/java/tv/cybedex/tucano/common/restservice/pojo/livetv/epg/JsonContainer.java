/*
 * Realm wrapper around a DirectMetadataEpg that Gson builds through DirectMetaDataDeserializer
 * because of the JsonAdapter annotation. EpgItem reads its image id and catch-up value through
 * this wrapper. An empty container, as EpgItemFactory creates, returns null from
 * getDirectMetadataEpg.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.epg;

import com.google.gson.annotations.JsonAdapter;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxyInterface;

@JsonAdapter(DirectMetaDataDeserializer.class)
public class JsonContainer extends RealmObject
        implements tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxyInterface {

    private DirectMetadataEpg directMetadataEpg;

    /**
     * Realm needs a public no-argument constructor; proxy instances get their Realm context
     * attached here.
     */
    public JsonContainer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public JsonContainer(DirectMetadataEpg directMetadataEpg) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The context is attached first, and the value then goes through the accessor so that a
        // proxy would send it to Realm.
        this.realmSet$directMetadataEpg(directMetadataEpg);
    }

    public DirectMetadataEpg getDirectMetadataEpg() {
        return realmGet$directMetadataEpg();
    }

    @Override
    public DirectMetadataEpg realmGet$directMetadataEpg() {
        return directMetadataEpg;
    }

    @Override
    public void realmSet$directMetadataEpg(DirectMetadataEpg value) {
        this.directMetadataEpg = value;
    }

    public void setDirectMetadataEpg(DirectMetadataEpg directMetadataEpg) {
        this.realmSet$directMetadataEpg(directMetadataEpg);
    }
}
