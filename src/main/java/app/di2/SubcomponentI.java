/*
 * Declares an AndroidInjector subtype whose nested Builder adds no methods.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface SubcomponentI extends AndroidInjector {

    interface Builder extends AndroidInjector.Factory {

    }
}
