/*
 * Carries the arguments for one EPG page across a Bundle. A page is either a channel plus a time
 * (live mode) or a catchup day container (catchup mode). OneChannelEpgFragment tells the two apart
 * by whether the container is null. The parcel constructor and writeToParcel must keep the same
 * field order.
 */
package epg;

import android.os.Parcel;
import android.os.Parcelable;

import tv.cybedex.tucano.common.model.ChannelItem;
import tv.cybedex.tucano.common.model.catchup.CatchupOneDayContainer;

public class EpgPageParams implements Parcelable {
    public ChannelItem channel;
    public long time;
    public CatchupOneDayContainer catchupContainer;
    public static final Parcelable.Creator<EpgPageParams> CREATOR = new Parcelable.Creator<EpgPageParams>() {
        @Override
        public EpgPageParams createFromParcel(Parcel in) {
            return new EpgPageParams(in);
        }

        @Override
        public EpgPageParams[] newArray(int size) {
            return new EpgPageParams[size];
        }
    };

    /**
     * Live-page form: the catchup container stays null, which is what makes the fragment pick live
     * mode.
     */
    public EpgPageParams(ChannelItem channel, long time) {
        this.time = time;
        this.channel = channel;
    }

    /**
     * Catchup-page form: channel stays null and time stays 0; a non-null container switches the
     * fragment to mode 1.
     */
    public EpgPageParams(CatchupOneDayContainer catchupContainer) {
        this.catchupContainer = catchupContainer;
    }

    public ChannelItem getChannel() {
        return channel;
    }

    public long getTime() {
        return time;
    }

    public CatchupOneDayContainer getCatchupContainer() {
        return catchupContainer;
    }


    /**
     * Reads in exactly the order writeToParcel writes (channel, time, container); readValue gives
     * back the null that writeValue stored for whichever form was unused.
     */
    public EpgPageParams(Parcel in) {
        this.channel = (ChannelItem) in.readValue(ChannelItem.class.getClassLoader());
        this.time = in.readLong();
        this.catchupContainer = (CatchupOneDayContainer) in.readValue(CatchupOneDayContainer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the two object fields rather than a typed writer because either
        // may be null depending on which constructor built the page.
        dest.writeValue(this.channel);
        dest.writeLong(this.time);
        dest.writeValue(this.catchupContainer);
    }
}
