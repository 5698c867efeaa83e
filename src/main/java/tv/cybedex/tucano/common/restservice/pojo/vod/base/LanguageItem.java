/*
 * Holds one language entry of three strings (audio, name, sub) and is stored as a Realm object.
 * Gson can fill it through the serialized names, parse can build it from a generic key-value map,
 * and it can be rebuilt from an Android Parcel. The Parcel constructor and writeToParcel must keep
 * the same field order, sub then name then audio, or values land in the wrong fields.
 */
package tv.cybedex.tucano.common.restservice.pojo.vod.base;

import android.os.Parcel;
import android.os.Parcelable;

import app.MapUtils;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class LanguageItem extends RealmObject implements Parcelable {
    /**
     * Android uses this creator to rebuild items from a Parcel, delegating to the Parcel
     * constructor.
     */
    public static final Creator<LanguageItem> CREATOR = new Creator<LanguageItem>() {
        @Override
        public LanguageItem createFromParcel(Parcel source) {
            return new LanguageItem(source);
        }

        @Override
        public LanguageItem[] newArray(int size) {
            return new LanguageItem[size];
        }
    };

    @SerializedName("audio")
    private String audio;
    @SerializedName("name")
    private String name;
    @SerializedName("sub")
    private String sub;

    /**
     * Realm needs a public no-argument constructor, and parse also starts from it.
     */
    public LanguageItem() {
    }

    public LanguageItem(Parcel in) {
        this.sub = in.readString();
        this.name = in.readString();
        this.audio = in.readString();
    }

    /**
     * Returns an empty list for null input, otherwise one item per map in input order; a null
     * element map is passed to the single-map parse as is.
     */
    public static List<LanguageItem> parse(List<Map<String, Object>> maps) {
        if (maps == null) {
            return Collections.emptyList();
        }

        List<LanguageItem> sectionCategoryList = new ArrayList<>();

        for (Map<String, Object> map : maps) {
            LanguageItem sectionCategory = LanguageItem.parse(map);
            if (sectionCategory != null) {
                sectionCategoryList.add(sectionCategory);
            }
        }
        return sectionCategoryList;
    }

    public static LanguageItem parse(Map<String, Object> map) {
        LanguageItem rv = new LanguageItem();
        // sub has no setter, so it is assigned directly.
        rv.sub = MapUtils.getString(map, "sub", null);
        rv.setName(MapUtils.getString(map, "name", null));
        rv.setAudio(MapUtils.getString(map, "audio", null));
        return rv;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAudio() {
        return audio;
    }

    public String getName() {
        return name;
    }

    public String getSub() {
        return sub;
    }

    @Override
    public String toString() {
        return
                "LanguageItem{" +

                        "sub = '" + sub + '\'' +
                        ",name = '" + name + '\'' +
                        ",audio = '" + audio + '\'' +

                        "}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sub);
        dest.writeString(this.name);
        dest.writeString(this.audio);
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setName(String name) {
        this.name = name;
    }

}
