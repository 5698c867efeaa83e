/*
 * Pairs an id string with a store string. Gson fills the pair from JSON, Realm persists it as a
 * RealmObject, and Android passes it between components as a Parcelable. writeToParcel writes id
 * and then store, and the Parcel constructor reads them back in that same order. Changing one side
 * without the other mixes up the two values.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;

import com.google.gson.annotations.SerializedName;

/**
 * POJO used to store the external id response.
 */
public class ExternalId extends RealmObject implements Parcelable {

    /**
     * Parcelable requires this creator to rebuild instances from a Parcel through the Parcel
     * constructor.
     */
    public static final Creator<ExternalId> CREATOR = new Creator<ExternalId>() {
        @Override
        public ExternalId createFromParcel(final Parcel in) {
            return new ExternalId(in);
        }

        @Override
        public ExternalId[] newArray(final int size) {
            return new ExternalId[size];
        }
    };

    @SerializedName("id")
    private String id;

    @SerializedName("store")
    private String store;

    /**
     * Realm requires a public no-argument constructor, and this one leaves both fields null.
     */
    public ExternalId() {

    }

    public ExternalId(final Parcel in) {
        // Reads through the setters in the same order writeToParcel wrote the values.
        setId(in.readString());
        setStore(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public String getStore() {
        return store;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setStore(final String store) {
        this.store = store;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(getId());
        dest.writeString(getStore());
    }
}
