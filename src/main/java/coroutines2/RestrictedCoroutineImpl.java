/*
 * Base class for continuations that must run without a coroutine context. Construction fails
 * unless completion is null or carries the empty context, and getContext always reports the empty
 * context.
 */
package coroutines2;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutineImpl extends BaseContinuationImpl {

    public RestrictedCoroutineImpl(Continuation completion) {
        super(completion);
        // The context is compared by identity, so only the EmptyCoroutineContext singleton passes.
        if (!(completion == null || completion.getContext() == EmptyCoroutineContext.INSTANCE)) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
