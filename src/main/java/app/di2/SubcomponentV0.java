/*
 * An AndroidInjector subcomponent type paired with its member-less factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentV0 extends AndroidInjector {
    public interface SubcomponentV0Builder extends AndroidInjector.Factory {
    }
}
