/*
 * Maps integer offer status codes to enum constants and checks whether a code is known.
 */
package tv.cybedex.tucano.common.restservice.pojo.subscriptions.listoptions

enum class OfferStatus(val value: Int) {
    ACTIVE(10),
    PENDING(20),
    SUSPENDED(30),
    TERMINATED(40),
    CANCELED(50),
    ORDERED(60),
    DISBARRED(70);

    companion object {
        /**
         * Unknown codes fall back to ACTIVE, so fromValue(99) returns ACTIVE.
         */
        fun fromValue(value: Int): OfferStatus {
            return OfferStatus.values().firstOrNull { v -> v.value == value } ?: ACTIVE
        }

        fun isValidStatus(integer: Int?): Boolean {
            return OfferStatus.values().firstOrNull { v -> integer != null && v.value == integer } != null
        }
    }
}
