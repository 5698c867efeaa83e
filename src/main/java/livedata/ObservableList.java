/*
 * Wraps every observer so that a value reaches it only while a pending flag, raised by setValue,
 * is still up.
 */
package livedata;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A one-shot LiveData: each value set is delivered once, to one observer, and is not replayed to
 * an observer that subscribes later (a navigation or dialog event, not screen state).
 */
public class ObservableList<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            // The first wrapped observer to run lowers the flag, so any other observer skips the
            // same value; a value set before anyone observes still reaches the first one.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }
}
