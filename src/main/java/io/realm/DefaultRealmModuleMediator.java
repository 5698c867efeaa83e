/*
 * Routes the per-type persistence work of a Realm schema to the proxy class of each model, for a
 * fixed set of 36 model classes. Most methods first work out a model class. It comes from an
 * object, where a proxy instance is replaced by its superclass, or from a Class or simple-name
 * argument. The method then walks the same ordered if-else chain and calls the proxy's static
 * method of the same purpose; a class that matches no branch ends in
 * getMissingProxyClassException. The only shared state is the unmodifiable MODEL_CLASSES set,
 * built once when the class loads. newInstance also loads BaseRealm's object context before
 * building a proxy and clears it afterwards, and the batch inserts fix the target proxy from the
 * first element of the collection.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.config.GdprPartner;
import tv.cybedex.tucano.common.model.homecontent.HomeContentItem;
import tv.cybedex.tucano.common.model.homecontent.HomeContentRow;
import tv.cybedex.tucano.common.model.live.LiveContainer;
import tv.cybedex.tucano.common.model.live.epg.EPGDataKey;
import tv.cybedex.tucano.common.model.user.AccountDetails;
import tv.cybedex.tucano.common.model.user.DeviceContainer;
import tv.cybedex.tucano.common.model.user.User;
import tv.cybedex.tucano.common.model.vod.ScoreAssetItem;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer;
import tv.cybedex.tucano.common.model.vod.hierarchy.SeasonCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.SecondCategory;
import tv.cybedex.tucano.common.model.vod.hierarchy.SeriesCategory;
import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;
import tv.cybedex.tucano.common.model.vod.listcontent.SeekItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.JsonContainer;
import tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.OttConfiguration;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ExternalId;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ObjectId;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.PriceDetail;
import tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription;
import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AdditionalInformation;
import tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AddressesItem;
import tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.AssetTrailer;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.LanguageItem;

@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {

    /**
     * The 36 model classes this mediator serves, returned as-is by getModelClasses. The
     * unmodifiable wrapper stops callers from adding or removing classes. The wrapped HashSet does
     * not keep insertion order, so iterating it does not follow the order of the add calls below.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // Initial capacity 36 with HashSet's default load factor of 0.75 gives a 64-slot table
        // with a resize threshold of 48, so all 36 adds fit without a rehash. If the count ever
        // passes 48 the set just rehashes once; the number affects speed, not which classes are
        // present.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(36);
        // Only membership matters here, not order. The dispatch chains below test the classes in
        // this same sequence, which makes it easy to confirm that each class has a branch in every
        // method.
        modelClasses.add(LanguageItem.class);
        modelClasses.add(DirectMetadata.class);
        modelClasses.add(AssetTrailer.class);
        modelClasses.add(DeviceItem.class);
        modelClasses.add(AddressesItem.class);
        modelClasses.add(AdditionalInformation.class);
        modelClasses.add(Subscription.class);
        modelClasses.add(PriceDetail.class);
        modelClasses.add(ObjectId.class);
        modelClasses.add(ExternalId.class);
        modelClasses.add(OttConfiguration.class);
        modelClasses.add(FavouriteChannel.class);
        modelClasses.add(JsonContainer.class);
        modelClasses.add(EpgItem.class);
        modelClasses.add(EpgChannel.class);
        // Epg, EpgItem and EpgChannel are three separate classes. Set membership and every equals
        // test in this class compare Class objects, so the shared name prefix never makes one
        // stand in for another.
        modelClasses.add(Epg.class);
        modelClasses.add(DirectMetadataEpg.class);
        modelClasses.add(SeekItem.class);
        modelClasses.add(AssetContainer.class);
        modelClasses.add(SeriesCategory.class);
        modelClasses.add(SecondCategory.class);
        modelClasses.add(SeasonCategory.class);
        modelClasses.add(MainCategoryContainer.class);
        modelClasses.add(MainCategory.class);
        modelClasses.add(BasicCategory.class);
        modelClasses.add(ScoreAssetItem.class);
        modelClasses.add(User.class);
        modelClasses.add(DeviceContainer.class);
        modelClasses.add(AccountDetails.class);
        modelClasses.add(EPGDataKey.class);
        modelClasses.add(LiveContainer.class);
        modelClasses.add(HomeContentRow.class);
        modelClasses.add(HomeContentItem.class);
        modelClasses.add(GdprPartner.class);
        modelClasses.add(ChannelItem.class);
        modelClasses.add(AssetItem.class);
        // The modifiable set goes out of scope after this line, so the unmodifiable view is the
        // only reference to it. getModelClasses hands out this same view on every call.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    public DefaultRealmModuleMediator() {}

    /**
     * Writes one object through the proxy of its model class and returns the long produced by that
     * proxy's insert. A managed object is an instance of a RealmObjectProxy subclass of its model
     * class, so its superclass is used; any other object is matched on its own runtime class. The
     * caller's cache map is passed on unchanged, so every proxy call within one operation sees the
     * same map. A null object passes the instanceof test as false and then throws
     * NullPointerException at getClass.
     */
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // The proxy check must come first. A managed EpgItem has a proxy runtime class, and
        // Class.equals is identity, so that class never equals EpgItem.class. Without this step
        // the object would fail every branch and reach the exception.
        if (object instanceof RealmObjectProxy) {
            // This unchecked cast holds because a proxy's direct superclass is its model class.
            // Only one level is stepped, so the match works only when the proxy extends the model
            // class directly.
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) object.getClass().getSuperclass();
            if (clazz.equals(LanguageItem.class)) {
                // Chain order affects cost only. LanguageItem matches after one equals call, while
                // AssetItem, the last branch, needs 36.
                return tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insert(realm, (LanguageItem) object, cache);
            } else if (clazz.equals(DirectMetadata.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insert(realm, (DirectMetadata) object, cache);
            } else if (clazz.equals(AssetTrailer.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insert(realm, (AssetTrailer) object, cache);
            } else if (clazz.equals(DeviceItem.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insert(realm, (DeviceItem) object, cache);
            } else if (clazz.equals(AddressesItem.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.insert(realm, (AddressesItem) object, cache);
            } else if (clazz.equals(AdditionalInformation.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.insert(realm, (AdditionalInformation) object, cache);
            } else if (clazz.equals(Subscription.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.insert(realm, (Subscription) object, cache);
            } else if (clazz.equals(PriceDetail.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insert(realm, (PriceDetail) object, cache);
            } else if (clazz.equals(ObjectId.class)) {
                // ObjectId here is the model class imported above. The test compares Class
                // objects, so another type with the same simple name would not match this branch.
                return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insert(realm, (ObjectId) object, cache);
            } else if (clazz.equals(ExternalId.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insert(realm, (ExternalId) object, cache);
            } else if (clazz.equals(OttConfiguration.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insert(realm, (OttConfiguration) object, cache);
            } else if (clazz.equals(FavouriteChannel.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.insert(realm, (FavouriteChannel) object, cache);
            } else if (clazz.equals(JsonContainer.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insert(realm, (JsonContainer) object, cache);
            } else if (clazz.equals(EpgItem.class)) {
                // A managed EpgItem reaches this branch after 14 equals calls, because
                // LanguageItem through JsonContainer fail first.
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insert(realm, (EpgItem) object, cache);
            } else if (clazz.equals(EpgChannel.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insert(realm, (EpgChannel) object, cache);
            } else if (clazz.equals(Epg.class)) {
                // Epg is tested after EpgItem and EpgChannel, but order cannot cause a wrong
                // match: equals on Class objects is exact, so a managed Epg fails both earlier
                // tests and lands here, at comparison 16.
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.insert(realm, (Epg) object, cache);
            } else if (clazz.equals(DirectMetadataEpg.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.insert(realm, (DirectMetadataEpg) object, cache);
            } else if (clazz.equals(SeekItem.class)) {
                return tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.insert(realm, (SeekItem) object, cache);
            } else if (clazz.equals(AssetContainer.class)) {
                return tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insert(realm, (AssetContainer) object, cache);
            } else if (clazz.equals(SeriesCategory.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insert(realm, (SeriesCategory) object, cache);
            } else if (clazz.equals(SecondCategory.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.insert(realm, (SecondCategory) object, cache);
            } else if (clazz.equals(SeasonCategory.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insert(realm, (SeasonCategory) object, cache);
            } else if (clazz.equals(MainCategoryContainer.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.insert(realm, (MainCategoryContainer) object, cache);
            } else if (clazz.equals(MainCategory.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insert(realm, (MainCategory) object, cache);
            } else if (clazz.equals(BasicCategory.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, (BasicCategory) object, cache);
            } else if (clazz.equals(ScoreAssetItem.class)) {
                return tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.insert(realm, (ScoreAssetItem) object, cache);
            } else if (clazz.equals(User.class)) {
                // User is the imported model class. The proxy invoked is chosen by the class
                // alone, so the User proxy receives the object, the realm and the shared cache
                // exactly as given.
                return tv_cybedex_tucano_common_model_user_UserRealmProxy.insert(realm, (User) object, cache);
            } else if (clazz.equals(DeviceContainer.class)) {
                return tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.insert(realm, (DeviceContainer) object, cache);
            } else if (clazz.equals(AccountDetails.class)) {
                return tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.insert(realm, (AccountDetails) object, cache);
            } else if (clazz.equals(EPGDataKey.class)) {
                return tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.insert(realm, (EPGDataKey) object, cache);
            } else if (clazz.equals(LiveContainer.class)) {
                return tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.insert(realm, (LiveContainer) object, cache);
            } else if (clazz.equals(HomeContentRow.class)) {
                return tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.insert(realm, (HomeContentRow) object, cache);
            } else if (clazz.equals(HomeContentItem.class)) {
                return tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insert(realm, (HomeContentItem) object, cache);
            } else if (clazz.equals(GdprPartner.class)) {
                return tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.insert(realm, (GdprPartner) object, cache);
            } else if (clazz.equals(ChannelItem.class)) {
                return tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insert(realm, (ChannelItem) object, cache);
            } else if (clazz.equals(AssetItem.class)) {
                // Last matching branch, after 36 comparisons. A managed AssetItem proxy resolves
                // to AssetItem through its superclass and is written here.
                return tv_cybedex_tucano_common_model_AssetItemRealmProxy.insert(realm, (AssetItem) object, cache);
            } else {
                // Reached when a proxy's superclass is not one of the 36 model classes. The base
                // class builds the exception from the class and it is thrown here, so insert
                // returns no value for such an object.
                throw getMissingProxyClassException(clazz);
            }
        }
        // Unmanaged path, where the object must be an instance of the model class itself. An
        // instance of a plain subclass of, say, AssetItem has a different runtime class, matches
        // no branch and reaches the exception below.
        Class<? extends RealmModel> clazz = object.getClass();
        if (clazz.equals(LanguageItem.class)) {
            // Same target as the managed branch for LanguageItem. The proxy method chosen depends
            // only on the resolved model class, not on whether the object was managed, so both
            // paths must list the same classes in step.
            return tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insert(realm, (LanguageItem) object, cache);
        } else if (clazz.equals(DirectMetadata.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insert(realm, (DirectMetadata) object, cache);
        } else if (clazz.equals(AssetTrailer.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insert(realm, (AssetTrailer) object, cache);
        } else if (clazz.equals(DeviceItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insert(realm, (DeviceItem) object, cache);
        } else if (clazz.equals(AddressesItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.insert(realm, (AddressesItem) object, cache);
        } else if (clazz.equals(AdditionalInformation.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.insert(realm, (AdditionalInformation) object, cache);
        } else if (clazz.equals(Subscription.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.insert(realm, (Subscription) object, cache);
        } else if (clazz.equals(PriceDetail.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insert(realm, (PriceDetail) object, cache);
        } else if (clazz.equals(ObjectId.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insert(realm, (ObjectId) object, cache);
        } else if (clazz.equals(ExternalId.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insert(realm, (ExternalId) object, cache);
        } else if (clazz.equals(OttConfiguration.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insert(realm, (OttConfiguration) object, cache);
        } else if (clazz.equals(FavouriteChannel.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.insert(realm, (FavouriteChannel) object, cache);
        } else if (clazz.equals(JsonContainer.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insert(realm, (JsonContainer) object, cache);
        } else if (clazz.equals(EpgItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insert(realm, (EpgItem) object, cache);
        } else if (clazz.equals(EpgChannel.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insert(realm, (EpgChannel) object, cache);
        } else if (clazz.equals(Epg.class)) {
            // An unmanaged Epg object matches here by its own runtime class, after the same 16
            // comparisons as the managed path.
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.insert(realm, (Epg) object, cache);
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.insert(realm, (DirectMetadataEpg) object, cache);
        } else if (clazz.equals(SeekItem.class)) {
            return tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.insert(realm, (SeekItem) object, cache);
        } else if (clazz.equals(AssetContainer.class)) {
            return tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insert(realm, (AssetContainer) object, cache);
        } else if (clazz.equals(SeriesCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insert(realm, (SeriesCategory) object, cache);
        } else if (clazz.equals(SecondCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.insert(realm, (SecondCategory) object, cache);
        } else if (clazz.equals(SeasonCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insert(realm, (SeasonCategory) object, cache);
        } else if (clazz.equals(MainCategoryContainer.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.insert(realm, (MainCategoryContainer) object, cache);
        } else if (clazz.equals(MainCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insert(realm, (MainCategory) object, cache);
        } else if (clazz.equals(BasicCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, (BasicCategory) object, cache);
        } else if (clazz.equals(ScoreAssetItem.class)) {
            // An unmanaged ScoreAssetItem is compared 26 times before this branch matches. The
            // proxy gets the object cast to ScoreAssetItem, which the equals test just proved
            // safe.
            return tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.insert(realm, (ScoreAssetItem) object, cache);
        } else if (clazz.equals(User.class)) {
            return tv_cybedex_tucano_common_model_user_UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(DeviceContainer.class)) {
            return tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.insert(realm, (DeviceContainer) object, cache);
        } else if (clazz.equals(AccountDetails.class)) {
            return tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.insert(realm, (AccountDetails) object, cache);
        } else if (clazz.equals(EPGDataKey.class)) {
            return tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.insert(realm, (EPGDataKey) object, cache);
        } else if (clazz.equals(LiveContainer.class)) {
            return tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.insert(realm, (LiveContainer) object, cache);
        } else if (clazz.equals(HomeContentRow.class)) {
            return tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.insert(realm, (HomeContentRow) object, cache);
        } else if (clazz.equals(HomeContentItem.class)) {
            return tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insert(realm, (HomeContentItem) object, cache);
        } else if (clazz.equals(GdprPartner.class)) {
            return tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.insert(realm, (GdprPartner) object, cache);
        } else if (clazz.equals(ChannelItem.class)) {
            return tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insert(realm, (ChannelItem) object, cache);
        } else if (clazz.equals(AssetItem.class)) {
            // An unmanaged AssetItem reaches this final branch after 36 failed-or-matching
            // comparisons, the longest path in the chain.
            return tv_cybedex_tucano_common_model_AssetItemRealmProxy.insert(realm, (AssetItem) object, cache);
        } else {
            // Unknown unmanaged types end here, including plain subclasses of model classes,
            // because their runtime class equals none of the 36 listed.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Same class resolution and dispatch as the single-object insert, but each branch calls the
     * proxy's insertOrUpdate. hasPrimaryKeyImpl reports a key for 23 of the 36 classes, yet both
     * kinds are routed the same way here. Any difference in how keyless classes such as
     * LanguageItem are handled therefore lies in the proxy, not in this method. The long result
     * and the cache contract match insert.
     */
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // As in insert, a managed object's runtime class is a proxy subclass, so it must be mapped
        // to its superclass before any equals test can succeed.
        if (object instanceof RealmObjectProxy) {
            // Unchecked cast: the direct superclass of a proxy is taken to be the model class,
            // e.g. a managed DeviceItem yields DeviceItem.class here.
            Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) object.getClass().getSuperclass();
            if (clazz.equals(LanguageItem.class)) {
                // hasPrimaryKeyImpl answers false for LanguageItem, but this branch calls
                // insertOrUpdate regardless; the mediator does not check for a key.
                return tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insertOrUpdate(realm, (LanguageItem) object, cache);
            } else if (clazz.equals(DirectMetadata.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insertOrUpdate(realm, (DirectMetadata) object, cache);
            } else if (clazz.equals(AssetTrailer.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insertOrUpdate(realm, (AssetTrailer) object, cache);
            } else if (clazz.equals(DeviceItem.class)) {
                // DeviceItem is one of the 23 classes for which hasPrimaryKeyImpl answers true.
                return tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insertOrUpdate(realm, (DeviceItem) object, cache);
            } else if (clazz.equals(AddressesItem.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.insertOrUpdate(realm, (AddressesItem) object, cache);
            } else if (clazz.equals(AdditionalInformation.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.insertOrUpdate(realm, (AdditionalInformation) object, cache);
            } else if (clazz.equals(Subscription.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.insertOrUpdate(realm, (Subscription) object, cache);
            } else if (clazz.equals(PriceDetail.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insertOrUpdate(realm, (PriceDetail) object, cache);
            } else if (clazz.equals(ObjectId.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insertOrUpdate(realm, (ObjectId) object, cache);
            } else if (clazz.equals(ExternalId.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insertOrUpdate(realm, (ExternalId) object, cache);
            } else if (clazz.equals(OttConfiguration.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insertOrUpdate(realm, (OttConfiguration) object, cache);
            } else if (clazz.equals(FavouriteChannel.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.insertOrUpdate(realm, (FavouriteChannel) object, cache);
            } else if (clazz.equals(JsonContainer.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insertOrUpdate(realm, (JsonContainer) object, cache);
            } else if (clazz.equals(EpgItem.class)) {
                // EpgItem has a primary key according to hasPrimaryKeyImpl; a managed EpgItem
                // arrives here after 14 comparisons.
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insertOrUpdate(realm, (EpgItem) object, cache);
            } else if (clazz.equals(EpgChannel.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insertOrUpdate(realm, (EpgChannel) object, cache);
            } else if (clazz.equals(Epg.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.insertOrUpdate(realm, (Epg) object, cache);
            } else if (clazz.equals(DirectMetadataEpg.class)) {
                return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.insertOrUpdate(realm, (DirectMetadataEpg) object, cache);
            } else if (clazz.equals(SeekItem.class)) {
                return tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.insertOrUpdate(realm, (SeekItem) object, cache);
            } else if (clazz.equals(AssetContainer.class)) {
                return tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insertOrUpdate(realm, (AssetContainer) object, cache);
            } else if (clazz.equals(SeriesCategory.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insertOrUpdate(realm, (SeriesCategory) object, cache);
            } else if (clazz.equals(SecondCategory.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.insertOrUpdate(realm, (SecondCategory) object, cache);
            } else if (clazz.equals(SeasonCategory.class)) {
                // SeasonCategory is keyless according to hasPrimaryKeyImpl, unlike SeriesCategory
                // and SecondCategory just above it, yet it is routed to insertOrUpdate the same
                // way.
                return tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insertOrUpdate(realm, (SeasonCategory) object, cache);
            } else if (clazz.equals(MainCategoryContainer.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.insertOrUpdate(realm, (MainCategoryContainer) object, cache);
            } else if (clazz.equals(MainCategory.class)) {
                return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insertOrUpdate(realm, (MainCategory) object, cache);
            } else if (clazz.equals(BasicCategory.class)) {
                // BasicCategory is keyed according to hasPrimaryKeyImpl and is matched at
                // comparison 25.
                return tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, (BasicCategory) object, cache);
            } else if (clazz.equals(ScoreAssetItem.class)) {
                return tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.insertOrUpdate(realm, (ScoreAssetItem) object, cache);
            } else if (clazz.equals(User.class)) {
                return tv_cybedex_tucano_common_model_user_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(DeviceContainer.class)) {
                return tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.insertOrUpdate(realm, (DeviceContainer) object, cache);
            } else if (clazz.equals(AccountDetails.class)) {
                return tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.insertOrUpdate(realm, (AccountDetails) object, cache);
            } else if (clazz.equals(EPGDataKey.class)) {
                return tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.insertOrUpdate(realm, (EPGDataKey) object, cache);
            } else if (clazz.equals(LiveContainer.class)) {
                return tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.insertOrUpdate(realm, (LiveContainer) object, cache);
            } else if (clazz.equals(HomeContentRow.class)) {
                return tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.insertOrUpdate(realm, (HomeContentRow) object, cache);
            } else if (clazz.equals(HomeContentItem.class)) {
                return tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insertOrUpdate(realm, (HomeContentItem) object, cache);
            } else if (clazz.equals(GdprPartner.class)) {
                return tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.insertOrUpdate(realm, (GdprPartner) object, cache);
            } else if (clazz.equals(ChannelItem.class)) {
                return tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insertOrUpdate(realm, (ChannelItem) object, cache);
            } else if (clazz.equals(AssetItem.class)) {
                return tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, (AssetItem) object, cache);
            } else {
                // A proxy whose superclass is none of the 36 model classes throws here, and no
                // write is attempted.
                throw getMissingProxyClassException(clazz);
            }
        }
        // Unmanaged objects are matched on their own runtime class; a subclass of a model class is
        // not treated as that model.
        Class<? extends RealmModel> clazz = object.getClass();
        if (clazz.equals(LanguageItem.class)) {
            // Same proxy as the managed LanguageItem branch. Managed and unmanaged objects of one
            // model end in the same static method.
            return tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insertOrUpdate(realm, (LanguageItem) object, cache);
        } else if (clazz.equals(DirectMetadata.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insertOrUpdate(realm, (DirectMetadata) object, cache);
        } else if (clazz.equals(AssetTrailer.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insertOrUpdate(realm, (AssetTrailer) object, cache);
        } else if (clazz.equals(DeviceItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insertOrUpdate(realm, (DeviceItem) object, cache);
        } else if (clazz.equals(AddressesItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.insertOrUpdate(realm, (AddressesItem) object, cache);
        } else if (clazz.equals(AdditionalInformation.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.insertOrUpdate(realm, (AdditionalInformation) object, cache);
        } else if (clazz.equals(Subscription.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.insertOrUpdate(realm, (Subscription) object, cache);
        } else if (clazz.equals(PriceDetail.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insertOrUpdate(realm, (PriceDetail) object, cache);
        } else if (clazz.equals(ObjectId.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insertOrUpdate(realm, (ObjectId) object, cache);
        } else if (clazz.equals(ExternalId.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insertOrUpdate(realm, (ExternalId) object, cache);
        } else if (clazz.equals(OttConfiguration.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insertOrUpdate(realm, (OttConfiguration) object, cache);
        } else if (clazz.equals(FavouriteChannel.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.insertOrUpdate(realm, (FavouriteChannel) object, cache);
        } else if (clazz.equals(JsonContainer.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insertOrUpdate(realm, (JsonContainer) object, cache);
        } else if (clazz.equals(EpgItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insertOrUpdate(realm, (EpgItem) object, cache);
        } else if (clazz.equals(EpgChannel.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insertOrUpdate(realm, (EpgChannel) object, cache);
        } else if (clazz.equals(Epg.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.insertOrUpdate(realm, (Epg) object, cache);
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.insertOrUpdate(realm, (DirectMetadataEpg) object, cache);
        } else if (clazz.equals(SeekItem.class)) {
            return tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.insertOrUpdate(realm, (SeekItem) object, cache);
        } else if (clazz.equals(AssetContainer.class)) {
            return tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insertOrUpdate(realm, (AssetContainer) object, cache);
        } else if (clazz.equals(SeriesCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insertOrUpdate(realm, (SeriesCategory) object, cache);
        } else if (clazz.equals(SecondCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.insertOrUpdate(realm, (SecondCategory) object, cache);
        } else if (clazz.equals(SeasonCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insertOrUpdate(realm, (SeasonCategory) object, cache);
        } else if (clazz.equals(MainCategoryContainer.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.insertOrUpdate(realm, (MainCategoryContainer) object, cache);
        } else if (clazz.equals(MainCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insertOrUpdate(realm, (MainCategory) object, cache);
        } else if (clazz.equals(BasicCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, (BasicCategory) object, cache);
        } else if (clazz.equals(ScoreAssetItem.class)) {
            return tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.insertOrUpdate(realm, (ScoreAssetItem) object, cache);
        } else if (clazz.equals(User.class)) {
            return tv_cybedex_tucano_common_model_user_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
        } else if (clazz.equals(DeviceContainer.class)) {
            return tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.insertOrUpdate(realm, (DeviceContainer) object, cache);
        } else if (clazz.equals(AccountDetails.class)) {
            return tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.insertOrUpdate(realm, (AccountDetails) object, cache);
        } else if (clazz.equals(EPGDataKey.class)) {
            return tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.insertOrUpdate(realm, (EPGDataKey) object, cache);
        } else if (clazz.equals(LiveContainer.class)) {
            return tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.insertOrUpdate(realm, (LiveContainer) object, cache);
        } else if (clazz.equals(HomeContentRow.class)) {
            return tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.insertOrUpdate(realm, (HomeContentRow) object, cache);
        } else if (clazz.equals(HomeContentItem.class)) {
            return tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insertOrUpdate(realm, (HomeContentItem) object, cache);
        } else if (clazz.equals(GdprPartner.class)) {
            return tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.insertOrUpdate(realm, (GdprPartner) object, cache);
        } else if (clazz.equals(ChannelItem.class)) {
            return tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insertOrUpdate(realm, (ChannelItem) object, cache);
        } else if (clazz.equals(AssetItem.class)) {
            // An unmanaged AssetItem, keyed according to hasPrimaryKeyImpl, reaches this last
            // branch after 36 comparisons.
            return tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, (AssetItem) object, cache);
        } else {
            // Unknown unmanaged classes end here, and nothing is written.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection of one model type. The first element decides the class and the
     * proxy and is written with the single-object proxy insert. The remaining elements are then
     * handed to the same proxy's iterator-based insert in one call. One cache map, sized to the
     * collection, is created here and shared by both calls. An empty collection writes nothing and
     * returns without error, and a collection of one skips the second call.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // One iterator serves both stages. The first next() below consumes the first element, so
        // the proxy's iterator-based insert starts at the second.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Capacity equals the element count; for example, 10 elements give a 16-slot table with a
        // threshold of 12. The map is local, created fresh for each call and dropped when the
        // method returns.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // False for an empty collection, so no class lookup happens and no exception is thrown,
        // even though nothing identifies the element type.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz of the proxy as we don't have access to it outside the model
            object = iterator.next();
            // A null first element throws NullPointerException here, before any proxy is called.
            Class<? extends RealmModel> clazz = object.getClass();

            // For a managed first element, step up to its model class, as in the single-object
            // insert.
            if (object instanceof RealmObjectProxy) {
                clazz = (Class<? extends RealmModel>) clazz.getSuperclass();
            }

            // The first element is written on its own because next() has already taken it from the
            // iterator. Passing only the iterator would skip it.
            if (clazz.equals(LanguageItem.class)) {
                tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insert(realm, (LanguageItem) object, cache);
            } else if (clazz.equals(DirectMetadata.class)) {
                tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insert(realm, (DirectMetadata) object, cache);
            } else if (clazz.equals(AssetTrailer.class)) {
                tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insert(realm, (AssetTrailer) object, cache);
            } else if (clazz.equals(DeviceItem.class)) {
                tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insert(realm, (DeviceItem) object, cache);
            } else if (clazz.equals(AddressesItem.class)) {
                tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.insert(realm, (AddressesItem) object, cache);
            } else if (clazz.equals(AdditionalInformation.class)) {
                tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.insert(realm, (AdditionalInformation) object, cache);
            } else if (clazz.equals(Subscription.class)) {
                tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.insert(realm, (Subscription) object, cache);
            } else if (clazz.equals(PriceDetail.class)) {
                tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insert(realm, (PriceDetail) object, cache);
            } else if (clazz.equals(ObjectId.class)) {
                tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insert(realm, (ObjectId) object, cache);
            } else if (clazz.equals(ExternalId.class)) {
                tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insert(realm, (ExternalId) object, cache);
            } else if (clazz.equals(OttConfiguration.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insert(realm, (OttConfiguration) object, cache);
            } else if (clazz.equals(FavouriteChannel.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.insert(realm, (FavouriteChannel) object, cache);
            } else if (clazz.equals(JsonContainer.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insert(realm, (JsonContainer) object, cache);
            } else if (clazz.equals(EpgItem.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insert(realm, (EpgItem) object, cache);
            } else if (clazz.equals(EpgChannel.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insert(realm, (EpgChannel) object, cache);
            } else if (clazz.equals(Epg.class)) {
                // A collection whose first element is an Epg sends that element here. If more
                // remain, the Epg proxy's iterator insert in the second chain takes the rest.
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.insert(realm, (Epg) object, cache);
            } else if (clazz.equals(DirectMetadataEpg.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.insert(realm, (DirectMetadataEpg) object, cache);
            } else if (clazz.equals(SeekItem.class)) {
                tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.insert(realm, (SeekItem) object, cache);
            } else if (clazz.equals(AssetContainer.class)) {
                tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insert(realm, (AssetContainer) object, cache);
            } else if (clazz.equals(SeriesCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insert(realm, (SeriesCategory) object, cache);
            } else if (clazz.equals(SecondCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.insert(realm, (SecondCategory) object, cache);
            } else if (clazz.equals(SeasonCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insert(realm, (SeasonCategory) object, cache);
            } else if (clazz.equals(MainCategoryContainer.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.insert(realm, (MainCategoryContainer) object, cache);
            } else if (clazz.equals(MainCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insert(realm, (MainCategory) object, cache);
            } else if (clazz.equals(BasicCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, (BasicCategory) object, cache);
            } else if (clazz.equals(ScoreAssetItem.class)) {
                tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.insert(realm, (ScoreAssetItem) object, cache);
            } else if (clazz.equals(User.class)) {
                tv_cybedex_tucano_common_model_user_UserRealmProxy.insert(realm, (User) object, cache);
            } else if (clazz.equals(DeviceContainer.class)) {
                tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.insert(realm, (DeviceContainer) object, cache);
            } else if (clazz.equals(AccountDetails.class)) {
                tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.insert(realm, (AccountDetails) object, cache);
            } else if (clazz.equals(EPGDataKey.class)) {
                tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.insert(realm, (EPGDataKey) object, cache);
            } else if (clazz.equals(LiveContainer.class)) {
                tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.insert(realm, (LiveContainer) object, cache);
            } else if (clazz.equals(HomeContentRow.class)) {
                tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.insert(realm, (HomeContentRow) object, cache);
            } else if (clazz.equals(HomeContentItem.class)) {
                tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insert(realm, (HomeContentItem) object, cache);
            } else if (clazz.equals(GdprPartner.class)) {
                tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.insert(realm, (GdprPartner) object, cache);
            } else if (clazz.equals(ChannelItem.class)) {
                tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insert(realm, (ChannelItem) object, cache);
            } else if (clazz.equals(AssetItem.class)) {
                // Last branch of the first-element chain, reached after 36 comparisons when the
                // first element is an AssetItem.
                tv_cybedex_tucano_common_model_AssetItemRealmProxy.insert(realm, (AssetItem) object, cache);
            } else {
                // An unknown first element stops the whole batch before anything is written, since
                // this is the first proxy call.
                throw getMissingProxyClassException(clazz);
            }
            // Only the first element's class is checked; every later element goes to the proxy
            // chosen for it. With three EpgItem objects, one goes through the call above and two
            // through the EpgItem iterator call below.
            if (iterator.hasNext()) {
                if (clazz.equals(LanguageItem.class)) {
                    // Receives the iterator after one next() call, so for a list of five
                    // LanguageItem objects the proxy sees the remaining four. The same cache map
                    // that recorded the first call is passed in.
                    tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DirectMetadata.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssetTrailer.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceItem.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AddressesItem.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AdditionalInformation.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Subscription.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PriceDetail.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ObjectId.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ExternalId.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OttConfiguration.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(FavouriteChannel.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(JsonContainer.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EpgItem.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EpgChannel.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Epg.class)) {
                    // The Epg proxy's iterator insert gets the rest of the batch and the shared
                    // cache map.
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DirectMetadataEpg.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SeekItem.class)) {
                    tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssetContainer.class)) {
                    tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SeriesCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SecondCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(SeasonCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MainCategoryContainer.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MainCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BasicCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ScoreAssetItem.class)) {
                    tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    tv_cybedex_tucano_common_model_user_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DeviceContainer.class)) {
                    tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AccountDetails.class)) {
                    tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(EPGDataKey.class)) {
                    tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(LiveContainer.class)) {
                    tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeContentRow.class)) {
                    tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HomeContentItem.class)) {
                    tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(GdprPartner.class)) {
                    tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ChannelItem.class)) {
                    tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AssetItem.class)) {
                    // The iterator variant for AssetItem receives every element after the first,
                    // together with the cache created at the start of this method.
                    tv_cybedex_tucano_common_model_AssetItemRealmProxy.insert(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Collection form of insertOrUpdate, with the same structure as the collection insert above.
     * The first element fixes the class and is written with the single-object insertOrUpdate. Any
     * remaining elements go to the same proxy's iterator-based insertOrUpdate, and one cache map
     * is shared by both calls. An empty collection returns without writing or throwing.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // Sized to the collection, e.g. 100 elements give a 128-slot table with a threshold of 96.
        // The map is shared only between the two proxy calls of this invocation.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // An empty collection skips everything, so no type check or exception happens for it.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz of the proxy as we don't have access to it outside the model
            object = iterator.next();
            // A null first element throws NullPointerException here.
            Class<? extends RealmModel> clazz = object.getClass();

            // Managed first elements are replaced by their model class; otherwise the runtime
            // class must equal a model class exactly.
            if (object instanceof RealmObjectProxy) {
                clazz = (Class<? extends RealmModel>) clazz.getSuperclass();
            }

            // The first element goes through the single-object insertOrUpdate because the iterator
            // has already moved past it.
            if (clazz.equals(LanguageItem.class)) {
                tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insertOrUpdate(realm, (LanguageItem) object, cache);
            } else if (clazz.equals(DirectMetadata.class)) {
                tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insertOrUpdate(realm, (DirectMetadata) object, cache);
            } else if (clazz.equals(AssetTrailer.class)) {
                tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insertOrUpdate(realm, (AssetTrailer) object, cache);
            } else if (clazz.equals(DeviceItem.class)) {
                tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insertOrUpdate(realm, (DeviceItem) object, cache);
            } else if (clazz.equals(AddressesItem.class)) {
                tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.insertOrUpdate(realm, (AddressesItem) object, cache);
            } else if (clazz.equals(AdditionalInformation.class)) {
                tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.insertOrUpdate(realm, (AdditionalInformation) object, cache);
            } else if (clazz.equals(Subscription.class)) {
                tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.insertOrUpdate(realm, (Subscription) object, cache);
            } else if (clazz.equals(PriceDetail.class)) {
                tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insertOrUpdate(realm, (PriceDetail) object, cache);
            } else if (clazz.equals(ObjectId.class)) {
                tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insertOrUpdate(realm, (ObjectId) object, cache);
            } else if (clazz.equals(ExternalId.class)) {
                tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insertOrUpdate(realm, (ExternalId) object, cache);
            } else if (clazz.equals(OttConfiguration.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insertOrUpdate(realm, (OttConfiguration) object, cache);
            } else if (clazz.equals(FavouriteChannel.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.insertOrUpdate(realm, (FavouriteChannel) object, cache);
            } else if (clazz.equals(JsonContainer.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insertOrUpdate(realm, (JsonContainer) object, cache);
            } else if (clazz.equals(EpgItem.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insertOrUpdate(realm, (EpgItem) object, cache);
            } else if (clazz.equals(EpgChannel.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insertOrUpdate(realm, (EpgChannel) object, cache);
            } else if (clazz.equals(Epg.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.insertOrUpdate(realm, (Epg) object, cache);
            } else if (clazz.equals(DirectMetadataEpg.class)) {
                tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.insertOrUpdate(realm, (DirectMetadataEpg) object, cache);
            } else if (clazz.equals(SeekItem.class)) {
                tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.insertOrUpdate(realm, (SeekItem) object, cache);
            } else if (clazz.equals(AssetContainer.class)) {
                tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insertOrUpdate(realm, (AssetContainer) object, cache);
            } else if (clazz.equals(SeriesCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insertOrUpdate(realm, (SeriesCategory) object, cache);
            } else if (clazz.equals(SecondCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.insertOrUpdate(realm, (SecondCategory) object, cache);
            } else if (clazz.equals(SeasonCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insertOrUpdate(realm, (SeasonCategory) object, cache);
            } else if (clazz.equals(MainCategoryContainer.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.insertOrUpdate(realm, (MainCategoryContainer) object, cache);
            } else if (clazz.equals(MainCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insertOrUpdate(realm, (MainCategory) object, cache);
            } else if (clazz.equals(BasicCategory.class)) {
                tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, (BasicCategory) object, cache);
            } else if (clazz.equals(ScoreAssetItem.class)) {
                tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.insertOrUpdate(realm, (ScoreAssetItem) object, cache);
            } else if (clazz.equals(User.class)) {
                tv_cybedex_tucano_common_model_user_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(DeviceContainer.class)) {
                tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.insertOrUpdate(realm, (DeviceContainer) object, cache);
            } else if (clazz.equals(AccountDetails.class)) {
                tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.insertOrUpdate(realm, (AccountDetails) object, cache);
            } else if (clazz.equals(EPGDataKey.class)) {
                tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.insertOrUpdate(realm, (EPGDataKey) object, cache);
            } else if (clazz.equals(LiveContainer.class)) {
                tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.insertOrUpdate(realm, (LiveContainer) object, cache);
            } else if (clazz.equals(HomeContentRow.class)) {
                tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.insertOrUpdate(realm, (HomeContentRow) object, cache);
            } else if (clazz.equals(HomeContentItem.class)) {
                tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insertOrUpdate(realm, (HomeContentItem) object, cache);
            } else if (clazz.equals(GdprPartner.class)) {
                tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.insertOrUpdate(realm, (GdprPartner) object, cache);
            } else if (clazz.equals(ChannelItem.class)) {
                tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insertOrUpdate(realm, (ChannelItem) object, cache);
            } else if (clazz.equals(AssetItem.class)) {
                tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, (AssetItem) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // False when the collection held exactly one element; the single call above then did
            // all the work.
            if (iterator.hasNext()) {
                if (clazz.equals(LanguageItem.class)) {
                    // The LanguageItem proxy's iterator insertOrUpdate processes the second
                    // element onward, using the cache map created at the top of this method.
                    tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DirectMetadata.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AssetTrailer.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeviceItem.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AddressesItem.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AdditionalInformation.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Subscription.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PriceDetail.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ObjectId.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ExternalId.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OttConfiguration.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(FavouriteChannel.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(JsonContainer.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EpgItem.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EpgChannel.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Epg.class)) {
                    // The rest of a batch whose first element was an Epg is routed here as a
                    // single call, not one call per element.
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DirectMetadataEpg.class)) {
                    tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeekItem.class)) {
                    tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AssetContainer.class)) {
                    tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeriesCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SecondCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(SeasonCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MainCategoryContainer.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MainCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BasicCategory.class)) {
                    tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ScoreAssetItem.class)) {
                    tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    tv_cybedex_tucano_common_model_user_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DeviceContainer.class)) {
                    tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AccountDetails.class)) {
                    tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(EPGDataKey.class)) {
                    tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(LiveContainer.class)) {
                    tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeContentRow.class)) {
                    tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HomeContentItem.class)) {
                    tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(GdprPartner.class)) {
                    tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ChannelItem.class)) {
                    tv_cybedex_tucano_common_model_ChannelItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AssetItem.class)) {
                    // The AssetItem proxy's iterator variant receives every element after the
                    // first.
                    tv_cybedex_tucano_common_model_AssetItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Copies an object into the realm, or updates the stored copy when update is true, through the
     * proxy's copyOrUpdate, and returns the result cast to the model class. Each branch first
     * fetches that class's column info from the realm's schema and casts it to the proxy's own
     * ColumnInfo type. The proxy therefore works with the column info of this realm's schema. The
     * cache, mapping model objects to proxies, and the import flags are passed through untouched.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel,
            RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A raw Class lets the same variable be compared with each model class and used for the
        // final cast. A proxy is replaced by its superclass, as in insert. A null obj throws
        // NullPointerException at getClass.
        Class clazz = (obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass();

        //  This cast is correct because obj is either
        //  generated by RealmProxy or the original type extending directly from RealmObject

        @SuppressWarnings("cast")
        RealmModel object;

        // Matches only the exact model class, so the cast of obj to LanguageItem in the call below
        // cannot fail.
        if (clazz.equals(LanguageItem.class)) {
            // The schema's column info for LanguageItem must be the LanguageItem proxy's own
            // ColumnInfo subclass, or this cast throws ClassCastException.
            tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.LanguageItemColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.LanguageItemColumnInfo) realm.getSchema().getColumnInfo(LanguageItem.class);
            // The update flag and the caller's cache and flags go to the proxy unchanged; the
            // returned proxy object is held as a plain RealmModel until the cast at the end.
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.copyOrUpdate(realm, columnInfo, (LanguageItem) obj, update, cache, flags);
        } else if (clazz.equals(DirectMetadata.class)) {
            tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.DirectMetadataColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.DirectMetadataColumnInfo) realm.getSchema().getColumnInfo(DirectMetadata.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.copyOrUpdate(realm, columnInfo, (DirectMetadata) obj, update, cache, flags);
        } else if (clazz.equals(AssetTrailer.class)) {
            tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.AssetTrailerColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.AssetTrailerColumnInfo) realm.getSchema().getColumnInfo(AssetTrailer.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.copyOrUpdate(realm, columnInfo, (AssetTrailer) obj, update, cache, flags);
        } else if (clazz.equals(DeviceItem.class)) {
            tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.DeviceItemColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.DeviceItemColumnInfo) realm.getSchema().getColumnInfo(DeviceItem.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.copyOrUpdate(realm, columnInfo, (DeviceItem) obj, update, cache, flags);
        } else if (clazz.equals(AddressesItem.class)) {
            tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.AddressesItemColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.AddressesItemColumnInfo) realm.getSchema().getColumnInfo(AddressesItem.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.copyOrUpdate(realm, columnInfo, (AddressesItem) obj, update, cache, flags);
        } else if (clazz.equals(AdditionalInformation.class)) {
            tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.AdditionalInformationColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.AdditionalInformationColumnInfo) realm.getSchema().getColumnInfo(AdditionalInformation.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.copyOrUpdate(realm, columnInfo, (AdditionalInformation) obj, update, cache, flags);
        } else if (clazz.equals(Subscription.class)) {
            tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.SubscriptionColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.SubscriptionColumnInfo) realm.getSchema().getColumnInfo(Subscription.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.copyOrUpdate(realm, columnInfo, (Subscription) obj, update, cache, flags);
        } else if (clazz.equals(PriceDetail.class)) {
            tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.PriceDetailColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.PriceDetailColumnInfo) realm.getSchema().getColumnInfo(PriceDetail.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.copyOrUpdate(realm, columnInfo, (PriceDetail) obj, update, cache, flags);
        } else if (clazz.equals(ObjectId.class)) {
            tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.ObjectIdColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.ObjectIdColumnInfo) realm.getSchema().getColumnInfo(ObjectId.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.copyOrUpdate(realm, columnInfo, (ObjectId) obj, update, cache, flags);
        } else if (clazz.equals(ExternalId.class)) {
            tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.ExternalIdColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.ExternalIdColumnInfo) realm.getSchema().getColumnInfo(ExternalId.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.copyOrUpdate(realm, columnInfo, (ExternalId) obj, update, cache, flags);
        } else if (clazz.equals(OttConfiguration.class)) {
            tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.OttConfigurationColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.OttConfigurationColumnInfo) realm.getSchema().getColumnInfo(OttConfiguration.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.copyOrUpdate(realm, columnInfo, (OttConfiguration) obj, update, cache, flags);
        } else if (clazz.equals(FavouriteChannel.class)) {
            tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.FavouriteChannelColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.FavouriteChannelColumnInfo) realm.getSchema().getColumnInfo(FavouriteChannel.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.copyOrUpdate(realm, columnInfo, (FavouriteChannel) obj, update, cache, flags);
        } else if (clazz.equals(JsonContainer.class)) {
            tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.JsonContainerColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.JsonContainerColumnInfo) realm.getSchema().getColumnInfo(JsonContainer.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.copyOrUpdate(realm, columnInfo, (JsonContainer) obj, update, cache, flags);
        } else if (clazz.equals(EpgItem.class)) {
            tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.EpgItemColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.EpgItemColumnInfo) realm.getSchema().getColumnInfo(EpgItem.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.copyOrUpdate(realm, columnInfo, (EpgItem) obj, update, cache, flags);
        } else if (clazz.equals(EpgChannel.class)) {
            tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.EpgChannelColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.EpgChannelColumnInfo) realm.getSchema().getColumnInfo(EpgChannel.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.copyOrUpdate(realm, columnInfo, (EpgChannel) obj, update, cache, flags);
        } else if (clazz.equals(Epg.class)) {
            // Epg's column info is fetched by Epg.class, not by the runtime class of obj. A
            // managed Epg proxy therefore looks up the same schema entry as an unmanaged Epg.
            tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.EpgColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.EpgColumnInfo) realm.getSchema().getColumnInfo(Epg.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.copyOrUpdate(realm, columnInfo, (Epg) obj, update, cache, flags);
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.DirectMetadataEpgColumnInfo columnInfo = (tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.DirectMetadataEpgColumnInfo) realm.getSchema().getColumnInfo(DirectMetadataEpg.class);
            object = (RealmModel) tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.copyOrUpdate(realm, columnInfo, (DirectMetadataEpg) obj, update, cache, flags);
        } else if (clazz.equals(SeekItem.class)) {
            tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.SeekItemColumnInfo columnInfo = (tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.SeekItemColumnInfo) realm.getSchema().getColumnInfo(SeekItem.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.copyOrUpdate(realm, columnInfo, (SeekItem) obj, update, cache, flags);
        } else if (clazz.equals(AssetContainer.class)) {
            tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.AssetContainerColumnInfo columnInfo = (tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.AssetContainerColumnInfo) realm.getSchema().getColumnInfo(AssetContainer.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.copyOrUpdate(realm, columnInfo, (AssetContainer) obj, update, cache, flags);
        } else if (clazz.equals(SeriesCategory.class)) {
            tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.SeriesCategoryColumnInfo columnInfo = (tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.SeriesCategoryColumnInfo) realm.getSchema().getColumnInfo(SeriesCategory.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.copyOrUpdate(realm, columnInfo, (SeriesCategory) obj, update, cache, flags);
        } else if (clazz.equals(SecondCategory.class)) {
            tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.SecondCategoryColumnInfo columnInfo = (tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.SecondCategoryColumnInfo) realm.getSchema().getColumnInfo(SecondCategory.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.copyOrUpdate(realm, columnInfo, (SecondCategory) obj, update, cache, flags);
        } else if (clazz.equals(SeasonCategory.class)) {
            tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.SeasonCategoryColumnInfo columnInfo = (tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.SeasonCategoryColumnInfo) realm.getSchema().getColumnInfo(SeasonCategory.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.copyOrUpdate(realm, columnInfo, (SeasonCategory) obj, update, cache, flags);
        } else if (clazz.equals(MainCategoryContainer.class)) {
            tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.MainCategoryContainerColumnInfo columnInfo = (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.MainCategoryContainerColumnInfo) realm.getSchema().getColumnInfo(MainCategoryContainer.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.copyOrUpdate(realm, columnInfo, (MainCategoryContainer) obj, update, cache, flags);
        } else if (clazz.equals(MainCategory.class)) {
            tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.MainCategoryColumnInfo columnInfo = (tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.MainCategoryColumnInfo) realm.getSchema().getColumnInfo(MainCategory.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.copyOrUpdate(realm, columnInfo, (MainCategory) obj, update, cache, flags);
        } else if (clazz.equals(BasicCategory.class)) {
            tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo columnInfo = (tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.BasicCategoryColumnInfo) realm.getSchema().getColumnInfo(BasicCategory.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.copyOrUpdate(realm, columnInfo, (BasicCategory) obj, update, cache, flags);
        } else if (clazz.equals(ScoreAssetItem.class)) {
            tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.ScoreAssetItemColumnInfo columnInfo = (tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.ScoreAssetItemColumnInfo) realm.getSchema().getColumnInfo(ScoreAssetItem.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.copyOrUpdate(realm, columnInfo, (ScoreAssetItem) obj, update, cache, flags);
        } else if (clazz.equals(User.class)) {
            tv_cybedex_tucano_common_model_user_UserRealmProxy.UserColumnInfo columnInfo = (tv_cybedex_tucano_common_model_user_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class);
            // User's column info is looked up fresh on each call through realm.getSchema();
            // nothing is cached in this mediator.
            object = (RealmModel) tv_cybedex_tucano_common_model_user_UserRealmProxy.copyOrUpdate(realm, columnInfo, (User) obj, update, cache, flags);
        } else if (clazz.equals(DeviceContainer.class)) {
            tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.DeviceContainerColumnInfo columnInfo = (tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.DeviceContainerColumnInfo) realm.getSchema().getColumnInfo(DeviceContainer.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.copyOrUpdate(realm, columnInfo, (DeviceContainer) obj, update, cache, flags);
        } else if (clazz.equals(AccountDetails.class)) {
            tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.AccountDetailsColumnInfo columnInfo = (tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.AccountDetailsColumnInfo) realm.getSchema().getColumnInfo(AccountDetails.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.copyOrUpdate(realm, columnInfo, (AccountDetails) obj, update, cache, flags);
        } else if (clazz.equals(EPGDataKey.class)) {
            tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.EPGDataKeyColumnInfo columnInfo = (tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.EPGDataKeyColumnInfo) realm.getSchema().getColumnInfo(EPGDataKey.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.copyOrUpdate(realm, columnInfo, (EPGDataKey) obj, update, cache, flags);
        } else if (clazz.equals(LiveContainer.class)) {
            tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.LiveContainerColumnInfo columnInfo = (tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.LiveContainerColumnInfo) realm.getSchema().getColumnInfo(LiveContainer.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.copyOrUpdate(realm, columnInfo, (LiveContainer) obj, update, cache, flags);
        } else if (clazz.equals(HomeContentRow.class)) {
            tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.HomeContentRowColumnInfo columnInfo = (tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.HomeContentRowColumnInfo) realm.getSchema().getColumnInfo(HomeContentRow.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.copyOrUpdate(realm, columnInfo, (HomeContentRow) obj, update, cache, flags);
        } else if (clazz.equals(HomeContentItem.class)) {
            tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.HomeContentItemColumnInfo columnInfo = (tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.HomeContentItemColumnInfo) realm.getSchema().getColumnInfo(HomeContentItem.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.copyOrUpdate(realm, columnInfo, (HomeContentItem) obj, update, cache, flags);
        } else if (clazz.equals(GdprPartner.class)) {
            tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.GdprPartnerColumnInfo columnInfo = (tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.GdprPartnerColumnInfo) realm.getSchema().getColumnInfo(GdprPartner.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.copyOrUpdate(realm, columnInfo, (GdprPartner) obj, update, cache, flags);
        } else if (clazz.equals(ChannelItem.class)) {
            tv_cybedex_tucano_common_model_ChannelItemRealmProxy.ChannelItemColumnInfo columnInfo = (tv_cybedex_tucano_common_model_ChannelItemRealmProxy.ChannelItemColumnInfo) realm.getSchema().getColumnInfo(ChannelItem.class);
            object = (RealmModel) tv_cybedex_tucano_common_model_ChannelItemRealmProxy.copyOrUpdate(realm, columnInfo, (ChannelItem) obj, update, cache, flags);
        } else if (clazz.equals(AssetItem.class)) {
            tv_cybedex_tucano_common_model_AssetItemRealmProxy.AssetItemColumnInfo columnInfo = (tv_cybedex_tucano_common_model_AssetItemRealmProxy.AssetItemColumnInfo) realm.getSchema().getColumnInfo(AssetItem.class);
            // Final branch, after 36 comparisons, for AssetItem objects, managed or not.
            object = (RealmModel) tv_cybedex_tucano_common_model_AssetItemRealmProxy.copyOrUpdate(realm, columnInfo, (AssetItem) obj, update, cache, flags);
        } else {
            // Reached for any object whose resolved class is not one of the 36; no schema lookup
            // is made for it.
            throw getMissingProxyClassException(clazz);
        }
        // clazz.cast checks the proxy's result against the model class. Proxies are subclasses of
        // their model class, so this succeeds, and the unchecked cast to E then gives the caller's
        // type.
        return (E) clazz.cast(object);
    }

    /**
     * Builds the ColumnInfo for one model class from the native schema info by delegating to its
     * proxy. The chain matches only exact model classes, so passing a proxy class, rather than its
     * model class, ends in the missing-proxy exception.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before the chain, so any exception it raises comes before the equals tests. A class
        // that passes it still has to match one of the 36 branches.
        checkClass(clazz);

        // Exact match on LanguageItem.class; the proxy receives only the schema info, not the
        // class.
        if (clazz.equals(LanguageItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DirectMetadata.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AssetTrailer.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AddressesItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AdditionalInformation.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Subscription.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(PriceDetail.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ObjectId.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ExternalId.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(OttConfiguration.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(FavouriteChannel.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(JsonContainer.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EpgItem.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EpgChannel.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(Epg.class)) {
            // Column info for Epg is built by the Epg proxy alone; the similarly named EpgItem and
            // EpgChannel have their own branches.
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            return tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SeekItem.class)) {
            return tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AssetContainer.class)) {
            return tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SeriesCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SecondCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(SeasonCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MainCategoryContainer.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(MainCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(BasicCategory.class)) {
            return tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ScoreAssetItem.class)) {
            return tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(User.class)) {
            return tv_cybedex_tucano_common_model_user_UserRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(DeviceContainer.class)) {
            return tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AccountDetails.class)) {
            return tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(EPGDataKey.class)) {
            return tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(LiveContainer.class)) {
            return tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeContentRow.class)) {
            return tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(HomeContentItem.class)) {
            return tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(GdprPartner.class)) {
            return tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(ChannelItem.class)) {
            return tv_cybedex_tucano_common_model_ChannelItemRealmProxy.createColumnInfo(schemaInfo);
        } else if (clazz.equals(AssetItem.class)) {
            // AssetItem, the 36th branch, gets its column info from its own proxy.
            return tv_cybedex_tucano_common_model_AssetItemRealmProxy.createColumnInfo(schemaInfo);
        } else {
            // Unknown classes, including proxy classes passed by mistake, end here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Maps a model class to the bare name string used for it. The strings are simple class names
     * with no package. Each string returned is the exact key that getClazzImpl tests, so the two
     * methods form a round trip: EpgChannel.class gives "EpgChannel", and "EpgChannel" gives
     * EpgChannel.class back. Renaming or adding a model needs the same string in both methods.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Runs before the chain, so its check applies to every class, including those the chain
        // would reject.
        checkClass(clazz);

        if (clazz.equals(LanguageItem.class)) {
            // A literal, not clazz.getSimpleName(). Renaming the Java class leaves this string as
            // it is, and changing the string changes the name reported for LanguageItem.
            return "LanguageItem";
        } else if (clazz.equals(DirectMetadata.class)) {
            return "DirectMetadata";
        } else if (clazz.equals(AssetTrailer.class)) {
            return "AssetTrailer";
        } else if (clazz.equals(DeviceItem.class)) {
            return "DeviceItem";
        } else if (clazz.equals(AddressesItem.class)) {
            return "AddressesItem";
        } else if (clazz.equals(AdditionalInformation.class)) {
            return "AdditionalInformation";
        } else if (clazz.equals(Subscription.class)) {
            return "Subscription";
        } else if (clazz.equals(PriceDetail.class)) {
            return "PriceDetail";
        } else if (clazz.equals(ObjectId.class)) {
            return "ObjectId";
        } else if (clazz.equals(ExternalId.class)) {
            return "ExternalId";
        } else if (clazz.equals(OttConfiguration.class)) {
            return "OttConfiguration";
        } else if (clazz.equals(FavouriteChannel.class)) {
            return "FavouriteChannel";
        } else if (clazz.equals(JsonContainer.class)) {
            return "JsonContainer";
        } else if (clazz.equals(EpgItem.class)) {
            return "EpgItem";
        } else if (clazz.equals(EpgChannel.class)) {
            return "EpgChannel";
        } else if (clazz.equals(Epg.class)) {
            // "Epg" is a separate name from "EpgItem" and "EpgChannel"; getClazzImpl compares
            // whole strings, so it maps back only to Epg.class.
            return "Epg";
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            return "DirectMetadataEpg";
        } else if (clazz.equals(SeekItem.class)) {
            return "SeekItem";
        } else if (clazz.equals(AssetContainer.class)) {
            return "AssetContainer";
        } else if (clazz.equals(SeriesCategory.class)) {
            return "SeriesCategory";
        } else if (clazz.equals(SecondCategory.class)) {
            return "SecondCategory";
        } else if (clazz.equals(SeasonCategory.class)) {
            return "SeasonCategory";
        } else if (clazz.equals(MainCategoryContainer.class)) {
            return "MainCategoryContainer";
        } else if (clazz.equals(MainCategory.class)) {
            return "MainCategory";
        } else if (clazz.equals(BasicCategory.class)) {
            return "BasicCategory";
        } else if (clazz.equals(ScoreAssetItem.class)) {
            return "ScoreAssetItem";
        } else if (clazz.equals(User.class)) {
            // "User" is a simple name. If two model classes in different packages shared a simple
            // name, the two literals would collide in getClazzImpl, so each name here must stay
            // distinct.
            return "User";
        } else if (clazz.equals(DeviceContainer.class)) {
            return "DeviceContainer";
        } else if (clazz.equals(AccountDetails.class)) {
            return "AccountDetails";
        } else if (clazz.equals(EPGDataKey.class)) {
            return "EPGDataKey";
        } else if (clazz.equals(LiveContainer.class)) {
            return "LiveContainer";
        } else if (clazz.equals(HomeContentRow.class)) {
            return "HomeContentRow";
        } else if (clazz.equals(HomeContentItem.class)) {
            return "HomeContentItem";
        } else if (clazz.equals(GdprPartner.class)) {
            return "GdprPartner";
        } else if (clazz.equals(ChannelItem.class)) {
            return "ChannelItem";
        } else if (clazz.equals(AssetItem.class)) {
            // Last of the 36 names. A class added to the module needs a matching branch here and
            // in getClazzImpl.
            return "AssetItem";
        } else {
            // Reached for a class that passed checkClass but is not one of the 36, or for a proxy
            // class, since equals is exact.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reverse of getSimpleClassNameImpl. It uses exact, case-sensitive String.equals against the
     * 36 simple names. "epgitem" or a package-qualified name matches nothing and ends in
     * getMissingProxyClassException, which is built from the name given.
     */
    @Override
    public Class<? extends RealmModel> getClazzImpl(String className) {
        // Runs before any equals call, so the name is checked once up front.
        checkClassName(className);

        // One equals call matches "LanguageItem"; "AssetItem" needs 36, in the same order as the
        // class chains.
        if (className.equals("LanguageItem")) {
            return LanguageItem.class;
        } else if (className.equals("DirectMetadata")) {
            return DirectMetadata.class;
        } else if (className.equals("AssetTrailer")) {
            return AssetTrailer.class;
        } else if (className.equals("DeviceItem")) {
            return DeviceItem.class;
        } else if (className.equals("AddressesItem")) {
            return AddressesItem.class;
        } else if (className.equals("AdditionalInformation")) {
            return AdditionalInformation.class;
        } else if (className.equals("Subscription")) {
            return Subscription.class;
        } else if (className.equals("PriceDetail")) {
            return PriceDetail.class;
        } else if (className.equals("ObjectId")) {
            return ObjectId.class;
        } else if (className.equals("ExternalId")) {
            return ExternalId.class;
        } else if (className.equals("OttConfiguration")) {
            return OttConfiguration.class;
        } else if (className.equals("FavouriteChannel")) {
            return FavouriteChannel.class;
        } else if (className.equals("JsonContainer")) {
            return JsonContainer.class;
        } else if (className.equals("EpgItem")) {
            return EpgItem.class;
        } else if (className.equals("EpgChannel")) {
            return EpgChannel.class;
        } else if (className.equals("Epg")) {
            // "Epg" matches only the whole string; "EpgItem" and "EpgChannel" were already tested
            // above and do not start with a check on the prefix.
            return Epg.class;
        } else if (className.equals("DirectMetadataEpg")) {
            return DirectMetadataEpg.class;
        } else if (className.equals("SeekItem")) {
            return SeekItem.class;
        } else if (className.equals("AssetContainer")) {
            return AssetContainer.class;
        } else if (className.equals("SeriesCategory")) {
            return SeriesCategory.class;
        } else if (className.equals("SecondCategory")) {
            return SecondCategory.class;
        } else if (className.equals("SeasonCategory")) {
            return SeasonCategory.class;
        } else if (className.equals("MainCategoryContainer")) {
            return MainCategoryContainer.class;
        } else if (className.equals("MainCategory")) {
            return MainCategory.class;
        } else if (className.equals("BasicCategory")) {
            return BasicCategory.class;
        } else if (className.equals("ScoreAssetItem")) {
            return ScoreAssetItem.class;
        } else if (className.equals("User")) {
            // Returns the imported User model class for the name "User", the same class
            // getSimpleClassNameImpl maps back to "User".
            return User.class;
        } else if (className.equals("DeviceContainer")) {
            return DeviceContainer.class;
        } else if (className.equals("AccountDetails")) {
            return AccountDetails.class;
        } else if (className.equals("EPGDataKey")) {
            return EPGDataKey.class;
        } else if (className.equals("LiveContainer")) {
            return LiveContainer.class;
        } else if (className.equals("HomeContentRow")) {
            return HomeContentRow.class;
        } else if (className.equals("HomeContentItem")) {
            return HomeContentItem.class;
        } else if (className.equals("GdprPartner")) {
            return GdprPartner.class;
        } else if (className.equals("ChannelItem")) {
            return ChannelItem.class;
        } else if (className.equals("AssetItem")) {
            // AssetItem is the last name tested, the 36th comparison.
            return AssetItem.class;
        } else {
            // This overload takes the name string, so the exception names the unknown string
            // rather than a class.
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Answers true for 23 of the 36 classes and false for the other 13: LanguageItem,
     * DirectMetadata, AssetTrailer, AddressesItem, AdditionalInformation, PriceDetail, ObjectId,
     * ExternalId, OttConfiguration, JsonContainer, DirectMetadataEpg, SeasonCategory and
     * AccountDetails. Unlike the dispatch chains it uses isAssignableFrom, so the proxy class of a
     * managed User also answers true. It never throws for an unknown class, which simply yields
     * false. A null clazz throws NullPointerException from isAssignableFrom.
     */
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // A.isAssignableFrom(B) is true when B is A or a subclass of A.
        // User.class.isAssignableFrom(proxyClass) is true because the proxy extends User, whereas
        // an equals test would be false. The || chain stops at the first true, so DeviceItem
        // answers after one test.
        return DeviceItem.class.isAssignableFrom(clazz)
                || Subscription.class.isAssignableFrom(clazz)
                || FavouriteChannel.class.isAssignableFrom(clazz)
                || EpgItem.class.isAssignableFrom(clazz)
                || EpgChannel.class.isAssignableFrom(clazz)
                || Epg.class.isAssignableFrom(clazz)
                || SeekItem.class.isAssignableFrom(clazz)
                || AssetContainer.class.isAssignableFrom(clazz)
                || SeriesCategory.class.isAssignableFrom(clazz)
                || SecondCategory.class.isAssignableFrom(clazz)
                || MainCategoryContainer.class.isAssignableFrom(clazz)
                || MainCategory.class.isAssignableFrom(clazz)
                || BasicCategory.class.isAssignableFrom(clazz)
                || ScoreAssetItem.class.isAssignableFrom(clazz)
                || User.class.isAssignableFrom(clazz)
                || DeviceContainer.class.isAssignableFrom(clazz)
                || EPGDataKey.class.isAssignableFrom(clazz)
                || LiveContainer.class.isAssignableFrom(clazz)
                || HomeContentRow.class.isAssignableFrom(clazz)
                || HomeContentItem.class.isAssignableFrom(clazz)
                || GdprPartner.class.isAssignableFrom(clazz)
                || ChannelItem.class.isAssignableFrom(clazz)
                || AssetItem.class.isAssignableFrom(clazz);
    }

    /**
     * Reports false for each of the 36 classes, so no model here is treated as embedded;
     * updateEmbeddedObject below rejects every class in line with this. Matching is by exact
     * equals, so a proxy class or an unknown class gets the missing-proxy exception instead of an
     * answer.
     */
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // The chain returns the same value in all 36 branches. It is not a single return because
        // an unknown class must still reach the exception at the end.
        if (clazz.equals(LanguageItem.class)) {
            return false;
        } else if (clazz.equals(DirectMetadata.class)) {
            return false;
        } else if (clazz.equals(AssetTrailer.class)) {
            return false;
        } else if (clazz.equals(DeviceItem.class)) {
            return false;
        } else if (clazz.equals(AddressesItem.class)) {
            return false;
        } else if (clazz.equals(AdditionalInformation.class)) {
            return false;
        } else if (clazz.equals(Subscription.class)) {
            return false;
        } else if (clazz.equals(PriceDetail.class)) {
            return false;
        } else if (clazz.equals(ObjectId.class)) {
            return false;
        } else if (clazz.equals(ExternalId.class)) {
            return false;
        } else if (clazz.equals(OttConfiguration.class)) {
            return false;
        } else if (clazz.equals(FavouriteChannel.class)) {
            return false;
        } else if (clazz.equals(JsonContainer.class)) {
            return false;
        } else if (clazz.equals(EpgItem.class)) {
            return false;
        } else if (clazz.equals(EpgChannel.class)) {
            return false;
        } else if (clazz.equals(Epg.class)) {
            return false;
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            return false;
        } else if (clazz.equals(SeekItem.class)) {
            return false;
        } else if (clazz.equals(AssetContainer.class)) {
            return false;
        } else if (clazz.equals(SeriesCategory.class)) {
            return false;
        } else if (clazz.equals(SecondCategory.class)) {
            return false;
        } else if (clazz.equals(SeasonCategory.class)) {
            // SeasonCategory is neither embedded nor, according to hasPrimaryKeyImpl, keyed,
            // whereas its neighbours SeriesCategory and SecondCategory do have keys.
            return false;
        } else if (clazz.equals(MainCategoryContainer.class)) {
            return false;
        } else if (clazz.equals(MainCategory.class)) {
            return false;
        } else if (clazz.equals(BasicCategory.class)) {
            return false;
        } else if (clazz.equals(ScoreAssetItem.class)) {
            return false;
        } else if (clazz.equals(User.class)) {
            return false;
        } else if (clazz.equals(DeviceContainer.class)) {
            return false;
        } else if (clazz.equals(AccountDetails.class)) {
            return false;
        } else if (clazz.equals(EPGDataKey.class)) {
            return false;
        } else if (clazz.equals(LiveContainer.class)) {
            return false;
        } else if (clazz.equals(HomeContentRow.class)) {
            return false;
        } else if (clazz.equals(HomeContentItem.class)) {
            return false;
        } else if (clazz.equals(GdprPartner.class)) {
            return false;
        } else if (clazz.equals(ChannelItem.class)) {
            return false;
        } else if (clazz.equals(AssetItem.class)) {
            return false;
        } else {
            // The only way this method does not return false is an unknown or proxy class, for
            // which it throws.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates the proxy object for a model class bound to a given row. The realm, row, column
     * info, default-value flag and excluded fields are not passed to the proxy constructor. This
     * method passes them only by loading them into the shared object context before construction,
     * so set must come first. The finally block clears the context on every exit, including when
     * checkClass or the missing-proxy branch throws, so nothing from this call stays in the
     * context.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz,
                                                Object baseRealm,
                                                Row row,
                                                ColumnInfo columnInfo,
                                                boolean acceptDefaultValue,
                                                List<String> excludeFields) {
        // The context is fetched once and held, so set and clear act on the same object.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // baseRealm arrives as Object and is cast here. Anything other than a BaseRealm throws
            // ClassCastException inside the try, and the finally block still runs clear.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // checkClass runs after set, so if it rejects the class the context has already been
            // loaded and is emptied again by the finally block.
            checkClass(clazz);

            if (clazz.equals(LanguageItem.class)) {
                // No-argument construction while the context holds this row. clazz.cast confirms
                // the proxy is a LanguageItem before the unchecked cast to E.
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy());
            } else if (clazz.equals(DirectMetadata.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy());
            } else if (clazz.equals(AssetTrailer.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy());
            } else if (clazz.equals(DeviceItem.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy());
            } else if (clazz.equals(AddressesItem.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy());
            } else if (clazz.equals(AdditionalInformation.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy());
            } else if (clazz.equals(Subscription.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy());
            } else if (clazz.equals(PriceDetail.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy());
            } else if (clazz.equals(ObjectId.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy());
            } else if (clazz.equals(ExternalId.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy());
            } else if (clazz.equals(OttConfiguration.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy());
            } else if (clazz.equals(FavouriteChannel.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy());
            } else if (clazz.equals(JsonContainer.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy());
            } else if (clazz.equals(EpgItem.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy());
            } else if (clazz.equals(EpgChannel.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy());
            } else if (clazz.equals(Epg.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy());
            } else if (clazz.equals(DirectMetadataEpg.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy());
            } else if (clazz.equals(SeekItem.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy());
            } else if (clazz.equals(AssetContainer.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy());
            } else if (clazz.equals(SeriesCategory.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy());
            } else if (clazz.equals(SecondCategory.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy());
            } else if (clazz.equals(SeasonCategory.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy());
            } else if (clazz.equals(MainCategoryContainer.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy());
            } else if (clazz.equals(MainCategory.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy());
            } else if (clazz.equals(BasicCategory.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy());
            } else if (clazz.equals(ScoreAssetItem.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy());
            } else if (clazz.equals(User.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_user_UserRealmProxy());
            } else if (clazz.equals(DeviceContainer.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy());
            } else if (clazz.equals(AccountDetails.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy());
            } else if (clazz.equals(EPGDataKey.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy());
            } else if (clazz.equals(LiveContainer.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy());
            } else if (clazz.equals(HomeContentRow.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy());
            } else if (clazz.equals(HomeContentItem.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy());
            } else if (clazz.equals(GdprPartner.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy());
            } else if (clazz.equals(ChannelItem.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_ChannelItemRealmProxy());
            } else if (clazz.equals(AssetItem.class)) {
                return (E) clazz.cast(new tv_cybedex_tucano_common_model_AssetItemRealmProxy());
            } else {
                // Thrown inside the try, so the context loaded by set is still cleared before the
                // exception leaves.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Runs on both the return path and the throw path, leaving the context empty for the
            // next use.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared unmodifiable set, not a copy. Calling add or remove on it throws
     * UnsupportedOperationException, and the result is the same object on every call.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Builds a new map on each call, keyed by the same 36 classes as MODEL_CLASSES, with the
     * schema info each proxy reports as expected. The map is fresh, so a caller may change it
     * without affecting later calls. A class added to MODEL_CLASSES but not here would have no
     * expected schema entry.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Capacity 36 gives a 64-slot table with a threshold of 48, so the 36 puts below cause no
        // rehash.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(36);
        // Each key is the model class, not the proxy class, and each value comes from that model's
        // own proxy. put never overwrites here because all 36 keys differ.
        map.put(LanguageItem.class, tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DirectMetadata.class, tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssetTrailer.class, tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceItem.class, tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AddressesItem.class, tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AdditionalInformation.class, tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Subscription.class, tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.getExpectedObjectSchemaInfo());
        map.put(PriceDetail.class, tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ObjectId.class, tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ExternalId.class, tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.getExpectedObjectSchemaInfo());
        map.put(OttConfiguration.class, tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.getExpectedObjectSchemaInfo());
        map.put(FavouriteChannel.class, tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(JsonContainer.class, tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EpgItem.class, tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EpgChannel.class, tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.getExpectedObjectSchemaInfo());
        map.put(Epg.class, tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DirectMetadataEpg.class, tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SeekItem.class, tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssetContainer.class, tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SeriesCategory.class, tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SecondCategory.class, tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(SeasonCategory.class, tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MainCategoryContainer.class, tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(MainCategory.class, tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(BasicCategory.class, tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ScoreAssetItem.class, tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(User.class, tv_cybedex_tucano_common_model_user_UserRealmProxy.getExpectedObjectSchemaInfo());
        map.put(DeviceContainer.class, tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AccountDetails.class, tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.getExpectedObjectSchemaInfo());
        map.put(EPGDataKey.class, tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.getExpectedObjectSchemaInfo());
        map.put(LiveContainer.class, tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeContentRow.class, tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.getExpectedObjectSchemaInfo());
        map.put(HomeContentItem.class, tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(GdprPartner.class, tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.getExpectedObjectSchemaInfo());
        map.put(ChannelItem.class, tv_cybedex_tucano_common_model_ChannelItemRealmProxy.getExpectedObjectSchemaInfo());
        map.put(AssetItem.class, tv_cybedex_tucano_common_model_AssetItemRealmProxy.getExpectedObjectSchemaInfo());
        // Exactly 36 entries, one per model class.
        return map;
    }

    /**
     * Makes an unmanaged copy of a managed object through its proxy. The copy starts at depth 0
     * and is limited by the caller's maxDepth, and the cache of CacheData entries is passed on
     * unchanged. Unlike insert, the superclass is taken unconditionally, so realmObject is
     * expected to be a proxy instance. A null realmObject throws NullPointerException at getClass.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For a proxy of HomeContentItem the superclass is HomeContentItem and the matching branch
        // runs. For an object that is not a proxy, getSuperclass names its parent type, not its
        // own model class, so it is not dispatched by its own type.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(LanguageItem.class)) {
            // The literal 0 is the current depth of the top-level object; maxDepth and the cache
            // go to the proxy unchanged.
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.createDetachedCopy((LanguageItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DirectMetadata.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createDetachedCopy((DirectMetadata) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssetTrailer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.createDetachedCopy((AssetTrailer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.createDetachedCopy((DeviceItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AddressesItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.createDetachedCopy((AddressesItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AdditionalInformation.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.createDetachedCopy((AdditionalInformation) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Subscription.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.createDetachedCopy((Subscription) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PriceDetail.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.createDetachedCopy((PriceDetail) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ObjectId.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.createDetachedCopy((ObjectId) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ExternalId.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.createDetachedCopy((ExternalId) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(OttConfiguration.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.createDetachedCopy((OttConfiguration) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(FavouriteChannel.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.createDetachedCopy((FavouriteChannel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(JsonContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.createDetachedCopy((JsonContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EpgItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.createDetachedCopy((EpgItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EpgChannel.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createDetachedCopy((EpgChannel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(Epg.class)) {
            // A managed Epg is copied by the Epg proxy, starting at depth 0 like every other
            // branch.
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.createDetachedCopy((Epg) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.createDetachedCopy((DirectMetadataEpg) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeekItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.createDetachedCopy((SeekItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssetContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createDetachedCopy((AssetContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeriesCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.createDetachedCopy((SeriesCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SecondCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.createDetachedCopy((SecondCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(SeasonCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.createDetachedCopy((SeasonCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MainCategoryContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.createDetachedCopy((MainCategoryContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(MainCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.createDetachedCopy((MainCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(BasicCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createDetachedCopy((BasicCategory) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ScoreAssetItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.createDetachedCopy((ScoreAssetItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(User.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_user_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(DeviceContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.createDetachedCopy((DeviceContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AccountDetails.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.createDetachedCopy((AccountDetails) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(EPGDataKey.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.createDetachedCopy((EPGDataKey) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(LiveContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.createDetachedCopy((LiveContainer) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeContentRow.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.createDetachedCopy((HomeContentRow) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(HomeContentItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.createDetachedCopy((HomeContentItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(GdprPartner.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.createDetachedCopy((GdprPartner) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(ChannelItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_ChannelItemRealmProxy.createDetachedCopy((ChannelItem) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(AssetItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_AssetItemRealmProxy.createDetachedCopy((AssetItem) realmObject, 0, maxDepth, cache));
        } else {
            // Reached for any object whose superclass is not one of the 36 model classes, which
            // includes objects that are not proxies.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Creates or updates one object of the given class from a JSONObject through its proxy. The
     * update flag is passed on, and any JSONException from the proxy reaches the caller. clazz
     * must be the model class itself, because the chain uses exact equals; a proxy class passed
     * here ends in the missing-proxy exception.
     */
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Runs before any JSON is read, so no proxy is called for a class it rejects.
        checkClass(clazz);

        if (clazz.equals(LanguageItem.class)) {
            // The proxy's result is checked by clazz.cast before the unchecked cast to E.
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DirectMetadata.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssetTrailer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeviceItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AddressesItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AdditionalInformation.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Subscription.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(PriceDetail.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ObjectId.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ExternalId.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(OttConfiguration.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(FavouriteChannel.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(JsonContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EpgItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EpgChannel.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(Epg.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SeekItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssetContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SeriesCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SecondCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(SeasonCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MainCategoryContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(MainCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(BasicCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ScoreAssetItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(User.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_user_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(DeviceContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AccountDetails.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(EPGDataKey.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(LiveContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeContentRow.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(HomeContentItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(GdprPartner.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(ChannelItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_ChannelItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else if (clazz.equals(AssetItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_AssetItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        } else {
            // Unknown classes throw before the JSON object is touched.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reads one object of the given class from an Android JsonReader supplied by the caller.
     * Unlike the JSONObject variant it takes no update flag. Any IOException from reading reaches
     * the caller, and the reader's position afterwards is left to the proxy.
     */
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // Checked before the stream is read, so a rejected class leaves the reader untouched by
        // this method.
        checkClass(clazz);

        if (clazz.equals(LanguageItem.class)) {
            // The same reader object goes to the LanguageItem proxy, which does the reading.
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_vod_base_LanguageItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DirectMetadata.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_vod_base_DirectMetadataRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssetTrailer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeviceItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_user_casavailabledevice_DeviceItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AddressesItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AddressesItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AdditionalInformation.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_user_accountdetails_AdditionalInformationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Subscription.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_SubscriptionRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(PriceDetail.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_PriceDetailRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ObjectId.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ObjectIdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ExternalId.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_subscriptions_listoptions_ExternalIdRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(OttConfiguration.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_listchannels_OttConfigurationRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(FavouriteChannel.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_favourite_FavouriteChannelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(JsonContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_JsonContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EpgItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EpgChannel.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgChannelRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(Epg.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_EpgRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_restservice_pojo_livetv_epg_DirectMetadataEpgRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeekItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_listcontent_SeekItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssetContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_listcontent_AssetContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeriesCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_SeriesCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SecondCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_SecondCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(SeasonCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_SeasonCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MainCategoryContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(MainCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_MainCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(BasicCategory.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_hierarchy_BasicCategoryRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ScoreAssetItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_vod_ScoreAssetItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(User.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_user_UserRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(DeviceContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_user_DeviceContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AccountDetails.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_user_AccountDetailsRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(EPGDataKey.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_live_epg_EPGDataKeyRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(LiveContainer.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_live_LiveContainerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeContentRow.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(HomeContentItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(GdprPartner.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_config_GdprPartnerRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(ChannelItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_ChannelItemRealmProxy.createUsingJsonStream(realm, reader));
        } else if (clazz.equals(AssetItem.class)) {
            return (E) clazz.cast(tv_cybedex_tucano_common_model_AssetItemRealmProxy.createUsingJsonStream(realm, reader));
        } else {
            // Reached without reading from the stream when the class is not one of the 36.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Always returns true; the answer does not depend on any input or state.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }

    /**
     * Never returns normally. Each of the 36 model classes throws getNotEmbeddedClassException
     * with its fully qualified name, which matches isEmbedded returning false for all of them, and
     * any other class throws the missing-proxy exception. The class comes from managedTarget's
     * superclass, so managedTarget is expected to be a proxy. A null managedTarget throws
     * NullPointerException first.
     */
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedSource, E managedTarget, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Unchecked cast of the superclass; for a managed LanguageItem proxy it yields
        // LanguageItem.class.
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) managedTarget.getClass().getSuperclass();
        if (clazz.equals(LanguageItem.class)) {
            // The message uses the package-qualified name of LanguageItem, unlike the simple names
            // from getSimpleClassNameImpl.
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.vod.base.LanguageItem");
        } else if (clazz.equals(DirectMetadata.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata");
        } else if (clazz.equals(AssetTrailer.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.vod.base.AssetTrailer");
        } else if (clazz.equals(DeviceItem.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.user.casavailabledevice.DeviceItem");
        } else if (clazz.equals(AddressesItem.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AddressesItem");
        } else if (clazz.equals(AdditionalInformation.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.user.accountdetails.AdditionalInformation");
        } else if (clazz.equals(Subscription.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.Subscription");
        } else if (clazz.equals(PriceDetail.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.PriceDetail");
        } else if (clazz.equals(ObjectId.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ObjectId");
        } else if (clazz.equals(ExternalId.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions.ExternalId");
        } else if (clazz.equals(OttConfiguration.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.OttConfiguration");
        } else if (clazz.equals(FavouriteChannel.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.livetv.favourite.FavouriteChannel");
        } else if (clazz.equals(JsonContainer.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.livetv.epg.JsonContainer");
        } else if (clazz.equals(EpgItem.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem");
        } else if (clazz.equals(EpgChannel.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgChannel");
        } else if (clazz.equals(Epg.class)) {
            // Epg is rejected with its own qualified name even though it shares a package with
            // EpgItem and EpgChannel; each class has its own message.
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.livetv.epg.Epg");
        } else if (clazz.equals(DirectMetadataEpg.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.restservice.pojo.livetv.epg.DirectMetadataEpg");
        } else if (clazz.equals(SeekItem.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.vod.listcontent.SeekItem");
        } else if (clazz.equals(AssetContainer.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer");
        } else if (clazz.equals(SeriesCategory.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.vod.hierarchy.SeriesCategory");
        } else if (clazz.equals(SecondCategory.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.vod.hierarchy.SecondCategory");
        } else if (clazz.equals(SeasonCategory.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.vod.hierarchy.SeasonCategory");
        } else if (clazz.equals(MainCategoryContainer.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.vod.hierarchy.MainCategoryContainer");
        } else if (clazz.equals(MainCategory.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.vod.hierarchy.MainCategory");
        } else if (clazz.equals(BasicCategory.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory");
        } else if (clazz.equals(ScoreAssetItem.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.vod.ScoreAssetItem");
        } else if (clazz.equals(User.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.user.User");
        } else if (clazz.equals(DeviceContainer.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.user.DeviceContainer");
        } else if (clazz.equals(AccountDetails.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.user.AccountDetails");
        } else if (clazz.equals(EPGDataKey.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.live.epg.EPGDataKey");
        } else if (clazz.equals(LiveContainer.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.live.LiveContainer");
        } else if (clazz.equals(HomeContentRow.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.homecontent.HomeContentRow");
        } else if (clazz.equals(HomeContentItem.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.homecontent.HomeContentItem");
        } else if (clazz.equals(GdprPartner.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.config.GdprPartner");
        } else if (clazz.equals(ChannelItem.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.ChannelItem");
        } else if (clazz.equals(AssetItem.class)) {
            throw getNotEmbeddedClassException("tv.cybedex.tucano.common.model.AssetItem");
        } else {
            // A target whose superclass is none of the 36 model classes gets the missing-proxy
            // exception instead of the not-embedded one.
            throw getMissingProxyClassException(clazz);
        }
    }
}
