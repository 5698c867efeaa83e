/*
 * Realm-persisted home screen row holding an ordered list of HomeContentItem cards together with a
 * description, a URL and an advertising id. Once the items are in place, buildRow takes the row's
 * design type from its first item, decides whether to wrap the items in an AssetContainer, and
 * then replaces the advertising id with the first item's type text.
 */
package tv.cybedex.tucano.common.model.homecontent;

import app.ListUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface;

import java.util.Objects;

import tv.cybedex.tucano.common.model.vod.listcontent.AssetContainer;

public class HomeContentRow extends RealmObject
        implements tv_cybedex_tucano_common_model_homecontent_HomeContentRowRealmProxyInterface {

    /**
     * Primary key; buildRow also passes it to the AssetContainer it creates.
     */
    @PrimaryKey
    private  int                                        rowId;
    private  RealmList<HomeContentItem>                 baseHomeContentItemList;
    private  String                                     description;
    /**
     * buildRow reads this as an advertising type code, then overwrites it with the first item's
     * type code.
     */
    private  String                                     idAdvertising;
    /**
     * Left unchanged by buildRow for a LIVE advertising code; otherwise rebuilt, and set to null
     * when it holds no assets.
     */
    public   AssetContainer                             assetContainer;
    private  String                                     url;
    private  int                                        designType;

    /**
     * Same values as HomeContentItemType.LIVE and HomeContentItemType.VOD.
     */
    public static final int LIVE_TYPE = 1;
    public static final int VOD_TYPE = 4;

    /**
     * Both constructors start with design type 3 and an empty list.
     */
    public HomeContentRow() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$designType(3);
        realmSet$baseHomeContentItemList(new RealmList<>());
    }

    public HomeContentRow(int rowId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$designType(3);
        realmSet$baseHomeContentItemList(new RealmList<>());
        realmSet$rowId(rowId);
    }

    /**
     * Precondition: the item list is already filled. Example: a first item with design type 5
     * gives 5; an empty list, or a first item with -1, takes previousDesignType, e.g. 2.
     */
    public void buildRow(final int previousDesignType) {
        realmSet$designType((!ListUtils.isNullOrEmpty(realmGet$baseHomeContentItemList())) ? ((HomeContentItem) realmGet$baseHomeContentItemList().get(0)).getDesignType() : previousDesignType);
        if (realmGet$designType() == -1) {
            realmSet$designType(previousDesignType);
        }

        // Uses the advertising id as it was before the last step rewrites it; only code 1 (LIVE)
        // skips the container, so null, unknown, VOD and CATCHUP codes all wrap the items.
        int homeContentIdAdvertisingType = HomeContentIdAdvertisingType.getHomeContentItemType(realmGet$idAdvertising());
        switch (homeContentIdAdvertisingType) {
            case HomeContentIdAdvertisingType.LIVE:
                break;
            default:
                realmSet$assetContainer(new AssetContainer(realmGet$baseHomeContentItemList(), realmGet$rowId()));
        }

        // A container with a null or empty asset list is dropped.
        if (realmGet$assetContainer() != null && (realmGet$assetContainer().getAssetItemRealmList() == null || realmGet$assetContainer().getAssetItemRealmList().size() == 0)) {
            realmSet$assetContainer(null);
        }

        // After this step a second buildRow would parse an item type such as "4" with the
        // advertising codes, where 4 is UNKNOWN and 1 is LIVE.
        if (realmGet$baseHomeContentItemList() != null && !realmGet$baseHomeContentItemList().isEmpty()) {
            realmSet$idAdvertising(((HomeContentItem) realmGet$baseHomeContentItemList().get(0)).getType());
        }

    }

    /**
     * Rows are equal when rowId, description and url all match; items, design type and container
     * are ignored.
     */
    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        final HomeContentRow homeContentRow = (HomeContentRow) object;


        if ( (realmGet$rowId() != homeContentRow.realmGet$rowId())
                || !Objects.equals(realmGet$description(), homeContentRow.realmGet$description())
                || !Objects.equals(realmGet$url(), homeContentRow.realmGet$url()) ) {
            return false;
        } else {
            return true;
        }
    }

    public RealmList<HomeContentItem> getBaseHomeContentItemList() {
        return realmGet$baseHomeContentItemList();
    }

    public String getDescription() {
        return realmGet$description();
    }

    public int getDesignType() {
        return realmGet$designType();
    }

    public String getIdAdvertising() {
        return realmGet$idAdvertising();
    }

    public String getURL() {
        return realmGet$url();
    }

    @Override
    public AssetContainer realmGet$assetContainer() {
        return assetContainer;
    }

    @Override
    public RealmList realmGet$baseHomeContentItemList() {
        return baseHomeContentItemList;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$designType() {
        return designType;
    }

    @Override
    public String realmGet$idAdvertising() {
        return idAdvertising;
    }

    @Override
    public int realmGet$rowId() {
        return rowId;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$assetContainer(AssetContainer assetContainer) {
        this.assetContainer = assetContainer;
    }

    @Override
    public void realmSet$baseHomeContentItemList(RealmList<HomeContentItem> baseHomeContentItemList) {
        this.baseHomeContentItemList = baseHomeContentItemList;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$designType(int designType) {
        this.designType = designType;
    }

    @Override
    public void realmSet$idAdvertising(String idAdvertising) {
        this.idAdvertising = idAdvertising;
    }

    @Override
    public void realmSet$rowId(int rowId) {
        this.rowId = rowId;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public void setURL(String URL) {
        realmSet$url(URL);
    }
}
