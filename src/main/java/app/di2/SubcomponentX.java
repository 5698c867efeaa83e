/*
 * Declares an AndroidInjector subcomponent with an empty nested factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentX extends AndroidInjector {
    public interface SubcomponentXBuilder extends AndroidInjector.Factory {
    }
}
