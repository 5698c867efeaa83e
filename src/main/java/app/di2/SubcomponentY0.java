/*
 * An AndroidInjector subcomponent type paired with its member-less factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentY0 extends AndroidInjector {
    public interface SubcomponentY0Builder extends AndroidInjector.Factory {
    }
}
