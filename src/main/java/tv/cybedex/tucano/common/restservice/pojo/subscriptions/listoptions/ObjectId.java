/*
 * Holds three Realm lists of integer ids taken from the JSON keys channel, channel_fta and
 * package. Realm stores the object, and it also travels as a Parcelable. writeToParcel writes
 * channel and then packages, and the Parcel constructor reads them back in that order. Both sides
 * must change together, or the values land in the wrong list.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

/**
 * POJO used to store the object id response.
 */
public class ObjectId extends RealmObject implements Parcelable {

    public static final Creator<ObjectId> CREATOR = new Creator<ObjectId>() {
        @Override
        public ObjectId createFromParcel(final Parcel in) {
            return new ObjectId(in);
        }

        @Override
        public ObjectId[] newArray(final int size) {
            return new ObjectId[size];
        }
    };

    @SerializedName("channel")
    private RealmList<Integer> channel;

    @SerializedName("channel_fta")
    private RealmList<Integer> channelFTA;

    @SerializedName("package")
    private RealmList<Integer> packages;

    /**
     * Starts channel and packages as empty lists rather than null.
     */
    public ObjectId() {
        channel = new RealmList<>();
        packages = new RealmList<>();
    }

    public ObjectId(final Parcel in) {
        channel = new RealmList<>();
        // Integer values need no custom ClassLoader, so null is passed. Each list is created
        // before readList fills it.
        in.readList(channel, null);
        packages = new RealmList<>();
        in.readList(packages, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RealmList<Integer> getChannel() {
        return channel;
    }

    public RealmList<Integer> getChannelFTA() {
        return channelFTA;
    }

    public RealmList<Integer> getPackages() {
        return packages;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes an empty list in place of a null one, so the constructor always finds a list to
        // read at each position.
        dest.writeList(getChannel() == null ? new RealmList<Integer>() : getChannel());
        dest.writeList(getPackages() == null ? new RealmList<Integer>() : getPackages());
    }
}
