/*
 * Declares an AndroidInjector subcomponent with an empty nested factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentW1 extends AndroidInjector {
    public interface SubcomponentW1Builder extends AndroidInjector.Factory {
    }
}
