/*
 * A search item for programme guide entries that reuses SizedVodFactory's sizing and cover image
 * logic but shows times instead of a date. Its view holder extends VodItemViewHolder, so toUri and
 * getCoverUriBuilder are inherited. Only the time text and the progress bar change: the
 * description becomes a start–end time range, and the progress bar is always shown with elapsed
 * time against total duration. The on-now section builds one of these for each asset.
 */
package app.search;

import android.view.View;

import app.LocaleUtils;
import app.ViewUtils2;
import app.helpers.ConfigManager;

import com.mikepenz.fastadapter.FastAdapter;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.cybedex.tucano.TucanoApplication;

public class EpgItemFactory2 extends SizedVodFactory {
    public EpgItemFactory2(ConfigManager owner, int width, int posterHeight) {
        super(owner, width, posterHeight);
    }

    /**
     * An inner class, so it inherits the enclosing factory's owner and posterHeight through
     * VodItemViewHolder.
     */
    public class EpgViewHolder extends VodItemViewHolder {

        public EpgViewHolder(View itemView, int width) {
            super(itemView, width);
        }

        @Override
        public void bindDescription(SearchItem item) {
            // The start and end values are in seconds, so they are scaled to milliseconds for the
            // formatter.
            long startMillis = item.getAssetItem().getStartUTC() * 1000L;
            long endMillis = item.getAssetItem().getEndUTC() * 1000L;
            // The locale comes from the shared bus's active config rather than from the item's own
            // ConfigManager. For example, start 36000 s and end 39600 s, formatted in UTC, give
            // "10:00 - 11:00".
            Format timeFormat = new SimpleDateFormat("HH:mm", LocaleUtils.toLocale(TucanoApplication.getSharedBus().getActiveConfig().getEnvironment().getDefaultLanguage()));
            description.setText(String.format("%s - %s", timeFormat.format(startMillis), timeFormat.format(endMillis)));
        }

        @Override
        public void bindProgress(SearchItem item) {
            long startMillis = item.getAssetItem().getStartUTC() * 1000L;
            long endMillis = item.getAssetItem().getEndUTC() * 1000L;
            // Unlike the parent, this always shows the bar and does not check whether the
            // programme is airing now.
            ViewUtils2.show(progressBar);
            // Max and progress are both in milliseconds. For example, a 10:00–11:00 programme
            // viewed at 10:15 gives max 3600000 and progress 900000.
            progressBar.setMax((int)(endMillis - startMillis));
            progressBar.setProgress((int) (new Date().getTime() - startMillis));
        }
    }

    @Override
    public FastAdapter.ViewHolder getViewHolder(View view) {
        return new EpgViewHolder(view, getWidth());
    }
}
