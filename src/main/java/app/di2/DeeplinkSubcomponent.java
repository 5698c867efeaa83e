/*
 * AndroidInjector subtype with an empty nested AndroidInjector.Factory builder interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface DeeplinkSubcomponent extends AndroidInjector {
    public interface DeeplinkSubcomponentBuilder extends AndroidInjector.Factory {

    }
}
