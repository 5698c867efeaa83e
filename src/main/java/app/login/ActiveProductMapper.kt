/*
 * Turns an active-product response into the repository's addProducts source. It stores only the
 * first product id of the default result.
 */
package app.login

import app.account.UserRepository
import io.reactivex.SingleSource
import kotlin.jvm.internal.Lambda
import tv.cybedex.tucano.common.restservice.pojo.user.product.ActiveProductResponse

internal class ActiveProductMapper(private val userRepository: UserRepository, private val loginViewModel: LoginViewModel) : (ActiveProductResponse) -> SingleSource<*>, Lambda<SingleSource<*>>(1) {
    override operator fun invoke(activeProductResponse: ActiveProductResponse): SingleSource<*> {
        val productIds = activeProductResponse.getDefaultResult().getProductIds()
        // A null or empty id list falls back to the active environment's product id, or to an
        // empty array when no config or environment exists.
        return if (productIds != null && !productIds.isEmpty()) {
            userRepository.addProducts(intArrayOf(productIds[0]))
        } else userRepository.addProducts(loginViewModel.configHelper.getActiveConfig()?.environment?.let { intArrayOf(it.productId) } ?: IntArray(0))
    }

}
