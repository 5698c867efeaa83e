/*
 * Adapts a Kotlin function to a lifecycle Observer, forwarding every onChanged value to it and
 * discarding the result; equality is delegated to the wrapped function.
 */
package tv.cybedex.tucano.feature.navigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LiveDataFunctionObserver<T>(
        private val function: (T) -> Any?
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) { function.invoke(value) }

    /**
     * Two observers are equal when their wrapped functions are equal, so a fresh wrapper around an
     * equal function reference matches one already registered; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*>
                    && other is FunctionAdapter
                    && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
