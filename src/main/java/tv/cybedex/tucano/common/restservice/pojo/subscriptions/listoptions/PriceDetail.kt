/*
 * Recurring price entry that Gson fills from JSON, Realm persists and Parcelable carries between
 * Android components. The secondary constructors build it from plain values or from a Parcel.
 * writeToParcel writes the same four fields in the same order. equals compares those fields on
 * their stored values.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions

import android.os.Parcel
import android.os.Parcelable
import app.ViewUtils
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class PriceDetail() : RealmObject(), Parcelable {
    constructor(
        currency: String, recurring: Double, recurrencePeriod: Int,
        recurrenceUnit: String?
    ) : this() {
        this.currency = currency
        this.recurring = recurring
        this.recurrencePeriod = recurrencePeriod
        _recurrenceUnit = recurrenceUnit
    }

    /**
     * Reads currency, recurring, recurrencePeriod and unit in exactly the order writeToParcel
     * writes them, so a change to either order must be mirrored in the other.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString() ?: "USD"
    )

    @SerializedName("currency")
    var currency: String = "USD"

    @SerializedName("recurring")
    var recurring: Double = 0.0

    @SerializedName("recurrencePeriod")
    var recurrencePeriod: Int = 0

    @SerializedName("recurrenceUnit")
    var _recurrenceUnit: String? = "month"

    fun getRecurrenceUnit() = ViewUtils.removeTrailingS(_recurrenceUnit).lowercase()

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(currency)
            writeDouble(recurring)
            writeInt(recurrencePeriod)
            // Writes the normalized unit rather than _recurrenceUnit, so an unpacked copy may hold
            // a different raw unit and compare unequal to the original.
            writeString(getRecurrenceUnit())
        }
    }

    override fun hashCode(): Int {
        // This class-based hash gives every PriceDetail the same hash, which stays consistent with
        // the field-based equals.
        return javaClass.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PriceDetail) return false

        if (currency != other.currency) return false
        if (recurring != other.recurring) return false
        if (recurrencePeriod != other.recurrencePeriod) return false
        if (_recurrenceUnit != other._recurrenceUnit) return false

        return true
    }

    companion object CREATOR : Parcelable.Creator<PriceDetail> {
        override fun createFromParcel(parcel: Parcel): PriceDetail {
            return PriceDetail(parcel)
        }

        override fun newArray(size: Int): Array<PriceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
