package app.measurement;

import com.google.android.gms.internal.measurement.od_2;

import java.util.List;

/**
 * Supplies a flag value after the flag list's holder class has been initialized.
 */
public final class FlagsSupplier implements ValueSupplier {
  
  public static final FlagsSupplier INSTANCE = new FlagsSupplier();

  @Override
  public final Object get() {
    // Reads the flag list so that its holder class is initialized first.
    List allFlags = MeasurementConstants.ALL_FLAGS;
    return od_2.f();
  }
}
