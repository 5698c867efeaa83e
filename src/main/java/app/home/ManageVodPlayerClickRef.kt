/*
 * Wraps HomeFragment.manageVodPlayerClick as a function taking a non-null AssetItem; each call
 * goes to the receiver, which must be a HomeFragment, and returns Unit.
 */
package app.home

import kotlin.jvm.internal.FunctionReferenceImpl
import tv.cybedex.tucano.common.model.AssetItem

class ManageVodPlayerClickRef(receiver: Any?) : FunctionReferenceImpl(
    1, receiver, HomeFragment::class.java, "manageVodPlayerClick",
    "manageVodPlayerClick(Ltv/cybedex/tucano/common/model/AssetItem;)V", 0
), (AssetItem) -> Any? {

    override fun invoke(p0: AssetItem): Any? {
        (receiver as HomeFragment).manageVodPlayerClick(p0)
        return Unit
    }
}
