/*
 * Binding for the track item view holder. The constructor looks up the required title view by id,
 * which fails if the view is absent, and then throws a NullPointerException. unbind always throws
 * IllegalStateException.
 */
package tv.cybedex.tucano.feature.chromecast;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import tv.clap.nc.R;

public class TrackContentItem$ViewHolder_ViewBinding implements Unbinder {

    public TrackContentItem$ViewHolder_ViewBinding(TrackContentItem$ViewHolder target, View source) {
        AppCompatTextView titleView = (AppCompatTextView) Utils.findRequiredViewAsType(source, R.id.item_track_title, "field 'titleView'", AppCompatTextView.class);
        throw null;
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
