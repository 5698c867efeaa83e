package network2

import android.net.NetworkInfo

/**
 * Returns whether the given network is connected.
 */
object NetworkInfoIsConnected : (NetworkInfo) -> Boolean {
    /**
     * Lets this be passed wherever a (NetworkInfo) -> Boolean predicate is expected.
     */
    override fun invoke(networkInfo: NetworkInfo): Boolean {
        return networkInfo.isConnected
    }
}
