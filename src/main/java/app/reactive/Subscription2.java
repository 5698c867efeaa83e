/*
 * Two-method handle, cancel and request with a long count, passed to Subscriber.onSubscribe.
 */
package app.reactive;

public interface Subscription2 {
    public void cancel();
    public void request(long n);
}
