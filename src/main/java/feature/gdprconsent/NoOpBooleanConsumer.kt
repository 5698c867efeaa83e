/*
 * Success callback that ignores the boolean value it receives.
 */
package feature.gdprconsent

internal object NoOpBooleanConsumer : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // empty
    }
}
