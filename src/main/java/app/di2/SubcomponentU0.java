/*
 * An AndroidInjector subcomponent type paired with its member-less factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentU0 extends AndroidInjector {
    public interface SubcomponentU0Builder extends AndroidInjector.Factory {
    }
}
