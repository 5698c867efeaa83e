/*
 * Holds a channel's OTT feature settings, which Gson fills from the named JSON keys and Realm
 * stores as a RealmObject; every field is nullable, so a missing key stays null.
 */
package tv.cybedex.tucano.common.restservice.pojo.livetv.listchannels

import io.realm.RealmObject
import io.realm.internal.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor
 * Realm needs; the class is open because Realm subclasses model classes.
 */
@Keep
open class OttConfiguration(

        @Suppress("PropertyName")
        @SerializedName("startOver")
        var startOver: Boolean? = null,

        @Suppress("PropertyName")
        @SerializedName("timeshift")
        var timeshift: Int? = null,

        @Suppress("PropertyName")
        @SerializedName("catchup")
        var catchup: Int? = null,

        @Suppress("PropertyName")
        @SerializedName("networkRestricted")
        var networkRestricted: Boolean? = null,

        @Suppress("PropertyName")
        @SerializedName("npvr")
        var npvr: Int? = null) : RealmObject() {

        /**
         * Each value is quoted, so an absent field prints as 'null' instead of being dropped.
         */
        override fun toString(): String {
                return "OttConfiguration{startOver = '$startOver',timeshift = '$timeshift',catchup = '$catchup',networkRestricted = '$networkRestricted',npvr = '$npvr'}"
        }
}
