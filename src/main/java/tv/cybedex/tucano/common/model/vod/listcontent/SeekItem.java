/*
 * Realm record that pairs an asset id, its primary key, with an int seek value; the empty
 * constructor is the no-argument form Realm needs to create instances.
 */
package tv.cybedex.tucano.common.model.vod.listcontent;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * User's item, such as in-progress reproductions
 */

public class SeekItem extends RealmObject {
    @PrimaryKey
    long assetId;
    int seek;

    public SeekItem(long assetId, int seek) {
        this.assetId = assetId;
        this.seek   = seek;
    }

    public SeekItem() {
    }


    public long getAssetId() {
        return assetId;
    }


    public int getSeek() {
        return seek;
    }

    public void setSeek(int seek) {
        this.seek = seek;
    }




    public void setAssetId(int id) {
        this.assetId = id;
    }


}
