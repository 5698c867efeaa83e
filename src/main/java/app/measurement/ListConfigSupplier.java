package app.measurement;

import com.google.android.gms.internal.measurement.od_2;

import java.util.List;

/**
 * Supplies a list config value after the flag list's holder class has been initialized.
 */
public final class ListConfigSupplier implements ValueSupplier {

  public static final ListConfigSupplier INSTANCE = new ListConfigSupplier();

  @Override
  public final Object get() {
    // Reads the flag list so that its holder class is initialized first.
    List allFlags = MeasurementConstants.ALL_FLAGS;
    return od_2.m();
  }
}
