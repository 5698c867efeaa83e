/*
 * Holds one VOD asset decoded by Gson from JSON. Two values are derived rather than read back as
 * stored. getIdAsset returns the catalog id instead of the asset id when the serie flag is set.
 * isSerie is true when that flag is set or when the type string reads SERIES in any case. The two
 * can disagree, because getIdAsset looks only at the flag.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.base;

import java.util.List;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;

import com.google.gson.annotations.SerializedName;

public class Asset {

	/**
	 * Starts at -1, so it stays -1 when the JSON omits it; getIdAsset returns it in place of
	 * idAsset for series.
	 */
	@SerializedName(value = "idCatalog")
	private long idCatalog = -1;

	@SerializedName(value = "idAsset")
	private long idAsset;

	/**
	 * Only this flag, not type, decides which id getIdAsset returns.
	 */
	@SerializedName(value = "serie")
	private boolean serie = false;

	/**
	 * Has no SerializedName annotation and starts at -1 until setChannelID is called.
	 */
	private long channelID = -1;

	@SerializedName(value = "idLanguage")
	private String idLanguage;

	@SerializedName(value = "name")
	private String name;

	@SerializedName(value = "synopsis")
	private String synopsis;

	@SerializedName(value = "directMetadata")
	private DirectMetadata directMetadata;

	@SerializedName(value = "type")
	private String type;

	@SerializedName(value = "downloadable")
	private boolean downloadable;

	@SerializedName(value = "moralityLevel")
	private int moralityLevel;

	@SerializedName(value = "catalog")
	private List<Integer> catalog;

	@SerializedName(value = "packageIds")
	private List<Integer> packageIds;

	@SerializedName(value = "category")
	private List<Integer> category;

	@SerializedName(value = "categories")
	private List<BasicCategory> categories;

	@SerializedName(value = "path")
	private List<String> path;

	@SerializedName(value = "negpath")
	private List<String> negpath;

	/**
	 * Uses the Integer wrapper, so null means the JSON had no seek time.
	 */
	@SerializedName(value = "seekTime")
	private Integer seekTime;

	@SerializedName(value = "validityEndDate")
	private String validityEndDate;

	public List<Integer> getCatalog() {
		return catalog;
	}

	public List<BasicCategory> getCategories() {
		return categories;
	}

	public List<Integer> getCategory() {
		return category;
	}

	public long getChannelID() {
		return channelID;
	}

	public DirectMetadata getDirectMetadata() {
		return directMetadata;
	}

	/**
	 * For example, serie=true, idCatalog=12 and idAsset=40 returns 12, while serie=false returns
	 * 40. If type is SERIES but serie is false, idAsset is returned even though isSerie is true.
	 */
	public long getIdAsset() {
		return serie ? idCatalog : idAsset;
	}

	public String getIdLanguage() {
		return idLanguage;
	}

	public int getMoralityLevel() {
		return moralityLevel;
	}

	public String getName() {
		return name;
	}

	public List<String> getNegpath() {
		return negpath;
	}

	public List<Integer> getPackageIds() {
		return packageIds;
	}

	public List<String> getPath() {
		return path;
	}

	public Integer getSeekTime() {
		return seekTime;
	}

	public String getSynopsis() {
		return synopsis;
	}

	public String getType() {
		return type;
	}

	public boolean isDownloadable() {
		return downloadable;
	}

	/**
	 * Calling equalsIgnoreCase on the literal tolerates a null type, which gives false.
	 */
	public boolean isSerie() {
		return serie || "SERIES".equalsIgnoreCase(type);
	}

	/**
	 * Returns the raw end-date string as received, or null if the JSON had none.
	 */
	public String isValidityEndDate() {
		return validityEndDate;
	}

	public void setCatalog(List<Integer> catalog) {
		this.catalog = catalog;
	}

	public void setCategory(List<Integer> category) {
		this.category = category;
	}

	public void setChannelID(long channelID) {
		this.channelID = channelID;
	}

	public void setDirectMetadata(DirectMetadata directMetadata) {
		this.directMetadata = directMetadata;
	}

	public void setDownloadable(boolean downloadable) {
		this.downloadable = downloadable;
	}

	/**
	 * Sets only idAsset; for a series asset, getIdAsset still returns idCatalog.
	 */
	public void setIdAsset(long idAsset) {
		this.idAsset = idAsset;
	}

	public void setIdLanguage(String idLanguage) {
		this.idLanguage = idLanguage;
	}

	public void setMoralityLevel(int moralityLevel) {
		this.moralityLevel = moralityLevel;
	}

	public void setNegpath(List<String> negpath) {
		this.negpath = negpath;
	}

	public void setPackageIds(List<Integer> packageIds) {
		this.packageIds = packageIds;
	}

	public void setPath(List<String> path) {
		this.path = path;
	}

	public void setSeekTime(Integer seekTime) {
		this.seekTime = seekTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setValidityEndDate(String validityEndDate) {
		this.validityEndDate = validityEndDate;
	}

	@Override
	public String toString() {
		// Prints the raw idAsset even for series, followed by the title from directMetadata, which
		// must be non-null at this point.
		return idAsset + " - " + directMetadata.getAssetTitle();
	}
}
