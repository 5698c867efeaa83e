/*
 * DirectMetadata holds the descriptive metadata of a VOD asset: titles, synopsis, people, genres,
 * languages, trailers, series position, catch-up id, channels and timing strings. An instance is
 * filled in one of three ways: by Gson through the serialized names, by parse() from an untyped
 * key/value map, or from a Parcel through CREATOR. parse() starts from the no-arg constructor's
 * defaults and reads each key through MapUtils, often trying a string form first and a numeric
 * form second. The getters smooth the stored data: lists containing "N/A" come back empty, and
 * titles and the episode fall back to other values. isDirectMetadataEmpty() relies on exactly
 * those defaults and getter fallbacks to tell whether anything was filled in.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.ListUtils;
import app.MapUtils;
import app.TextUtils2;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.JsonAdapter;

public class DirectMetadata extends RealmObject implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor, so it restores only the fields that writeToParcel writes.
     */
    public static final Creator<DirectMetadata> CREATOR = new Creator<DirectMetadata>() {
        @Override
        public DirectMetadata createFromParcel(Parcel in) {
            return new DirectMetadata(in);
        }

        @Override
        public DirectMetadata[] newArray(int size) {
            return new DirectMetadata[size];
        }
    };

    @SerializedName("AD_ASSTITLE")
    private String adAsstitle;

    /**
     * Has no serialized name. parse() fills it from AD_ASSTITLE or AD_ORITITLE, and the
     * constructors set it to "", which makes getAssetTitle() fall back to adAsstitle.
     */
    private String assetTitle;

    @SerializedName("AD_LIASMEDI")
    private RealmList<LanguageItem> languages;

    @SerializedName("AD_LIREALIS")
    private RealmList<String> directors;

    /**
     * Gson reads this key through StringToArraySerializer; parse() also accepts the same key as
     * either a list or a single string.
     */
    @SerializedName("AD_LIFLIES")
    @JsonAdapter(StringToArraySerializer.class)
    private RealmList<String> adFlies;

    @SerializedName("AD_LITRAILE")
    private RealmList<AssetTrailer> trailers;

    @SerializedName("AD_SYNO600C")
    private String description;

    @SerializedName("AD_IMAGEID")
    private String imageID;

    @SerializedName("AD_LIPRODUC")
    private RealmList<String> aDLIPRODUC;

    @SerializedName("AD_LIGENRES")
    private RealmList<String> genres;

    @SerializedName("AD_TCMPRICE")
    private String aDTCMPRICE;

    @SerializedName("CA_LICHANID")
    private RealmList<Integer> channelIds;

    @SerializedName("TS_DURATION")
    private int duration;

    @SerializedName("TS_RELEDATE")
    private String tSRELEDATE;

    @SerializedName("TS_PRODYEAR")
    private String prodYear;

    @SerializedName("SA_CATCHUP")
    private int catchUpID;

    @SerializedName("TS_STARTUTC")
    private String tSSTARTUTC;

    @SerializedName("TS_ENDUTC")
    private String tSENDUTC;

    @SerializedName("AD_SERIESEP")
    private String episodeNumber;

    @SerializedName("AD_SERIESEA")
    private int seasonNumber;

    @SerializedName("AD_NEXTEPI")
    private long nextEpisode;

    @SerializedName("AD_ISSERIES")
    private boolean isSerie;

    @SerializedName("AD_SERIECLL")
    private String aSERIECLL;

    @SerializedName("AD_CSASNAME")
    private String ageLimit;

    @SerializedName("AD_LIACTORS")
    private RealmList<String> actors;

    @SerializedName("AD_VODMOD")
    private String vodType;

    @SerializedName("trans_title")
    private String transTitle;

    @SerializedName("AD_SURTITLE")
    private String adSurtitle;

    @SerializedName("tv.alphanetworks.tucano.autoClassification")
    private String autoClassification;

    /**
     * These defaults give a non-null genres list for setGenres() to append to, an episode of "0"
     * and a season of 0. isDirectMetadataEmpty() treats each of these values as empty.
     */
    public DirectMetadata(){
        genres = new RealmList<>();
        seasonNumber = 0;
        episodeNumber = "0";
        isSerie = false;
        catchUpID = 0;
        channelIds = new RealmList<>();
        assetTitle = "";
    }

    public void setAgeLimit(String ageLimit) {
        this.ageLimit = ageLimit;
    }

    public void setAssetTitle(String assetTitle) {
        this.assetTitle = assetTitle;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setProdYear(String prodYear) {
        this.prodYear = prodYear;
    }

    /**
     * Applies the same defaults as the no-arg constructor, then reads values in exactly the order
     * writeToParcel writes them; reordering either side would shift every later read onto the
     * wrong field. Fields that are never written, such as genres, trailers, channelIds and
     * adFlies, keep their defaults or stay null.
     */
    public DirectMetadata(Parcel in) {
        genres = new RealmList<>();
        seasonNumber = 0;
        episodeNumber = "0";
        isSerie = false;
        catchUpID = 0;
        channelIds = new RealmList<>();
        assetTitle = "";

        tSSTARTUTC = in.readString();
        description = in.readString();
        aSERIECLL = in.readString();
        ageLimit = in.readString();
        tSENDUTC = in.readString();
        prodYear = in.readString();
        aDTCMPRICE = in.readString();
        actors = new RealmList<>();
        // A null list read from the parcel leaves actors as an empty RealmList rather than null;
        // directors and languages follow the same pattern.
        List<String> actorList = in.createStringArrayList();
        if (actorList != null) {
            actors.addAll(actorList);
        }
        directors = new RealmList<>();
        List<String> directorList = in.createStringArrayList();
        if (directorList != null) {
            directors.addAll(directorList);
        }
        tSRELEDATE = in.readString();
        languages = new RealmList<>();
        List<LanguageItem> languageList = in.createTypedArrayList(LanguageItem.CREATOR);
        if (languageList != null) {
            languages.addAll(languageList);
        }
        duration = in.readInt();
        adAsstitle = in.readString();
        episodeNumber = in.readString();
        seasonNumber = in.readInt();
        isSerie = in.readByte() != 0;
        catchUpID = in.readInt();
        vodType = in.readString();
        autoClassification = in.readString();
    }

    /**
     * Prefers AD_ASSTITLE and falls back to AD_ORITITLE. If neither key is present the method
     * returns early, so assetTitle keeps its "" default and getAssetTitle() later returns
     * adAsstitle.
     */
    private static void setAssetTitle(DirectMetadata directMetadata, Map<String, Object> data) {
        String originalName = "AD_ASSTITLE";
        if (!data.containsKey(originalName)) {
            originalName = "AD_ORITITLE";
            if (!data.containsKey(originalName)) {
                return;
            }
        }
        String assetTitle = MapUtils.getString(data, originalName, null);
        directMetadata.setAssetTitle(assetTitle);
    }

    /**
     * Prefers the "duration" key over TS_DURATION. The value is read as a double and truncated, so
     * 5400.9 becomes 5400. If neither key exists, duration stays 0.
     */
    private static void setDuration(DirectMetadata directMetadata, Map<String, Object> data) {
        String durationKey = "duration";
        if (!data.containsKey(durationKey)) {
            durationKey = "TS_DURATION";
            if (!data.containsKey(durationKey)) {
                return;
            }
        }
        int duration = MapUtils.getDouble(data, durationKey, 0.0).intValue();
        directMetadata.setDuration(duration);
    }

    /**
     * Tries TS_PRODYEAR as a string first. If that read throws, it reads the value as a number
     * instead: 1998.0 becomes "1998". A numeric 0 is treated as absent, so prodYear stays null.
     */
    private static void setProdYear(DirectMetadata directMetadata, Map<String, Object> data) {
        String prodYearKey = "TS_PRODYEAR";
        try {
            String prodYear = MapUtils.getString(data, prodYearKey, null);
            directMetadata.setProdYear(prodYear);
        } catch (Exception ex) {
            ex.toString();
            // not a string, try reading it as a number
            try {
                Double prodYearAux = MapUtils.getDouble(data, prodYearKey, 0.0);
                if (prodYearAux == 0) {
                    return;
                }
                int prodYear = prodYearAux.intValue();
                directMetadata.setProdYear(Integer.toString(prodYear));
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * Builds a fresh instance from a decoded map. Each key is read independently with a default,
     * so missing keys leave empty lists, null strings or zeros. For the genres list, the reset
     * must come before the append (see below).
     */
    public static DirectMetadata parse(Map<String, Object> data) {
        DirectMetadata directMetadata = new DirectMetadata();

        directMetadata.settSSTARTUTC(MapUtils.getString(data, "TS_STARTUTC", null));
        directMetadata.setDescription(MapUtils.getString(data, "AD_SYNO600C", null));
        // The content rating is read as a number and stored as text, so 12.0 becomes "12". A
        // missing key gives "0", which isDirectMetadataEmpty() counts as empty.
        String contentRating = Integer.toString(MapUtils.getDouble(data, "AD_CSASNAME", 0.0).intValue());
        directMetadata.setAgeLimit(contentRating);
        directMetadata.settSENDUTC(MapUtils.getString(data, "TS_ENDUTC", null));
        setProdYear(directMetadata, data);
        directMetadata.setaDTCMPRICE(MapUtils.getString(data, "AD_TCMPRICE", null));
        directMetadata.setActors(new RealmList<String>());
        List<String> actors = MapUtils.getStringList(data, "AD_LIACTORS", new ArrayList<String>());
        if(!ListUtils.isNullOrEmpty(actors)) {
            directMetadata.actors.addAll(actors);
        }

        directMetadata.aSERIECLL = MapUtils.getString(data, "AD_SERIECLL", null);

        directMetadata.setDirectors(new RealmList<String>());
        List<String> directors = MapUtils.getStringList(data, "AD_LIREALIS", new ArrayList<String>());
        directMetadata.directors.addAll(directors);
        directMetadata.settSRELEDATE(MapUtils.getString(data, "TS_RELEDATE", null));
        // A release date that arrives as a number is not a string, so the string read comes back
        // empty. In that case the value is read numerically, so 2015.0 becomes "2015". A zero
        // result leaves the empty string result in place.
        if (TextUtils2.checks.isEmpty(directMetadata.gettSRELEDATE())) {
            int releaseYear = MapUtils.getDouble(data, "TS_RELEDATE", 0.0).intValue();
            if (releaseYear != 0) {
                directMetadata.settSRELEDATE(releaseYear + "");
            }
        }

        directMetadata.setLanguages(new RealmList<LanguageItem>());
        List<Object> languagesList = MapUtils.getList(data, "AD_LIASMEDI");
        // The raw List cast lets the untyped map entries reach LanguageItem.parse; trailers are
        // handled the same way below.
        List<LanguageItem> languagesItems = LanguageItem.parse((List) languagesList);
        directMetadata.languages.addAll(languagesItems);

        directMetadata.setaDLIPRODUC(new RealmList<String>());
        List<String> productionCompanies = MapUtils.getStringList(data, "AD_LIPRODUC", new ArrayList<String>());
        directMetadata.aDLIPRODUC.addAll(productionCompanies);

        // genres must be a fresh list here because setGenres() appends to the existing list rather
        // than replacing it.
        directMetadata.genres = new RealmList<>();
        List<String> genres = MapUtils.getStringList(data, "AD_LIGENRES", new ArrayList<String>());
        directMetadata.setGenres(genres);

        setDuration(directMetadata, data);

        setAssetTitle(directMetadata, data);
        directMetadata.transTitle = MapUtils.getString(data, "trans_title", null);
        directMetadata.adSurtitle = MapUtils.getString(data, "AD_SURTITLE", null);
        directMetadata.adAsstitle = MapUtils.getString(data, "AD_ASSTITLE", null);

        directMetadata.setTrailers(new RealmList<AssetTrailer>());
        List<Object> trailerList = MapUtils.getList(data, "AD_LITRAILE");
        List<AssetTrailer> trailerItems = AssetTrailer.parse((List) trailerList);
        directMetadata.trailers.addAll(trailerItems);

        // Season arrives as a number and is truncated to an int, so 2.0 becomes 2 and a missing
        // key gives 0.
        directMetadata.seasonNumber = MapUtils.getDouble(data, "AD_SERIESEA", 0.0).intValue();
        directMetadata.episodeNumber = MapUtils.getString(data, "AD_SERIESEP", "");

        // The episode is read as a string first. If that gives nothing, the numeric form is used:
        // 3.0 becomes "3", and a missing key ends up as "0" through the 0.0 default.
        if (directMetadata.episodeNumber == null || directMetadata.episodeNumber.isEmpty()) {
            directMetadata.episodeNumber = MapUtils.getDouble(data, "AD_SERIESEP", 0.0).intValue() + "";
        }

        directMetadata.setSerie(MapUtils.getBoolean(data, "AD_ISSERIES", false));

        // Stored truncated; only a positive value makes isCatchUp() return true.
        directMetadata.catchUpID = MapUtils.getDouble(data, "SA_CATCHUP", 0.0).intValue();

        directMetadata.setVodType(MapUtils.getString(data, "AD_VODMOD", ""));

        // Collects AD_LIFLIES in both shapes: list entries are added first, then a plain string
        // value is appended when the key holds a single string.
        directMetadata.adFlies = new RealmList<String>();
        directMetadata.adFlies.addAll(MapUtils.getStringList(data, "AD_LIFLIES", new ArrayList<String>()));
        String adFlie = MapUtils.getString(data, "AD_LIFLIES", null);
        if (adFlie != null) {
            directMetadata.adFlies.add(adFlie);
        }

        directMetadata.channelIds = new RealmList<Integer>();
        directMetadata.getChannelIds().addAll((MapUtils.getIntList(data, "CA_LICHANID", new ArrayList<Integer>())));

        directMetadata.autoClassification = MapUtils.getString(data, "tv.alphanetworks.tucano.autoClassification", null);

        return directMetadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A list that contains "N/A" anywhere is returned as a new empty list, so callers never see
     * that placeholder. A null list is still returned as null. getAdFlies, getDirectors and
     * getGenres follow the same rule.
     */
    public RealmList<String> getActors() {
        if (actors == null || !actors.contains("N/A")) {
            return actors;
        }
        return new RealmList<>();
    }

    public RealmList<String> getAdFlies() {
        if (adFlies == null || !adFlies.contains("N/A")) {
            return adFlies;
        }
        return new RealmList<>();
    }

    public String getAgeLimit() {
        return ageLimit;
    }

    /**
     * Returns adAsstitle whenever assetTitle is null or empty, which includes the "" default set
     * by both constructors.
     */
    public String getAssetTitle() {
        if (TextUtils2.checks.isNullOrEmpty(this.assetTitle)) {
            return this.adAsstitle;
        }
        return assetTitle;
    }

    public String getAutoClassification() {
        return autoClassification;
    }

    public int getCatchUpID() {
        return catchUpID;
    }

    public RealmList<Integer> getChannelIds() {
        return channelIds;
    }

    public String getDescription() {
        return description;
    }

    public RealmList<String> getDirectors() {
        if (directors == null || !directors.contains("N/A")) {
            return directors;
        }
        return new RealmList<>();
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Normalises null or empty to "0", which is the value isDirectMetadataEmpty() compares
     * against.
     */
    public String getEpisode() {
        if (this.episodeNumber == null || this.episodeNumber.isEmpty()) {
            return "0";
        }
        return this.episodeNumber;
    }

    public RealmList<String> getGenres() {
        if (genres == null || !genres.contains("N/A")) {
            return genres;
        }
        return new RealmList<>();
    }

    public String getImageID() {
        return imageID;
    }

    public RealmList<LanguageItem> getLanguages() {
        return languages;
    }

    public long getNextEpisode() {
        return nextEpisode;
    }

    public String getProdYear() {
        return prodYear;
    }

    public int getSeason() {
        return seasonNumber;
    }

    /**
     * Picks the first non-empty title in priority order: transTitle, then adSurtitle, then
     * adAsstitle. If all three are empty, it returns "".
     */
    public String getSeriesName() {
        if (!TextUtils2.checks.isEmpty(transTitle)) {
            return transTitle;
        } else if (!TextUtils2.checks.isEmpty(adSurtitle)) {
            return adSurtitle;
        } else if (!TextUtils2.checks.isEmpty(adAsstitle)) {
            return adAsstitle;
        }
        return "";
    }

    public RealmList<AssetTrailer> getTrailers() {
        return trailers;
    }

    public String getVodType() {
        return vodType;
    }

    public RealmList<String> getaDLIPRODUC() {
        return aDLIPRODUC;
    }

    public String getaDTCMPRICE() {
        return aDTCMPRICE;
    }

    public String getaSERIECLL() {
        return aSERIECLL;
    }

    public String gettSENDUTC() {
        return tSENDUTC;
    }

    public String gettSRELEDATE() {
        return tSRELEDATE;
    }

    public String gettSSTARTUTC() {
        return tSSTARTUTC;
    }

    public boolean isCatchUp() {
        return catchUpID > 0;
    }

    /**
     * Returns true only when every checked value is still at a default that parse() or the
     * constructors produce. Because the check goes through the getters, lists holding "N/A" count
     * as empty, and an age limit or production year of "0" counts as unset. imageID, nextEpisode,
     * transTitle, adSurtitle and autoClassification are not part of the check.
     */
    public boolean isDirectMetadataEmpty() {

        return getDescription() == null
                && getaSERIECLL() == null
                && gettSSTARTUTC() == null
                && gettSENDUTC() == null
                && getaDTCMPRICE() == null
                && gettSRELEDATE() == null
                && getAssetTitle() == null
                && TextUtils2.checks.isEmpty(getVodType())
                && getEpisode().equals("0")
                && getSeason() == 0
                && (TextUtils2.checks.isEmpty(getAgeLimit()) || getAgeLimit().equals("0"))
                && catchUpID == 0
                && getDuration() == 0
                && (getProdYear() == null || getProdYear().equals("0"))
                //lists
                && ListUtils.isNullOrEmpty(getActors())
                && ListUtils.isNullOrEmpty(getDirectors())
                && ListUtils.isNullOrEmpty(getLanguages())
                && ListUtils.isNullOrEmpty(getaDLIPRODUC())
                && ListUtils.isNullOrEmpty(getGenres())
                && ListUtils.isNullOrEmpty(getTrailers())
                && ListUtils.isNullOrEmpty(getAdFlies())
                && ListUtils.isNullOrEmpty(getChannelIds())
                //booleans
                && !isSerie();
    }

    public boolean isSerie() {
        return isSerie;
    }

    public void setActors(RealmList<String> actors) {
        this.actors = actors;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDirectors(RealmList<String> artists) {
        this.directors = artists;
    }

    /**
     * Appends to the existing list, so genres must already be non-null. Calling it twice keeps the
     * earlier entries and can add duplicates.
     */
    public void setGenres(List<String> genres) {
        this.genres.addAll(genres);
    }

    public void setLanguages(RealmList<LanguageItem> languages) {
        this.languages = languages;
    }

    public void setSerie(boolean serie) {
        this.isSerie = serie;
    }

    public void setTrailers(RealmList<AssetTrailer> trailers) {
        this.trailers = trailers;
    }

    public void setVodType(String vodType) {
        this.vodType = vodType;
    }

    public void setaDLIPRODUC(RealmList<String> aDLIPRODUC) {
        this.aDLIPRODUC = aDLIPRODUC;
    }

    public void setaDTCMPRICE(String aDTCMPRICE) {
        this.aDTCMPRICE = aDTCMPRICE;
    }

    public void settSENDUTC(String tSENDUTC) {
        this.tSENDUTC = tSENDUTC;
    }

    public void settSRELEDATE(String tSRELEDATE) {
        this.tSRELEDATE = tSRELEDATE;
    }

    public void settSSTARTUTC(String tSSTARTUTC) {
        this.tSSTARTUTC = tSSTARTUTC;
    }

    /**
     * Labels each value with its serialized key name and covers only a subset of the fields.
     */
    @Override
    public String toString() {
        return "DirectMetadata{" +
                "tS_STARTUTC = '" + tSSTARTUTC + '\'' +
                ",aD_SYNO600C = '" + description + '\'' +
                ", aSERIECLL = '" + aSERIECLL + '\'' +
                ",aD_CSASNAME = '" + ageLimit + '\'' +
                ",tS_ENDUTC = '" + tSENDUTC + '\'' +
                ",tS_PRODYEAR = '" + prodYear + '\'' +
                ",aD_TCMPRICE = '" + aDTCMPRICE + '\'' +
                ",aD_LIACTORS = '" + actors + '\'' +
                ",aD_LIREALIS = '" + directors + '\'' +
                ",tS_RELEDATE = '" + tSRELEDATE + '\'' +
                ",aD_LIASMEDI = '" + languages + '\'' +
                ",aD_LIPRODUC = '" + aDLIPRODUC + '\'' +
                ",tS_DURATION = '" + duration + '\'' +
                ",aD_ASSTITLE = '" + adAsstitle + '\'' +
                ",aD_VODMOD = '" + vodType + '\'' +
                '}';
    }

    /**
     * The write order must match the reads in the Parcel constructor one for one. isSerie travels
     * as a byte, 1 or 0, and the null-tolerant string and list writers let null fields round-trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tSSTARTUTC);
        dest.writeString(description);
        dest.writeString(aSERIECLL);
        dest.writeString(ageLimit);
        dest.writeString(tSENDUTC);
        dest.writeString(prodYear);
        dest.writeString(aDTCMPRICE);
        dest.writeStringList(actors);
        dest.writeStringList(directors);
        dest.writeString(tSRELEDATE);
        dest.writeTypedList(languages);
        dest.writeInt(duration);
        dest.writeString(adAsstitle);
        dest.writeString(episodeNumber);
        dest.writeInt(seasonNumber);
        dest.writeByte((byte) (isSerie ? 1 : 0));
        dest.writeInt(catchUpID);
        dest.writeString(vodType);
        dest.writeString(autoClassification);
    }

}
