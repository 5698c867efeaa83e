/*
 * Adds one exception to another as suppressed, through a reflective call to
 * Throwable.addSuppressed(Throwable) that is looked up once. Subclasses may override both the
 * suppression strategy factory and the add step.
 */
package app.math

import app.strategy.DefaultSuppressionStrategy
import app.strategy.SuppressionStrategy

internal abstract class SuppressionSupport {

    private object ReflectionCache {

        val getSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }

        val addSuppressedMethod = Throwable::class.java.methods.firstOrNull {
            // When no such one-argument method exists, the lookup gives null and addSuppressed
            // below does nothing.
            it.name == "addSuppressed" && it.parameterTypes.single() == Throwable::class.java
        }
    }

    open fun createStrategy(): SuppressionStrategy = DefaultSuppressionStrategy()

    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        ReflectionCache.addSuppressedMethod?.invoke(cause, exception)
    }
}
