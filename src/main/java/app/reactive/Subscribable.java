/*
 * Lets a Subscriber register with a source through its single subscribe method.
 */
package app.reactive;

public interface Subscribable {

    void subscribe(Subscriber subscriber);
}
