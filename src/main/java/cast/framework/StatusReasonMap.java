package cast.framework;

import android.os.Bundle;

import com.google.android.gms.internal.cast.i_2;

import java.util.Map;

/**
 * Keeps the map that i_2.a returns for the given bundle and the key naming cast status codes to
 * reason codes.
 */
public class StatusReasonMap {
   public final Map statusCodeMap;

   public StatusReasonMap(Bundle bundle) {
      this.statusCodeMap = i_2.a(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES");
   }
}
