/*
 * Supplies the Cast framework's configuration. Only the receiver application id, read from a
 * string resource, is set; every other option keeps the builder's default.
 */
package app.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

import tv.clap.nc.R;

/**
 * The cast options the SDK reads at start, named in the manifest under
 * com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME.
 */
public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        return new CastOptions.Builder()
                .setReceiverApplicationId(context.getString(R.string.cast_receiver_app_id))
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // No additional session providers are offered here.
        return null;
    }
}
