/*
 * Declares an AndroidInjector subcomponent with an empty nested factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentR1 extends AndroidInjector {
    public interface SubcomponentR1Builder extends AndroidInjector.Factory {
    }
}
