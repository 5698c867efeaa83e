package app.measurement;

import com.google.android.gms.internal.measurement.fd_2;

import java.util.List;

/**
 * Supplies an int config value after the flag list's holder class has been initialized.
 */
public final class IntConfigSupplier implements ValueSupplier {

  public static final IntConfigSupplier INSTANCE = new IntConfigSupplier();

  @Override
  public final Object get() {
    // Reads the flag list so that its holder class is initialized first.
    List allFlags = MeasurementConstants.ALL_FLAGS;
    // The value is narrowed to int, so any higher bits are dropped.
    return (int) fd_2.c();
  }
}
