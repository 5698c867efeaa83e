/*
 * An AndroidInjector subcomponent type paired with its member-less factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentR extends AndroidInjector {
    public interface SubcomponentRBuilder extends AndroidInjector.Factory {
    }
}
