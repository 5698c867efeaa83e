/*
 * Models a video-on-demand category node that Realm can store, Android can pass between components
 * as a Parcelable, and generic content and metadata code can read through its interfaces.
 * Instances are built from one of several sources: a home content item, a hierarchy response
 * object, a loosely typed map (nested categories are built recursively), a parcel, or plain
 * values. Identity rests on idCatalog throughout. It is the primary key, the only input to equals
 * and hashCode, the image id in the cover and poster URIs, and the value returned by several id
 * getters. Interface getters with no category meaning return fixed defaults.
 */
package tv.cybedex.tucano.common.model.vod.hierarchy;

import android.os.Parcel;
import android.os.Parcelable;

import app.ListUtils;
import app.MapUtils;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;


import java.util.Objects;
import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import content.ContentEntry;

import app.helpers.ImageType;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.restservice.pojo.homecontent.ContentItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryFirst;
import tv.cybedex.tucano.common.restservice.pojo.vod.hierarchy.CategoryMainItem;

import media.image.ImageUriBuilder;

import metadata.VodMetadata;

public class BasicCategory extends RealmObject implements ContentEntry, Parcelable, VodMetadata {
    /**
     * Rebuilds instances through the Parcel constructor, so it depends on writeToParcel and that
     * constructor keeping the same field order.
     */
    public static final Creator<BasicCategory> CREATOR = new Creator<BasicCategory>() {
        @Override
        public BasicCategory createFromParcel(Parcel in) {
            return new BasicCategory(in);
        }

        @Override
        public BasicCategory[] newArray(int size) {
            return new BasicCategory[size];
        }
    };
    /**
     * Returns false when the category is named exactly "_default" or is flagged fake. A null name
     * still passes, because "_default".equals(null) is false.
     */
    public static boolean isRealCategory(BasicCategory basicCategory) {
        return isNotDefaultAndNotFake(basicCategory);
    }
    /**
     * The id is the catalog number turned into a string, and the image type is the cover code 550
     * as text. For idCatalog 42 this asks for id "42", type "550", 640x360 at ratio 169.
     */
    @Override
    public ImageUriBuilder getCoverUriBuilder() {
        return new ImageUriBuilder().setId(idCatalog + "").setImageType(getCoverType() + "").setWidth(640).setHeight(360).setRatio(169);
    }
    /**
     * Only POSTER selects the poster code 540. Every other image type, including null, falls
     * through to the cover code 550.
     */
    @Override
    public int getFavoriteImageType(ImageType type) {
        if(type == ImageType.POSTER)
            return getPosterType();
        return getCoverType();
    }
    /**
     * Same scheme as the cover builder, but it uses the poster code 540 at 200x300 with ratio 23.
     */
    @Override
    public ImageUriBuilder getPosterUriBuilder() {
        return new ImageUriBuilder().setId(idCatalog + "").setImageType(getPosterType() + "").setWidth(200).setHeight(300).setRatio(23);
    }
    /**
     * Primary key for Realm and the sole basis of equality. Two objects with the same idCatalog
     * count as the same category.
     */
    @PrimaryKey
    private long idCatalog;
    /**
     * Nested categories of the same type. In a series these act as seasons, so getAmountOfSeasons
     * counts them.
     */
    private RealmList<BasicCategory> categories = new RealmList<>();
    private int relativeAssetNumber;
    private String synopsis;
    private int absoluteAssetNumber;
    private RealmList<AssetItem> assets = new RealmList<>();
    private int idView;
    private String name;
    private int absoluteNotUniqueCount;
    private int order;
    private boolean adult;
    private boolean main;
    private boolean serie;
    private boolean season;
    private int moralityLevel;
    private boolean isFake;
    /**
     * Integer catalog ids copied from whichever source built the object.
     */
    private RealmList<Integer> catalog = new RealmList<>();
    private DirectMetadata directMetadata;
    /**
     * Sets serie only when the item carries content. Without content the object holds just the id,
     * with empty lists and null synopsis and metadata.
     */
    public BasicCategory(ContentItem contentItem){
        this.idCatalog = contentItem.getIdItem();
        this.serie = contentItem.getContent()!=null && contentItem.getContent().isSerie();
        if(contentItem.getContent()!=null) {
            catalog.addAll(contentItem.getContent().getCatalog());
            directMetadata = contentItem.getContent().getDirectMetadata();
            synopsis = contentItem.getContent().getSynopsis();
            directMetadata = contentItem.getContent().getDirectMetadata();
            synopsis = contentItem.getContent().getSynopsis();
        }
    }
    /**
     * Builds from plain values. The int idCatalog widens to the long field, and serie, season,
     * fake and moralityLevel keep their defaults.
     */
    public BasicCategory(int relativeAssetNumber, String synopsis, int absoluteAssetNumber, int idView, String name, int absoluteNotUniqueCount, int order, boolean adult, boolean main, int idCatalog) {
        this.relativeAssetNumber = relativeAssetNumber;
        this.synopsis = synopsis;
        this.absoluteAssetNumber = absoluteAssetNumber;
        this.idView = idView;
        this.name = name;
        this.absoluteNotUniqueCount = absoluteNotUniqueCount;
        this.order = order;
        this.adult = adult;
        this.main = main;
        this.idCatalog = idCatalog;
    }
    /**
     * Id-only instance. Because equality uses idCatalog alone, it can stand in for a stored
     * category in lookups.
     */
    public BasicCategory(long idCatalog) {
        this.idCatalog = idCatalog;
    }
    public BasicCategory() {
    }
    /**
     * Reads fields in exactly the order writeToParcel writes them. A reordering on either side
     * would shift every later value. Sub-categories, assets, catalog and isFake are not in the
     * parcel, so a copy built here starts with empty lists and isFake false.
     */
    public BasicCategory(Parcel in) {
        idCatalog = in.readLong();
        relativeAssetNumber = in.readInt();
        synopsis = in.readString();
        absoluteAssetNumber = in.readInt();
        idView = in.readInt();
        name = in.readString();
        absoluteNotUniqueCount = in.readInt();
        order = in.readInt();
        moralityLevel = in.readInt();
        directMetadata = (DirectMetadata) in.readValue(DirectMetadata.class.getClassLoader());
        adult = in.readByte() != 0;
        main = in.readByte() != 0;
        serie = in.readByte() != 0;
        season = in.readByte() != 0;
    }
    /**
     * Named-only instance with id -1. Every such instance equals every other one, whatever its
     * name.
     */
    public BasicCategory(String name) {
        this.name = name;
        this.idCatalog = -1;
    }
    /**
     * Map keys use a mix of camelCase and snake_case. Numbers are read as doubles and truncated,
     * so 12.0 becomes 12 and 3.9 becomes 3. A missing number becomes 0 and a missing string
     * becomes "".
     */
    public BasicCategory(Map<String, Object> map) {
        this.idCatalog= MapUtils.getDouble(map, "idCatalog", 0.0).intValue();
        this.relativeAssetNumber = MapUtils.getDouble(map, "relative_asset_number", 0.0).intValue();
        this.synopsis = MapUtils.getString(map, "synopsis", "");
        this.absoluteAssetNumber = MapUtils.getDouble(map, "absolute_asset_number", 0.0).intValue();
        this.idView = MapUtils.getDouble(map, "idView", 0.0).intValue();
        this.name = MapUtils.getString(map, "name", "");
        this.absoluteNotUniqueCount = MapUtils.getDouble(map, "absolute_not_unique_count", 0.0).intValue();
        this.order = MapUtils.getDouble(map, "order", 0.0).intValue();
        this.adult = MapUtils.getBoolean(map, "adult", false);
        this.main = MapUtils.getBoolean(map, "main", false);
        this.serie = MapUtils.getBoolean(map, "serie", false);
        this.season = MapUtils.getBoolean(map, "season", false);
        this.moralityLevel = MapUtils.getDouble(map, "moralityLevel", 0.0).intValue();
        // The fake flag comes from the "fictif" key, not "isFake".
        this.isFake = MapUtils.getBoolean(map, "fictif", false);
        this.directMetadata = DirectMetadata.parse(MapUtils.getMap(map, "directMetadata", null));
        // Each map under "categories" is built recursively with this same constructor, so a whole
        // tree is created in one call. A null or empty list leaves no sub-categories.
        List<Map<String, Object>> data = MapUtils.getList(map, "categories");
        if (data != null && !data.isEmpty()) {
            for (Map<String, Object> entry : data) {
                BasicCategory basicCategory = new BasicCategory(entry);
                getSubCategories().add(basicCategory);
            }
        }
        // Replaces the field-initialised list before filling it, so the catalog holds only this
        // map's values. A missing key adds nothing.
        this.catalog = new RealmList<>();
        getCatalog().addAll(MapUtils.getIntList(map,"catalog", new ArrayList<>()));
    }
    /**
     * Copies the hierarchy fields, including serie and the fake flag, but leaves season,
     * moralityLevel and directMetadata at their defaults.
     */
    public BasicCategory(CategoryFirst categoryFirst) {
        this.relativeAssetNumber = categoryFirst.getRelativeAssetNumber();
        this.synopsis = categoryFirst.getSynopsis();
        this.absoluteAssetNumber = categoryFirst.getAbsoluteAssetNumber();
        this.idView = categoryFirst.getIdView();
        this.name = categoryFirst.getName();
        this.absoluteNotUniqueCount = categoryFirst.getAbsoluteNotUniqueCount();
        this.main = categoryFirst.isMain();
        this.adult = categoryFirst.isAdult();
        this.order = categoryFirst.getOrder();
        this.idCatalog = categoryFirst.getIdCatalog();
        this.serie = categoryFirst.isSerie();
        this.isFake = categoryFirst.isFictif();
        getCatalog().addAll(categoryFirst.getCatalog());
    }
    /**
     * Copies fewer fields than the CategoryFirst constructor: adult, main, serie and fake stay
     * false.
     */
    public BasicCategory(CategoryMainItem categoryMainItem) {
        this.relativeAssetNumber = categoryMainItem.getRelativeAssetNumber();
        this.synopsis = categoryMainItem.getSynopsis();
        this.absoluteAssetNumber = categoryMainItem.getAbsoluteAssetNumber();
        this.idView = categoryMainItem.getIdView();
        this.name = categoryMainItem.getName();
        this.absoluteNotUniqueCount = categoryMainItem.getAbsoluteNotUniqueCount();
        this.order = categoryMainItem.getOrder();
        this.idCatalog = categoryMainItem.getIdCatalog();
        getCatalog().addAll(categoryMainItem.getCatalog());
    }
    public static int getCatCoverType() {
        return 550;
    }
    public static int getCatPosterType() {
        return 540;
    }
    /**
     * Uses the constant first, so a null name gives no exception.
     */
    private static boolean isNotDefaultAndNotFake(BasicCategory basicCategory){
        return !"_default".equals(basicCategory.getName()) && !basicCategory.isFake();
    }
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * Compares idCatalog only, and hashCode hashes the same field, so hash-based collections and
     * distinct() agree with this method.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BasicCategory)) return false;
        BasicCategory basicCategory = (BasicCategory) obj;
        return idCatalog == basicCategory.idCatalog;
    }
    /**
     * Null when no direct metadata was attached, which happens with the String, id-only and value
     * constructors.
     */
    public String getASERIECLL() {
        return directMetadata != null ? directMetadata.getaSERIECLL() : null;
    }
    public int getAbsoluteAssetNumber() {
        return absoluteAssetNumber;
    }
    public int getAbsoluteNotUniqueCount() {
        return absoluteNotUniqueCount;
    }
    /**
     * Null metadata and a null or empty list give the same result: an immutable empty list rather
     * than null.
     */
    @Override
    public List<String> getAdFlies() {
        if(directMetadata == null || ListUtils.isNullOrEmpty(directMetadata.getAdFlies()))
            return Collections.emptyList();
        return directMetadata.getAdFlies();
    }
    /**
     * Counts every direct sub-category, including any that getRealSubCategories would drop.
     */
    @Override
    public int getAmountOfSeasons() {
        return getSubCategories().size();
    }
    public RealmList<AssetItem> getAssets() {
        return assets;
    }
    @Override
    public long getCachePictureId() {
        return idCatalog;
    }
    public RealmList<Integer> getCatalog() {
        return catalog;
    }
    /**
     * Fixed at -1 for categories. The real catalog number is available through getIdCatalog and
     * getId.
     */
    @Override
    public long getCatalogId() {
        return -1;
    }
    @Override
    public List<Integer> getChannelIds() {
        if(directMetadata == null || ListUtils.isNullOrEmpty(directMetadata.getChannelIds()))
            return Collections.emptyList();
        return directMetadata.getChannelIds();
    }
    @Override
    public int getCoverType() {
        return getCatCoverType();
    }
    @Override
    public String getDescription() {
        return synopsis;
    }
    @Override
    public int getDuration() {
        return 0;
    }
    @Override
    public String getEpisode() {
        return "0";
    }
    @Override
    public List<String> getGenres() {
        return new ArrayList<>();
    }
    @Override
    public long getId() {
        return idCatalog;
    }
    public long getIdCatalog() {
        return idCatalog;
    }
    public int getIdView() {
        return idView;
    }
    @Override
    public Long getImageFavoriteId() {
        return idCatalog;
    }
    public String getKey() {
        return "category_" + idCatalog;
    }
    @Override
    public int getMoralityLevel() {
        return moralityLevel;
    }
    public String getName() {
        return name;
    }
    @Override
    public int getOrder() {
        return order;
    }
    @Override
    public List<String> getPath() {
        return null;
    }
    @Override
    public int getPosterType() {
        return getCatPosterType();
    }
    /**
     * Keeps the sub-categories that BasicCategoryFilter accepts, then drops repeats by idCatalog
     * (through equals), keeping the first of each. The result goes into a new list, so the stored
     * list is never changed.
     */
    public RealmList<BasicCategory> getRealSubCategories() {
        RealmList<BasicCategory> realmList = new RealmList<>();
        return (RealmList<BasicCategory>) getSubCategories().stream()
                .filter(new BasicCategoryFilter())
                .distinct()
                .collect(Collectors.toCollection(() -> realmList));
    }
    public int getRelativeAssetNumber() {
        return relativeAssetNumber;
    }
    @Override
    public String getReleaseDate() {
        return null;
    }
    @Override
    public int getSeason() {
        return 0;
    }
    @Override
    public long getSeasonId() {
        return getId();
    }
    @Override
    public Integer getSeekTime() {
        return 0;
    }
    @Override
    public long getSerieContainerId() {
        return -1;
    }
    @Override
    public long getSerieId() {
        return idCatalog;
    }
    public RealmList<BasicCategory> getSubCategories() {
        return categories;
    }
    @Override
    public String getSynopsis() {
        return synopsis;
    }
    @Override
    public String getTitle() {
        return name;
    }
    /**
     * A series maps to 1 and any other category to 2.
     */
    @Override
    public int getType() {
        return isSerie() ? 1 : 2;
    }
    /**
     * Gives "SVOD" only when this is a series and the shared configuration enables the feature.
     * Otherwise it gives an empty string. The configuration is looked up on every call.
     */
    @Override
    public String getVodType() {
        return (isSerie() && TucanoApplication.getSharedBus().getConfig().getFeatures().getShowVodModForSerie()) ? "SVOD" : "";
    }
    /**
     * Must stay based only on idCatalog to match equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(idCatalog);
    }
    public boolean isAdult() {
        return adult;
    }
    @Override
    public boolean isCatchup() {
        return false;
    }
    public boolean isFake() {
        return isFake;
    }
    public boolean isMain() {
        return main;
    }
    public boolean isSeason() {
        return season;
    }
    @Override
    public boolean isSerie() {
        return serie;
    }
    public void setAbsoluteAssetNumber(int absoluteAssetNumber) {
        this.absoluteAssetNumber = absoluteAssetNumber;
    }
    public void setAbsoluteNotUniqueCount(int absoluteNotUniqueCount) {
        this.absoluteNotUniqueCount = absoluteNotUniqueCount;
    }
    public void setAdult(boolean adult) {
        this.adult = adult;
    }
    public void setCatalog(RealmList<Integer> catalog) {
        this.catalog = catalog;
    }
    public void setIdView(int idView) {
        this.idView = idView;
    }
    public void setMain(boolean main) {
        this.main = main;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setOrder(int order) {
        this.order = order;
    }
    public void setRelativeAssetNumber(int relativeAssetNumber) {
        this.relativeAssetNumber = relativeAssetNumber;
    }
    public void setSubCategories(RealmList<BasicCategory> subCategories) {
        this.categories = subCategories;
    }
    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }
    /**
     * Returns the name, which can be null for objects built from a ContentItem or an id alone.
     */
    @Override
    public String toString() {
        return this.name;
    }
    /**
     * Writes fields in a fixed order that the Parcel constructor reads back. directMetadata goes
     * through writeValue, so a null is preserved. Each boolean is stored as one byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(idCatalog);
        parcel.writeInt(this.relativeAssetNumber);
        parcel.writeString(this.synopsis);
        parcel.writeInt(this.absoluteAssetNumber);
        parcel.writeInt(idView);
        parcel.writeString(name);
        parcel.writeInt(this.absoluteNotUniqueCount);
        parcel.writeInt(this.order);
        parcel.writeInt(this.moralityLevel);
        parcel.writeValue(this.directMetadata);
        parcel.writeByte((byte) (this.adult ? 1 : 0));
        parcel.writeByte((byte) (this.main ? 1 : 0));
        parcel.writeByte((byte) (this.serie ? 1 : 0));
        parcel.writeByte((byte) (this.season ? 1 : 0));
    }
}
