/*
 * An AndroidInjector subcomponent type paired with its member-less factory interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentP2 extends AndroidInjector {
    public interface SubcomponentP2Builder extends AndroidInjector.Factory {
    }
}
