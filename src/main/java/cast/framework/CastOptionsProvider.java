/*
 * Supplies the CastOptions and any extra session providers for a given Context.
 */
package cast.framework;

import android.content.Context;

import java.util.List;

public interface CastOptionsProvider {
   List getAdditionalSessionProviders(Context context);

   CastOptions getCastOptions(Context context);
}
