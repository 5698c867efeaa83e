/*
 * Describes the media payload for a cast receiver: an id, a stream type, EPG events, audio and
 * subtitle language choices, a position and a string-to-string metadata map, each under its
 * SerializedName key. Static helpers flatten AssetItem and ChannelItem data into metadata maps and
 * turn EpgItem lists into ChromeCastEpgEvent lists. The Builder keeps the title, subtitle, start
 * and end times and image id as metadata entries rather than in fields, creating the map on first
 * use, and getTitle and getSubtitle read those entries back. Every Builder call changes the one
 * Media that build returns.
 */
package tv.cybedex.tucano.common.model.cast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.cybedex.tucano.common.model.AssetItem;
import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.epg.EpgItem;

import com.google.gson.annotations.SerializedName;

public class Media {

    /**
     * toString gives the lowercase value, for example "vod_movie", but Builder.setStreamType
     * stores name(), for example "VOD_MOVIE", so the two spellings differ.
     */
    public enum StreamType{
        VOD_MOVIE("vod_movie"),
        VOD_CATCHUP("vod_catchup"),
        VOD_SERIES("vod_series"),
        LIVE("live");

        String value;

        StreamType(String value){
            this.value = value;
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    @SerializedName("id")
    Long id;

    @SerializedName("title")
    String title;

    @SerializedName("subtitle")
    String subtitle;

    @SerializedName("streamType")
    String streamType;

    @SerializedName("epgEvents")
    List<ChromeCastEpgEvent> epgEvents;

    @SerializedName("preferredAudioLang")
    String preferredAudioLang;

    @SerializedName("idAudioLang")
    String idAudioLang;

    @SerializedName("preferredSubtitleLang")
    String preferredSubtitleLang;

    @SerializedName("idSubtitleLang")
    String idSubtitleLang;

    @SerializedName("position")
    int position;

    /**
     * This is null until setMetadata or one of the Builder's metadata setters runs, so readers
     * must check for null first.
     */
    @SerializedName("metadata")
    Map<String,String> metadata;

    /**
     * The raw List is handed on unchecked, so any element that is not an EpgItem fails with a
     * ClassCastException inside the loop, and a null list fails with a NullPointerException.
     */
    public static List fromEpgItems(List epgItems){
        return epgItemsToChromeCastEpgEvents(epgItems);
    }

    /**
     * Only the id is set; every other field starts as null or 0.
     */
    public Media(Long id){
        this.id = id;
    }

    private static List<ChromeCastEpgEvent> epgItemsToChromeCastEpgEvents(List<EpgItem> epgItems){

        List<ChromeCastEpgEvent> chromeCastEvents = new ArrayList<>();

        // Each EpgItem adds one event, in list order, so an empty list gives an empty result.
        for(EpgItem epgItem : epgItems){
            chromeCastEvents.add(new ChromeCastEpgEvent(
                    epgItem.getIdEpg(),
                    epgItem.getStartutc(),
                    epgItem.getEndutc()));
        }

        return chromeCastEvents;
    }

    /**
     * Every value is converted to a string, and String.valueOf turns a null object into the text
     * "null", so those keys are present even when the source value is missing.
     */
    public static Map<String,String> metaDataFromAssetItem(AssetItem asset){
        Map<String,String> metadata = new HashMap<>();

        metadata.put("downloadable", String.valueOf(asset.isDownloadable()));
        metadata.put("seekTime", String.valueOf(asset.getSeekTime()));
        metadata.put("validityEndDate", String.valueOf(asset.isValidityEndDate()));
        metadata.put("moralityLevel", String.valueOf(asset.getMoralityLevel()));

        // The age limit, duration, description and thumbnail entries are written only when direct
        // metadata exists; the thumbnail comes from the cover URI builder rather than from the
        // direct metadata.
        if(asset.getDirectMetadata() != null){
            metadata.put("ageLimit", String.valueOf(asset.getDirectMetadata().getAgeLimit()));
            metadata.put("duration", String.valueOf(asset.getDirectMetadata().getDuration()));
            metadata.put("description", String.valueOf(asset.getDirectMetadata().getDescription()));
            metadata.put("thumbnail_uri", asset.getCoverUriBuilder().toUri().toString());
        }

        // The season and episode keys are added only for series, so receivers see them absent for
        // other assets.
        if(asset.isSerie()) {
            metadata.put("season", String.valueOf(asset.getSeason()));
            metadata.put("episode", String.valueOf(asset.getEpisode()));
        }
        // This value is stored without conversion, and a HashMap accepts null, so the entry can
        // hold null.
        metadata.put("typeDescription", asset.getTypeDescription());

        return metadata;
    }

    /**
     * Name, channel type, synopsis and link are stored as they are and may be null, while the
     * other values go through String.valueOf. The radio flag appears twice: once under "isRadio"
     * as true or false, and once under "radio" as 1 or 0.
     */
    public static Map<String,String> metaDataFromChannelItem(ChannelItem channel){
        Map<String,String> metadata = new HashMap<>();

        metadata.put("name", channel.getName());
        metadata.put("channelType", channel.getChannelType());
        metadata.put("allowRecording", String.valueOf(channel.isAllowRecording()));
        metadata.put("allowTimeshift", String.valueOf(channel.isAllowTimeshift()));
        metadata.put("isFta", String.valueOf(channel.isFta()));
        metadata.put("localizeNumber",String.valueOf(channel.getLocalizeNumber()));
        metadata.put("isRadio",String.valueOf(channel.isRadio()));
        metadata.put("synopsis",channel.getSynopsis());
        metadata.put("link", channel.getLink());
        metadata.put("parentalControl", String.valueOf(channel.isParentalControl()));
        metadata.put("lcn",String.valueOf(channel.getLcn()));
        metadata.put("radio", channel.isRadio()?"1":"0");

        return metadata;
    }

    public List<ChromeCastEpgEvent> getEpgEvents() {
        return epgEvents;
    }

    public Long getId() {
        return id;
    }

    public String getIdAudioLang() {
        return idAudioLang;
    }

    public String getIdSubtitleLang() {
        return idSubtitleLang;
    }

    public Map<String, String> getMetadata() {
        return metadata;
    }

    public int getPosition() {
        return position;
    }

    public String getStreamType() {
        return streamType;
    }

    /**
     * Returns null when there is no metadata map or no "subtitle" entry in it, which is the case
     * when Builder.setSubTitle was never called.
     */
    public String getSubtitle() {
        return metadata != null ? metadata.get("subtitle") : null;
    }

    public String getTitle(){
        return metadata != null ? metadata.get("title") : null;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIdAudioLang(String idAudioLang) {
        this.idAudioLang = idAudioLang;
    }

    public void setIdSubtitleLang(String idSubtitleLang) {
        this.idSubtitleLang = idSubtitleLang;
    }

    public void setMetadata(Map<String, String> metadata) {
        this.metadata = metadata;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPreferredAudioLang(String preferredAudioLang) {
        this.preferredAudioLang = preferredAudioLang;
    }

    public void setPreferredSubtitleLang(String preferredSubtitleLang) {
        this.preferredSubtitleLang = preferredSubtitleLang;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    /**
     * The builder takes the id in its constructor, so every Media it builds has its id set from
     * the start.
     */
    public static class Builder{

        private final Media media;

        public Builder(Long id){
            media = new Media(id);
        }

        public Media build(){
            return media;
        }

        public Builder setEndUtc(long time){
            // The map is created on the first metadata setter that runs, and the other metadata
            // setters repeat the same check. Setting a key a second time overwrites the earlier
            // value.
            if(media.getMetadata() == null)
                media.metadata = new HashMap<>();

            // The time is stored as a decimal string, so 1500 becomes "1500".
            media.getMetadata().put("endutc", String.valueOf(time));
            return this;
        }

        public Builder setEpgEvents(List<EpgItem> epgEvents){
            // A null argument leaves the current events untouched, while a non-null one replaces
            // any earlier list.
            if(epgEvents != null)
                media.epgEvents = Media.fromEpgItems(epgEvents);

            return this;
        }

        public Builder setEpgImageId(String imageId){
            if(media.getMetadata() == null)
                media.metadata = new HashMap<>();

            // A null image id is stored as the text "null", not as a missing entry.
            media.getMetadata().put("AD_IMAGEID", String.valueOf(imageId));
            return this;
        }

        public Builder setIdAudioLang(String idAudioLang){
            media.setIdAudioLang(idAudioLang);
            return this;
        }

        public Builder setIdSubtitleLang(String idSubtitleLang){
            media.setIdSubtitleLang(idSubtitleLang);
            return this;
        }

        public Builder setMediaMetaData(Map<String,String> metaData){
            if(media.getMetadata() == null)
                media.metadata = new HashMap<>();

            // putAll overwrites keys that already exist, so the order of builder calls matters: a
            // "title" entry here replaces one set earlier by setTitle, and a later setTitle
            // replaces it again. A null map throws a NullPointerException.
            media.getMetadata().putAll(metaData);
            return this;
        }

        public Builder setPosition(int position){
            media.setPosition(position);
            return this;
        }

        public Builder setPreferredAudioLang(String preferredAudioLang){
            media.setPreferredAudioLang(preferredAudioLang);
            return this;
        }

        public Builder setPreferredSubtitleLang(String preferredSubtitleLang){
            media.setPreferredSubtitleLang(preferredSubtitleLang);
            return this;
        }

        public Builder setStartUtc(long time){
            if(media.getMetadata() == null)
                media.metadata = new HashMap<>();

            media.getMetadata().put("startutc", String.valueOf(time));
            return this;
        }

        public Builder setStreamType(StreamType streamType){
            // name() stores the constant name, for example LIVE becomes "LIVE", not "live". A null
            // argument throws a NullPointerException.
            media.setStreamType(streamType.name());
            return this;
        }

        public Builder setSubTitle(String subtitle){
            if(media.getMetadata() == null)
                media.metadata = new HashMap<>();

            media.getMetadata().put("subtitle", subtitle);
            return this;
        }

        public Builder setTitle(String title){
            if(media.getMetadata() == null)
                media.metadata = new HashMap<>();

            media.getMetadata().put("title", title);
            return this;
        }
    }
}
