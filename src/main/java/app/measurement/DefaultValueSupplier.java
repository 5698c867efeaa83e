package app.measurement;

import com.google.android.gms.internal.measurement.kb_2;

import java.util.List;

/**
 * Supplies a config value after the flag list's holder class has been initialized.
 */
public final class DefaultValueSupplier implements ValueSupplier {
  
  public static final DefaultValueSupplier INSTANCE = new DefaultValueSupplier();

  @Override
  public final Object get() {
    // Reads the flag list so that its holder class is initialized first.
    List allFlags = MeasurementConstants.ALL_FLAGS;
    return kb_2.c();
  }
}
