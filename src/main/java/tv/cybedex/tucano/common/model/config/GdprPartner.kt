/*
 * Stores one GDPR partner entry as a Realm object keyed by key, with equality based on the values
 * of all six fields.
 */
package tv.cybedex.tucano.common.model.config

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GdprPartner(

    @PrimaryKey
    var key: String? = null,
    var desc: String? = null,
    var link: String? = null,
    var blockedOn: Boolean? = null,
    var section: Int? = -1,
    var isEnabled: Boolean? = null

) : RealmObject() {

    /**
     * Two partners are equal only when every field matches, so the same key with a different desc
     * compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GdprPartner

        if (key != other.key) return false
        if (desc != other.desc) return false
        if (link != other.link) return false
        if (blockedOn != other.blockedOn) return false
        if (section != other.section) return false
        if (isEnabled != other.isEnabled) return false

        return true
    }

    /**
     * Folds the same six fields as equals, multiplying by 31 at each step and counting null as 0;
     * the default section of -1 adds -1 directly.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + (desc?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (blockedOn?.hashCode() ?: 0)
        result = 31 * result + (section ?: 0)
        result = 31 * result + (isEnabled?.hashCode() ?: 0)
        return result
    }


}
