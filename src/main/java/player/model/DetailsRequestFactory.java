/*
 * Parcelable description of an item to play or show, built from a catalogue AssetItem or from a
 * bare title with a stream URL or label. The factory methods fill what they know and leave the
 * rest at field defaults, mostly -1, "" or null, which the getters turn into fallbacks.
 * writeToParcel and the Parcel constructor move all 22 fields in one fixed order, so a field must
 * be added to both at the same position.
 */
package player.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.URI;

import media.image.ImageUriBuilder;
import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.restservice.pojo.vod.base.DirectMetadata;

public class DetailsRequestFactory implements Parcelable {
    /**
     * -1 means no seek position was supplied; fromAsset overwrites it only when the asset reports
     * one.
     */
    public int seekTime = -1;
    public long assetId;
    public boolean downloadable;
    public String languageId;
    public String audio;
    public String subtitle;
    public String title;
    public int moralityLevel;
    public String description;
    public String prodYear;
    public int sortOrder = 0;
    public int duration;
    /**
     * null means no label; getDisplayTitle then falls back to title.
     */
    public String label = null;
    public String seriesName = "";
    public int season = -1;
    /**
     * Kept as a string and parcelled as one; the default is the text "-1", not an int.
     */
    public String trackId = "-1";
    /**
     * "" means no cover; getCoverUri turns it into null instead of parsing it.
     */
    public String coverUri = "";
    /**
     * Stored as 0 or 1 so it parcels as an int; setSelected and isSelected convert to and from
     * boolean.
     */
    public int selected = 0;
    public String streamUrl = "";
    public int episode = -1;
    public boolean newAsset;
    public boolean resumeDisabled;

    public DetailsRequestFactory() {
    }

    /**
     * Builds on fromAsset, then, for series metadata only, sets seriesName and season and replaces
     * the metadata title with the asset's own title. For a non-series asset the result matches
     * fromAsset.
     */
    public static DetailsRequestFactory fromSeriesItem(String seriesTitle, AssetItem assetItem)
    {
        DetailsRequestFactory ret = fromAsset(assetItem);
        ret.languageId = assetItem.getIdLanguage();
        DirectMetadata dm = assetItem.getDirectMetadata();
        if (dm != null && dm.isSerie())
        {
            ret.seriesName = seriesTitle;
            // For episodes the asset title wins over dm.getAssetTitle(), which fromAsset had
            // stored.
            ret.title = assetItem.getTitle();
            ret.season = dm.getSeason();
            // Only the first language entry is used, and only when the list is non-empty and that
            // entry is non-null; otherwise audio and subtitle keep the values fromAsset gave them.
            if (dm.getLanguages().size()>0 && dm.getLanguages().get(0)!=null) {
                ret.audio = dm.getLanguages().get(0).getAudio();
                ret.subtitle = dm.getLanguages().get(0).getSub();
            }

        }
        return ret;
    }

    public static DetailsRequestFactory fromAsset(AssetItem assetItem)
    {
        // A null asset yields null; callers must check before using the result.
        DetailsRequestFactory ret = null;
        if (assetItem != null)
        {
            ret = new DetailsRequestFactory();
            ret.assetId = assetItem.getAssetId();
            // getSeekTime is checked for null before it is unboxed into the int field; a null
            // leaves seekTime at -1.
            if (assetItem.getSeekTime() != null) {
                ret.seekTime = assetItem.getSeekTime();
            }
            ret.downloadable = assetItem.isDownloadable();
            ret.languageId = assetItem.getIdLanguage();
            ret.moralityLevel = assetItem.getMoralityLevel();

            DirectMetadata dm = assetItem.getDirectMetadata();
            // Without direct metadata, title, description, prodYear, audio and subtitle stay null
            // and duration stays 0.
            if (dm != null)
            {
                ret.description = dm.getDescription();
                ret.prodYear = dm.getProdYear();
                ret.title = dm.getAssetTitle();
                ret.duration = dm.getDuration();
                if (dm.getLanguages().size()>0 && dm.getLanguages().get(0)!=null) {
                    ret.audio = dm.getLanguages().get(0).getAudio();
                    ret.subtitle = dm.getLanguages().get(0).getSub();
                }
            }

            ImageUriBuilder coverUriBuilder = assetItem.getCoverUriBuilder();
            // With no builder, coverUri keeps its "" default, which getCoverUri reports as null.
            if (coverUriBuilder != null)
                ret.coverUri = coverUriBuilder.toUri().toString();
        }
        return ret;
    }

    /**
     * This and createFromAsset are aliases that return exactly what fromAsset returns, including
     * null for a null asset.
     */
    public static DetailsRequestFactory create(AssetItem assetItem) {
        return fromAsset(assetItem);
    }

    public static DetailsRequestFactory createFromAsset(AssetItem assetItem) {
        return fromAsset(assetItem);
    }

    public static DetailsRequestFactory create(String seriesTitle, AssetItem assetItem) {
        return fromSeriesItem(seriesTitle, assetItem);
    }

    /** A request for a stream that is already known: it plays the URL without buying. */
    public static DetailsRequestFactory create(String title, String streamUrl) {
        DetailsRequestFactory ret = new DetailsRequestFactory();
        // -1 marks an entry with no catalogue asset; getAssetId reports it unchanged.
        ret.assetId = -1;
        ret.title = title;
        ret.streamUrl = streamUrl;
        return ret;
    }

    /** A trailer plays its URL from the start: no resume. */
    public static DetailsRequestFactory forTrailer(String title, String url) {
        // Built by the two-string create, so assetId is -1 and streamUrl is url; only
        // resumeDisabled differs.
        DetailsRequestFactory ret = create(title, url);
        ret.resumeDisabled = true;
        return ret;
    }

    public static DetailsRequestFactory ofLabel(String title, String label) {
        // Like the two-string create, but the label is set and streamUrl keeps its "" default.
        DetailsRequestFactory ret = new DetailsRequestFactory();
        ret.assetId = -1;
        ret.label = label;
        ret.title = title;
        return ret;
    }

    public long getAssetId() {
        return assetId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Falls back to the item's language when no audio track is known
    public String getAudio2()
    {
        return (audio==null) ? languageId : audio;
    }

    public int getMoralityLevel() {
        return moralityLevel;
    }

    public int getSeekTime() {
        return seekTime;
    }

    public String getSeriesName() {
        return seriesName;
    }

    /**
     * Returns the same field as getSeriesName.
     */
    public String getSeriesLabel() {
        return seriesName;
    }



    public String getSubtitle()
    {
        // A null subtitle is reported as the literal "non" rather than null.
        return subtitle==null ? "non" : subtitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: the Parcel constructor reads each value back in this
        // exact sequence, and booleans travel as one byte, 1 or 0.
        dest.writeLong(this.assetId);
        dest.writeInt(this.seekTime);
        dest.writeByte(this.downloadable ? (byte) 1 : (byte) 0);
        dest.writeString(this.languageId);
        dest.writeString(this.audio);
        dest.writeString(this.subtitle);
        dest.writeString(this.title);
        dest.writeInt(this.moralityLevel);
        dest.writeString(this.description);
        dest.writeString(this.prodYear);
        dest.writeInt(this.sortOrder);
        dest.writeInt(this.duration);
        dest.writeString(this.label);
        dest.writeString(this.seriesName);
        dest.writeInt(this.season);
        dest.writeString(this.trackId);
        dest.writeString(this.coverUri);
        dest.writeInt(this.selected);
        dest.writeString(this.streamUrl);
        dest.writeInt(this.episode);
        dest.writeByte(this.newAsset ? (byte) 1 : (byte) 0);
        dest.writeByte(this.resumeDisabled ? (byte) 1 : (byte) 0);
    }

    public DetailsRequestFactory(Parcel in) {
        // Must mirror writeToParcel field for field; a reordering would silently shift every later
        // value into the wrong field.
        this.assetId = in.readLong();
        this.seekTime = in.readInt();
        this.downloadable = in.readByte() != 0;
        this.languageId = in.readString();
        this.audio = in.readString();
        this.subtitle = in.readString();
        this.title = in.readString();
        this.moralityLevel = in.readInt();
        this.description = in.readString();
        this.prodYear = in.readString();
        this.sortOrder = in.readInt();
        this.duration = in.readInt();
        this.label = in.readString();
        this.seriesName = in.readString();
        this.season = in.readInt();
        this.trackId = in.readString();
        this.coverUri = in.readString();
        this.selected = in.readInt();
        this.streamUrl = in.readString();
        this.episode = in.readInt();
        this.newAsset = in.readByte() != 0;
        this.resumeDisabled = in.readByte() != 0;
    }

    public static final Creator<DetailsRequestFactory> CREATOR = new Creator<DetailsRequestFactory>() {
        @Override
        public DetailsRequestFactory createFromParcel(Parcel source) {
            return new DetailsRequestFactory(source);
        }

        @Override
        public DetailsRequestFactory[] newArray(int size) {
            return new DetailsRequestFactory[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getLabel() { return label; }

    public URI getCoverUri() {
        // "" gives null; any other text goes to URI.create, which throws IllegalArgumentException
        // if it is not a valid URI.
        return coverUri.equals("") ? null : URI.create(coverUri);
    }

    public boolean isSelected() {
        return selected == 1;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public void setSeason(int season) {
        this.season = season;
    }

    public void setSelected(boolean selected) {
        this.selected = selected ? 1 : 0;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public int getEpisode() {
        return episode;
    }

    public void setNewAsset(boolean newAsset) {
        this.newAsset = newAsset;
    }

    public boolean isNewAsset() {
        return newAsset;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public boolean isResumeDisabled() {
        return resumeDisabled;
    }

    /** The series name for an episode, else the title. */
    public String getName() {
        return seriesName != null && !seriesName.isEmpty() ? seriesName : title;
    }

    /** The label when one was given, else the title. */
    public String getDisplayTitle() {
        return label != null ? label : title;
    }
}
