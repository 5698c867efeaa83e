/*
 * Activities reach the injector through this getter on the application.
 */
package injection;

/**
 * An application that fills the injected fields of its activities.
 */
public interface HasActivityInjector {
    ActivityInjector getActivityInjector();
}
