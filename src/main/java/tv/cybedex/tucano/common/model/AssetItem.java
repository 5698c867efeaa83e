/*
 * Holds one video-on-demand asset as a Realm record that can also travel through an Android Parcel
 * and be read through the ContentEntry and VodMetadata interfaces. It can be built from a raw map,
 * a home-content item, a REST Asset or a Parcel. Each constructor first resets the same defaults
 * and then copies whatever its source provides. Title, description, dates, genres and the catch-up
 * flag are read on demand from the nested DirectMetadata, with empty, zero or null fallbacks when
 * it is absent. Series, season and catalog ids are parsed from the slash-separated strings in the
 * path list, and image types and URIs are chosen from the series and catch-up flags.
 */
package tv.cybedex.tucano.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ListUtils;
import app.LocaleUtils;
import app.MapUtils;

import co.belnetra.platform.DownloadState;

import com.google.gson.annotations.SerializedName;

import metadata.VodMetadata;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.net.URI;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import content.ContentEntry;

import app.helpers.ImageType;

import logging.Logger;

import tv.cybedex.tucano.TucanoApplication;
import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.restservice.pojo.homecontent.Content;
import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.Asset;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.AssetTrailer;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;

import media.image.ImageUriBuilder;

public class AssetItem extends RealmObject
		implements Parcelable, ContentEntry, VodMetadata {

	/**
	 * Realm primary key, read from JSON as idAsset. It is the only field used by equals and
	 * hashCode, and it also serves as the image id.
	 */
	@PrimaryKey
	@SerializedName("idAsset")
	private long assetId;
	private boolean downloadable;
	/**
	 * Boxed so that a missing value can cross a Parcel as null; getSeekTime reports 0 in that
	 * case.
	 */
	private Integer seekTime;
	private RealmList<Integer> catalog;
	/**
	 * Kept as a decimal string of seconds; getValidityEndDate decodes it and multiplies by 1000.
	 */
	private String validityEndDate;
	private RealmList<Integer> packageIds;
	private String trailer;
	/**
	 * Each entry is slash-separated ids: for "12/345/678", the last segment (678) is read as
	 * season or catalog id, the one before (345) as series id, and the one before that (12) as
	 * container id.
	 */
	private RealmList<String> path;
	private int moralityLevel;
	private RealmList<String> negpath;
	private String idLanguage;
	@SerializedName("synopsis")
	private String synopsis;
	/**
	 * A value of "series", in any case, makes isSerie true and makes getSynopsis use the stored
	 * synopsis field.
	 */
	@SerializedName("type")
	private String assetType;
	private RealmList<Integer> category;
	private DirectMetadata directMetadata;

	private int order;
	private String typeDescription;
	/**
	 * Copied from the source's own series flag; isSerie does not read it and checks assetType and
	 * directMetadata instead.
	 */
	private boolean isParentAssetSerie;

	/**
	 * Holds the name of a DownloadState constant; an empty string means no state.
	 */
	private String downloadState;

	/**
	 * Realm requires a public no-argument constructor. The same defaults open every constructor so
	 * these fields start non-null whatever the source lacks.
	 */
	public AssetItem() {
		super();

		moralityLevel = 0;
		synopsis = "";
		order = 0;
		typeDescription = "";
		isParentAssetSerie = false;
		downloadState = "";
	}

	/**
	 * Uses the image id plus getCoverType, so catch-up items ask for a different image type than
	 * other items at the same 640x360 size.
	 */
	@Override
	public ImageUriBuilder getCoverUriBuilder() {
		return new ImageUriBuilder()
				.setImageId(getImageId())
				.setImageType(getCoverType() + "")
				.setWidth(640)
				.setHeight(360)
				.setAspectRatio(169);
	}

	/**
	 * A series that is not catch-up takes its image type from BasicCategory. Any other catch-up
	 * item always gets 511, whatever type was requested. The rest get the poster or cover type of
	 * this class.
	 */
	@Override
	public int getFavoriteImageType(ImageType type) {
		int imageType;
		if (isSerie() && !isCatchup()) {
			if(type == ImageType.POSTER){
				imageType = BasicCategory.getCatPosterType();
			}else {
				imageType = BasicCategory.getCatCoverType();
			}
		} else {
			if(directMetadata != null && directMetadata.isCatchUp()){
				imageType = 511;
			}else if(type == ImageType.POSTER){
				imageType = getPosterType();
			}else {
				imageType = getCoverType();
			}
		}
		return imageType;
	}

	@Override
	public ImageUriBuilder getPosterUriBuilder() {
		return new ImageUriBuilder()
				.setImageId(getImageId())
				.setImageType(getPosterType() + "")
				.setWidth(200)
				.setHeight(300)
				.setAspectRatio(23);
	}

	/**
	 * Reads the second-to-last segment of the first path: "12/345/678" gives 345. A non-series
	 * gives 0, and so does any failure, such as a null or empty path, a single segment, or a
	 * non-numeric id.
	 */
	@Override
	public long getSerieId() {
		if(!isSerie()) return 0;

		try {
			String[] ids = getPath().get(0).split("/");
			return Long.parseLong(ids[ids.length - 2]);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * A seasonId of -1 means no season was chosen, so the first path is used. Otherwise the first
	 * path whose leading segment matches the season is used, falling back to the first path when
	 * none matches.
	 */
	public long getSerieId(int seasonId) {
		if(seasonId == -1)
			return getSerieId();

		try {
			for (String path : getPath()) {
				String[] ids = path.split("/");
				// The absolute value is compared, so seasonId -12 and 12 both match "12/345/678"
				// and return 345.
				if (ids[0].equals(String.valueOf(Math.abs(seasonId)))) {
					return Long.parseLong(ids[ids.length - 2]);
				}
			}

			return getSerieId();
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them; adding or moving a field in one
	 * method must be mirrored in the other, or every later field is misread.
	 */
	public AssetItem(Parcel in) {
		super();

		moralityLevel = 0;
		synopsis = "";
		order = 0;
		typeDescription = "";
		isParentAssetSerie = false;
		downloadState = "";

		this.assetId = in.readLong();
		this.downloadable = in.readByte() != 0;
		// The presence byte written before seekTime: 0 restores null, anything else is followed by
		// the int.
		this.seekTime = in.readByte() == 0 ? null : in.readInt();
		// Each list is created before readList, which adds into the list it is given.
		this.catalog = new RealmList<Integer>();
		in.readList(this.catalog, Integer.class.getClassLoader());
		this.validityEndDate = in.readString();
		this.packageIds = new RealmList<Integer>();
		in.readList(this.packageIds, Integer.class.getClassLoader());
		this.trailer = in.readString();
		this.path = new RealmList<String>();
		in.readList(this.path, String.class.getClassLoader());
		this.moralityLevel = in.readInt();
		this.negpath = new RealmList<String>();
		in.readList(this.negpath, String.class.getClassLoader());
		this.idLanguage = in.readString();
		this.synopsis = in.readString();
		this.assetType = in.readString();
		this.category = new RealmList<Integer>();
		in.readList(this.category, Integer.class.getClassLoader());
		this.directMetadata = in.readParcelable(DirectMetadata.class.getClassLoader());

		this.order = in.readInt();
		this.typeDescription = in.readString();
		this.isParentAssetSerie = in.readByte() != 0;
		this.downloadState = in.readString();
	}

	/**
	 * Numbers come out of the map as doubles and are truncated by intValue, so 42.0 becomes 42.
	 * trailer is never set here and stays null, while order and downloadState keep their defaults.
	 */
	public AssetItem(Map<String, Object> map) {
		super();

		moralityLevel = 0;
		synopsis = "";
		order = 0;
		typeDescription = "";
		isParentAssetSerie = false;
		downloadState = "";

		this.downloadable = MapUtils.getBoolean(map, "downloadable", false);
		this.seekTime = MapUtils.getDouble(map, "seekTime", 0.0).intValue();
		this.catalog = new RealmList<Integer>();
		this.catalog.addAll(MapUtils.getIntList(map, "catalog", new ArrayList<Integer>()));
		// A missing key stores "0", so getValidityEndDate then returns 0.
		this.validityEndDate = Integer.toString(MapUtils.getDouble(map, "validityEndDate", 0.0).intValue());
		this.packageIds = new RealmList<Integer>();
		this.packageIds.addAll(MapUtils.getIntList(map, "packageIds", new ArrayList<Integer>()));
		this.path = new RealmList<String>();
		this.path.addAll(MapUtils.getStringList(map, "path", new ArrayList<String>()));
		this.moralityLevel = MapUtils.getDouble(map, "moralityLevel", 0.0).intValue();
		this.negpath = new RealmList<String>();
		this.negpath.addAll(MapUtils.getStringList(map, "negpath", new ArrayList<String>()));
		this.idLanguage = MapUtils.getString(map, "idLanguage", null);
		this.category = new RealmList<Integer>();
		this.category.addAll(MapUtils.getIntList(map, "category", new ArrayList<Integer>()));
		this.directMetadata = DirectMetadata.parse(MapUtils.getMap(map, "directMetadata", null));
		this.assetType = MapUtils.getString(map, "type", null);
		// Series take the top-level synopsis, defaulting to "". Other types use the metadata
		// description, or "" when there is no metadata.
		this.synopsis = "series".equalsIgnoreCase(this.assetType) ? MapUtils.getString(map, "synopsis", "") : (this.directMetadata != null ? this.directMetadata.getDescription() : "");

		// The id passes through int before widening to long.
		this.assetId = MapUtils.getDouble(map, "idAsset", 0.0).intValue();
		// Gets the same "type" value as assetType, but defaults to "" rather than null.
		this.typeDescription = MapUtils.getString(map, "type", "");
		this.isParentAssetSerie = MapUtils.getBoolean(map,  "serie", false);
	}

	public AssetItem(HomeContentItem vod) {
		super();

		moralityLevel = 0;
		synopsis = "";
		order = 0;
		typeDescription = "";
		isParentAssetSerie = false;
		downloadState = "";

		// Only the first content entry is used. If its Content is null, only the defaults above
		// remain and assetId stays 0.
		Content contentItem = vod.getContent().get(0).getContent();
		if (contentItem != null) {
			this.downloadable = contentItem.isDownloadable();
			this.seekTime = contentItem.getSeekTime();
			// Each list field is left null when the source list is null, rather than set to an
			// empty list.
			if (contentItem.getCatalog() != null) {
				this.catalog = new RealmList<Integer>();
				this.catalog.addAll(contentItem.getCatalog());
			}
			this.validityEndDate = contentItem.isValidityEndDate();
			if (contentItem.getPackageIds() != null) {
				this.packageIds = new RealmList<Integer>();
				this.packageIds.addAll(contentItem.getPackageIds());
			}
			this.trailer = contentItem.getTrailer();
			if (contentItem.getPath() != null) {
				this.path = new RealmList<String>();
				this.path.addAll(contentItem.getPath());
			}
			this.moralityLevel = contentItem.getMoralityLevel();
			if (contentItem.getNegpath() != null) {
				this.negpath = new RealmList<String>();
				this.negpath.addAll(contentItem.getNegpath());
			}
			this.idLanguage = contentItem.getIdLanguage();
			if (contentItem.getCategory() != null) {
				this.category = new RealmList<Integer>();
				this.category.addAll(contentItem.getCategory());
			}
			this.directMetadata = contentItem.getDirectMetadata();

			this.assetId = contentItem.getIdAsset();
			this.assetType = contentItem.getType();
			this.typeDescription = "";
			this.synopsis = contentItem.getSynopsis();
			this.isParentAssetSerie = contentItem.isSerie();
		}
	}

	public AssetItem(Asset asset) {
		super();

		moralityLevel = 0;
		synopsis = "";
		order = 0;
		typeDescription = "";
		isParentAssetSerie = false;
		downloadState = "";

		this.assetType = asset.getType();
		this.downloadable = asset.isDownloadable();
		this.seekTime = asset.getSeekTime();
		if (asset.getCatalog() != null) {
			this.catalog = new RealmList<Integer>();
			this.catalog.addAll(asset.getCatalog());
		}
		this.validityEndDate = asset.isValidityEndDate();
		if (asset.getPackageIds() != null) {
			this.packageIds = new RealmList<Integer>();
			this.packageIds.addAll(asset.getPackageIds());
		}
		if (asset.getPath() != null) {
			this.path = new RealmList<String>();
			this.path.addAll(asset.getPath());
		}
		this.moralityLevel = asset.getMoralityLevel();
		if (asset.getNegpath() != null) {
			this.negpath = new RealmList<String>();
			this.negpath.addAll(asset.getNegpath());
		}
		this.idLanguage = asset.getIdLanguage();
		if (asset.getCategory() != null) {
			this.category = new RealmList<Integer>();
			this.category.addAll(asset.getCategory());
		}

		// A series with usable metadata keeps it. Otherwise a series-flagged DirectMetadata is
		// built with the asset name as title, and path is replaced by one "idAsset/categoryId"
		// entry per category. For asset 345 with categories 678 and 679 this gives "345/678" and
		// "345/679", so getSerieId reads 345 and getCatalogId reads 678.
		if (asset.isSerie()) {
			if (asset.getDirectMetadata() != null && !asset.getDirectMetadata().isDirectMetadataEmpty()) {
				this.directMetadata = asset.getDirectMetadata();
			} else {
				// No usable metadata: build it and derive the paths from the categories
				this.directMetadata = new DirectMetadata();
				this.directMetadata.setSerie(true);
				this.directMetadata.setAssetTitle(asset.getName());
				this.path = new RealmList<String>();
				int size = asset.getCategories() != null
						? asset.getCategories().size()
						: 0;
				for (int i = 0; i < size; i++) {
					this.path.add(asset.getIdAsset() + "/" + asset.getCategories().get(i).getId());
				}
			}
			// Only series store the synopsis; getSynopsis reads the metadata description for
			// everything else.
			this.synopsis = asset.getSynopsis();
		} else {
			this.directMetadata = asset.getDirectMetadata();
		}

		this.assetId = asset.getIdAsset();
		this.typeDescription = asset.getType();
		this.isParentAssetSerie = asset.isSerie();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Two items are equal when their asset ids match, which agrees with hashCode.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof AssetItem)) return false;

		AssetItem assetItem = (AssetItem) o;

		return assetId == assetItem.assetId;

	}

	public String getASERIECLL() {
		return directMetadata != null ? directMetadata.getaSERIECLL() : null;
	}

	@Override
	public List<String> getAdFlies() {
		// Returns an empty list rather than null when there is no metadata or its list is null or
		// empty.
		return getDirectMetadata() != null && !ListUtils.isNullOrEmpty(getDirectMetadata().getAdFlies()) ?
				getDirectMetadata().getAdFlies() : Collections.<String>emptyList();
	}

	@Override
	public int getAmountOfSeasons() {
		return 0;
	}

	public long getAssetId() {
		return assetId;
	}

	public String getAssetType() {
		return assetType;
	}

	@Override
	public long getCachePictureId() {
		return getAssetId();
	}

	public List<Integer> getCatalog() {
		return catalog;
	}

	/**
	 * Returns the last segment of the first path: "12/345/678" gives 678. A non-series or any
	 * parse failure gives 0.
	 */
	@Override
	public long getCatalogId() {
		if(!isSerie()) return 0;
		try {
			String[] ids = getPath().get(0).split("/");
			return Long.parseLong(ids[ids.length - 1]);
		} catch (Exception e) {
			return 0;
		}
	}

	public List<Integer> getCategory() {
		return category;
	}

	@Override
	public List<Integer> getChannelIds() {
		return getDirectMetadata() != null && !ListUtils.isNullOrEmpty(getDirectMetadata().getChannelIds()) ?
				getDirectMetadata().getChannelIds() : Collections.<Integer>emptyList();
	}

	@Override
	public int getCoverType() {
		// Also drives getCoverUriBuilder and the non-series branch of getFavoriteImageType.
		return (directMetadata != null && directMetadata.isCatchUp())
			? 511 : 512;
	}

	@Override
	public String getDescription() {
		return directMetadata != null ? directMetadata.getDescription() : null;
	}

	public DirectMetadata getDirectMetadata() {
		return directMetadata;
	}

	public String getDirectMetadataImageId() {
		return directMetadata != null ? directMetadata.getImageID() : null;
	}

	/**
	 * Names are checked first so valueOf only receives a known constant. An empty or unrecognised
	 * stored name gives null.
	 */
	public DownloadState getDownloadState() {
		DownloadState[] objects = DownloadState.values();
		for (DownloadState state : objects) {
			if (state.name().equals(downloadState))
				return DownloadState.valueOf(downloadState);
		}
		return null;
	}

	@Override
	public int getDuration() {
		return directMetadata != null ? directMetadata.getDuration() : 0;
	}

	/**
	 * Parses the metadata end time as "yyyy-MM-dd HH:mm:ss" in UTC and returns epoch seconds. The
	 * locale comes from the configured default language. Any failure, such as missing metadata or
	 * an unparseable string, is logged and returns 0.
	 */
	public long getEndUTC() {
		try {
			String pattern = "yyyy-MM-dd HH:mm:ss";
			String tsendutc = directMetadata.gettSENDUTC();
			DateFormat sdf = new SimpleDateFormat(pattern, LocaleUtils.
					toLocale(
							TucanoApplication.getSharedBus()
									.getConfig()
									.getEnvironment()
									.getDefaultLanguage()
					)
			);
			// Without UTC, the device's default time zone would shift the result.
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			return sdf.parse(tsendutc).getTime() / 1000;

		} catch (Exception e) {
			Logger.log(e);
		}
		return 0;
	}

	@Override
	public String getEpisode() {
		return directMetadata != null ? directMetadata.getEpisode() : "0";
	}

	/**
	 * Collects the media id of each metadata trailer into a new list. The list is empty when there
	 * is no metadata or there are no trailers.
	 */
	public List<String> getExtraTrailer() {
		if (directMetadata != null) {
			RealmList<AssetTrailer> trailers = directMetadata.getTrailers();
			List<String> mediaIds = new ArrayList<String>(trailers != null ? trailers.size() : 0);
			if (trailers != null && !trailers.isEmpty()) {
				for (AssetTrailer trailer : trailers) {
					mediaIds.add(trailer.getIdMedia());
				}
			}
			return mediaIds;
		} else {
			return new ArrayList<String>();
		}
	}

	@Override
	public List<String> getGenres() {
		return directMetadata != null ? directMetadata.getGenres() : new ArrayList<String>();
	}

	@Override
	public long getId() {
		return assetId;
	}

	public String getIdLanguage() {
		return idLanguage;
	}

	/**
	 * A series that is not catch-up uses its series id from the first path for the favourite
	 * image. Everything else, including a series without a path, uses the asset id.
	 */
	@Override
	public Long getImageFavoriteId() {
		long imageFavoriteId;
		if (isSerie() && !isCatchup() && !ListUtils.isNullOrEmpty(getPath())) {
			String[] ids = getPath().get(0).split("/");
			// A single-segment path gives 0 instead of falling back to the asset id.
			if (ids != null && ids.length >= 2) {
				imageFavoriteId = Long.parseLong(ids[ids.length - 2]);
			} else {
				imageFavoriteId = 0;
			}

		} else {
			imageFavoriteId = getAssetId();
		}
		return imageFavoriteId;
	}

	public String getImageId() {
		return String.valueOf(getAssetId());
	}

	/**
	 * For asset 345 this yields "asset_345".
	 */
	public String getKey() {
		return "asset_" + assetId;
	}

	@Override
	public int getMoralityLevel() {
		return moralityLevel;
	}

	public List<String> getNegpath() {
		return negpath;
	}

	public long getNextEpisode() {
		return directMetadata != null ? directMetadata.getNextEpisode() : -1;
	}

	@Override
	public int getOrder() {
		return order;
	}

	public List<Integer> getPackageIds() {
		return packageIds;
	}

	@Override
	public List<String> getPath() {
		return path;
	}

	@Override
	public int getPosterType() {
		return 510;
	}

	public URI getPosterUri() {
		return getPosterUriBuilder().build();
	}

	@Override
	public String getReleaseDate() {
		return directMetadata != null ? directMetadata.gettSRELEDATE() : null;
	}

	@Override
	public int getSeason() {
		return directMetadata != null ? directMetadata.getSeason() : 0;
	}

	/**
	 * Returns the last segment of the first path as an integer: "12/345/678" gives 678. It returns
	 * -1 when there is no path or fewer than two segments.
	 */
	@Override
	public long getSeasonId() {
		if (path == null || path.isEmpty()) return -1;
		String[] ids = path.get(0).split("/");

		if (ids.length >= 2) {
			return Integer.decode(ids[ids.length - 1]).intValue();
		}

		return -1;
	}

	@Override
	public Integer getSeekTime() {
		return seekTime == null ? 0 : seekTime;
	}

	@Override
	public long getSerieContainerId() {
		if (path == null || path.isEmpty()) return -1;
		String[] ids = path.get(0).split("/");

		// Needs three segments: "12/345/678" gives 12, while "345/678" gives -1.
		if (ids.length >= 3) {
			return Integer.decode(ids[ids.length - 3]).intValue();
		}

		return -1;
	}

	public long getStartUTC() {
		try {
			String pattern = "yyyy-MM-dd HH:mm:ss";
			String tsstartutc = directMetadata.gettSSTARTUTC();
			DateFormat sdf = new SimpleDateFormat(pattern, LocaleUtils.
					toLocale(
							TucanoApplication.getSharedBus()
									.getConfig()
									.getEnvironment()
									.getDefaultLanguage()
					)
			);
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			return sdf.parse(tsstartutc).getTime() / 1000;
		} catch (Exception e) {
			Logger.log(e);
		}
		return 0;
	}

	@Override
	public String getSynopsis() {
		// Follows the same rule as the map constructor: the stored field for series, the metadata
		// description otherwise, and "" when neither applies.
		String synopsis = "";
		if ("series".equalsIgnoreCase(assetType)){
			synopsis = this.synopsis;
		} else if (directMetadata != null) {
			synopsis = directMetadata.getDescription();
		}
		return synopsis;
	}

	@Override
	public String getTitle() {
		return directMetadata != null ? directMetadata.getAssetTitle() : null;
	}

	public String getTrailer() {
		return trailer;
	}

	@Override
	public int getType() {
		return 0;
	}

	public String getTypeDescription() {
		return typeDescription;
	}

	public long getValidityEndDate() {
		// A stored "1700" returns 1700000.
		return Long.decode(validityEndDate) * 1000; // to convert into milliseconds
	}

	@Override
	public String getVodType() {
		return getDirectMetadata() != null && getDirectMetadata().getVodType() != null ? getDirectMetadata().getVodType() : "";
	}

	@Override
	public int hashCode() {
		// The id narrowed to int, so ids that are equal under equals always hash alike.
		return (int) assetId;
	}

	@Override
	public boolean isCatchup() {
		return directMetadata != null && directMetadata.isCatchUp();
	}

	public boolean isDownloadable() {
		return downloadable;
	}

	public boolean isParentAssetSerie() {
		return isParentAssetSerie;
	}

	@Override
	public boolean isSerie() {
		// True when either the type string or the metadata flag marks a series. An item from a
		// REST series Asset with rebuilt metadata passes both checks.
		return "series".equalsIgnoreCase(this.assetType) || (directMetadata != null && directMetadata.isSerie());
	}

	public String isValidityEndDate() {
		return validityEndDate;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;
	}

	public void setDownloadState(DownloadState downloadState) {
		// null is stored as "", which getDownloadState maps back to null.
		this.downloadState = downloadState == null ? "" : downloadState.name();
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setSeekTime(int seekTime) {
		this.seekTime = seekTime;
	}

	@Override
	public String toString() {
		// Falls back to Object's default text when there is no metadata to supply a title.
		return directMetadata != null ? directMetadata.getAssetTitle() : super.toString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The write order here defines the Parcel layout read by the Parcel constructor.
		dest.writeLong(this.assetId);
		dest.writeByte((byte) (this.downloadable ? 1 : 0));
		// A presence byte comes first so that a null seekTime can be restored as null.
		if (this.seekTime == null) {
			dest.writeByte((byte) 0);
		} else {
			dest.writeByte((byte) 1);
			dest.writeInt(this.seekTime);
		}
		dest.writeList(this.catalog);
		dest.writeString(this.validityEndDate);
		dest.writeList(this.packageIds);
		dest.writeString(this.trailer);
		dest.writeList(this.path);
		dest.writeInt(this.moralityLevel);
		dest.writeList(this.negpath);
		dest.writeString(this.idLanguage);
		dest.writeString(this.synopsis);
		dest.writeString(this.assetType);
		dest.writeList(this.category);
		// Read back with DirectMetadata's class loader in the Parcel constructor.
		dest.writeParcelable(this.directMetadata, flags);
		dest.writeInt(this.order);
		dest.writeString(this.typeDescription);
		dest.writeByte((byte) (this.isParentAssetSerie ? 1 : 0));
		dest.writeString(this.downloadState);
	}

	/**
	 * The Parcelable factory Android uses to rebuild items and arrays; it delegates to the Parcel
	 * constructor.
	 */
	public static final Creator<AssetItem> CREATOR = new Creator<AssetItem>() {
		public AssetItem createFromParcel(Parcel source) {
			return new AssetItem(source);
		}

		public AssetItem[] newArray(int size) {
			return new AssetItem[size];
		}
	};
}
