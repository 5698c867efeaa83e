/*
 * Declares an AndroidInjector subcomponent with an empty nested factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentQ extends AndroidInjector {
    public interface SubcomponentQBuilder extends AndroidInjector.Factory {
    }
}
