/*
 * AndroidInjector subtype with an empty nested AndroidInjector.Factory Builder interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentE2 extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {

    }
}
