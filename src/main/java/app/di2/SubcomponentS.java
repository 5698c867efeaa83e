/*
 * Declares an AndroidInjector subcomponent with an empty nested factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentS extends AndroidInjector {
    public interface SubcomponentSBuilder extends AndroidInjector.Factory {
    }
}
