/*
 * An AndroidInjector subcomponent type paired with its member-less factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentU2 extends AndroidInjector {
    public interface SubcomponentU2Builder extends AndroidInjector.Factory {
    }
}
