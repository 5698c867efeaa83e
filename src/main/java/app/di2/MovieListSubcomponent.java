/*
 * AndroidInjector subtype with an empty nested AndroidInjector.Factory Builder interface.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface MovieListSubcomponent extends AndroidInjector {
  public static interface Builder extends AndroidInjector.Factory {
  }
}
