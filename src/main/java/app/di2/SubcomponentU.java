/*
 * Declares an AndroidInjector subcomponent with an empty nested factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentU extends AndroidInjector {
    public interface SubcomponentUBuilder extends AndroidInjector.Factory {
    }
}
