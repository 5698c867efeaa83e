/*
 * Realm-persisted card for one cell of the home screen, built from a REST home content item whose
 * first content entry supplies ids, image data and a link. The mapping constructor resolves the
 * design type, the image fields, a type code kept as text, then the payload that fits that type
 * (channel, asset, category, broadcast or URL), and last a primary key from line, column and item
 * id. Many getters decode the stored type text through HomeContentItemType and read only the
 * matching payload, returning -1, an empty string, 0 or null when the type does not fit.
 */
package tv.cybedex.tucano.common.model.homecontent;

import android.content.Context;
import android.text.TextUtils;

import app.ClassificationIcons;
import app.ListUtils;
import app.TextUtils2;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxyInterface;

import java.util.Objects;

import java.net.URI;
import java.util.regex.Pattern;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.config.Config;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.restservice.pojo.homecontent.Content;
import tv.cybedex.tucano.common.restservice.pojo.homecontent.ContentItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItemFactory;
import tv.clap.nc.R;

import media.image.ImageUriBuilder;

public class HomeContentItem extends RealmObject
        implements tv_cybedex_tucano_common_model_homecontent_HomeContentItemRealmProxyInterface {

    /**
     * Built as line_column_idItem by generatePrimaryKey; equals compares it together with idItem.
     */
    @PrimaryKey private String  primaryKey;
    /**
     * Row id passed in by the caller; read only as the prefix of the fallback image id in
     * getImageId.
     */
    private  int                baseId;
    private String              title;
    private long                idItem;
    private  String             url;
    private  int                designType;
    private String              type;
    private  AssetItem          assetItem;
    private  ChannelItem        channelItem;
    private EpgItem             epgItem;
    private BasicCategory       category;
    private String imageId;
    private String assetType;
    private  int                width;
    private  int                height;
    /**
     * Regex a configured internal link prefix must fully match: one or more ASCII letters followed
     * by ://. Both constructors set it.
     */
    private String              internalLinkNamePattern;

    /**
     * Relative links that updateType treats as internal, compared ignoring case.
     */
    private static final String signUpUrl = "/signup";
    private static final String signInUrl = "/sign-in";
    /**
     * Internal link prefix used when there is no config, the config gives null, or its prefix
     * fails the pattern.
     */
    private static final String defaultLinkName = "beemix://";

    /**
     * No-argument constructor, which Realm requires; it sets the same defaults as the mapping
     * constructor: idItem -1, designType -1, empty title and no payload.
     */
    public HomeContentItem() {
        // On a Realm proxy subclass the object context is injected first, so the realmSet$ calls
        // below reach the proxy's overrides with a context in place.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$idItem(-1);
        realmSet$assetItem(null);
        realmSet$channelItem(null);
        realmSet$category(null);
        realmSet$epgItem(null);
        realmSet$title("");
        realmSet$internalLinkNamePattern("^[a-zA-Z]+:\\/\\/");
        realmSet$designType(-1);
    }

    /**
     * Uses getImageId, so an item without its own image id still gets the baseId_|idItem|
     * fallback.
     */
    public ImageUriBuilder getUriBuilder() {
        return new ImageUriBuilder()
                .withImageId(getImageId())
                .withAssetType(getAssetType())
                .setRatio(23);
    }

    /**
     * Precondition: homeContentItem.getContent() holds at least one entry; only the first is read,
     * and get(0) throws on an empty list.
     */
    public HomeContentItem(final tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem homeContentItem, final int baseID) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        final ContentItem contentItem = homeContentItem.getContent().get(0);

        realmSet$idItem(-1);
        realmSet$assetItem(null);
        realmSet$channelItem(null);
        realmSet$category(null);
        realmSet$epgItem(null);
        realmSet$title("");
        realmSet$internalLinkNamePattern("^[a-zA-Z]+:\\/\\/");
        realmSet$designType(-1);

        initDesignType(homeContentItem);
        realmSet$imageId(contentItem.getImageId());
        // An item with its own image id gets asset type "image"; otherwise the content's image
        // type is used, and if that is empty the id type is used as text, e.g. id type 4 gives
        // "4".
        realmSet$assetType(TextUtils.isEmpty(realmGet$imageId()) ? contentItem.getImageType() : "image");

        if (TextUtils.isEmpty(realmGet$assetType())) {
            realmSet$assetType(contentItem.getIdType() + "");
        }

        final Pattern internalPattern = Pattern.compile(realmGet$internalLinkNamePattern());

        String intern = HomeContentItem.defaultLinkName;

        final Config config = TucanoApplication.getSharedBus().getConfig();

        if (config != null) {
            final String responseIntern = Objects.toString(TucanoApplication.getSharedBus().getConfig().getEnvironment().getInternalLinkName(), HomeContentItem.defaultLinkName);

            if (responseIntern.equals(HomeContentItem.defaultLinkName) || internalPattern.matcher(responseIntern).matches()) {
                intern = responseIntern;
            }
        }

        // Order matters: initWith switches on the type text that updateType stores, and
        // generatePrimaryKey must run last because it reads the idItem set just before it.
        updateType(contentItem, intern);
        initWith(homeContentItem);
        realmSet$width(homeContentItem.getWidth());
        realmSet$height(homeContentItem.getHeight());
        realmSet$idItem(contentItem.getIdItem());
        realmSet$baseId(baseID);

        generatePrimaryKey(homeContentItem);
    }

    private void initDesignType(final tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem homeContentItem) {
        final ContentItem contentItem = homeContentItem.getContent().get(0);

        realmSet$designType(DesignType.Companion.convertFrom(contentItem.getDesignMode()));

        if (realmGet$designType() != -1) {
            return;
        }

        realmSet$designType(homeContentItem.getLine() == 1 ? 1 : 3);
    }

    /**
     * Fills the payload that matches the stored type: a channel for LIVE, the content URL for both
     * URL types, title and category for VOD_CATEGORY plus the broadcast, the broadcast for
     * EPG_BROADCAST, an asset for VOD; any other type only sets url to empty. Null nested content
     * gives empty url and title.
     */
    private void initWith(final tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem item) {
        final Content content = item.getContent().get(0).getContent();

        final int homeContentType = getHomeContentItemType();

        switch (homeContentType) {
            case HomeContentItemType.LIVE:
                realmSet$channelItem(new ChannelItem(item));
                break;
            case HomeContentItemType.EXTERNAL_URL:
            case HomeContentItemType.INTERNAL_URL:
                realmSet$url((content != null)
                        ? content.getURL() : "");
                break;
            case HomeContentItemType.VOD_CATEGORY:
                realmSet$title((content != null)
                        ? content.getName() : "");
                realmSet$category(new BasicCategory(item.getContent().get(0)));
                // falls through: a category also extracts its broadcast
            case HomeContentItemType.EPG_BROADCAST:
                realmSet$epgItem(EpgItemFactory.extract(content));
                break;
            case HomeContentItemType.VOD:
                realmSet$assetItem(new AssetItem(item));
                break;
            default:
                realmSet$url("");
                break;
        }
    }

    /**
     * An external URL gives 10, a URL containing the internal prefix or equal to /signup or
     * /sign-in ignoring case gives 11, anything else keeps the content's id type as text. E.g.
     * "/Sign-In" gives "11". Without nested content the URL is empty, and an empty URL never
     * contains the prefix, which is never empty.
     */
    private void updateType(final ContentItem contentItem, final String internalLink) {
        final Content content = contentItem.getContent();

        final String url = (content != null) ? content.getURL() : "";
        String type = ClassificationIcons.isExternalUrl(url)
                ? String.valueOf(HomeContentItemType.EXTERNAL_URL)
                : (url.contains(internalLink) || url.equalsIgnoreCase(HomeContentItem.signUpUrl) || url.equalsIgnoreCase(HomeContentItem.signInUrl))
                ? String.valueOf(HomeContentItemType.INTERNAL_URL)
                : contentItem.getIdType()+"";

        realmSet$type(type);
    }

    /**
     * Two items are equal when idItem and primaryKey both match; payload, title, type and design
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

        final HomeContentItem homeContentItem = (HomeContentItem) object;

        if ( (realmGet$idItem() != homeContentItem.realmGet$idItem())
                || !Objects.equals(realmGet$primaryKey(), homeContentItem.realmGet$primaryKey())) {
            return false;
        }

        return true;
    }

    public void generatePrimaryKey(final tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem item) {
        realmSet$primaryKey(item.getLine() + "_" + item.getColumn() + "_" + realmGet$idItem());
    }

    public AssetItem getAssetItem() {
        return realmGet$assetItem();
    }

    public String getAssetType() {
        return realmGet$assetType();
    }

     public BasicCategory getCategory() {
        return realmGet$category();
    }

    /**
     * -1 for every type but LIVE; for LIVE it reads the channel that initWith created.
     */
    public long getChannelID() {
        final int homeContentType = getHomeContentItemType();

        return (homeContentType == HomeContentItemType.LIVE) ? realmGet$channelItem().getIdChannel() : -1;
    }

    /**
     * Dispatches on the type passed in, but both helpers also check this item's own type, so
     * passing EPG_BROADCAST for a VOD item still gives -1.
     */
    public long getChannelIDByType(final int type) {
        final long channelID = -1;
        return (type == HomeContentItemType.EPG_BROADCAST) ? getEpgChannelID() :
                (type == HomeContentItemType.VOD)          ? getVodChannelID() : channelID;
    }

    /**
     * For EPG_BROADCAST it gives the broadcast's channel id, or empty without a broadcast; for any
     * other type it gives the asset's first channel id, else "fly_" plus its first ad fly, else
     * empty. E.g. no channel ids and ad flies [42] give "fly_42".
     */
    public String getChannelIdByType(final int type) {
        return (type == HomeContentItemType.EPG_BROADCAST) ? String.valueOf((realmGet$epgItem() != null ? realmGet$epgItem().getIdChannel() : ""))
                : realmGet$assetItem() != null ?
                        realmGet$assetItem().getDirectMetadata() != null ?
                        !ListUtils.isNullOrEmpty(realmGet$assetItem().getDirectMetadata().getChannelIds()) ?
                                String.valueOf(realmGet$assetItem().getDirectMetadata().getChannelIds().get(0))
                                : !ListUtils.isNullOrEmpty(realmGet$assetItem().getDirectMetadata().getAdFlies()) ?
                                    ("fly_" + realmGet$assetItem().getDirectMetadata().getAdFlies().get(0))
                                : ""
                        : ""
                : "";
    }

    /**
     * Follows the same branches as getChannelIdByType, returning the fixed "100" where that method
     * returns a channel id, "global" where it returns a fly_ id, and empty otherwise.
     */
    public String getChannelImageType(final int type) {
        return (type == HomeContentItemType.EPG_BROADCAST) ? String.valueOf(100)
                : realmGet$assetItem() != null ?
                realmGet$assetItem().getDirectMetadata() != null ?
                        !ListUtils.isNullOrEmpty(realmGet$assetItem().getDirectMetadata().getChannelIds()) ?
                                String.valueOf(100)
                                : !ListUtils.isNullOrEmpty(realmGet$assetItem().getDirectMetadata().getAdFlies()) ?
                                "global"
                                : ""
                        : ""
                : "";
    }

     public ChannelItem getChannelItem() {
        return realmGet$channelItem();
    }

    /**
     * Logo size is the dp_56 dimension, which getDimension returns in pixels, truncated to int;
     * non-LIVE items return null.
     */
    public URI getChannelPicture(final Context context) {
        final int dimen = (int) context.getResources().getDimension(R.dimen.dp_56);
        return (getHomeContentItemType() == HomeContentItemType.LIVE)
                ? realmGet$channelItem().getLogoUriBuilder(dimen, false).build()
                : null;
    }

    public int getDesignType() {
        return realmGet$designType();
    }

    /**
     * -1 for any type but VOD; a VOD item reads the duration from its asset metadata.
     */
    public int getDuration() {
        final int homeContentType = getHomeContentItemType();
        return (homeContentType == HomeContentItemType.VOD) ? realmGet$assetItem().getDirectMetadata().getDuration() : -1;
    }

    /**
     * -1 unless the item is an EPG_BROADCAST and has a broadcast.
     */
    public long getEpgChannelID() {
        final int homeContentType = getHomeContentItemType();
        return (homeContentType == HomeContentItemType.EPG_BROADCAST && realmGet$epgItem() != null) ? realmGet$epgItem().getIdChannel() : -1;
    }

     public EpgItem getEpgItem() {
        return realmGet$epgItem();
    }

    public int getHeight() {
        return realmGet$height();
    }

    @HomeContentItemType.HomeContentItemTypeValue
    public int getHomeContentItemType() {
        return HomeContentItemType.getHomeContentItemType(realmGet$type());
    }

    public long getIdItem() {
        return realmGet$idItem();
    }

    /**
     * Without a stored image id this gives baseId, an underscore and the absolute item id; e.g.
     * baseId 7 with idItem -1 gives "7_1".
     */
    public String getImageId() {
        return TextUtils2.EmptyChecker.isEmpty(realmGet$imageId()) ? (realmGet$baseId() + "_" + Math.abs(this.getIdItem())) : realmGet$imageId();
    }

    /**
     * LIVE items read the channel's level and every other type reads the asset's; a missing
     * channel or asset gives 0.
     */
    public int getMoralityLevel() {
        final int homeContentType = getHomeContentItemType();

        return (homeContentType == HomeContentItemType.LIVE) ? ((realmGet$channelItem() != null) ? realmGet$channelItem().getMoralityLevel() : 0 )
                : ((realmGet$assetItem() != null) ? realmGet$assetItem().getMoralityLevel() : 0);
    }

    /**
     * Takes the name from the payload of LIVE, VOD, EPG_BROADCAST or VOD_CATEGORY items; URL and
     * other types give an empty string, as does a VOD item without metadata or title.
     */
    public String getName() {
        String name = "";
        final int homeContentType = getHomeContentItemType();
        switch (homeContentType) {
            case HomeContentItemType.LIVE:
                name = realmGet$channelItem().getName();
                break;
            case HomeContentItemType.VOD:
                final String assetTitle = ((realmGet$assetItem() != null) && (realmGet$assetItem().getDirectMetadata() != null)) ? realmGet$assetItem().getDirectMetadata().getAssetTitle() : "";
                name = (assetTitle != null) ? assetTitle : "";
                break;
            case HomeContentItemType.EPG_BROADCAST:
                name = realmGet$epgItem().getTitle();
                break;
            case HomeContentItemType.VOD_CATEGORY:
                name = realmGet$title();
                break;
        }

        return name;
    }

    public String getPrimaryKey() {
        return realmGet$primaryKey();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getURL() {
        return realmGet$url();
    }

    /**
     * First channel id from the asset metadata of a VOD item; -1 when the type differs, the asset
     * or metadata is missing, or the channel list is empty.
     */
    public long getVodChannelID() {
        final int homeContentType = getHomeContentItemType();
        return (homeContentType == HomeContentItemType.VOD && realmGet$assetItem() != null && realmGet$assetItem().getDirectMetadata() != null)
                ? (ListUtils.isNullOrEmpty(realmGet$assetItem().getDirectMetadata().getChannelIds())) ? -1 : realmGet$assetItem().getDirectMetadata().getChannelIds().get(0) : -1;
    }

    public int getWidth() {
        return realmGet$width();
    }

    /**
     * These realmGet$/realmSet$ pairs implement the generated proxy interface and touch the fields
     * directly; the rest of the class goes through them rather than the fields.
     */
    @Override
    public AssetItem realmGet$assetItem() {
        return assetItem;
    }

    @Override
    public String realmGet$assetType() {
        return assetType;
    }

    @Override
    public int realmGet$baseId() {
        return baseId;
    }

    @Override
    public BasicCategory realmGet$category() {
        return category;
    }

    @Override
    public ChannelItem realmGet$channelItem() {
        return channelItem;
    }

    @Override
    public int realmGet$designType() {
        return designType;
    }

    @Override
    public EpgItem realmGet$epgItem() {
        return epgItem;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public long realmGet$idItem() {
        return idItem;
    }

    @Override
    public String realmGet$imageId() {
        return imageId;
    }

    @Override
    public String realmGet$internalLinkNamePattern() {
        return internalLinkNamePattern;
    }

    @Override
    public String realmGet$primaryKey() {
        return primaryKey;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$assetItem(AssetItem assetItem) {
        this.assetItem = assetItem;
    }

    @Override
    public void realmSet$assetType(String assetType) {
        this.assetType = assetType;
    }

    @Override
    public void realmSet$baseId(int baseId) {
        this.baseId = baseId;
    }

    @Override
    public void realmSet$category(BasicCategory category) {
        this.category = category;
    }

    @Override
    public void realmSet$channelItem(ChannelItem channelItem) {
        this.channelItem = channelItem;
    }

    @Override
    public void realmSet$designType(int designType) {
        this.designType = designType;
    }

    @Override
    public void realmSet$epgItem(EpgItem epgItem) {
        this.epgItem = epgItem;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$idItem(long idItem) {
        this.idItem = idItem;
    }

    @Override
    public void realmSet$imageId(String imageId) {
        this.imageId = imageId;
    }

    @Override
    public void realmSet$internalLinkNamePattern(String internalLinkNamePattern) {
        this.internalLinkNamePattern = internalLinkNamePattern;
    }

    @Override
    public void realmSet$primaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    /**
     * Widens the int to long; primaryKey is not rebuilt, so equals still compares the key made
     * from the earlier id.
     */
    public void setIdItem(int idItem) {
        realmSet$idItem(idItem);
    }
}
