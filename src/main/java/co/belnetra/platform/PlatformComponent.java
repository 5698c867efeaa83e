/*
 * Contract for optional modules that Platform creates by reflection, initializes and cleans up.
 */
package co.belnetra.platform;

import android.content.Context;

public interface PlatformComponent {
    void initialize(Context context, Reporter reporter);
    void cleanup();
    ReporterUeventDelegate getUeventDelegate();
}
