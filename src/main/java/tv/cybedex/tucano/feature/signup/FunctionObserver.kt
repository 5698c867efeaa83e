/*
 * Wraps a plain Kotlin function as a LiveData Observer whose identity follows the wrapped
 * function. Two observers over the same function then match when observers are compared by
 * equality.
 */
package tv.cybedex.tucano.feature.signup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer that forwards to a function and compares equal by that function
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Equality holds with any Observer that is also a FunctionAdapter, such as a lambda
        // adapted to Observer, when both expose equal delegates.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Hashes the delegate so the hash agrees with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
