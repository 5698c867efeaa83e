/*
 * Represents a TV or radio channel as a Realm-stored object that can also travel between Android
 * components as a Parcelable. Instances are built from several server models (channel list
 * entries, home content items, categories) or read back from a Parcel, and each constructor fills
 * a different subset of fields. The channel number is kept as a string and parsed on demand by
 * getLcn, which the LCN comparator uses for ordering. Image URI builders for the channel logo are
 * derived from the id plus a fixed logo type chosen by a flag.
 */
package tv.cybedex.tucano.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.BadgeHelper;

import media.image.ImageUriBuilder;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

import java.util.Comparator;

import tv.cybedex.tucano.common.model.vod.hierarchy.BasicCategory;
import tv.cybedex.tucano.common.restservice.pojo.homecontent.Content;
import tv.cybedex.tucano.common.restservice.pojo.homecontent.HomeContentItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.ChannelsItem;
import tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels.OttConfiguration;

import app.ListUtils;

@SuppressWarnings("WeakerAccess")
public class ChannelItem extends RealmObject implements Parcelable {

    /**
     * Fixed logo type ids passed as the image type by the URI builders; which one is used depends
     * only on the flag given to getLogoId.
     */
    public static final int CHANNEL_LOGO_ID_NO_CATCH_UP = 100;
    public static final int CHANNEL_LOGO_ID_CATCH_UP = 540;

    @PrimaryKey
    private long idChannel;
    private String name;
    private boolean allowRecording;
    private boolean allowTimeshift;
    private boolean isFta;
    private String channelType;
    private String lcn;
    private Integer localizeNumber;
    private int moralityLevel;
    private boolean parentalControl;
    private String link;
    private OttConfiguration ottConfiguration;
    private Boolean isSubscribed;
    private boolean isRadio;
    private String synopsis;
    private RealmList<String> tags;
    private String channelDefinition;

    /**
     * Returns a suitable builder to load the epg live channel logo.
     *
     * @return a builder
     */
    public ImageUriBuilder getEpgLogoUriBuilder() {
        // Always uses the logo type for false (100) with a 120 by 120 size and ratio 43; channel
        // 7, for example, gives id "7" and type "100".
        return new ImageUriBuilder()
                .setId(String.valueOf(getIdChannel()))
                .setType(getLogoId(false) + "")
                .setWidth(120)
                .setHeight(120)
                .setRatio(43);
    }

    /**
     * Returns a suitable builder to load the live preview tile logo.
     *
     * @return a builder
     */
    public ImageUriBuilder getLogoUriBuilder(int logoSize, boolean catchUp) {
        // Unlike the EPG variant, size and logo type come from the caller; catchUp true selects
        // type 540, and the ratio is fixed at 169.
        return new ImageUriBuilder()
                .setId(String.valueOf(getIdChannel()))
                .setType(getLogoId(catchUp) + "")
                .setWidth(logoSize)
                .setHeight(logoSize)
                .setRatio(169);
    }

    public long getIdChannel() {
        return idChannel;
    }

    public String getChannelType() {
        return channelType;
    }

    /**
     * Parses the stored channel number on each call; null, empty or non-numeric text all map to
     * -1, so "12" gives 12 and "abc" gives -1.
     */
    public int getLcn() {
        if (lcn == null || lcn.length() == 0) {
            return -1;
        }

        try {
            return Integer.parseInt(lcn);
        } catch (Exception ignored) {
            return -1;
        }
    }

    public OttConfiguration getOttConfiguration() {
        return ottConfiguration;
    }

    public boolean isAllowTimeshift() {
        return allowTimeshift;
    }

    public boolean isAllowRecording() {
        return allowRecording;
    }

    /**
     * @return a static logo id that depends on the given flag.
     */
    public int getLogoId(boolean enableRecord) {
        return enableRecord ? CHANNEL_LOGO_ID_CATCH_UP
                : CHANNEL_LOGO_ID_NO_CATCH_UP;
    }

    public boolean isFta() {
        return isFta;
    }

    public Boolean getSubscribed() {
        return isSubscribed;
    }

    /**
     * lcn starts as an empty string in every constructor, so a channel without a number reports -1
     * from getLcn rather than failing.
     */
    public ChannelItem() {
        lcn = "";
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a change to one must be
     * mirrored in the other. Tags and ottConfiguration are not in the parcel, so a copy read back
     * has them null.
     */
    public ChannelItem(Parcel in) {
        lcn = "";
        idChannel = in.readLong();
        setName(in.readString());
        channelType = in.readString();
        allowRecording = in.readByte() != 0;
        allowTimeshift = in.readByte() != 0;
        isFta = in.readByte() != 0;
        localizeNumber = in.readByte() == 0 ? null : in.readInt();
        setMoralityLevel(in.readInt());
        setLink(in.readString());
        setParentalControl(in.readByte() != 0);
        channelDefinition = in.readString();
        setSynopsis(in.readString());
        setRadio(in.readByte() != 0);
        byte val = in.readByte();
        // Subscription is stored as a three-state byte: 2 means unknown (null), 1 true and 0
        // false.
        isSubscribed = val == 2 ? null : val != 0;
        lcn = in.readString();
    }

    public ChannelItem(BasicCategory category) {
        lcn = "";
        idChannel = category.getId();
        setName(category.getName());
        // The category order becomes the channel number; order 3 stores "3", and getLcn then
        // returns 3.
        lcn = "" + category.getOrder();
    }

    public ChannelItem(HomeContentItem item) {
        lcn = "";
        // Only the first content entry of the home item is used; lcn stays empty here, so getLcn
        // returns -1 for such channels.
        Content content = item.getContent().get(0).getContent();
        idChannel = content.getIdChannel();
        setName(content.getName());
        channelType = content.getType();
        allowRecording = content.isAllowRecording();
        allowTimeshift = content.isAllowTimeshift();
        isFta = content.isIsFta();
    }

    public ChannelItem(ChannelsItem ch) {
        lcn = "";
        idChannel = ch.getIdChannel();
        setName(ch.getName());
        channelType = ch.getType();
        allowRecording = ch.isAllowRecording();
        allowTimeshift = ch.isAllowTimeshift();
        isFta = ch.isIsFta();
        localizeNumber = ch.getLocalizeNumber();
        ottConfiguration = ch.getOttConfiguration();
        setMoralityLevel(ch.getMoralityLevel());
        setRadio(ch.isIsRadio());
        // Subscribed is true only when the server value is a timestamp string in the future; a
        // missing value yields false, not null.
        isSubscribed = ch.getIsSubscribed() != null && BadgeHelper.BadgeBinder.isTimestampStringInFuture(ch.getIsSubscribed());
        setSynopsis(ch.getSynopsis());
        // Tags are copied into a new RealmList only when the source list has entries; otherwise
        // tags stays null.
        if (!ListUtils.isNullOrEmpty(ch.getTags())) {
            setTags(new RealmList<>());
            getTags().addAll(ch.getTags());
        }
        setLink(ch.getLink());
        setParentalControl(ch.isParentalControl());
        // Replaces the empty default; a null value from the server is tolerated because getLcn
        // treats null as -1.
        lcn = ch.getLcn();
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getIdChannel());
        dest.writeString(getName());
        dest.writeString(getChannelType());
        dest.writeByte((byte) (isAllowRecording() ? 1 : 0));
        dest.writeByte((byte) (isAllowTimeshift() ? 1 : 0));
        dest.writeByte((byte) (isFta() ? 1 : 0));
        // A presence byte precedes the number so that a null localizeNumber is restored as null
        // rather than 0.
        if (getLocalizeNumber() == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(getLocalizeNumber());
        }
        dest.writeInt(getMoralityLevel());
        dest.writeString(getLink());
        dest.writeByte((byte) (isParentalControl() ? 1 : 0));
        dest.writeString(channelDefinition);
        dest.writeString(getSynopsis());
        dest.writeByte((byte) (isRadio() ? 1 : 0));
        dest.writeByte(getSubscribed() == null ? (byte) 2 : (byte) (getSubscribed() ? 1 : 0));
        dest.writeString(lcn);
    }

    public static final Creator<ChannelItem> CREATOR = new Creator<ChannelItem>() {
        @Override
        public ChannelItem createFromParcel(Parcel in) {
            return new ChannelItem(in);
        }

        @Override
        public ChannelItem[] newArray(int size) {
            return new ChannelItem[size];
        }
    };

    public Integer getLocalizeNumber() {
        return localizeNumber;
    }

    public int getMoralityLevel() {
        return moralityLevel;
    }

    public boolean isParentalControl() {
        return parentalControl;
    }

    public void setParentalControl(boolean parentalControl) {
        this.parentalControl = parentalControl;
    }

    public boolean isRadio() {
        return isRadio;
    }

    public void setRadio(boolean radio) {
        isRadio = radio;
    }

    /**
     * Takes an int, which is widened into the long primary key.
     */
    public void setIdChannel(int idChannel) {
        this.idChannel = idChannel;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setMoralityLevel(int moralityLevel) {
        this.moralityLevel = moralityLevel;
    }

    public RealmList<String> getTags() {
        return tags;
    }

    public void setTags(RealmList<String> tags) {
        this.tags = tags;
    }

    /**
     * Equality covers only id, radio flag, name, synopsis, tags and subscription; type, recording
     * flags, link and numbers are ignored.
     */
    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;

        if (!(o instanceof ChannelItem))
            return false;

        ChannelItem that = (ChannelItem) o;

        if (this.getIdChannel() != that.getIdChannel())
            return false;

        if (this.isRadio() != that.isRadio())
            return false;

        if (!Objects.equals(this.getName(), that.getName()))
            return false;

        if (!Objects.equals(this.getSynopsis(), that.getSynopsis()))
            return false;

        if (!Objects.equals(this.getTags(), that.getTags()))
            return false;

        if (!Objects.equals(this.getSubscribed(), that.getSubscribed()))
            return false;

        return true;
    }

    /**
     * Hashes the same six values that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {

        return Objects.hash(
                getIdChannel(),
                getName(),
                getSynopsis(),
                isRadio(),
                getTags(),
                getSubscribed());
    }

    /**
     * Orders channels by ascending parsed number; channels whose number is missing or unparseable
     * (-1) sort ahead of those numbered 0 and up.
     */
    public static final Comparator<ChannelItem> COMPARATOR_CHANNEL_LCN = (channel1, channel2) -> compareByLcn(channel1, channel2);

    private static int compareByLcn(ChannelItem o1, ChannelItem o2) {
        return Integer.compare(o1.getLcn(), o2.getLcn());
    }

    /**
     * Returns the same fixed string on every call, independent of any channel instance.
     */
    public static String getChannelRadioCover() {
        return "channel_radio";
    }
}
