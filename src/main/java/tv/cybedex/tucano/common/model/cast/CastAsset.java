/*
 * Holds the display and playback details of one cast asset and maps them to and from JSON with
 * Gson, using the key names given in the SerializedName annotations. fromJson and toJson each
 * create a fresh Gson, and the getters and setters read and write the fields directly. The nested
 * Builder fills a single instance through those same setters and hands that instance back from
 * build.
 */
package tv.cybedex.tucano.common.model.cast;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

public class CastAsset {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("subTitle")
    private String subTitle;

    @SerializedName("season")
    private String season;

    @SerializedName("episode")
    private String episode;

    @SerializedName("type")
    private String type;

    @SerializedName("imageURI")
    private String imageURI;

    @SerializedName("iconUri")
    private String iconUri;

    /**
     * Gson sets a field only when its key is in the JSON, so a missing isSerie stays false.
     */
    @SerializedName("isSerie")
    private boolean isSerie;

    @SerializedName("isRadio")
    private boolean isRadio;

    /**
     * Like startAtMs, this stays 0 when the JSON omits the key or nothing sets it.
     */
    @SerializedName("durationMs")
    private long durationMs;

    @SerializedName("startAtMs")
    private long startAtMs;

    @SerializedName("moralityLevel")
    private String moralityLevel;

    /**
     * All fields start as null, false or 0 here, and Gson can use this constructor to create the
     * instance before filling in the keys it finds.
     */
    public CastAsset(){

    }

    /**
     * Instanziate class from its json serialization.
     * @param json String - Json string
     * @return CastAsset - Class mapped from json.
     */
    public static CastAsset fromJson(String json){
        // Gson returns null for a null or empty string and throws a JsonSyntaxException for
        // malformed JSON, so callers get no partly built object in those cases.
        return new Gson().fromJson(json, CastAsset.class);
    }

    public long getDurationMs() {
        return durationMs;
    }

    public String getEpisode() {
        return episode;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getId() {
        return id;
    }

    public String getImageURI() {
        return imageURI;
    }

    public String getMoralityLevel() {
        return moralityLevel;
    }

    public String getSeason() {
        return season;
    }

    public long getStartAtMs() {
        return startAtMs;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isRadio() {
        return isRadio;
    }

    public boolean isSerie() {
        return isSerie;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageURI(String imageURI) {
        this.imageURI = imageURI;
    }

    public void setMoralityLevel(String moralityLevel) {
        this.moralityLevel = moralityLevel;
    }

    /**
     * The setter name drops the "is" prefix but writes the isRadio field, which Gson serializes
     * under the key "isRadio".
     */
    public void setRadio(boolean radio) {
        isRadio = radio;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSerie(boolean serie) {
        isSerie = serie;
    }

    public void setStartAtMs(long startAtMs) {
        this.startAtMs = startAtMs;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Serializes this class in Json string.
     * @return String - Json serialization
     */
    public String toJson(){
        // By default Gson leaves out fields that are null, so unset strings are absent from the
        // output, while the booleans and longs are always written, even when they are false or 0.
        return new Gson().toJson(this);
    }

    /**
     * There is no builder method for startAtMs, so an asset built here keeps 0 for that field
     * unless setStartAtMs is called on the built object.
     */
    public static class Builder{
        /**
         * This single instance is created with the builder, and build returns it every time, so
         * builder calls made after build still change an asset that was already returned.
         */
        private final CastAsset castAsset = new CastAsset();

        public CastAsset build(){
            return castAsset;
        }

        /**
         * The builder method is named setDuration but writes durationMs through setDurationMs.
         */
        public Builder setDuration(long durationMs){
            castAsset.setDurationMs(durationMs);
            return this;
        }

        public Builder setEpisode(String episode){
            castAsset.setEpisode(episode);
            return this;
        }

        public Builder setIconURI(String uri){
            castAsset.setIconUri(uri);
            return this;
        }

        public Builder setId(String id){
            castAsset.setId(id);
            return this;
        }

        public Builder setImageURI(String uri){
            castAsset.setImageURI(uri);
            return this;
        }

        public Builder setMoralityLevel(String moralityLevel){
            castAsset.setMoralityLevel(moralityLevel);
            return this;
        }

        public Builder setRadio(boolean isRadio){
            castAsset.setRadio(isRadio);
            return this;
        }

        public Builder setSeason(String season){
            castAsset.setSeason(season);
            return this;
        }

        public Builder setSerie(boolean isSerie){
            castAsset.setSerie(isSerie);
            return this;
        }

        public Builder setSubTitle(String subTitle){
            castAsset.setSubTitle(subTitle);
            return this;
        }

        public Builder setTitle(String title){
            castAsset.setTitle(title);
            return this;
        }

        public Builder setType(String type){
            castAsset.setType(type);
            return this;
        }
    }

}
