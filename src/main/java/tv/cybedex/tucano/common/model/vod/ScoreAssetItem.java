/*
 * Realm-persisted score record keyed by asset id, so each asset id has at most one row. It pairs a
 * nullable score with a primitive average that always has a value.
 */
package tv.cybedex.tucano.common.model.vod;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ScoreAssetItem extends RealmObject {

    @PrimaryKey
    private long assetId;
    private Float score;
    private float average;

    /**
     * Realm requires a public no-argument constructor on RealmObject subclasses to build managed
     * instances.
     */
    public ScoreAssetItem() {

    }


    /**
     * average is unboxed into a primitive float here, so passing a null average throws
     * NullPointerException, while a null score is kept as is.
     */
    public ScoreAssetItem(long id, Float score, Float average) {
        this.assetId = id;
        this.score = score;
        this.average = average;

    }


    public long getAssetId() {
        return assetId;
    }

    public void setAssetId(long assetId) {
        this.assetId = assetId;
    }

    public float getAverage() {
        return average;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }
}
