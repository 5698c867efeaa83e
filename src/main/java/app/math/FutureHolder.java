/*
 * Holds a single static instance created when the class initializes.
 */
package app.math;

public abstract class FutureHolder {

    public static final wc.a_2 emptyFuture = new yc.a_2();

}
