package tv.cybedex.tucano.feature.navigation

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a callable as a LiveData Observer so every emitted value is forwarded to it.
 */
internal class LiveDataFunctionObserver(
        private val function: (Any?) -> Any?
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) { function.invoke(value) }

    /**
     * Equality and hash go by the wrapped callable, so two wrappers of the same function reference
     * count as one observer.
     */
    override fun equals(other: Any?): Boolean =
            other is Observer<*>
                    && other is FunctionAdapter
                    && getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
