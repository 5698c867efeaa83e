/*
 * Consumer for GdprPartner values that does nothing with them.
 */
package feature.gdprconsent

import tv.cybedex.tucano.common.model.config.GdprPartner

internal object NoOpPartnerConsumer : (GdprPartner) -> Unit {
    override fun invoke(p1: GdprPartner) {
        // empty
    }
}
