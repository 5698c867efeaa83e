/*
 * Two helpers start a block synchronously and tell an immediate result apart from
 * COROUTINE_SUSPENDED. runCoroutine passes an immediate value or a thrown exception to the
 * intercepted completion. runAndAwait passes the block's outcome, with a thrown exception wrapped
 * in u_2, to the scope's c0. It then returns COROUTINE_SUSPENDED, throws, or returns a value,
 * depending on what c0 gives back.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted

import md.p1_2
import md.u_2

import rd.d0_2
import rd.l0_2

object CoroutineRunner {
    // Runs the block right away in the caller's thread, with the completion's thread context applied.
    @JvmStatic
    fun runCoroutine(block: (Any?, Continuation<Any?>) -> Any?, receiver: Any?, completion: Continuation<Any?>) {
        // The block receives the intercepted continuation, so any later resume goes through the
        // context's interceptor.
        val restoreCompletion = completion.intercepted()
        var eagerResult: Any?
        try {
            val coroutineContext = completion.context
            var ctxState = l0_2.c(coroutineContext, null)
            try {
                eagerResult = block.invoke(receiver, restoreCompletion)
            } finally {
                // The finally step restores the saved state even when the block throws.
                l0_2.a(coroutineContext, ctxState)
            }
        } catch (e: Throwable) {
            // An exception from the block resumes the completion with a failure instead of
            // propagating to the caller.
            val r = Result.failure<Any?>(e)
            restoreCompletion.resumeWith(r)
            return
        }
        val isSuspended = eagerResult === COROUTINE_SUSPENDED
        // A suspended block resumes the completion itself later, so resuming here would resume it
        // twice.
        if (isSuspended) return
        val result = Result.success<Any?>(eagerResult)
        restoreCompletion.resumeWith(result)
    }

    // Runs the block in the given scope and returns its result, or COROUTINE_SUSPENDED while it is still running.
    @JvmStatic
    fun runAndAwait(scope: d0_2, receiver: Any?, block: (Any?, d0_2) -> Any?): Any? {
        var isDone: Any?
        try {
            isDone = block.invoke(receiver, scope)
        } catch (e: Throwable) {
            // A thrown exception is wrapped and handed to c0 like any other outcome rather than
            // rethrown immediately.
            isDone = u_2(e)
        }

        val isSuspended = isDone === COROUTINE_SUSPENDED
        if (!isSuspended) {
            val result = scope.c0(isDone)
            if (result === p1_2.b) return COROUTINE_SUSPENDED

            if (result is u_2) throw result.a

            return p1_2.h(result)
        }
        return COROUTINE_SUSPENDED
    }
}
