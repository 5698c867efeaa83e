/*
 * Combines several ObservableSources pairwise by position: each downstream item applies zipper to
 * one item from every source. Sources come from the array, or from the iterable when the array is
 * null. ZipCoordinator owns one ZipObserver per source, and each observer queues what it receives
 * and calls drain. The coordinator's AtomicInteger acts as a work-in-progress counter, so only one
 * thread drains at a time. Without delayErrors, the first error ends the stream at once. With
 * delayErrors, a finished source ends the stream only once its own queue is empty.
 */
package zip;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ZipSource extends Observable {

  public final ObservableSource[]	sources;
  public final Iterable							iterable;
  public final Function							zipper;
  public final int											bufferSize;
  public final boolean									delayErrors;

  @SuppressWarnings("unchecked")
  public ZipSource(ObservableSource[] sources, Iterable iterable, Function zipper, int bufferSize, boolean delayErrors) {
    this.sources = sources;
    this.iterable = iterable;
    this.zipper = zipper;
    this.bufferSize = bufferSize;
    this.delayErrors = delayErrors;
  }

  @Override
  public void subscribeActual(Observer observer) {
    ObservableSource[] sources = this.sources;
    int count = 0;
    if (sources == null) {
      sources = new ObservableSource[8];
      for (ObservableSource source : (Iterable<ObservableSource>) iterable) {
        if (count == sources.length) {
          // The array grows by a quarter when full, e.g. 8 to 10 and then 10 to 12.
          ObservableSource[] b = new ObservableSource[count + (count >> 2)];
          System.arraycopy(sources, 0, b, 0, count);
          sources = b;
        }
        sources[count++] = source;
      }
    } else {
      count = sources.length;
    }
    // With no sources, the observer receives an empty disposable and onComplete at once.
    if (count == 0) {
      EmptyDisposable.complete(observer);
      return;
    }
    ZipCoordinator zc = new ZipCoordinator(observer, zipper, count, delayErrors);
    zc.subscribe(sources, bufferSize);
  }

  public static final class ZipCoordinator extends AtomicInteger implements Disposable {

    public final Observer					downstream;
    public final ZipObserver[]				observers;
    public final Object[]						values;
    public final Function							zipper;
    public final boolean							delayErrors;

    public volatile boolean					cancelled;

    public ZipCoordinator(Observer observer, Function zipper, int count, boolean delayError) {
      this.downstream = observer;
      this.zipper = zipper;
      this.observers = new ZipObserver[count];
      this.values = new Object[count];
      this.delayErrors = delayError;
    }

    /**
     * All observers exist before onSubscribe, so a dispose issued from inside onSubscribe can
     * reach every one of them. The loop then stops subscribing once cancelled is seen.
     */
    public void subscribe(ObservableSource[] sources, int bufferSize) {

      ZipObserver[] a = observers;
      int length = a.length;
      for (int i = 0; i < length; i++) {
        a[i] = new ZipObserver(this, bufferSize);
      }

      lazySet(0);
      downstream.onSubscribe(this);

      for (int i = 0; i < length; i++) {
        if (cancelled) {
          return;
        }
        sources[i].subscribe(a[i]);
      }
    }

    public void cancelAll() {
      clearQueues();
      disposeObservers();
    }

    @Override
    public void dispose() {
      if (!cancelled) {
        cancelled = true;

        disposeObservers();

        // Queues are cleared here only when no drain is running; otherwise the running drain sees
        // cancelled in checkTerminated and clears them. The increment is never undone, so any
        // later drain call returns at once.
        if (getAndIncrement() == 0) {
          clearQueues();
        }
      }
    }

    @Override
    public boolean isDisposed() {
      return cancelled;
    }

    public void disposeObservers() {
      for (ZipObserver z : observers) {
        z.dispose();
      }
    }

    public void clearQueues() {
      for (ZipObserver z : observers) {
        z.queue.clear();
      }
    }

    /**
     * Each pass fills the empty slots of values from the queues, and j counts the sources that
     * still have no item. For example, with two sources, A queued "a1" and B empty, slot 0 takes
     * "a1" and j is 1, so the pass waits. When B's "b1" triggers another drain, slot 1 fills and
     * ["a1","b1"] is zipped.
     */
    public void drain() {
      if (getAndIncrement() != 0) {
        return;
      }

      final ZipObserver[] zs = observers;
      final Observer a = downstream;
      final Object[] os = values;
      final boolean delayErrors = this.delayErrors;

      int missed = 1;

      for (;;) {

        int i = 0;
        int j = 0;

        for (ZipObserver s : zs) {

          if (os[i] == null) {
            boolean d = s.done;
            Object v = s.queue.poll();
            boolean empty = v == null;

            if (checkTerminated(d, empty, a, delayErrors, s)) {
              return;
            }

            if (empty) {
              j++;
            } else {
              os[i] = v;
            }

          } else {
            // A source whose slot is already filled can still end the stream early, if it finished
            // with an error and errors are not delayed.
            if (s.done) {
              if (!delayErrors) {
                Throwable e = s.error;
                if (e != null) {
                  cancelAll();
                  a.onError(e);
                  return;
                }
              }
            }
          }
          i++;
        }

        // addAndGet(-missed) returns 0 only when no new drain request arrived during this pass.
        // Any other result means new items may have come in, so the loop runs again.
        if (j != 0) {
          missed = addAndGet(-missed);
          if (missed == 0) {
            break;
          }
          continue;
        }

        Object v;

        try {
          // The zipper gets a clone, so the array it receives is not cleared by the Arrays.fill
          // that follows. A null result is turned into an error.
          v = ObjectHelper.requireNonNull(zipper.apply(os.clone()), "The zipper returned a null value");
        } catch (Throwable ex) {
          Exceptions.throwIfFatal(ex);
          cancelAll();
          a.onError(ex);
          return;
        }

        a.onNext(v);

        Arrays.fill(os, null);
      }
    }

    /**
     * Without delayErrors, an error ends the stream immediately. A completed source with an empty
     * queue also ends it, because its slot can never fill again. With delayErrors, a finished
     * source ends the stream only when its queue is empty, reporting its error if it has one and
     * completing otherwise.
     */
    public boolean checkTerminated(boolean d, boolean empty, Observer a, boolean delayErrors, ZipObserver s) {
      if (cancelled) {
        cancelAll();
        return true;
      }

      if (d) {
        if (delayErrors) {
          if (empty) {
            Throwable e = s.error;
            cancelAll();

            if (e != null) {
              a.onError(e);
            } else {
              a.onComplete();
            }
            return true;
          }
        } else {
          Throwable e = s.error;
          if (e != null) {
            cancelAll();
            a.onError(e);
            return true;
          } else if (empty) {
            cancelAll();
            a.onComplete();
            return true;
          }
        }
      }

      return false;
    }
  }

  public static final class ZipObserver implements Observer {

    public final ZipCoordinator					parent;
    public final SpscLinkedArrayQueue						queue;
    public final AtomicReference<Disposable>	upstream	= new AtomicReference<Disposable>();

    public volatile boolean							done;
    public Throwable											error;

    /**
     * SpscLinkedArrayQueue grows by links of bufferSize, so items are never dropped. It assumes a
     * single producer, this observer's source, and a single consumer, the drain loop.
     */
    public ZipObserver(ZipCoordinator parent, int bufferSize) {
      this.parent = parent;
      this.queue = new SpscLinkedArrayQueue(bufferSize);
    }

    @Override
    public void onSubscribe(Disposable d) {
      DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public void onNext(Object t) {
      queue.offer(t);
      parent.drain();
    }

    @Override
    public void onError(Throwable e) {
      // error is written before the volatile done, so a drain that sees done also sees the error.
      error = e;
      done = true;
      parent.drain();
    }

    @Override
    public void onComplete() {
      done = true;
      parent.drain();
    }

    public void dispose() {
      DisposableHelper.dispose(upstream);
    }
  }
}
