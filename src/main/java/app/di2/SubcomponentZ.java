/*
 * Declares an AndroidInjector subcomponent with an empty nested factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentZ extends AndroidInjector {
    public interface SubcomponentZBuilder extends AndroidInjector.Factory {
    }
}
