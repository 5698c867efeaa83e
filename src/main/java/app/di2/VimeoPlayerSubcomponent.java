/*
 * AndroidInjector subtype whose nested builder factory interface adds no methods.
 */
package app.di2;

import dagger.android.AndroidInjector;

public interface VimeoPlayerSubcomponent extends AndroidInjector {
  public static interface VimeoPlayerSubcomponentBuilder extends AndroidInjector.Factory {
  }
}
