/*
 * Declares one callback that receives an event's origin, name, parameter bundle and timestamp.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback {
  void onEvent(String origin, String name, Bundle params, long timestamp);
}
