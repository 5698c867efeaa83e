package tv.cybedex.tucano.common.restservice.pojo.livetv.favourite;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * FavouriteChannel.
 */
public class FavouriteChannel extends RealmObject {

    /**
     * Id Channel.
     */
    @PrimaryKey
    @SerializedName("idChannel")
    private Long idChannel;

    /**
     * Order Channel.
     */
    @SerializedName("order")
    private Integer orderChannel;

    /**
     * Empty Constructor needed for POJO.
     */
    public FavouriteChannel() {
    }

    /**
     * Constructor.
     *
     * @param idChannel    the channel id
     * @param orderChannel the order
     */
    public FavouriteChannel(final Long idChannel, final Integer orderChannel) {
        // Goes through the setter for the primary key while the order is assigned directly; both
        // end up with the same stored values.
        setIdChannel(idChannel);
        this.orderChannel = orderChannel;
    }

    /**
     * Gets the id channel.
     *
     * @return the id channel
     */
    public Long getIdChannel() {
        return idChannel;
    }

    /**
     * Gets the order channel.
     *
     * @return the order channel
     */
    public Integer getOrderChannel() {
        return orderChannel;
    }

    /**
     * Sets the id channel.
     *
     * @param idChannel the id channel
     */
    public void setIdChannel(final Long idChannel) {
        this.idChannel = idChannel;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final FavouriteChannel that = (FavouriteChannel) o;

        // Equality rests only on the channel id, so two entries with different orders compare
        // equal; a null id throws here.
        return idChannel.equals(that.idChannel);

    }

    @Override
    public int hashCode() {
        // Must agree with equals: hashing the id alone keeps sets and maps deduplicating by
        // channel, and a null id throws.
        return idChannel.hashCode();
    }
}
