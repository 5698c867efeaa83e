/*
 * Extends MutableLiveData so that a value set on it reaches observers once. setValue raises a
 * pending flag, and each observer is wrapped so that it forwards a value only when it can clear
 * that flag.
 */
package events;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events: each value set is delivered once, so an observer that comes back
 * (after a rotation, for example) does not see the same event again.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * The flag is shared by all observers.
     */
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // compareAndSet lets only the first wrapper called for a value deliver it; with two
            // observers registered, the second receives nothing for that event.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T value) {
        // The flag is raised before super.setValue dispatches, so the wrappers called during
        // dispatch see it set.
        pending.set(true);
        super.setValue(value);
    }

    /** Fires the event without a value. */
    @MainThread
    public void call() {
        setValue(null);
    }
}
