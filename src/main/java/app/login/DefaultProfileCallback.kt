/*
 * Adapts a Profile consumer to defaultProfileFound on the receiver given at construction. invoke
 * casts that receiver to LoginViewModel and returns Unit.
 */
package app.login

import kotlin.jvm.internal.FunctionReferenceImpl
import tv.cybedex.tucano.common.restservice.pojo.user.profile.Profile

internal class DefaultProfileCallback(receiver: Any?) : (Profile) -> Any?, FunctionReferenceImpl(1, receiver, LoginViewModel::class.java, "defaultProfileFound", "defaultProfileFound(Ltv/cybedex/tucano/common/restservice/pojo/user/profile/Profile;)V", 0) {
    override operator fun invoke(profile: Profile): Any? {
        (this.receiver as LoginViewModel).defaultProfileFound(profile)
        return Unit
    }

}
