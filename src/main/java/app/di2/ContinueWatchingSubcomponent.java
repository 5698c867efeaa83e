/*
 * Declares an AndroidInjector subtype whose nested factory adds no methods.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface ContinueWatchingSubcomponent extends AndroidInjector {
    public interface ContinueWatchingSubcomponentFactory extends AndroidInjector.Factory {
    }
}
