/*
 * The implementation receives the activity itself and fills its fields in place.
 */
package injection;

import android.app.Activity;

/**
 * Fills the injected fields of an activity, and of the fragments it shows, from the application's
 * object graph.
 */
public interface ActivityInjector {
    void inject(Activity activity);
}
