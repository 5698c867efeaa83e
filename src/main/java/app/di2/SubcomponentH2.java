/*
 * AndroidInjector subtype whose nested AndroidInjectorBuilder factory adds no methods.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentH2 extends AndroidInjector {
    public interface AndroidInjectorBuilder extends AndroidInjector.Factory {
    }
}
