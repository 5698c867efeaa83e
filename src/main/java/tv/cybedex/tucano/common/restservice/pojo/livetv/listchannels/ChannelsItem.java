package tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * POJO corresponding to an element of Result.
 */
public class ChannelsItem {

    /**
     * Primitive booleans here default to false when their key is absent, so a missing flag means
     * "not allowed".
     */
    @SerializedName("allowRecording")
    private boolean allowRecording;

    @SerializedName("allowTimeshift")
    private boolean allowTimeshift;

    @SerializedName("channelDefinition")
    private String channelDefinition;

    /**
     * Typed as Object, so its runtime shape is whatever the JSON parser produced; callers must
     * check the type before casting.
     */
    @SerializedName("dvbTriplet")
    private Object dvbTriplet;

    /**
     * A primitive int, so a missing key reads as 0 rather than null; FavouriteChannel holds the
     * same id as a Long, so convert with care.
     */
    @SerializedName("idChannel")
    private int idChannel;

    @SerializedName("isFta")
    private boolean isFta;

    @SerializedName("isRadio")
    private boolean isRadio;

    /**
     * Kept as a String, not a boolean, so whatever text the server sends is passed through
     * unchanged.
     */
    @SerializedName("isSubscribed")
    private String isSubscribed;

    /**
     * Kept as a String, so leading zeros or non-numeric values survive; sort by it numerically
     * only after parsing.
     */
    @SerializedName("lcn")
    private String lcn;

    /**
     * Transient, with no JSON key, so it is never filled from or written to the response; it only
     * holds what setLink stores locally.
     */
    private transient String link;

    @SerializedName("localizeNumber")
    private int localizeNumber;

    /**
     * Also untyped; a missing key leaves it null, while a present value may be a map, list or
     * scalar.
     */
    @SerializedName("mainGenre")
    private Object mainGenre;

    /**
     * Defaults to 0 when the key is missing, which cannot be told apart from an explicit level of
     * 0.
     */
    @SerializedName("moralityLevel")
    private int moralityLevel;

    @SerializedName("name")
    private String name;

    /**
     * Null when the server omits the key.
     */
    @SerializedName("ottConfiguration")
    private OttConfiguration ottConfiguration;

    /**
     * Like the other boolean flags, an absent key reads as false.
     */
    @SerializedName("parentalControl")
    private boolean parentalControl;

    @SerializedName("synopsis")
    private String synopsis;

    /**
     * Null when the key is absent, not an empty list; guard before iterating.
     */
    @SerializedName("tags")
    private List<String> tags;

    @SerializedName("type")
    private String type;

    /**
     * Gets channelDefinition.
     *
     * @return Value of channelDefinition.
     */
    public String getChannelDefinition() {
        return channelDefinition;
    }

    /**
     * Gets dvbTriplet.
     *
     * @return Value of dvbTriplet.
     */
    public Object getDvbTriplet() {
        return dvbTriplet;
    }

    /**
     * Obtains the Id Channel.
     *
     * @return The id of the channel
     */
    public int getIdChannel() {
        return idChannel;
    }

    /**
     * Gets isSubscribed.
     *
     * @return Value of isSubscribed.
     */
    public String getIsSubscribed() {
        return isSubscribed;
    }

    /**
     * Gets lcn.
     *
     * @return Value of lcn.
     */
    public String getLcn() {
        return lcn;
    }

    /**
     * Gets link.
     *
     * @return Value of link.
     */
    public String getLink() {
        return link;
    }

    /**
     * Gets localizeNumber.
     *
     * @return Value of localizeNumber.
     */
    public int getLocalizeNumber() {
        return localizeNumber;
    }

    /**
     * Gets mainGenre.
     *
     * @return Value of mainGenre.
     */
    public Object getMainGenre() {
        return mainGenre;
    }

    /**
     * Gets moralityLevel.
     *
     * @return Value of moralityLevel.
     */
    public int getMoralityLevel() {
        return moralityLevel;
    }

    /**
     * Gets name.
     *
     * @return Value of name.
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the ott configuration.
     *
     * @return the ott configuration
     */
    public OttConfiguration getOttConfiguration() {
        return ottConfiguration;
    }

    /**
     * Gets synopsis.
     *
     * @return Value of synopsis.
     */
    public String getSynopsis() {
        return synopsis;
    }

    /**
     * Gets tags.
     *
     * @return Value of tags.
     */
    public List<String> getTags() {
        return tags;
    }

    /**
     * Gets type.
     *
     * @return Value of type.
     */
    public String getType() {
        return type;
    }

    /**
     * Checks if this item is allowed to be recorded.
     *
     * @return true if this item is allowed to be recorded, false otherwise
     */
    public boolean isAllowRecording() {
        return allowRecording;
    }

    /**
     * Checks if this item is allowed to be played using Time Shift.
     *
     * @return true if this item is allowed to be played using Time Shift, false otherwise
     */
    public boolean isAllowTimeshift() {
        return allowTimeshift;
    }

    /**
     * Gets isFta.
     *
     * @return Value of isFta.
     */
    public boolean isIsFta() {
        return isFta;
    }

    /**
     * Checks if this item is a Radio channel.
     *
     * @return true if this item is a Radio channel, false otherwise
     */
    public boolean isIsRadio() {
        return isRadio;
    }

    /**
     * Gets the value of parentalControl.
     *
     * @return the parentalControl
     */
    public boolean isParentalControl() {
        return parentalControl;
    }

    /**
     * Sets allowRecording.
     *
     * @param allowRecording New value of allowRecording.
     */
    public void setAllowRecording(boolean allowRecording) {
        this.allowRecording = allowRecording;
    }

    /**
     * Sets allowTimeshift.
     *
     * @param allowTimeshift New value of allowTimeshift.
     */
    public void setAllowTimeshift(boolean allowTimeshift) {
        this.allowTimeshift = allowTimeshift;
    }

    /**
     * Sets channelDefinition.
     *
     * @param channelDefinition New value of channelDefinition.
     */
    public void setChannelDefinition(String channelDefinition) {
        this.channelDefinition = channelDefinition;
    }

    /**
     * Sets dvbTriplet.
     *
     * @param dvbTriplet New value of dvbTriplet.
     */
    public void setDvbTriplet(Object dvbTriplet) {
        this.dvbTriplet = dvbTriplet;
    }

    /**
     * Sets idChannel.
     *
     * @param idChannel New value of idChannel.
     */
    public void setIdChannel(int idChannel) {
        this.idChannel = idChannel;
    }

    /**
     * Sets isFta.
     *
     * @param fta New value of isFta.
     */
    public void setIsFta(boolean fta) {
        isFta = fta;
    }

    /**
     * Sets isRadio.
     *
     * @param radio New value of isRadio.
     */
    public void setIsRadio(boolean radio) {
        isRadio = radio;
    }

    /**
     * Sets isSubscribed.
     *
     * @param isSubscribed New value of isSubscribed.
     */
    public void setIsSubscribed(String isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    /**
     * Sets lcn.
     *
     * @param lcn New value of lcn.
     */
    public void setLcn(String lcn) {
        this.lcn = lcn;
    }

    /**
     * Sets link.
     *
     * @param link New value of link.
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Sets localizeNumber.
     *
     * @param localizeNumber New value of localizeNumber.
     */
    public void setLocalizeNumber(int localizeNumber) {
        this.localizeNumber = localizeNumber;
    }

    /**
     * Sets mainGenre.
     *
     * @param mainGenre New value of mainGenre.
     */
    public void setMainGenre(Object mainGenre) {
        this.mainGenre = mainGenre;
    }

    /**
     * Sets moralityLevel.
     *
     * @param moralityLevel New value of moralityLevel.
     */
    public void setMoralityLevel(int moralityLevel) {
        this.moralityLevel = moralityLevel;
    }

    /**
     * Sets name.
     *
     * @param name New value of name.
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the ott configuration.
     *
     * @param ottConfiguration the new ott configuration
     */
    public void setOttConfiguration(OttConfiguration ottConfiguration) {
        this.ottConfiguration = ottConfiguration;
    }

    /**
     * Sets parentalControl.
     *
     * @param parentalControl New value of parentalControl.
     */
    public void setParentalControl(boolean parentalControl) {
        this.parentalControl = parentalControl;
    }

    /**
     * Sets synopsis.
     *
     * @param synopsis New value of synopsis.
     */
    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    /**
     * Sets tags.
     *
     * @param tags New value of tags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    /**
     * Sets type.
     *
     * @param type New value of type.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Includes the local link, which is not part of the JSON, so the output differs from what was
     * received.
     */
    @Override
    public String toString() {
        return "ChannelsItem{"
                + "idChannel = '" + idChannel + '\''
                + ",allowTimeshift = '" + allowTimeshift + '\''
                + ",link = '" + link + '\''
                + ",parentalControl = '" + parentalControl + '\''
                + ",channelDefinition = '" + channelDefinition + '\''
                + ",synopsis = '" + synopsis + '\''
                + ",type = '" + type + '\''
                + ",isRadio = '" + isRadio + '\''
                + ",tags = '" + tags + '\''
                + ",allowRecording = '" + allowRecording + '\''
                + ",isSubscribed = '" + isSubscribed + '\''
                + ",moralityLevel = '" + moralityLevel + '\''
                + ",isFta = '" + isFta + '\''
                + ",lcn = '" + lcn + '\''
                + ",name = '" + name + '\''
                + ",dvbTriplet = '" + dvbTriplet + '\''
                + ",localizeNumber = '" + localizeNumber + '\''
                + ",ottConfiguration = '" + ottConfiguration + '\''
                + ",mainGenre = '" + mainGenre + '\''
                + "}";
    }
}
