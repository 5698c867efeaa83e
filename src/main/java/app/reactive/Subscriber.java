/*
 * Callback contract for receiving a Subscription2, items of any type, an error, or completion.
 */
package app.reactive;

public interface Subscriber {
    public void onComplete();
    public void onError(Throwable t);
    public void onNext(Object t);
    public void onSubscribe(Subscription2 subscription);
}
