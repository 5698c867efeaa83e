/*
 * Declares an AndroidInjector subcomponent with an empty nested factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentV1 extends AndroidInjector {
    public interface SubcomponentV1Builder extends AndroidInjector.Factory {
    }
}
