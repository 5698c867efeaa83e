/*
 * Represents a VOD asset trailer that Realm stores and that Android components pass to each other
 * as a Parcelable. A trailer is built either from a parsed map through parse, which needs an
 * idMedia entry, or from a Parcel. Every field read and write goes through the realmGet$/realmSet$
 * accessors of the proxy interface, so a Realm proxy subclass can take over storage. writeToParcel
 * and the Parcel constructor must keep the same field order: idMedia, name, audio, sub.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.MapUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxyInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AssetTrailer extends RealmObject implements Parcelable,
        tv_cybedex_tucano_common_restservice_pojo_vod_base_AssetTrailerRealmProxyInterface {

    /**
     * Rebuilds trailers from Parcels through the Parcel constructor and allocates typed arrays for
     * them.
     */
    public static final Creator<AssetTrailer> CREATOR = new Creator<AssetTrailer>() {

        @Override
        public AssetTrailer createFromParcel(Parcel source) {
            return new AssetTrailer(source);
        }

        @Override
        public AssetTrailer[] newArray(int size) {
            return new AssetTrailer[size];
        }
    };
    /**
     * These are the map keys that parse reads each field from.
     */
    static String        KEY_AUDIO   = "audio";
    static String        KEY_ID_MEDIA  = "idMedia";
    static String        KEY_NAME    = "name";
    static String        KEY_SUB     = "sub";
    private String       audio;
    private String       idMedia;
    private String       name;
    private String       sub;

    /**
     * When the instance is a Realm proxy, its object context is injected before any field is
     * touched.
     */
    public AssetTrailer() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public AssetTrailer(Parcel source) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // This order must match writeToParcel; reading out of order would put values into the
        // wrong fields.
        this.realmSet$idMedia(source.readString());
        this.realmSet$name(source.readString());
        this.realmSet$audio(source.readString());
        this.realmSet$sub(source.readString());
    }

    /**
     * Returns null when idMedia reads as null through MapUtils and skips the other keys. Otherwise
     * sub, name and audio may still be left null.
     */
    public static AssetTrailer parse(Map<String, Object> src) {
        AssetTrailer trailer = new AssetTrailer();

        trailer.realmSet$idMedia(MapUtils.getString(src, KEY_ID_MEDIA, null));

        if (trailer.realmGet$idMedia() == null) {
            return null;
        }

        trailer.realmSet$sub(MapUtils.getString(src, KEY_SUB, null));
        trailer.realmSet$name(MapUtils.getString(src, KEY_NAME, null));
        trailer.realmSet$audio(MapUtils.getString(src, KEY_AUDIO, null));

        return trailer;
    }

    /**
     * A null input gives an immutable empty list. Otherwise the result is a new mutable list of
     * only the maps that parsed, in their original order. For example, three maps where the middle
     * one lacks idMedia give a list of two.
     */
    public static List<AssetTrailer> parse(List<Map<String, Object>> src) {

        if (src == null) {
            return Collections.emptyList();
        }

        List<AssetTrailer> trailers = new ArrayList<>();

        for (Map<String, Object> map : src) {
            AssetTrailer trailer = parse(map);

            if (trailer != null) {
                trailers.add(trailer);
            }
        }
        return trailers;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The public getters and setters delegate to the realm accessors, so a proxy's overrides are
     * the ones used.
     */
    public String getAudio() {
        return this.realmGet$audio();
    }

    public String getIdMedia() {
        return this.realmGet$idMedia();
    }

    public String getName() {
        return this.realmGet$name();
    }

    public String getSub() {
        return this.realmGet$sub();
    }

    /**
     * These plain-field accessors apply when the object is not a Realm proxy; a proxy subclass
     * overrides them.
     */
    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public String realmGet$idMedia() {
        return idMedia;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$sub() {
        return sub;
    }

    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
    }

    @Override
    public void realmSet$idMedia(String idMedia) {
        this.idMedia = idMedia;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$sub(String sub) {
        this.sub = sub;
    }

    public void setAudio(String audio) {
        this.realmSet$audio(audio);
    }

    public void setIdMedia(String idMedia) {
        this.realmSet$idMedia(idMedia);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public void setSub(String sub) {
        this.realmSet$sub(sub);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any of these strings may be null; Parcel.writeString accepts null and readString returns
        // it.
        dest.writeString(this.realmGet$idMedia());
        dest.writeString(this.realmGet$name());
        dest.writeString(this.realmGet$audio());
        dest.writeString(this.realmGet$sub());
    }
}
