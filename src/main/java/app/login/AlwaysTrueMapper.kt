/*
 * Predicate over any argument array that always returns true.
 */
package app.login

import kotlin.jvm.internal.Lambda

internal object AlwaysTrueMapper : (Array<Any?>) -> Boolean, Lambda<Boolean>(1) {
    override operator fun invoke(args: Array<Any?>) = true

}
