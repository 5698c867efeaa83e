/*
 * Gson model of one home-content entry, with fields for on-demand assets and for EPG broadcasts
 * mapped side by side from their JSON keys. Some values arrive in two forms: the channel id as
 * "idChannel" or "id_channel", and direct metadata as a DirectMetadata object or as an EPG string
 * that getEpgDirectMetadata parses on demand. Primitive fields default to 0 or false when their
 * key is absent, while seekTime, lists and strings stay null; getURL is the only getter that
 * replaces a null.
 */
package tv.cybedex.tucano.common.restservice.pojo.homecontent;

import java.util.List;

import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.google.gson.annotations.SerializedName;

public class Content {

    @SerializedName("id_advertising")
    private int idAdvertising;

    @SerializedName("url")
    private String url;

    @SerializedName("allowRecording")
    private boolean allowRecording;

    @SerializedName("description")
    private String description;

    @SerializedName("endutc")
    private long epgEndUtc;

    @SerializedName("downloadable")
    private boolean downloadable;

    /**
     * Boxed Integer, so a missing seek time stays null instead of turning into 0 like the
     * primitive fields.
     */
    @SerializedName("seekTime")
    private Integer seekTime;

    /**
     * Filled only from "idChannel"; the EPG key "id_channel" goes to epgIdChannel, and each getter
     * reads only its own field.
     */
    @SerializedName("idChannel")
    private int idChannel;

    /**
     * Integer ids from a JSON array, null when the key is absent, like category and packageIds.
     */
    @SerializedName("catalog")
    private List<Integer> catalog;

    @SerializedName("idAsset")
    private int idAsset;

    @SerializedName("duration")
    private long epgDuration;

    @SerializedName("title")
    private String epgTitle;

    /**
     * Kept as the raw JSON string with no date parsing; its getter returns this string unchanged.
     */
    @SerializedName("validityEndDate")
    private String validityEndDate;

    @SerializedName("packageIds")
    private List<Integer> packageIds;

    @SerializedName("trailer")
    private String trailer;

    @SerializedName("path")
    private List<String> path;

    @SerializedName("id_channel")
    private int epgIdChannel;

    @SerializedName("id_epg")
    private long idEpg;

    @SerializedName("moralityLevel")
    private int moralityLevel;

    @SerializedName("negpath")
    private List<String> negpath;

    @SerializedName("isFta")
    private boolean isFta;

    /**
     * The start, end and duration values are longs copied as they arrive, with no unit conversion
     * in this class.
     */
    @SerializedName("startutc")
    private long epgStartUtc;

    @SerializedName("name")
    private String name;

    @SerializedName("allowTimeshift")
    private boolean allowTimeshift;

    /**
     * Gson builds a DirectMetadata object from this key, unlike "direct_metadata" below, which
     * stays a plain string.
     */
    @SerializedName("directMetadata")
    private DirectMetadata directMetadata;

    //This is part of the EPG response
    @SerializedName("direct_metadata")
    private String epgDirectMetadata;

    @SerializedName("idLanguage")
    private String idLanguage;

    //This is part of the EPG response
    @SerializedName("genre")
    private String epgGenre;

    @SerializedName("synopsis")
    private String synopsis;

    /**
     * A free string; ContentItem's type checks use its own idType, not this field.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("category")
    private List<Integer> category;

    /**
     * The initializer matches the primitive default, so serie is false unless the JSON sets it
     * true, and with no setter only Gson writes it.
     */
    @SerializedName("serie")
    private boolean serie = false;

    /**
     * Parses the EPG direct metadata string, whose structure differs from DirectMetadata.
     */
    public JsonObject getEpgDirectMetadata() {
       // Each call parses the stored string again and returns a new JsonObject, so edits to the
       // result are not kept and repeated calls repeat the parse; Gson throws if the text is
       // malformed or is not a JSON object.
       return new JsonParser().parse(epgDirectMetadata).getAsJsonObject();
    }

    public List<Integer> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<Integer> catalog) {
        this.catalog = catalog;
    }

    public List<Integer> getCategory() {
        return category;
    }

    public void setCategory(List<Integer> category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public DirectMetadata getDirectMetadata() {
        return directMetadata;
    }

    public void setDirectMetadata(DirectMetadata directMetadata) {
        this.directMetadata = directMetadata;
    }

    public long getEpgDuration() {
        return epgDuration;
    }

    public void setEpgDuration(long epgDuration) {
        this.epgDuration = epgDuration;
    }

    public long getEpgEndUtc() {
        return epgEndUtc;
    }

    public void setEpgEndUtc(long epgEndUtc) {
        this.epgEndUtc = epgEndUtc;
    }

    public String getEpgGenre() {
        return epgGenre;
    }

    public void setEpgGenre(String epgGenre) {
        this.epgGenre = epgGenre;
    }

    public int getEpgIdChannel() {
        return epgIdChannel;
    }

    public void setEpgIdChannel(int epgIdChannel) {
        this.epgIdChannel = epgIdChannel;
    }

    public long getEpgStartUtc() {
        return epgStartUtc;
    }

    public void setEpgStartUtc(long epgStartUtc) {
        this.epgStartUtc = epgStartUtc;
    }

    public String getEpgTitle() {
        return epgTitle;
    }

    public void setEpgTitle(String epgTitle) {
        this.epgTitle = epgTitle;
    }

    public int getIdAdvertising() {
        return idAdvertising;
    }

    public void setIdAdvertising(int idAdvertising) {
        this.idAdvertising = idAdvertising;
    }

    public int getIdAsset() {
        return idAsset;
    }

    public void setIdAsset(int idAsset) {
        this.idAsset = idAsset;
    }

    public int getIdChannel() {
        return idChannel;
    }

    public void setIdChannel(int idChannel) {
        this.idChannel = idChannel;
    }

    public long getIdEpg() {
        return idEpg;
    }

    public void setIdEpg(long idEpg) {
        this.idEpg = idEpg;
    }

    public String getIdLanguage() {
        return idLanguage;
    }

    public void setIdLanguage(String idLanguage) {
        this.idLanguage = idLanguage;
    }

    public int getMoralityLevel() {
        return moralityLevel;
    }

    public void setMoralityLevel(int moralityLevel) {
        this.moralityLevel = moralityLevel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getNegpath() {
        return negpath;
    }

    public void setNegpath(List<String> negpath) {
        this.negpath = negpath;
    }

    public List<Integer> getPackageIds() {
        return packageIds;
    }

    public void setPackageIds(List<Integer> packageIds) {
        this.packageIds = packageIds;
    }

    public List<String> getPath() {
        return path;
    }

    public void setPath(List<String> path) {
        this.path = path;
    }

    /**
     * May return null, and unboxing that null into an int throws NullPointerException.
     */
    public Integer getSeekTime() {
        return seekTime;
    }

    public void setSeekTime(Integer seekTime) {
        this.seekTime = seekTime;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getURL() {
        // A null URL reads as an empty string, so callers can test or join it without a null
        // check.
        return url == null ? "" : url;
    }

    public void setURL(String url) {
        this.url = url;
    }

    /**
     * Returns the stored string despite the is prefix, or null when the key was absent.
     */
    public String isValidityEndDate() {
        return validityEndDate;
    }

    public void setValidityEndDate(String validityEndDate) {
        this.validityEndDate = validityEndDate;
    }

    public boolean isAllowRecording() {
        return allowRecording;
    }

    public void setAllowRecording(boolean allowRecording) {
        this.allowRecording = allowRecording;
    }

    public boolean isAllowTimeshift() {
        return allowTimeshift;
    }

    public void setAllowTimeshift(boolean allowTimeshift) {
        this.allowTimeshift = allowTimeshift;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public boolean isIsFta() {
        return isFta;
    }

    public void setIsFta(boolean isFta) {
        this.isFta = isFta;
    }

    public boolean isSerie() {
        return serie;
    }

    @Override
    public String toString() {
        // Leaves out the EPG-only fields and serie, and prints unset references as null.
        return
                "Content{" +
                        "id_advertising = '" + idAdvertising + '\'' +
                        "url = '" + url + '\'' +
                        ",description = '" + description + '\'' +
                        "downloadable = '" + downloadable + '\'' +
                        ",seekTime = '" + seekTime + '\'' +
                        ",catalog = '" + catalog + '\'' +
                        ",idAsset = '" + idAsset + '\'' +
                        ",validityEndDate = '" + validityEndDate + '\'' +
                        ",packageIds = '" + packageIds + '\'' +
                        ",trailer = '" + trailer + '\'' +
                        ",path = '" + path + '\'' +
                        ",moralityLevel = '" + moralityLevel + '\'' +
                        ",negpath = '" + negpath + '\'' +
                        ",idLanguage = '" + idLanguage + '\'' +
                        ",category = '" + category + '\'' +
                        ",directMetadata = '" + directMetadata + '\'' +
                        "allowRecording = '" + allowRecording + '\'' +
                        ",idChannel = '" + idChannel + '\'' +
                        ",isFta = '" + isFta + '\'' +
                        ",name = '" + name + '\'' +
                        ",allowTimeshift = '" + allowTimeshift + '\'' +
                        ",synopsis = '" + synopsis + '\'' +
                        ",type = '" + type + '\'' +
                        "}";
    }
}
